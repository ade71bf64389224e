/* Stand-in for the solveLin host: a header, the contents and a button per bit of buttons (1 OK,
   2 Close). Hiding the dialog hides its contents. */
package org.solvelin.tools.swing.api.windowmanager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.solvelin.tools.swing.api.Component;
import org.solvelin.tools.swing.api.ToolsSwingLocator;

public class Dialog implements Component {

    private final JPanel panel = new JPanel(new BorderLayout());
    private final Map<Integer, JButton> buttons = new HashMap<>();
    private final List<ActionListener> listeners = new ArrayList<>();
    private final String title;
    private boolean autoclose = true;
    private int action;

    public Dialog(JComponent contents, String title, String header, int buttonIds) {
        this.title = title;
        JPanel buttonsPanel = new JPanel();
        for (int id = 1; id <= 2; id <<= 1) {
            if ((buttonIds & id) != 0) {
                int pressed = id;
                JButton button = new JButton(id == 1 ? "OK" : "Close");
                button.addActionListener(e -> doAction(pressed, e));
                buttons.put(id, button);
                buttonsPanel.add(button);
            }
        }
        panel.add(new JLabel(header), BorderLayout.NORTH);
        panel.add(contents, BorderLayout.CENTER);
        panel.add(buttonsPanel, BorderLayout.SOUTH);
        panel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent e) {
                contents.setVisible(false);
            }
        });
    }

    private void doAction(int id, ActionEvent e) {
        action = id;
        listeners.forEach(listener -> listener.actionPerformed(e));
        if (autoclose) {
            panel.setVisible(false);
        }
    }

    public void setButtonLabel(int id, String label) {
        buttons.get(id).setText(label);
    }

    public void setButtonEnabled(int id, boolean enabled) {
        buttons.get(id).setEnabled(enabled);
    }

    public void setAutoclose(boolean autoclose) {
        this.autoclose = autoclose;
    }

    public void addActionListener(ActionListener listener) {
        listeners.add(listener);
    }

    /**
     * The id of the button pressed last.
     */
    public int getAction() {
        return action;
    }

    public void show(WindowManager.MODE mode, Map<String, Object> props) {
        ToolsSwingLocator.getWindowManager().showWindow(panel, title, mode, props);
    }

    @Override
    public JComponent asJComponent() {
        return panel;
    }
}
