/*
 * Plugs the cadastre module into the library framework. At registration it declares itself the
 * implementation of RDCatastroLibrary and lists the tools, DAL and geometry libraries it requires;
 * at initialization it hands RDCatastroManagerImpl to RDCatastroLocator as the default manager.
 */
package org.solvelin.republicadominicana.catastro.lib.impl;

import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroLibrary;
import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroLocator;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

/**
 * {@link Library} for the RDCatastro Library.
 *
 */
@SuppressWarnings("UseSpecificCatch")
public class RDCatastroLibraryImpl extends AbstractLibrary {

    @Override
    public void doRegistration() {
        super.doRegistration();
        registerAsImplementationOf(RDCatastroLibrary.class);
        require(org.solvelin.tools.ToolsLibrary.class);
        require(org.solvelin.fmap.dal.DALLibrary.class);
        require(org.solvelin.fmap.geom.GeometryLibrary.class);
    }

    /**
     * Passes the manager class itself, not an instance, to the locator as its default.
     */
    @Override
    protected void doInitialize() throws LibraryException {
        // Register the default RDCatastroManager implementation
        RDCatastroLocator.registerDefaultRDCatastroManager(RDCatastroManagerImpl.class);
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
    }
}
