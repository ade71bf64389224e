/* Stand-in for the solveLin host: the locator of its one application manager. */
package org.solvelin.app;

public class ApplicationLocator {

    private static final ApplicationManager MANAGER = new ApplicationManager();

    public static ApplicationManager getManager() {
        return MANAGER;
    }

    public static ApplicationManager getApplicationManager() {
        return MANAGER;
    }
}
