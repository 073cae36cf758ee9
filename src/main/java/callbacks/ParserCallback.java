/*
 * Parses one list element from the shared token list, moving the parser's position forward. Kind
 * 18 yields a key and value Pair, and every other kind yields just a conditional expression.
 */
package callbacks;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import expr.parse.ElementParser;
import expr.parse.EscapeUtil;
import expr.parse.ExpressionParser;
import expr.parse.Token;
import expr.parse.TokenType;

import java.util.ArrayList;

/** Element parser of delimited lists: kind 15 an expression, kind 18 a map entry */
public final class ParserCallback implements ElementParser {
    public final ExpressionParser parser;
    public final int kind;
    public ParserCallback(ExpressionParser parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }
    @Override
    public Object parse(ArrayList tokens) {
        switch (kind) {
            case 18: {
                final Token token = parser.nextToken(tokens);
                // A string token's key has its escapes resolved; any other token's raw text
                // becomes the key.
                final String key = token.type == TokenType.STRING ? EscapeUtil.unescape(token.text) : token.text;
                // Consumes the token after the key and checks it with expectToken before the value
                // is parsed.
                parser.expectToken(parser.nextToken(tokens), StringFog.decrypt("", ""), key, StringFog.decrypt("", ""));
                return new Pair(key, parser.parseConditional(tokens));
            }
            default:
                return parser.parseConditional(tokens);
        }
    }
}
