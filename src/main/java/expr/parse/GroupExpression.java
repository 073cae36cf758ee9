/*
 * Evaluation passes straight to the inner expression in the same scope, so grouping affects only
 * how the tree was built.
 */
package expr.parse;

import java.util.Map;

/** An expression in parentheses */
public final class GroupExpression extends Expression {
    public final Expression expr;
    public GroupExpression(Expression expr) {
        this.expr = expr;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return expr.eval(scope);
    }
    @Override
    protected Object[] values() {
        return new Object[] {expr};
    }
}
