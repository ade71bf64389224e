/* Stand-in for the solveLin host: a locator keeps one instance of the class registered under a
   name; a registered class wins over the default. */
package org.solvelin.tools.locator;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractLocator {

    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, Class<?>> defaults = new HashMap<>();
    private final Map<String, Object> instances = new HashMap<>();

    public abstract String getLocatorName();

    public synchronized Object get(String name) throws LocatorException {
        Object instance = instances.get(name);
        if (instance == null) {
            Class<?> clazz = classes.getOrDefault(name, defaults.get(name));
            if (clazz == null) {
                throw new LocatorException(getLocatorName() + ": nothing registered as " + name, null);
            }
            try {
                instance = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new LocatorException(getLocatorName() + ": can't create " + clazz.getName(), ex);
            }
            instances.put(name, instance);
        }
        return instance;
    }

    public synchronized void register(String name, String description, Class<?> clazz) {
        classes.put(name, clazz);
    }

    public synchronized void registerDefault(String name, String description, Class<?> clazz) {
        defaults.put(name, clazz);
    }
}
