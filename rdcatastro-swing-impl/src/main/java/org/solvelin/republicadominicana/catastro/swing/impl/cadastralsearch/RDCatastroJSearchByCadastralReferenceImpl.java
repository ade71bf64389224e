/*
 * Swing panel that finds cadastral features in a feature store by their reference code. Edits to
 * the text field refresh which controls are enabled. Each button builds a refcat equality filter
 * from the field and hands it to a shared SimpleSearch, which then either downloads the matches
 * and zooms, or computes their envelope, selects them and zooms. Progress and alerts go through a
 * MessageStatus built from the view's status caption, progress bar and message label.
 */
package org.solvelin.republicadominicana.catastro.swing.impl.cadastralsearch;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang3.mutable.MutableObject;
import org.solvelin.expressionevaluator.Expression;
import org.solvelin.expressionevaluator.ExpressionUtils;
import org.solvelin.expressionevaluator.swing.ExpressionEvaluatorSwingLocator;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.swing.DALSwingLocator;
import org.solvelin.online.swing.api.MessageStatus;
import org.solvelin.online.swing.api.OnlineSwingLocator;
import org.solvelin.online.swing.api.SimpleSearch;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroJSearchByCadastralReference;
import org.solvelin.tools.arguments.Arguments;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.ToolsSwingManager;
import org.solvelin.tools.swing.api.ToolsSwingUtils;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RDCatastroJSearchByCadastralReferenceImpl extends RDCatastroJSearchByCadastralReferenceView implements RDCatastroJSearchByCadastralReference {

    public static final Logger LOGGER = LoggerFactory.getLogger(RDCatastroJSearchByCadastralReferenceImpl.class);

    private Dialog dialog;

    /**
     * Search helper created with this panel as its owner; it holds the current filter and runs the
     * store queries, downloads and zooms that the buttons start.
     */
    private final SimpleSearch simpleSearch;

    private MessageStatus message;

    public RDCatastroJSearchByCadastralReferenceImpl(FeatureStore store, Arguments arguments) {
        // Must be created before initComponents, because doUpdateComponents queries it right away.
        simpleSearch = OnlineSwingLocator.getOnlineSwingManager().createSimpleSearch(store, this);

        initComponents();
    }

    private void initComponents() {
        // Created before the listeners and the first doUpdateComponents, which may call
        // message.alert.
        this.message = OnlineSwingLocator.getOnlineSwingManager().createMessageStatus(lblStatusCaption, pbStatus, lblStatusMessages);

        this.translate();
        DALSwingLocator.getDataSwingManager();
        ExpressionEvaluatorSwingLocator.getManager();

        // Insert, removal and attribute changes all take the same path, so any edit re-evaluates
        // the button states.
        txtCadastralReference.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                doBuildFilter();
                doUpdateComponents();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doBuildFilter();
                doUpdateComponents();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doBuildFilter();
                doUpdateComponents();
            }
        });

        btnDownloadSelectAndZoom.addActionListener((ActionEvent e) -> {
            this.doDownloadAndZoom();
        });

        btnSelectAndZoom.addActionListener((ActionEvent e) -> {
            this.doSelectAndZoom();
        });

        // Sets the initial state; with an empty field both buttons start disabled.
        this.doUpdateComponents();

        // Deferred to the event queue, so the status area is cleared only after the current event,
        // including this construction, has finished.
        SwingUtilities.invokeLater(() -> {
            this.message.clear();
        });

        ToolsSwingUtils.ensureRowsCols(this, 6, 60, 8, 100);

    }

    /**
     * Example: input 01'A gives the phrase refcat= '01''A'.
     */
    private Expression doBuildFilter() {
        String refCat = txtCadastralReference.getText();

        Expression filter = ExpressionUtils.createExpression();
        // Single quotes are doubled so the value stays inside the string literal
        filter.setPhrase("refcat= '" + refCat.replace("'", "''") + "'");

        return filter;
    }

    /**
     * If the store is empty or a search is running, everything including the text field is
     * disabled. Otherwise the field is enabled, and an empty field disables both buttons.
     * Non-empty text always enables select-and-zoom, while download is enabled only when
     * canDownload allows it; if it does not, its reason is shown as an alert.
     */
    private void doUpdateComponents() {
            if (simpleSearch.isEmpty() || simpleSearch.isProcessing()) {
                txtCadastralReference.setEnabled(false);
                btnSelectAndZoom.setEnabled(false);
                btnDownloadSelectAndZoom.setEnabled(false);
                return;
            }
            txtCadastralReference.setEnabled(true);
            if (txtCadastralReference.getText().isEmpty()) {
                btnSelectAndZoom.setEnabled(false);
                btnDownloadSelectAndZoom.setEnabled(false);
            } else {
                btnSelectAndZoom.setEnabled(true);
                MutableObject<String> msg = new MutableObject<>();
                // canDownload fills msg with the reason when it returns false.
                if (!simpleSearch.canDownload(msg)) {
                    btnDownloadSelectAndZoom.setEnabled(false);
                    message.alert(msg.getValue());
                } else {
                    btnDownloadSelectAndZoom.setEnabled(true);
                    return;
                }
            }
        }
    

    /**
     * Lets hosting code check whether a background task started by the buttons is still running.
     */
    public boolean isProcessing() {
        return this.simpleSearch.isProcessing();
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public JComponent asJComponent() {
        return this;
    }

    /**
     * The filter is set on the search before the task starts, so the download and the zoom that
     * follows it both use the text as it was when the button was pressed; progress goes to
     * message.
     */
    private void doDownloadAndZoom() {
        this.simpleSearch.search(this.doBuildFilter());
        this.simpleSearch.runDownloadTask(() -> {
            this.simpleSearch.zoom();
        }, this.message);
    }

    /**
     * Once the envelope task finishes, the matches are selected first and then zoomed to.
     */
    private void doSelectAndZoom() {
        this.simpleSearch.search(this.doBuildFilter());
        this.simpleSearch.runCalculateEnvelopeTask(() -> {
            this.simpleSearch.setSelection();
            this.simpleSearch.zoom();
        }, this.message);
    }

    /**
     * Only the caption label and the two buttons are passed through the tools translator.
     */
    private void translate() {
        ToolsSwingManager swingManager = ToolsSwingLocator.getToolsSwingManager();
        swingManager.translate(lblCadastralReference);
        swingManager.translate(btnDownloadSelectAndZoom);
        swingManager.translate(btnSelectAndZoom);
    }
}
