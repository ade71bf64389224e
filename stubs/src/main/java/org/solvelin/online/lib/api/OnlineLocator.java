/* Stand-in for the online repository server, replaced in memory: the locator of its manager. */
package org.solvelin.online.lib.api;

public class OnlineLocator {

    private static final OnlineManager ONLINE_MANAGER = new OnlineManager();

    public static OnlineManager getOnlineManager() {
        return ONLINE_MANAGER;
    }
}
