/* Stand-in for the solveLin host: finds the libraries with ServiceLoader and initializes each
   once, after those it requires and after its API, then post-initializes them. */
package org.solvelin.tools.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

public class LibrariesInitializer {

    private static final Set<Class<?>> INITIALIZED = new HashSet<>();

    public static synchronized void initialize() {
        Map<Class<?>, AbstractLibrary> found = new HashMap<>();
        for (AbstractLibrary library : ServiceLoader.load(AbstractLibrary.class)) {
            library.doRegistration();
            found.put(library.getClass(), library);
        }
        List<AbstractLibrary> initialized = new ArrayList<>();
        for (AbstractLibrary library : found.values()) {
            initialize(library, found, initialized);
        }
        for (AbstractLibrary library : initialized) {
            library.doPostInitialize();
        }
    }

    private static void initialize(AbstractLibrary library, Map<Class<?>, AbstractLibrary> found,
            List<AbstractLibrary> initialized) {
        if (!INITIALIZED.add(library.getClass())) {
            return;
        }
        for (Class<?> required : library.required) {
            if (!found.containsKey(required)) {
                throw new LibraryException("Library " + required.getName() + " not found");
            }
            initialize(found.get(required), found, initialized);
        }
        library.doInitialize();
        initialized.add(library);
    }
}
