/* Stand-in for the online repository server, replaced in memory: knows which stores are working
   copies of which repository. */
package org.solvelin.online.lib.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.online.lib.api.workingcopy.OnlineWorkingcopy;

public class OnlineManager {

    private final Map<FeatureStore, FeatureStore> repositories = new ConcurrentHashMap<>();

    public void addWorkingcopy(FeatureStore store, FeatureStore repository) {
        repositories.put(store, repository);
    }

    /**
     * The working copy that the store belongs to, to be disposed by the caller, else null.
     */
    public OnlineWorkingcopy getWorkingcopy(FeatureStore store) {
        FeatureStore repository = store == null ? null : repositories.get(store);
        return repository == null ? null : new OnlineWorkingcopy(repository);
    }
}
