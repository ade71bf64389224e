/*
 * Registers this library as an API with the library framework and declares that the online, tools
 * and data access libraries must load first. Its initialize hooks do nothing.
 */
package org.solvelin.republicadominicana.catastro.lib.api;

import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.online.lib.api.OnlineLibrary;
import org.solvelin.tools.ToolsLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class RDCatastroLibrary extends AbstractLibrary {

    @Override
    public void doRegistration() {
        // The parent's registration runs first, before this library adds its own API entry and
        // dependencies.
        super.doRegistration();
        registerAsAPI(RDCatastroLibrary.class);
        require(OnlineLibrary.class);
        require(ToolsLibrary.class);
        require(DALLibrary.class);
    }

    @Override
    protected void doInitialize() throws LibraryException {
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
    }

}
