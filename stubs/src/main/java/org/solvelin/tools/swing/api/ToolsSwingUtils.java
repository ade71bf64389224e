/* Stand-in for the solveLin host: icon registration and sizing in font units. */
package org.solvelin.tools.swing.api;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class ToolsSwingUtils {

    /**
     * Loads folder/name.png from the class's resources into the default theme, for each row
     * {group, name, ...}.
     */
    public static void registerIcons(Class<?> theClass, String folder, String group, String[][] icons) {
        for (String[] icon : icons) {
            URL url = theClass.getResource(folder + "/" + icon[1] + ".png");
            if (url != null) {
                ToolsSwingLocator.getIconThemeManager().getDefault().register(icon[1], new ImageIcon(url));
            }
        }
    }

    public static void ensureRowsCols(JComponent component, int rows, int cols, int maxRows, int maxCols) {
        FontMetrics metrics = component.getFontMetrics(component.getFont());
        int width = metrics.charWidth('x');
        int height = metrics.getHeight();
        Dimension size = component.getPreferredSize();
        component.setPreferredSize(new Dimension(
                Math.min(Math.max(size.width, cols * width), maxCols * width),
                Math.min(Math.max(size.height, rows * height), maxRows * height)));
    }
}
