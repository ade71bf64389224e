/* Stand-in for the solveLin host: finds the window that shows a panel and brings it to front. */
package org.solvelin.andami.ui.mdiManager;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class MDIManager {

    public Window getWindow(JComponent panel) {
        return SwingUtilities.getWindowAncestor(panel);
    }

    public void moveToFrom(Window window) {
        if (window != null) {
            window.toFront();
        }
    }
}
