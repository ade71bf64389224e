/*
 * Keeps one RDCatastroDialogInfo per dialog name and shows each catastro panel either as a plain
 * window or, when an action is set, as a dialog with an OK and a Close button. getOrCreateDialog
 * reuses an entry while it is open and replaces it once it is closed, and show then either raises
 * the open window or opens a closed one. An info counts as closed from construction until show,
 * and again once its panel component is hidden. The OK action runs on its own thread, and close()
 * moves back to the event dispatch thread before it touches the dialog.
 */
package org.solvelin.republicadominicana.catastro.app.mainplugin;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.solvelin.andami.ui.mdiManager.MDIManager;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroPanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.Component;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper to show RDCatastro extension dialogs.
 * 
 */
public class RDCatastroDialogsHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(RDCatastroDialogsHelper.class);

    /**
     * Map from dialog name to its info. It is created lazily by getOrCreateDialog, so getDialog
     * returns null for every name until that method has run once.
     */
    private Map<String, RDCatastroDialogInfo> dialogsInfo;

    /**
     * Holds one panel with its title, optional header, OK label and action. The closed flag
     * decides whether show opens a new window or raises the existing one.
     */
    public static class RDCatastroDialogInfo {
        private RDCatastroPanel panel;
        private final String name;
        private final String title;
        private String header;
        private String okLabel;
        /**
         * Starts true, becomes false in show, and becomes true again when the panel component is
         * hidden.
         */
        private boolean closed;
        private Runnable action;
        private Dialog dialog;
        private boolean autoclose;

        public RDCatastroDialogInfo(String name, RDCatastroPanel thePanel, String title) {
            this.name = name;
            this.panel =  thePanel;
            this.title = title;
            this.closed = true;
            this.autoclose = false;
            // Hiding the panel component sets closed, so the next getOrCreateDialog for this name
            // builds a fresh info instead of returning this one.
            this.panel.asJComponent().addComponentListener(new ComponentAdapter() {

                @Override
                public void componentHidden(@SuppressWarnings("unused") ComponentEvent e) {
                    closed = true;
                }

            });
        }

        /**
         * Header and OK label are read only by createDialog, which runs only when an action has
         * been set.
         */
        public RDCatastroDialogInfo(String name, RDCatastroPanel thePanel, String title, String header,
                String okLabel) {
            this(name, thePanel, title);
            this.header = header;
            this.okLabel = okLabel;
        }

        private void performDialogAction() {
            action.run();
        }

        public void setAction(Runnable action) {
            this.action = action;
        }

        public Component getPanel() {
            return panel;
        }

        public boolean isClosed() {
            return closed;
        }

        public String getName() {
            return name;
        }

        public void setAutoclose(boolean autoclose) {
            this.autoclose = autoclose;
        }
        
        /**
         * Builds the button dialog around the panel. Button 1 carries the translated OK label and
         * runs the action, and button 2 is labelled Close and calls close(). The dialog's own
         * autoclose is off, so the window stays up after a button press unless this info's
         * autoclose flag makes the OK path close it. While the panel reports that it is
         * processing, OK starts disabled.
         */
        private Dialog createDialog() {
            I18nManager i18n = ToolsLocator.getI18nManager();
            WindowManager_v2 winManager = (WindowManager_v2) ToolsSwingLocator
                    .getWindowManager();
            Dialog theDialog = winManager.createDialog(
                    panel.asJComponent(),
                    i18n.getTranslation(title),
                    i18n.getTranslation(header),
                    3);
            theDialog.setAutoclose(false);
            panel.setDialog(theDialog);
            theDialog.setButtonLabel(1, i18n.getTranslation(okLabel));
            theDialog.setButtonLabel(2, i18n.getTranslation("_Close"));
            if ( panel.isProcessing() ) {
                theDialog.setButtonEnabled(1, false);
            }
            theDialog.addActionListener((ActionEvent e) -> {
                switch (theDialog.getAction()) {
                
                    case 1 :    // OK
                        // The action runs off the event dispatch thread so a long task keeps the
                        // UI responsive. The button and close() move their work back onto that thread.
                        Thread task = new Thread(() -> {
                            // With autoclose, OK is disabled straight away so a second click
                            // cannot start the action again while it runs. The change is queued on
                            // the event dispatch thread.
                            if (autoclose) {
                                SwingUtilities.invokeLater(() -> dialog.setButtonEnabled(1, false));
                            }
                            performDialogAction();
                            if (autoclose) {
                                // Runs on the worker thread after the action returns, and close()
                                // reschedules itself on the event dispatch thread.
                                close();
                            }
                        }, "Online" + name);
                        task.start();
                    break;
                    
                    case 2 :
                        close();
                    break;
                }
            });
            return theDialog;
        }

        public void show() {
            show(null);
        }
        
        /**
         * props is handed unchanged to the window manager, and show() passes null.
         */
        public void show(Map<String, Object> props) {
            // An open info is only raised: the MDI manager looks up the window holding the panel,
            // cast to JPanel, and passes it to moveToFrom.
            if (!closed) {
                MDIManager manager = ApplicationLocator.getApplicationManager()
                        .getUIManager();
                manager.moveToFrom(manager.getWindow((JPanel) panel.asJComponent()));
            } else {
                closed = false;
                // Without an action the panel is shown as a plain window with no OK or Close
                // buttons. With an action, a new button dialog is built on each opening.
                if (action == null) {
                    I18nManager i18n = ToolsLocator.getI18nManager();
                    WindowManager_v2 winManager = (WindowManager_v2) ToolsSwingLocator
                            .getWindowManager();
                    winManager.showWindow(panel.asJComponent(), 
                            i18n.getTranslation(title), 
                            WindowManager.MODE.WINDOW,
                            props);
                } else {
                    dialog = createDialog();
                    dialog.show(WindowManager.MODE.WINDOW,props);
                }
            }
        }

        /**
         * Clears the panel and dialog references, after which getOrCreateDialog replaces this info
         * once closed is true. Off the event dispatch thread it only queues itself, so the hide
         * and the clearing happen later on that thread.
         */
        private void close() {
            if (closed) {
                panel = null;
                dialog = null;
                return;
            }
            if (dialog == null) {
                panel = null;
                return;
            }
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(this::close);
            } else {
                dialog.asJComponent().setVisible(false);
                panel = null;
                dialog = null;
            }
        }
    }

    public RDCatastroDialogInfo getDialog(String name) {
        if (dialogsInfo == null) {
            return null;
        }
        return dialogsInfo.get(name);
    }

    /**
     * Returns the stored info for name while it is still open and ignores the other arguments. A
     * missing or closed entry is replaced by a new info built from these values and action.
     * Example: two calls with the same name while the first window is open both return the first
     * info, so show raises that window instead of opening a second.
     */
    public RDCatastroDialogInfo getOrCreateDialog(String name, RDCatastroPanel panel, String title,
            String header, String okLabel, Runnable action) {
        if (dialogsInfo == null) {
            dialogsInfo = new HashMap<>();
        }
        RDCatastroDialogInfo info = dialogsInfo.get(name);
        if (info == null || info.isClosed()) {
            info = new RDCatastroDialogInfo(name, panel, title, header, okLabel);
            info.setAction(action);
            dialogsInfo.put(name, info);
        }
        return info;
    }

    /**
     * Same reuse rule as above, but the new info has no action, header or OK label, so show opens
     * it as a plain window.
     */
    public RDCatastroDialogInfo getOrCreateDialog(String name, RDCatastroPanel panel, String title) {
        if (dialogsInfo == null) {
            dialogsInfo = new HashMap<>();
        }
        RDCatastroDialogInfo info = dialogsInfo.get(name);
        if (info == null || info.isClosed()) {
            info = new RDCatastroDialogInfo(name, panel, title);
            dialogsInfo.put(name, info);
        }
        return info;
    }
}
