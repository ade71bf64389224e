/* Stand-in for the solveLin host: a view document. */
package org.solvelin.app.project.documents.view;

import org.solvelin.fmap.mapcontext.MapContext;

public class ViewDocument {

    private final MapContext mapContext = new MapContext();

    public MapContext getMapContext() {
        return mapContext;
    }
}
