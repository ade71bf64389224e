/* Stand-in for the online Swing side of the host: searches a store with a filter, selects and
   zooms the active view to the matches, and downloads those of the repository that a working copy
   lacks. Tasks run off the event thread and then run their follow-up. */
package org.solvelin.online.swing.api;

import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.mutable.MutableObject;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.expressionevaluator.Expression;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.online.lib.api.OnlineLocator;
import org.solvelin.online.lib.api.workingcopy.OnlineWorkingcopy;
import org.solvelin.tools.dispose.DisposeUtils;

public class SimpleSearch {

    private final FeatureStore store;
    private volatile boolean processing;
    private Expression filter;
    private List<Map<String, String>> found = Collections.emptyList();
    private Rectangle2D envelope;

    public SimpleSearch(FeatureStore store) {
        this.store = store;
    }

    public boolean isEmpty() {
        return store == null;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void search(Expression filter) {
        this.filter = filter;
    }

    /**
     * False, with the reason in message, when the store is no working copy.
     */
    public boolean canDownload(MutableObject<String> message) {
        OnlineWorkingcopy workingcopy = OnlineLocator.getOnlineManager().getWorkingcopy(store);
        if (workingcopy == null) {
            message.setValue("The layer is not a working copy of an online repository");
            return false;
        }
        DisposeUtils.dispose(workingcopy);
        return true;
    }

    public void runCalculateEnvelopeTask(Runnable then, MessageStatus status) {
        runTask("Searching", null, then, status);
    }

    public void runDownloadTask(Runnable then, MessageStatus status) {
        OnlineWorkingcopy workingcopy = OnlineLocator.getOnlineManager().getWorkingcopy(store);
        FeatureStore repository = workingcopy.getRepository();
        DisposeUtils.dispose(workingcopy);
        runTask("Downloading", repository, then, status);
    }

    private void runTask(String caption, FeatureStore repository, Runnable then, MessageStatus status) {
        processing = true;
        new Thread(() -> {
            try {
                status.progress(caption, 0, "");
                int downloaded = 0;
                if (repository != null) {
                    for (Map<String, String> feature : select(repository)) {
                        if (!store.getFeatures().contains(feature)) {
                            store.insert(feature);
                            downloaded++;
                        }
                    }
                }
                found = select(store);
                envelope = FeatureStore.getEnvelope(found);
                status.progress(caption, 100, (found.isEmpty() ? "No feature has this reference"
                        : found.size() + " features found")
                        + (repository == null ? "" : ", " + downloaded + " downloaded"));
                then.run();
            } catch (RuntimeException ex) {
                status.alert(ex.getMessage());
            } finally {
                processing = false;
            }
        }, caption).start();
    }

    private List<Map<String, String>> select(FeatureStore source) {
        return source.getFeatures().stream().filter(filter::evaluate).collect(Collectors.toList());
    }

    public void setSelection() {
        store.setSelection(found);
    }

    /**
     * Zooms the active view to the matches; with none, the view stays.
     */
    public void zoom() {
        ViewDocument view = (ViewDocument) ApplicationLocator.getManager().getActiveDocument(ViewManager.TYPENAME);
        if (view != null && envelope != null) {
            view.getMapContext().setEnvelope(envelope);
        }
    }
}
