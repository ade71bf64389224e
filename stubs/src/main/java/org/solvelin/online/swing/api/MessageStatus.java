/* Stand-in for the online Swing side of the host: a status line of caption, progress bar and
   messages, updated on the event thread. */
package org.solvelin.online.swing.api;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class MessageStatus {

    private final JLabel caption;
    private final JProgressBar progressBar;
    private final JLabel messages;

    public MessageStatus(JLabel caption, JProgressBar progressBar, JLabel messages) {
        this.caption = caption;
        this.progressBar = progressBar;
        this.messages = messages;
    }

    public void alert(String message) {
        update(null, 0, message, Color.RED);
    }

    public void clear() {
        update("", 0, "", null);
    }

    public void progress(String title, int percent, String message) {
        update(title, percent, message, null);
    }

    private void update(String title, int percent, String message, Color color) {
        SwingUtilities.invokeLater(() -> {
            if (title != null) {
                caption.setText(title);
            }
            progressBar.setValue(percent);
            messages.setForeground(color == null ? caption.getForeground() : color);
            messages.setText(message);
        });
    }
}
