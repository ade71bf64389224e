/* Stand-in for the online repository server, replaced in memory: a working copy, and the
   repository's store that it copies from. */
package org.solvelin.online.lib.api.workingcopy;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.dispose.Disposable;

public class OnlineWorkingcopy extends Disposable {

    private final FeatureStore repository;

    public OnlineWorkingcopy(FeatureStore repository) {
        this.repository = repository;
    }

    public FeatureStore getRepository() {
        checkNotDisposed();
        return repository;
    }
}
