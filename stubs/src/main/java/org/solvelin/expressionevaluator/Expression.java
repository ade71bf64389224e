/* Stand-in for the solveLin host: evaluates the one form of phrase that the plug-in builds,
   field= 'text' with its quotes doubled, and rejects any other phrase. */
package org.solvelin.expressionevaluator;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Expression {

    private static final Pattern FORM = Pattern.compile("(\\w+)= '((?:[^']|'')*)'");

    private String field;
    private String value;

    public void setPhrase(String phrase) {
        Matcher matcher = FORM.matcher(phrase);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Can't evaluate the phrase " + phrase);
        }
        field = matcher.group(1);
        value = matcher.group(2).replace("''", "'");
    }

    public boolean evaluate(Map<String, String> feature) {
        return value.equals(feature.get(field));
    }
}
