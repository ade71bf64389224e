/*
 * Holds one eagerly created locator. Callers register a default manager class under the name
 * RDCatastroManager and later fetch the manager instance through the same locator.
 */
package org.solvelin.republicadominicana.catastro.lib.api;

import org.solvelin.tools.locator.AbstractLocator;
import org.solvelin.tools.locator.LocatorException;

public class RDCatastroLocator extends AbstractLocator {

    private static final String LOCATOR_NAME = "RDCatastroLocator";

    public static final String MANAGER_NAME = "RDCatastroManager";

    private static final String MANAGER_DESCRIPTION = "República Dominicana Catastro Manager of solveLin";

    private static final RDCatastroLocator instance;

    static {
        // Created in the static initializer, so getInstance never returns null.
        instance = new RDCatastroLocator();
    }

    private RDCatastroLocator() {
    }

    public static RDCatastroLocator getInstance() {
        return instance;
    }

    public String getLocatorName() {
        return LOCATOR_NAME;
    }

    public static RDCatastroManager getRDCatastroManager()
            throws LocatorException {
        // The cast assumes the class registered under MANAGER_NAME implements RDCatastroManager.
        return (RDCatastroManager) getInstance().get(MANAGER_NAME);
    }

    public static void registerDefaultRDCatastroManager(Class clazz) {
        getInstance().registerDefault(MANAGER_NAME, MANAGER_DESCRIPTION, clazz);
    }
}
