/* Stand-in for the solveLin host: a view's layers and the envelope it shows. */
package org.solvelin.fmap.mapcontext;

import java.awt.geom.Rectangle2D;

import org.solvelin.fmap.mapcontext.layers.FLayers;

public class MapContext {

    private final FLayers layers = new FLayers();
    private volatile Rectangle2D envelope;

    public FLayers getLayers() {
        return layers;
    }

    public Rectangle2D getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Rectangle2D envelope) {
        this.envelope = envelope;
    }
}
