/* Stand-in for the solveLin host: the layers of a view. */
package org.solvelin.fmap.mapcontext.layers;

import java.util.ArrayList;

public class FLayers extends ArrayList<FLayer> {

    public FLayer[] getActives() {
        return stream().filter(FLayer::isActive).toArray(FLayer[]::new);
    }
}
