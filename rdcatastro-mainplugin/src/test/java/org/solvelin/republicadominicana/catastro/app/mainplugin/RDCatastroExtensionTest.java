/*
 * Tests the plug-in's extension against the stub host, with one extension shared by every test.
 * start builds it once, in the order Launcher.main uses: libraries first, then initialize, then
 * postInitialize. Each test sets up its own active view with Launcher.openView, and the host keeps
 * that view as the active document. The helpers work together: window finds the single showing
 * frame with a title, and find searches a component tree for a widget. waitFor polls a condition
 * and then drains the event queue, and close uses both to shut the search window and wait until it
 * is gone.
 */
package org.solvelin.republicadominicana.catastro.app.mainplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvelin.andami.Launcher;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.FLayers;
import org.solvelin.fmap.mapcontext.layers.vectorial.VectorLayer;
import org.solvelin.online.lib.api.OnlineLocator;
import org.solvelin.republicadominicana.catastro.app.mainplugin.RDCatastroDialogsHelper.RDCatastroDialogInfo;
import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroLocator;
import org.solvelin.republicadominicana.catastro.lib.impl.RDCatastroManagerImpl;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroPanel;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingLocator;
import org.solvelin.republicadominicana.catastro.swing.impl.RDCatastroSwingManagerImpl;
import org.solvelin.tools.arguments.Arguments;
import org.solvelin.tools.library.LibrariesInitializer;

public class RDCatastroExtensionTest {

    /**
     * ACTION is the command given to isEnabled and execute, and TITLE is the frame title the
     * search window must have.
     */
    private static final String ACTION = "tools-rdcatastro-searchbycadastralreference";
    private static final String TITLE = "RDCatastro: search by cadastral reference";
    /**
     * These relative paths resolve against the process working directory, so the tests expect to
     * run from a module folder that sits next to stubs.
     */
    private static final File WORKINGCOPY = new File("../stubs/workingcopy.csv");
    private static final File REPOSITORY = new File("../stubs/repository.csv");

    private static RDCatastroExtension extension;

    @BeforeClass
    public static void start() {
        LibrariesInitializer.initialize();
        extension = new RDCatastroExtension();
        extension.initialize();
        extension.postInitialize();
    }

    private static FeatureStore layerStore(ViewDocument view) {
        // Assumes layer 0 is a VectorLayer, as openView adds it; any other layer there fails the
        // cast.
        return ((VectorLayer) view.getMapContext().getLayers().get(0)).getFeatureStore();
    }

    private static Window window(String title) {
        // Only showing windows count, so a closed or hidden window with the title is ignored.
        return Arrays.stream(Window.getWindows())
                .filter(w -> w.isShowing() && w instanceof Frame && title.equals(((Frame) w).getTitle()))
                .reduce((a, b) -> { throw new AssertionError("two windows titled " + title); }).orElse(null);
    }

