/*
 * Reads an identifier token. If the next token matches the initializer marker, it consumes that
 * token and parses a conditional expression, giving an Assignment; otherwise it gives the
 * Identifier.
 */
package expr.parse;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/** Parses one declarator: a name with an optional initial value */
public final class DeclaratorParser implements ElementParser {
    public final ExpressionParser parser;
    public DeclaratorParser(ExpressionParser parser) {
        this.parser = parser;
    }
    @Override
    public Object parse(ArrayList tokens) {
        final Token token = parser.nextToken(tokens);
        // A non-identifier token goes to fail with the expected and actual token types.
        if (token.type != TokenType.IDENTIFIER) {
            parser.fail(ExpressionParser.buildErrorMessage(TokenType.IDENTIFIER.toString(), token.type.toString(), null, null));
        }
        final Identifier name = (Identifier) ExpressionParser.internExpr(new Identifier(token.text));
        // The bounds check keeps peekToken within the list, so a name at the very end is a
        // complete declarator.
        if (parser.tokenIndex < tokens.size() && parser.peekToken(tokens).text.equals(StringFog.decrypt("", ""))) {
            parser.tokenIndex++;
            return ExpressionParser.internExpr(new Assignment(name, parser.parseConditional(tokens)));
        }
        return name;
    }
}
