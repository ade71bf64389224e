/* Stand-in for the solveLin host: the window manager that also makes dialogs. */
package org.solvelin.tools.swing.api.windowmanager;

import javax.swing.JComponent;

public class WindowManager_v2 extends WindowManager {

    public Dialog createDialog(JComponent contents, String title, String header, int buttons) {
        return new Dialog(contents, title, header, buttons);
    }
}
