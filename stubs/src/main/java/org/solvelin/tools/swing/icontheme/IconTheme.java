/* Stand-in for the solveLin host: the icons known by name. */
package org.solvelin.tools.swing.icontheme;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;

public class IconTheme {

    private final Map<String, ImageIcon> icons = new ConcurrentHashMap<>();

    public boolean exists(String name) {
        return icons.containsKey(name);
    }

    public ImageIcon get(String name) {
        return icons.get(name);
    }

    public void register(String name, ImageIcon icon) {
        icons.put(name, icon);
    }
}
