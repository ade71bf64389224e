/* Stand-in for the solveLin host: a layer of a view, active or not. */
package org.solvelin.fmap.mapcontext.layers;

public class FLayer {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