    /**
     * Searches depth-first in component order and returns the first match. A non-null text is read
     * through a cast to AbstractButton, so text must only be given for button types.
     */
    private static <T extends java.awt.Component> T find(Container parent, Class<T> type, String text) {
        for (java.awt.Component child : parent.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            // The type test comes first, so a matching container is returned itself and its
            // children are not searched.
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls up to 500 times at 10 ms, about five seconds, and stops as soon as the condition
        // holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        // Three empty event-thread tasks let events queued before them run first, such as a
        // dispose or a label update. The final assert then fails the test if the condition still
        // does not hold.
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void close() throws Exception {
        Window window = window(TITLE);
        // Mimics the user closing the frame. It needs exactly one window with TITLE showing: with
        // none, window gives null and this line throws.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        waitFor(() -> window(TITLE) == null);
    }

    private static RDCatastroPanel panel() {
        // A panel with no store and empty arguments, for dialog tests where the panel's contents
        // do not matter.
        return RDCatastroSwingLocator.getRDCatastroSwingManager().createSearchByCadastralReferencePanel(null,
                Arguments.create(null));
    }

    @Test
    public void startRegistersTheDefaultManagersAndTheIcon() {
        assertTrue(RDCatastroLocator.getRDCatastroManager() instanceof RDCatastroManagerImpl);
        assertTrue(RDCatastroSwingLocator.getRDCatastroSwingManager() instanceof RDCatastroSwingManagerImpl);
        // The icon must load both by bare name and by its path under images, while an unknown name
        // gives null.
        assertNotNull(RDCatastroSwingManagerImpl.loadImage("online-preferences"));
        assertNotNull(RDCatastroSwingManagerImpl.loadImage("images/online-preferences.png"));
        assertNull(RDCatastroSwingManagerImpl.loadImage("unknown"));
    }

    @Test
    public void actionIsEnabledOnlyForOneActiveWorkingcopyLayerWithRefcat() throws Exception {
        ViewDocument view = Launcher.openView(WORKINGCOPY, REPOSITORY);
        FeatureStore store = layerStore(view);
        assertTrue(extension.isEnabled(ACTION));
        // Asked a second time, the answer must not change.
        assertTrue(extension.isEnabled(ACTION));
        // getFeatures throws on a disposed store, so this checks that the queries left the layer's
        // store open.
        assertFalse(store.getFeatures().isEmpty());

        FLayers layers = view.getMapContext().getLayers();
        FLayer second = new VectorLayer(store);
        second.setActive(true);
        // A second active layer over the same store makes two active layers, which must disable
        // the action.
        layers.add(second);
        assertFalse(extension.isEnabled(ACTION));
        layers.remove(second);

        // This store is registered as a working copy but lacks a refcat attribute, so the missing
        // attribute alone must disable the action.
        FeatureStore noRefcat = new FeatureStore("code", "minx", "miny", "maxx", "maxy");
        OnlineLocator.getOnlineManager().addWorkingcopy(noRefcat, store);
        layers.set(0, new VectorLayer(noRefcat));
        layers.get(0).setActive(true);
        assertFalse(extension.isEnabled(ACTION));

        // The new view becomes the active document, and its working copy has no repository.
        Launcher.openView(WORKINGCOPY, null);
        assertFalse(extension.isEnabled(ACTION));
        // A null document removes the active view altogether.
        ApplicationLocator.getManager().setActiveDocument(ViewManager.TYPENAME, null);
        assertFalse(extension.isEnabled(ACTION));
    }

    @Test
    public void searchWindowOpensOnceAndAnewAfterClosing() throws Exception {
        FeatureStore store = layerStore(Launcher.openView(WORKINGCOPY, REPOSITORY));
        // Both calls run in one event-thread task. window throws if two frames share the title, so
        // this checks that the second call reuses the open window.
        SwingUtilities.invokeAndWait(() -> {
            extension.execute(ACTION);
            extension.execute(ACTION);
        });
        Window first = window(TITLE);
        assertTrue(find(first, JTextField.class, null).isEnabled());
        close();
        SwingUtilities.invokeAndWait(() -> extension.execute(ACTION));
        // Executing after close must open a new window instead of showing the first one again.
        assertNotSame(first, window(TITLE));
        assertNotNull(window(TITLE));
        assertFalse(store.getFeatures().isEmpty());
        close();

        // With no active view, only the caller's store gives the panel a search, and it stays usable.
        ApplicationLocator.getManager().setActiveDocument(ViewManager.TYPENAME, null);
        // Has a refcat attribute but is not registered as a working copy of any repository.
        FeatureStore callers = new FeatureStore("refcat");
        SwingUtilities.invokeAndWait(() -> extension.execute(ACTION, new Object[] { "store", callers }));
        assertTrue(find(window(TITLE), JTextField.class, null).isEnabled());
        // The store must still be open, since getFeatures would throw if it were disposed, and it
        // must have gained no features.
        assertTrue(callers.getFeatures().isEmpty());
        close();
    }

    @Test
    public void dialogRunsItsActionOffTheEventThreadAndCloses() throws Exception {
        RDCatastroDialogsHelper helper = new RDCatastroDialogsHelper();
        CompletableFuture<Boolean> onEventThread = new CompletableFuture<>();
        // The action records whether it ran on the event thread.
        RDCatastroDialogInfo info = helper.getOrCreateDialog("d", panel(), "_Title", "_Header", "_Accept",
                () -> onEventThread.complete(SwingUtilities.isEventDispatchThread()));
        info.setAutoclose(true);
        SwingUtilities.invokeAndWait(info::show);
        // While it is open, the helper returns the same dialog under its id.
        assertSame(info, helper.getDialog("d"));
        SwingUtilities.invokeAndWait(find(window("_Title"), AbstractButton.class, "_Accept")::doClick);
        // The action must have run off the event thread. get waits up to five seconds, and a
        // timeout fails the test.
        assertFalse(onEventThread.get(5, TimeUnit.SECONDS));
        // With autoclose set, the dialog closes itself once its action ends.
        waitFor(() -> info.isClosed() && window("_Title") == null);

        // Once the dialog is closed, the same id yields a new dialog. Its action starts null and
        // is set afterwards.
        RDCatastroDialogInfo second = helper.getOrCreateDialog("d", panel(), "_Title", "_Header", "_Accept", null);
        assertNotSame(info, second);
        second.setAction(() -> { });
        SwingUtilities.invokeAndWait(second::show);
        // Without autoclose, the dialog is shut by its button labelled Close.
        SwingUtilities.invokeAndWait(find(window("_Title"), AbstractButton.class, "Close")::doClick);
        waitFor(() -> second.isClosed() && window("_Title") == null);
        // The shorter overload also yields a new instance after the close.
        assertNotSame(second, helper.getOrCreateDialog("d", panel(), "_Title"));
    }
}
