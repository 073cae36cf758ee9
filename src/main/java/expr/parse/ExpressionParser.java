package expr.parse;

import android.util.Pair;

import callbacks.ParserCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;
import util.EncodedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recursive-descent parser that turns a token list into expression and statement trees.
 * Parsed nodes are interned so that equal nodes share one instance.
 */
public final class ExpressionParser {
    static {
        // Decrypted once at class load; the result is not kept.
        StringFog.decrypt("", "");
    }

    public static final String CONDITIONAL_KEYWORD = StringFog.decrypt("", "");
    public static final String ALTERNATIVE_KEYWORD = StringFog.decrypt("", "");
    public static final String COUNTED_LOOP_KEYWORD = StringFog.decrypt("", "");
    public static final String CONDITION_LOOP_KEYWORD = StringFog.decrypt("", "");
    public static final String RESULT_KEYWORD = StringFog.decrypt("", "");
    public static final String EXIT_LOOP_KEYWORD = StringFog.decrypt("", "");
    public static final String NEXT_ITERATION_KEYWORD = StringFog.decrypt("", "");
    public static final String BLOCK_START = StringFog.decrypt("", "");
    public static final String GUARDED_BLOCK_KEYWORD = StringFog.decrypt("", "");
    public static final String HANDLER_KEYWORD = StringFog.decrypt("", "");
    public static final String NULL_KEYWORD = StringFog.decrypt("", "");
    public static final String PARENT_KEYWORD = StringFog.decrypt("", "");
    public static final String DECLARATION_KEYWORD = StringFog.decrypt("", "");

    public static final HashMap exprCache = new HashMap(); // reused expressions
    public static final HashMap blockCache = new HashMap(); // reused statements
    public int tokenIndex;
    public int nodeCount;
    public byte depth;

    public static Statement internBlock(Statement block)
    {
        final Statement interned = (Statement)blockCache.get(block);

        if (interned == null) {
            blockCache.put(block, block);
            return block;
        }
        return interned;
    }

    public static Expression internExpr(Expression node)
    {
        final Expression interned = (Expression)exprCache.get(node);

        if (interned == null) {
            exprCache.put(node, node);
            return node;
        }
        return interned;
    }

    /**
     * Builds an error message.
     *
     * @param expectedItem The expected item description
     * @param itemFound The found item description
     * @param context The context object, may be null
     * @param helpText The help text, may be null
     * @return The error message
     */
    public static String buildErrorMessage(String expectedItem, String itemFound, Object context, String helpText) {
        String contextPart = (context != null ? (StringFog.decrypt("", "") + context) : "");
        StringBuilder buffer = new StringBuilder();
        buffer.append(StringFog.decrypt("", ""))
              .append(expectedItem)
              .append(contextPart);
        Messages.append("tXxd6CmhD0Pwd175bfM=\n", "lR4onAnTaiA=\n", itemFound, buffer);
        return buffer.append(helpText != null ? EncodedText.concat("", "", helpText) : "").toString();
    }

    /**
     * Parses the statements from the first token to the end and runs them in one scope.
     *
     * @param tokens The list of tokens.
     * @return A ResultValue with the value of a result statement, an ErrorValue with the message of a
     *         parse or run-time error, or a plain DataValue when the statements run to their end.
     */
    public final DataValue evaluate(ArrayList tokens) {
        final HashMap<String, Object> scope = new HashMap<>();

        try {
            for (tokenIndex = 0; tokenIndex < tokens.size(); ) {
                final Object result = parseStatement(tokens).exec(scope);

                if (result instanceof ResultValue) return (ResultValue)result;
            }
            return new DataValue(null);
        } catch (final RuntimeException e) {
            return new ErrorValue(e.getMessage());
        }
    }

