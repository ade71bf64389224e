/* Stand-in for the solveLin host: the base of a plug-in's extension, as the host calls it. */
package org.solvelin.andami.plugins;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Extension {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    public abstract void initialize();

    public void postInitialize() {
    }

    public abstract void execute(String actionCommand);

    public void execute(String actionCommand, Object[] args) {
        execute(actionCommand);
    }

    public abstract boolean isEnabled();

    public boolean isEnabled(String action) {
        return isEnabled();
    }

    public boolean canQueryByAction() {
        return false;
    }

    public abstract boolean isVisible();
}
