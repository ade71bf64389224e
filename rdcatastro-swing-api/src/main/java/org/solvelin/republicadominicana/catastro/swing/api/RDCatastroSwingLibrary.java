/*
 * Library descriptor for the Swing layer: registration first runs the inherited steps and then
 * calls require with RDCatastroLibrary, while both initialization hooks are left empty, so this
 * class adds no work of its own at initialization.
 */
package org.solvelin.republicadominicana.catastro.swing.api;

import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class RDCatastroSwingLibrary extends AbstractLibrary {

    @Override
    public void doRegistration() {
        super.doRegistration();
        require(RDCatastroLibrary.class);
    }

    @Override
    protected void doInitialize() throws LibraryException {
        // Nothing to do
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
        // Nothing todo
    }
}
