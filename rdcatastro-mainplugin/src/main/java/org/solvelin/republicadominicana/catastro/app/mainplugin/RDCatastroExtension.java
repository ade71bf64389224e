/*
 * Application extension behind the search-by-cadastral-reference tool. The action is enabled only
 * when the active view has exactly one active vector layer whose store belongs to an online
 * working copy and has a refcat field. Executing it takes the store from the arguments or, failing
 * that, from the same lookup. It then opens the search panel through the shared dialogs helper,
 * which raises an already open dialog instead of opening a second.
 */
package org.solvelin.republicadominicana.catastro.app.mainplugin;

import java.util.Collections;
import java.util.Iterator;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.FLayers;
import org.solvelin.fmap.mapcontext.layers.vectorial.VectorLayer;
import org.solvelin.online.lib.api.OnlineLocator;
import org.solvelin.online.lib.api.OnlineManager;
import org.solvelin.online.lib.api.workingcopy.OnlineWorkingcopy;
import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroLocator;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingLocator;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingManager;
import org.solvelin.tools.arguments.Arguments;
import org.solvelin.tools.dispose.DisposeUtils;
import org.solvelin.tools.swing.api.ToolsSwingUtils;

/**
 * Extension of RDCatastro tools (dialogs, etc) for the application.
 * 
 */
public class RDCatastroExtension extends Extension {

    /**
     * Created in initialize, so execute relies on initialize having run first. It keeps the search
     * dialog's open state across calls.
     */
    private RDCatastroDialogsHelper dialogsHelper;

    @Override
    public void initialize() {
        this.dialogsHelper = new RDCatastroDialogsHelper();
    }

    @Override
    public void postInitialize() {
        super.postInitialize();
        ToolsSwingUtils.registerIcons(getClass(), "/images/preferences",
                "online", new String[][] {
                        { "preferences", "online-preferences", "online" } });

        ApplicationLocator.getApplicationManager();
        RDCatastroLocator.getRDCatastroManager();
        RDCatastroSwingLocator.getRDCatastroSwingManager();
    }

    @Override
    public void execute(String actionCommand) {
        this.execute(actionCommand, null);
    }

    @Override
    public void execute(String actionCommand, Object[] args) {
        Arguments arguments = Arguments.create(args);
        FeatureStore store;
        switch (actionCommand) {
        case "tools-rdcatastro-searchbycadastralreference":
            // A store passed in the arguments is used as is and is not disposed here. Only a store
            // found by getActiveOnlineStore, which comes back bound, is disposed after the dialog
            // is shown. That lookup can also return null.
            store = (FeatureStore) arguments.get("store", FeatureStore.class,
                    null);
            if (store == null) {
                store = getActiveOnlineStore();
                showSearchByCadastralReferenceDialog(store, arguments);
                DisposeUtils.dispose(store);
            } else {
                showSearchByCadastralReferenceDialog(store, arguments);
            }
            break;
        }

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Runs getActiveOnlineStore on every query and releases the store it got in finally. Any error
     * is logged and reported as disabled. Other actions fall back to isEnabled(), which returns
     * true.
     */
    @Override
    public boolean isEnabled(String action) {
        FeatureStore store = null;
        if (StringUtils.equals(action,
                "tools-rdcatastro-searchbycadastralreference")) {
            try {
                store = getActiveOnlineStore();
                return store != null;
            } catch (Throwable th) {
                logger.warn(
                        "Can't check if is enabled online action '" + action
                                + "'", th);
                return false;
            } finally {
                DisposeUtils.disposeQuietly(store);
            }
        }
        return isEnabled();
    }

    @Override
    public boolean canQueryByAction() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Returns null unless all of these hold: there is an active view, it has layers, exactly one
     * layer is active, that layer is a vector layer with a store, the store has an online working
     * copy, and its default type has a field named exactly refcat. Example: two active layers give
     * null even if both would qualify.
     */
    private FeatureStore getActiveOnlineStore() {
        ViewDocument view = (ViewDocument) ApplicationLocator.getManager()
                .getActiveDocument(ViewManager.TYPENAME);
        if (view == null) {
            return null;
        }
        FLayers layers = view.getMapContext().getLayers();
        if (CollectionUtils.isEmpty(layers)) {
            return null;
        }
        FLayer[] activeLayers = layers.getActives();
        if (activeLayers == null || activeLayers.length != 1) {
            return null;
        }
        OnlineManager onlineManager = OnlineLocator.getOnlineManager();
        FLayer activeLayer = activeLayers[0];
        if (activeLayer instanceof VectorLayer) {
            FeatureStore store = ((VectorLayer) activeLayer).getFeatureStore();
            if (store == null) {
                return null;
            }
            OnlineWorkingcopy wc = null;
            try {
                wc = onlineManager.getWorkingcopy(store);
                if (wc != null) {
                    // Only working copy stores having a "refcat" field are accepted
                    FeatureType featType = store.getDefaultFeatureTypeQuietly();
                    Iterator<FeatureAttributeDescriptor> iterator = featType.iterator();
                    while(iterator.hasNext()) {
                        FeatureAttributeDescriptor featureAttributeDescriptor = iterator.next();
                        if ( StringUtils.equals("refcat", featureAttributeDescriptor.getName()) ) {
                            // Binds the store before returning, so the caller owns one reference
                            // and must dispose it, as execute and isEnabled do.
                            DisposeUtils.bind(store);
                            return store;
                        }
                    }
                }
            } finally {
                // The working copy is disposed on every path, including the early return of the
                // store.
                DisposeUtils.dispose(wc);
            }
        }
        return null;
    }

    private void showSearchByCadastralReferenceDialog(FeatureStore store, Arguments arguments) {
        RDCatastroSwingManager swingManager = RDCatastroSwingLocator
                .getRDCatastroSwingManager();
        // The panel is created on every call, but while the named dialog is still open the helper
        // keeps its old info and this new panel is not shown.
        RDCatastroDialogsHelper.RDCatastroDialogInfo dialog = dialogsHelper
                .getOrCreateDialog(
                        "_Search_by_cadastral_reference",
                        swingManager.createSearchByCadastralReferencePanel(store, arguments),
                        "_RDCatastro_Search_by_cadastral_reference");
        // Passes the window property align with the value 10. If the dialog is already open, it is
        // raised instead.
        dialog.show(Collections.singletonMap("align", Integer.valueOf(10)));
    }
}
