/* Stand-in for the solveLin host: the named arguments handed to an action, as name/value pairs. */
package org.solvelin.tools.arguments;

import java.util.HashMap;
import java.util.Map;

public class Arguments {

    private final Map<String, Object> values = new HashMap<>();

    public static Arguments create(Object[] args) {
        Arguments arguments = new Arguments();
        for (int i = 0; args != null && i + 1 < args.length; i += 2) {
            arguments.values.put((String) args[i], args[i + 1]);
        }
        return arguments;
    }

    /**
     * The value of the name when it is of the type, else the default value.
     */
    public Object get(String name, Class<?> type, Object defaultValue) {
        Object value = values.get(name);
        return type.isInstance(value) ? value : defaultValue;
    }
}