    /**
     * Returns the current token without consuming it, or null if there are no tokens left.
     *
     * @param tokens The list of tokens.
     * @return The current token.
     */
    public final Token peekToken(ArrayList tokens) {
        try {
            return (tokenIndex < tokens.size() ? (Token)tokens.get(tokenIndex) : null);
        } catch (final Exception e) {
            throw new ParseException(nodeCount, StringFog.decrypt("", ""), e);
        }
    }

    /**
     * Parses an additive expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parseAdditive(ArrayList tokens) {
        Expression expr = parseMultiplicative(tokens);

        while (tokenIndex < tokens.size()) {
            Token token = nextToken(tokens);

            final String type = token.text;
            final int hashCode = type.hashCode();
            if (hashCode == 43 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new BinaryOperation(expr, parseMultiplicative(tokens), 0));
            } else if (hashCode == 45 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new ArithmeticOperation(expr, parseMultiplicative(tokens), 3));
            } else if (hashCode == 1376 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new IncrementExpression((Identifier)expr));
            } else if (hashCode == 1440 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new DecrementExpression((Identifier)expr));
            } else {
                tokenIndex--;
                break;
            }
        }
        return expr;
    }

    /**
     * Parses a logical expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parseLogical(ArrayList tokens) {
        Expression expr = parseComparison(tokens);

        while (tokenIndex < tokens.size()) {
            Token token = nextToken(tokens);

            final String type = token.text;
            final int hashCode = type.hashCode();
            if (hashCode == 1216 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new BinaryOperation(expr, parseComparison(tokens), 2));
            } else if (hashCode == 3968 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new BinaryOperation(expr, parseLogical(tokens), 1));
            } else {
                tokenIndex--;
                break;
            }
        }
        return expr;
    }

    /**
     * Parses a postfix expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parsePostfix(ArrayList tokens) {
        Expression expr = parsePrimary(tokens);

        while (tokenIndex < tokens.size()) {
            Token token = nextToken(tokens);

            final String type = token.text;
            final int hashCode = type.hashCode();
            if (hashCode == 46 && type.equals(StringFog.decrypt("", ""))) {
                // Member access
                expr = parseInvocation(expr, tokens);
            } else if (hashCode == 91 && type.equals(StringFog.decrypt("", ""))) {
                final Expression index = parseConditional(tokens);
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), index, StringFog.decrypt("", ""));
                token = nextToken(tokens);
                if (token.text.equals(StringFog.decrypt("", ""))) {
                    // Slice with an end bound
                    final Expression end = parseConditional(tokens);

                    expr = internExpr(new SliceExpression(expr, index, end));
                } else {
                    // Index access
                    tokenIndex--;
                    expr = internExpr(new IndexExpression(expr, index));
                }
            } else {
                tokenIndex--;
                return expr;
            }
        }
        return expr;
    }

    /**
     * Parses a multiplicative expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parseMultiplicative(ArrayList tokens) {
        Expression expr = parsePostfix(tokens);

        while (tokenIndex < tokens.size()) {
            Token token = nextToken(tokens);

            final String type = token.text;
            final int hashCode = type.hashCode();
            if (hashCode == 42 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new ArithmeticOperation(expr, parsePostfix(tokens), 1));
            } else if (hashCode == 47 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new ArithmeticOperation(expr, parsePostfix(tokens), 0));
            } else if (hashCode == 37 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new ArithmeticOperation(expr, parsePostfix(tokens), 2));
            } else {
                tokenIndex--;
                break;
            }
        }
        return expr;
    }

    /**
     * Parses a conditional expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parseConditional(ArrayList tokens) {
        Expression expr = parseLogical(tokens);

        if (tokenIndex < tokens.size()) {
            final Token token = peekToken(tokens);

            if (token.text.equals(StringFog.decrypt("", ""))) {
                tokenIndex++; // consume peeked token
                // condition followed by two branches
                final Expression expr1 = parseConditional(tokens);

                expectToken(nextToken(tokens), StringFog.decrypt("", ""), expr1, StringFog.decrypt("", ""));
                final Expression expr2 = parseConditional(tokens);

                expr = internExpr(new ConditionalExpression(expr, expr1, expr2));
            }
        }
        return expr;
    }

    /**
     * Parses a primary expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parsePrimary(ArrayList tokens) {
        Token token = nextToken(tokens);
        TokenType type = token.type;

        if (type == TokenType.IDENTIFIER) {
            final String name = token.text;
            final String next = nextToken(tokens).text;
            final int hashCode = next.hashCode();

            if (hashCode == 61 && next.equals(StringFog.decrypt("", ""))) {
                // Assignment expression
                Identifier identifier = (Identifier)internExpr(new Identifier(name));
                Expression expr = parseConditional(tokens);

                return internExpr(new Assignment(identifier, expr));
            }
            if (hashCode == 40 && next.equals(StringFog.decrypt("", ""))) {
                // Function call
                return internExpr(new FunctionCall(name, parseDelimitedList(tokens, StringFog.decrypt("", ""), new ParserCallback(this, 15))));
            }
            tokenIndex--;
            return internExpr(new Identifier(name));
        }
        if ((type == TokenType.STRING) || (type == TokenType.INTEGER) || (type == TokenType.DECIMAL) || (type == TokenType.BOOLEAN)) {
            if (type == TokenType.INTEGER) {
                try {
                    return internExpr(new Literal(Integer.parseInt(token.text), 4));
                } catch (final Exception e) {
                    try {
                        return internExpr(new Literal(Long.parseLong(token.text), 2));
                    } catch (final Exception e1) {
                        // falls back to a string literal below
                    }
                }
            } else if (type == TokenType.DECIMAL) {
                return internExpr(new Literal(Double.parseDouble(token.text), 0));
            } else if (type == TokenType.BOOLEAN) {
                return internExpr(new Literal(Boolean.parseBoolean(token.text), 1));
            }

            final String value = EscapeUtil.unescape(token.text);
            return internExpr(new Literal(value, 3));
        }
        if (type == TokenType.CHAR) {
            return internExpr(new CharLiteral(token.text));
        }
        if (type == TokenType.KEYWORD) {
            final String keyword = token.text;
            final int hashCode = keyword.hashCode();

            if (hashCode == 3392903 && keyword.equals(NULL_KEYWORD)) {
                // Shared null literal
                return NullLiteral.INSTANCE;
            }
            if (hashCode == 109801339 && keyword.equals(PARENT_KEYWORD)) {
                // Parent reference, always followed by member access
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), token, StringFog.decrypt("", ""));
                return parseInvocation(internExpr(new Identifier(PARENT_KEYWORD)), tokens);
            }
            return null;
        }
        if (type == TokenType.SYMBOL) {
            final String symbol = token.text;
            final int hashCode = symbol.hashCode();

            if (hashCode == 40 && symbol.equals(StringFog.decrypt("", ""))) {
                // Expression group
                Expression expr = parseConditional(tokens);

                expr = internExpr(new GroupExpression(expr));
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), expr, StringFog.decrypt("", ""));
                return expr;
            }
            if (hashCode == 91 && symbol.equals(StringFog.decrypt("", ""))) {
                // Array literal
                final ArrayList items = parseDelimitedList(tokens, StringFog.decrypt("", ""), new ParserCallback(this, 15));

                return internExpr(new ArrayLiteral(items));
            }
            if (hashCode == 123 && symbol.equals(BLOCK_START)) {
                // Map literal
                final HashMap args = new HashMap();

                for (Pair pair : (ArrayList<Pair>)parseDelimitedList(tokens, StringFog.decrypt("", ""), new ParserCallback(this, 18))) {
                    args.put((String)pair.first, (Expression)pair.second);
                }
                return internExpr(new MapLiteral(args));
            }
            if (hashCode == 33 && symbol.equals(StringFog.decrypt("", ""))) {
                final Expression expr = parsePostfix(tokens);

                return internExpr(new NotExpression(expr));
            }
            if (hashCode == 45 && symbol.equals(StringFog.decrypt("", ""))) {
                // Negative value; built as 0 minus the operand
                Expression lhs = internExpr(new Literal(0, 4));
                Expression rhs = parsePostfix(tokens);

                return internExpr(new ArithmeticOperation(lhs, rhs, 3));
            }
            fail(StringFog.decrypt("", "") + token.text);
            return null;
        }
        fail(StringFog.decrypt("", "") + token);
        return null;
    }

    /**
     * Parses a statement.
     *
     * @param tokens The list of tokens.
     * @return The parsed statement.
     */
    public final Statement parseStatement(ArrayList tokens) {
        Token token = nextToken(tokens);
        final String value = token.text;
        final int kind;

        switch (value.hashCode()) {
            case -934396624:
                kind = value.equals(RESULT_KEYWORD) ? 4 : -1;
                break;
            case -567202649:
                kind = value.equals(NEXT_ITERATION_KEYWORD) ? 6 : -1;
                break;
            case 59:
                kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                break;
            case 123:
                kind = value.equals(BLOCK_START) ? 7 : -1;
                break;
            case 3357:
                kind = value.equals(CONDITIONAL_KEYWORD) ? 1 : -1;
                break;
            case 101577:
                kind = value.equals(COUNTED_LOOP_KEYWORD) ? 2 : -1;
                break;
            case 115131:
                kind = value.equals(GUARDED_BLOCK_KEYWORD) ? 8 : -1;
                break;
            case 116519:
                kind = value.equals(DECLARATION_KEYWORD) ? 9 : -1;
                break;
            case 94001407:
                kind = value.equals(EXIT_LOOP_KEYWORD) ? 5 : -1;
                break;
            case 113101617:
                kind = value.equals(CONDITION_LOOP_KEYWORD) ? 3 : -1;
                break;
            default:
                kind = -1;
                break;
        }

        switch (kind) {
            case 0: {
                // empty statement
                return internBlock(new ExpressionStatement(null));
            }
            case 1: {
                // condition, statement and optional alternative statement
                Statement stmLhs, stmRhs;
                Expression expr;

                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));

                expr = parseConditional(tokens);

                expectToken(nextToken(tokens), StringFog.decrypt("", ""), expr, StringFog.decrypt("", ""));
                stmLhs = parseStatement(tokens);
                stmRhs = null;

                if ((tokenIndex < tokens.size()) && peekToken(tokens).text.equals(ALTERNATIVE_KEYWORD)) {
                    tokenIndex++;
                    stmRhs = parseStatement(tokens);
                }
                return internBlock(new ConditionalStatement(expr, stmLhs, stmRhs, depth));
            }
            case 2: {
                // optional initializer, condition, optional update and body
                Expression init, condition, update;

                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                final String separator = StringFog.decrypt("", "");
                if (!peekToken(tokens).text.equals(separator)) {
                    init = parseConditional(tokens);
                    final String helpText = EncodedText.concat("", "", separator);
                    expectToken(nextToken(tokens), separator, init, helpText);
                } else {
                    init = null;
                    tokenIndex++; // consume the separator of the empty initializer
                }
                condition = parseConditional(tokens);
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), condition, StringFog.decrypt("", ""));
                final String closing = StringFog.decrypt("", "");
                update = null;
                if (!peekToken(tokens).text.equals(closing)) {
                    update = parseConditional(tokens);
                    final String helpText = EncodedText.concat("", "", closing);
                    expectToken(nextToken(tokens), closing, update, helpText);
                } else {
                    tokenIndex++; // consume the closing token of the empty update
                }
                return internBlock(new CountedLoopStatement(init, condition, update, parseStatement(tokens)));
            }
            case 3: {
                // condition and loop body
                Expression expr;

                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));

                expr = parseConditional(tokens);
                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                return internBlock(new ConditionLoopStatement(expr, parseStatement(tokens)));
            }
            case 4: {
                // statement with an optional result value
                Statement statement;

                token = peekToken(tokens);
                if (token.text.equals(StringFog.decrypt("", ""))) {
                    statement = internBlock(new ResultStatement(null));
                } else {
                    statement = internBlock(new ResultStatement(parseConditional(tokens)));
                }
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), statement, StringFog.decrypt("", ""));
                return statement;
            }
            case 5: {
                // jump statement, kind 0
                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                return internBlock(new JumpStatement(0));
            }
            case 6: {
                // jump statement, kind 1
                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                return internBlock(new JumpStatement(1));
            }
            case 7: {
                // nested block
                return parseBlock(tokens);
            }
            case 8: {
                // guarded block with a handler block bound to an identifier
                Block blockGuarded, blockHandler;

                expectKeyword(tokens, BLOCK_START, StringFog.decrypt("", ""));
                blockGuarded = parseBlock(tokens);
                expectKeyword(tokens, HANDLER_KEYWORD, StringFog.decrypt("", ""));
                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                token = nextToken(tokens);
                final TokenType identifierType = TokenType.IDENTIFIER;
                final String helpText = StringFog.decrypt("", "");
                if (!token.type.equals(identifierType)) {
                    fail(buildErrorMessage(identifierType.toString(), token.type.toString(), blockGuarded, helpText));
                    return null;
                }
                final Identifier variable = (Identifier)internExpr(new Identifier(token.text));
                expectKeyword(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                expectKeyword(tokens, BLOCK_START, StringFog.decrypt("", ""));
                blockHandler = parseBlock(tokens);
                return internBlock(new GuardedStatement(blockGuarded, blockHandler, variable));
            }
            case 9: {
                // declarations
                final ArrayList expressions = parseDelimitedList(tokens, StringFog.decrypt("", ""), new DeclaratorParser(this));
                return internBlock(new DeclarationStatement(expressions));
            }
            default: {
                // expression statement
                tokenIndex--;
                Expression expr = parseConditional(tokens);
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), expr, StringFog.decrypt("", ""));
                return internBlock(new ExpressionStatement(expr));
            }
        }
    }

    /**
     * Parses a comparative expression.
     *
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parseComparison(ArrayList tokens) {
        Expression expr = parseAdditive(tokens);

        if (tokenIndex < tokens.size()) {
            Token token = nextToken(tokens);

            final String type = token.text;
            final int hashCode = type.hashCode();
            if (hashCode == 1952 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new EqualityComparison(expr, parseComparison(tokens), 1));
            } else if (hashCode == 1084 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new EqualityComparison(expr, parseComparison(tokens), 0));
            } else if (hashCode == 60 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new RelationalComparison(expr, parseComparison(tokens), 1));
            } else if (hashCode == 62 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new RelationalComparison(expr, parseComparison(tokens), 3));
            } else if (hashCode == 1921 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new RelationalComparison(expr, parseComparison(tokens), 0));
            } else if (hashCode == 1983 && type.equals(StringFog.decrypt("", ""))) {
                expr = internExpr(new RelationalComparison(expr, parseComparison(tokens), 2));
            } else {
                tokenIndex--;
            }
        }
        return expr;
    }

    /**
     * Parses a method expression or member access expression.
     *
     * @param expr The parsed expression.
     * @param tokens The list of tokens.
     * @return The parsed expression.
     */
    public final Expression parseInvocation(Expression expr, ArrayList tokens) {
        Token token = nextToken(tokens);
        ArrayList args = null;

        if (token.type != TokenType.IDENTIFIER) {
            throw new ParseException(nodeCount, StringFog.decrypt("", "") + token, null);
        }
        final Token next = nextToken(tokens);
        final String name = token.text;

        if (next.text.equals(StringFog.decrypt("", ""))) {
            // method invocation
            args = parseDelimitedList(tokens, StringFog.decrypt("", ""), new ParserCallback(this, 15));
            expectToken(nextToken(tokens), StringFog.decrypt("", ""), args, StringFog.decrypt("", ""));
        } else if (!next.text.equals(StringFog.decrypt("", ""))) {
            tokenIndex--;
            return internExpr(new PropertyAccess(expr, name));
        }
        return internExpr(new MethodCall(expr, name, args, parseDelimitedList(tokens, StringFog.decrypt("", ""), new ParserCallback(this, 15))));
    }

    /**
     * Returns the current token and advances past it.
     *
     * @param tokens The list of tokens.
     * @return The next Token.
     */
    public final Token nextToken(List tokens) {
        try {
            if (tokenIndex < tokens.size()) {
                return (Token)tokens.get(tokenIndex++);
            }
            throw new ParseException(nodeCount, StringFog.decrypt("", ""), null);
        } catch (final Exception e) {
            throw new ParseException(nodeCount, StringFog.decrypt("", ""), e);
        }
    }

    /**
     * Parses a block statement.
     *
     * @param tokens The list of tokens.
     * @return The parsed block statement.
     */
    public final Block parseBlock(ArrayList tokens) {
        final ArrayList statements = new ArrayList();
        final byte depth = ++this.depth;
        Token token = peekToken(tokens);

        while (!token.text.equals(StringFog.decrypt("", ""))) { // parse statements up to the block end
            nodeCount++;
            statements.add(parseStatement(tokens));
            token = peekToken(tokens);
        }
        tokenIndex++;
        nodeCount++;
        this.depth--;
        return (Block)internBlock(new Block(statements, depth));
    }

    /**
     * Parses a delimited list of elements.
     *
     * @param tokens The list of tokens.
     * @param delimiter The token that ends the list.
     * @param elementParser The parser for the elements.
     * @return The parsed list.
     */
    public final ArrayList parseDelimitedList(ArrayList tokens, String delimiter, ElementParser elementParser) {
        final ArrayList array = new ArrayList();
        Token token = nextToken(tokens);

        if (token.text.equals(delimiter)) return array;
        tokenIndex--;
        array.add(elementParser.parse(tokens));
        token = nextToken(tokens);
        while (token.text.equals(StringFog.decrypt("", ""))) {
            array.add(elementParser.parse(tokens));
            token = nextToken(tokens);
        }

        final StringBuilder helpText = new StringBuilder();

        Messages.append("o8joL+gNO5i6zf97rRA317jI7zPoWQ==\n", "z6GbW8h+U/c=\n", delimiter, helpText);
        expectToken(token, delimiter, array, Messages.build("", "", helpText));
        return array;
    }

    /**
     * Ensures the expected token is present.
     *
     * @param token The token to check.
     * @param expected The expected token string.
     * @param context The context object.
     * @param helpText The help text.
     */
    public final void expectToken(Token token, String expected, Object context, String helpText) {
        if (!token.text.equals(expected)) {
            final StringBuilder itemExpected = new StringBuilder();

            Messages.append("dg==\n", "UdUZFrZIPO4=\n", expected, itemExpected);
            fail(buildErrorMessage(Messages.build("", "", itemExpected),
                    Messages.build("", "",
                            new StringBuilder().append(StringFog.decrypt("", "")).append(token.text)),
                    context, helpText));
        }
    }

    /**
     * Helper method to throw a parsing exception.
     *
     * @param message The error message.
     */
    public final void fail(String message) {
        throw new ParseException(nodeCount, message, null);
    }

    /**
     * Ensures a keyword is present in the token stream.
     * If the keyword is not found, it throws an exception.
     *
     * @param tokens The list of tokens.
     * @param keyword The keyword to check for.
     * @param errorMessage The error message to use if the keyword is not found.
     */
    public final void expectKeyword(ArrayList tokens, String keyword, String errorMessage) {
        Token token = nextToken(tokens);

        expectToken(token, keyword, null, errorMessage);
    }
}
