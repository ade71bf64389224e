/* Stand-in for the solveLin host: the active document of each type, and the windows. */
package org.solvelin.app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.solvelin.andami.ui.mdiManager.MDIManager;

public class ApplicationManager {

    private final Map<String, Object> activeDocuments = new ConcurrentHashMap<>();
    private final MDIManager uiManager = new MDIManager();

    public Object getActiveDocument(String typeName) {
        return activeDocuments.get(typeName);
    }

    /**
     * A null document leaves no active document of that type.
     */
    public void setActiveDocument(String typeName, Object document) {
        if (document == null) {
            activeDocuments.remove(typeName);
        } else {
            activeDocuments.put(typeName, document);
        }
    }

    public MDIManager getUIManager() {
        return uiManager;
    }
}
