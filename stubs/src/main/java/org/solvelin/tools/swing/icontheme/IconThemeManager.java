/* Stand-in for the solveLin host: holds the default icon theme. */
package org.solvelin.tools.swing.icontheme;

public class IconThemeManager {

    private final IconTheme defaultTheme = new IconTheme();

    public IconTheme getDefault() {
        return defaultTheme;
    }
}
