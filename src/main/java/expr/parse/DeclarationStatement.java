/*
 * Runs each declarator in order. A bare Identifier maps its name to null in the scope, and an
 * Assignment from DeclaratorParser is evaluated, which stores its value. Completes with null.
 */
package expr.parse;

import java.util.ArrayList;
import java.util.Map;

/** Declares variables, with their initial values or null */
public final class DeclarationStatement extends Statement {
    public final ArrayList declarators;
    public DeclarationStatement(ArrayList declarators) {
        this.declarators = declarators;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        for (Object d : declarators) {
            if (d instanceof Identifier) scope.put(((Identifier) d).name, null);
            else ((Expression) d).eval(scope);
        }
        return null;
    }
    @Override
    protected Object[] values() {
        return new Object[] {declarators};
    }
}
