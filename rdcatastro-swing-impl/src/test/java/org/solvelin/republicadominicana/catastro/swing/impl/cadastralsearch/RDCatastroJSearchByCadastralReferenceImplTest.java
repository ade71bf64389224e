/*
 * Drives the cadastral reference search panel through its buttons against the stub host. Each test
 * calls open, which reads the shared working copy CSV, optionally registers a repository, and
 * makes the resulting view the active document. open then builds a panel on that view's store.
 * press clicks a button on the event thread and waits until the panel stops processing and its
 * updates have landed. Only after that do the tests check the selection, the view's envelope and
 * the status text.
 */
package org.solvelin.republicadominicana.catastro.swing.impl.cadastralsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvelin.andami.Launcher;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.layers.vectorial.VectorLayer;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingLocator;
import org.solvelin.tools.arguments.Arguments;
import org.solvelin.tools.library.LibrariesInitializer;

public class RDCatastroJSearchByCadastralReferenceImplTest {

    private static final File WORKINGCOPY = new File("../stubs/workingcopy.csv");

    /**
     * JUnit makes a new test instance per method, so these fields do not carry over between tests,
     * though a second open call in one test replaces them.
     */
    private ViewDocument view;
    private FeatureStore store;
    private RDCatastroJSearchByCadastralReferenceImpl panel;

    @BeforeClass
    public static void start() {
        LibrariesInitializer.initialize();
    }

    private void open(File repository) throws Exception {
        view = Launcher.openView(WORKINGCOPY, repository);
        store = ((VectorLayer) view.getMapContext().getLayers().get(0)).getFeatureStore();
        // The cast gives the test access to the protected widgets, which is possible because it
        // shares the panel's package.
        panel = (RDCatastroJSearchByCadastralReferenceImpl) RDCatastroSwingLocator.getRDCatastroSwingManager()
                .createSearchByCadastralReferencePanel(store, Arguments.create(null));
    }

    private void press(JButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
        // Polls every 10 ms until the panel reports that its work has ended.
        while (panel.isProcessing()) {
            Thread.sleep(10);
        }
        // This empty task runs after everything already queued, so updates posted by the panel's
        // work are applied before the asserts.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void selectAndZoomSelectsTheParcelsOfTheReference() throws Exception {
        open(null);
        // The reference contains a quote, which must survive the quoting in the search phrase. Two
        // parcels match, and their union envelope (0, 10, 20, 10) spans x 0 to 20 and y 10 to 20.
        panel.txtCadastralReference.setText("01-002-0'7");
        press(panel.btnSelectAndZoom);
        assertEquals(2, store.getSelection().size());
        assertEquals(new Rectangle2D.Double(0, 10, 20, 10), view.getMapContext().getEnvelope());
        assertEquals("2 features found", panel.lblStatusMessages.getText());

        // A bare prefix matches no parcel, so the selection is cleared and the view keeps its
        // previous envelope.
        panel.txtCadastralReference.setText("01-002");
        press(panel.btnSelectAndZoom);
        assertTrue(store.getSelection().isEmpty());
        assertEquals(new Rectangle2D.Double(0, 10, 20, 10), view.getMapContext().getEnvelope());
    }

    @Test
    public void downloadAddsTheRepositoryParcelsThatTheWorkingcopyLacks() throws Exception {
        open(new File("../stubs/repository.csv"));
        panel.txtCadastralReference.setText("01-004-0001");
        press(panel.btnDownloadSelectAndZoom);
        // The features missing from the working copy are inserted, giving 7 in all. The view then
        // zooms to x 30 to 40 and y 0 to 20.
        assertEquals(7, store.getFeatures().size());
        assertEquals(new Rectangle2D.Double(30, 0, 10, 20), view.getMapContext().getEnvelope());

        // An empty reference disables both buttons.
        panel.txtCadastralReference.setText("");
        assertFalse(panel.btnSelectAndZoom.isEnabled());
        assertFalse(panel.btnDownloadSelectAndZoom.isEnabled());

        open(null);
        // Setting the text on the event thread and then draining the queue lets the panel react
        // before the checks.
        SwingUtilities.invokeAndWait(() -> panel.txtCadastralReference.setText("01-004-0001"));
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(panel.btnSelectAndZoom.isEnabled());
        // Without a repository, only download is disabled and the status explains why.
        assertFalse(panel.btnDownloadSelectAndZoom.isEnabled());
        assertEquals("The layer is not a working copy of an online repository", panel.lblStatusMessages.getText());
    }
}
