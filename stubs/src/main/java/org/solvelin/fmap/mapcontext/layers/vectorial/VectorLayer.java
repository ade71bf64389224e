/* Stand-in for the solveLin host: a layer that shows a feature store. */
package org.solvelin.fmap.mapcontext.layers.vectorial;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.layers.FLayer;

public class VectorLayer extends FLayer {

    private final FeatureStore store;

    public VectorLayer(FeatureStore store) {
        this.store = store;
    }

    public FeatureStore getFeatureStore() {
        return store;
    }
}
