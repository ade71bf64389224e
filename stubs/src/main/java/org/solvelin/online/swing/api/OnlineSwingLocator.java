/* Stand-in for the online Swing side of the host: the locator of its manager. */
package org.solvelin.online.swing.api;

public class OnlineSwingLocator {

    private static final OnlineSwingManager ONLINE_SWING_MANAGER = new OnlineSwingManager();

    public static OnlineSwingManager getOnlineSwingManager() {
        return ONLINE_SWING_MANAGER;
    }
}
