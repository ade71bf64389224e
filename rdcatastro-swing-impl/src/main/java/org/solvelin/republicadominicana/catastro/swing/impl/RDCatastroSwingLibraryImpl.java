/*
 * Plugs the cadastral Swing layer into the library framework: registration declares it as the
 * implementation of the Swing library contract and makes it depend on the core cadastral library.
 * Initialization then installs the default manager class.
 */
package org.solvelin.republicadominicana.catastro.swing.impl;

import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroLibrary;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingLibrary;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingLocator;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class RDCatastroSwingLibraryImpl extends AbstractLibrary {

    @Override
    public void doRegistration() {
        super.doRegistration();
        registerAsImplementationOf(RDCatastroSwingLibrary.class);
        require(RDCatastroLibrary.class);
    }

    @Override
    protected void doInitialize() throws LibraryException {
        // Registers the implementation class with the locator, so code that asks the locator for a
        // Swing manager gets this one without depending on the impl package.
        RDCatastroSwingLocator.registerDefaultRDCatastroSwingManager(RDCatastroSwingManagerImpl.class);
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
    }

}
