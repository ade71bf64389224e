/* Stand-in for the solveLin host: turns the i18n key that a label or button holds into its text. */
package org.solvelin.tools.swing.api;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.solvelin.tools.ToolsLocator;

public class ToolsSwingManager {

    public void translate(JLabel label) {
        label.setText(ToolsLocator.getI18nManager().getTranslation(label.getText()));
    }

    public void translate(AbstractButton button) {
        button.setText(ToolsLocator.getI18nManager().getTranslation(button.getText()));
    }
}
