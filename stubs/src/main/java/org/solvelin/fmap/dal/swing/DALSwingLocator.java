/* Stand-in for the solveLin host: the data access Swing locator. The plug-in only asks for its
   manager, which has nothing to offer here. */
package org.solvelin.fmap.dal.swing;

public class DALSwingLocator {

    private static final Object DATA_SWING_MANAGER = new Object();

    public static Object getDataSwingManager() {
        return DATA_SWING_MANAGER;
    }
}
