/*
 * Builds four stacked rows: the reference label and text field, a row holding both buttons, the
 * status caption beside a progress bar, and a messages label. The widgets are protected final
 * fields, so subclasses and same-package code such as the tests can reach them directly. The view
 * itself sets no listeners or behaviour.
 */
package org.solvelin.republicadominicana.catastro.swing.impl.cadastralsearch;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Layout of the cadastral reference search panel. The label and the buttons hold i18n keys, which
 * the panel translates.
 */
public class RDCatastroJSearchByCadastralReferenceView extends JPanel {

    protected final JLabel lblCadastralReference = new JLabel("_Cadastral_reference");
    protected final JTextField txtCadastralReference = new JTextField();
    protected final JButton btnSelectAndZoom = new JButton("_Select_and_zoom");
    protected final JButton btnDownloadSelectAndZoom = new JButton("_Download_select_and_zoom");
    /**
     * The caption and messages labels start empty.
     */
    protected final JLabel lblStatusCaption = new JLabel();
    protected final JProgressBar pbStatus = new JProgressBar();
    protected final JLabel lblStatusMessages = new JLabel();

    public RDCatastroJSearchByCadastralReferenceView() {
        // GridLayout gives every row the same height, with a 4-pixel gap between rows.
        super(new GridLayout(4, 1, 4, 4));
        JPanel search = new JPanel(new BorderLayout(4, 4));
        search.add(lblCadastralReference, BorderLayout.WEST);
        // Added without a constraint, the field goes to CENTER and takes all the width the label
        // leaves.
        search.add(txtCadastralReference);
        JPanel buttons = new JPanel();
        buttons.add(btnSelectAndZoom);
        buttons.add(btnDownloadSelectAndZoom);
        JPanel status = new JPanel(new BorderLayout(4, 4));
        status.add(lblStatusCaption, BorderLayout.WEST);
        // The bar fills the status row to the right of the caption.
        status.add(pbStatus);
        add(search);
        add(buttons);
        add(status);
        add(lblStatusMessages);
    }
}
