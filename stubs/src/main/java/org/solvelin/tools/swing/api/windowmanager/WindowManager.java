/* Stand-in for the solveLin host: shows a component in a window of its own. Closing the window
   hides the component, and hiding the component closes the window. */
package org.solvelin.tools.swing.api.windowmanager;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class WindowManager {

    public enum MODE {
        WINDOW
    }

    public void showWindow(JComponent component, String title, MODE mode, Map<String, Object> props) {
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        component.setVisible(true);
        frame.add(component);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                component.setVisible(false);
            }
        });
        component.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent e) {
                // Later, so that the events that hiding posted to the contents are not dropped.
                SwingUtilities.invokeLater(frame::dispose);
            }
        });
        frame.pack();
        frame.setLocationByPlatform(true);
        frame.setVisible(true);
    }
}
