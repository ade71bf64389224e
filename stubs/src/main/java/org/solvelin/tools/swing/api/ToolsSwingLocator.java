/* Stand-in for the solveLin host: the locator of its Swing tools. */
package org.solvelin.tools.swing.api;

import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.solvelin.tools.swing.icontheme.IconThemeManager;

public class ToolsSwingLocator {

    private static final ToolsSwingManager TOOLS_SWING_MANAGER = new ToolsSwingManager();
    private static final WindowManager WINDOW_MANAGER = new WindowManager_v2();
    private static final IconThemeManager ICON_THEME_MANAGER = new IconThemeManager();

    public static ToolsSwingManager getToolsSwingManager() {
        return TOOLS_SWING_MANAGER;
    }

    public static WindowManager getWindowManager() {
        return WINDOW_MANAGER;
    }

    public static IconThemeManager getIconThemeManager() {
        return ICON_THEME_MANAGER;
    }
}
