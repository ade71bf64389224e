/* Stand-in for the solveLin host: the expression evaluator Swing locator. The plug-in only asks
   for its manager, which has nothing to offer here. */
package org.solvelin.expressionevaluator.swing;

public class ExpressionEvaluatorSwingLocator {

    private static final Object MANAGER = new Object();

    public static Object getManager() {
        return MANAGER;
    }
}
