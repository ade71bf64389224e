/* Stand-in for the solveLin host: the base of the libraries that LibrariesInitializer starts. */
package org.solvelin.tools.library;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLibrary {

    final List<Class<?>> required = new ArrayList<>();

    public void doRegistration() {
    }

    protected void registerAsAPI(Class<?> api) {
        // An API needs nothing more here: its implementations are initialized after it.
    }

    protected void registerAsImplementationOf(Class<?> api) {
        require(api);
    }

    protected void require(Class<?> library) {
        required.add(library);
    }

    protected void doInitialize() throws LibraryException {
    }

    protected void doPostInitialize() throws LibraryException {
    }
}
