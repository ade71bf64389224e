/* Stand-in for the solveLin host: makes expressions. */
package org.solvelin.expressionevaluator;

public class ExpressionUtils {

    public static Expression createExpression() {
        return new Expression();
    }
}
