/*
 * Checks ExpressionParser and its callers: toks turns alternating type and text arguments into
 * tokens, and value parses one primary expression from them and evaluates it with n bound to 9.
 * The tests cover literals, integer widening, shared nodes, parse errors, the values evaluate
 * returns, Dispatcher.evaluateArgs and SessionCommandHandler.
 */
package expr.parse;

import static expr.parse.TokenType.*;
import static org.junit.Assert.*;

import android.util.Log;
import app.bridge.Dispatcher;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    private static ArrayList<Token> toks(Object... typeText) {
        ArrayList<Token> t = new ArrayList<>();
        for (int i = 0; i < typeText.length; i += 2) t.add(new Token((TokenType) typeText[i], (String) typeText[i + 1]));
        return t;
    }

    private static Object value(Object... typeText) {
        return new ExpressionParser().parsePrimary(toks(typeText)).eval(Collections.<String, Object>singletonMap("n", 9));
    }

    @Test
    public void parsesLiteralsIdentifiersAndBlocks() {
        assertEquals(1.5, value(DECIMAL, "1.5"));
        assertEquals(true, value(BOOLEAN, "true"));
        // The escapes \t and \" in the token text become a tab and a quote.
        assertEquals("a\tb\"", value(STRING, "a\\tb\\\""));
        assertEquals('x', value(CHAR, "x"));
        assertEquals(9, value(IDENTIFIER, "n", SYMBOL, ""));
        assertTrue(new ExpressionParser().parseBlock(toks(SYMBOL, "")).statements.isEmpty());
    }

    @Test
    public void integerTokenFallsBackToLongThenString() {
        // 7 stays an Integer; 3000000000 exceeds Integer.MAX_VALUE, 2147483647, and becomes a
        // Long; the 20-digit value exceeds Long.MAX_VALUE, which has 19 digits, so its text is
        // kept as a String.
        assertEquals(7, value(INTEGER, "7"));
        assertEquals(3000000000L, value(INTEGER, "3000000000"));
        assertEquals("99999999999999999999", value(INTEGER, "99999999999999999999"));
    }

    @Test
    public void equalNodesShareOneInstance() {
        ArrayList<Token> t = toks(INTEGER, "12345", STRING, "12345");
        ExpressionParser p = new ExpressionParser();
        Expression first = p.parsePrimary(t);
        // A second call on the same parser gives another node, yet a new parser's first call
        // returns the very same instance, so equal nodes are shared between parsers.
        assertNotSame(first, p.parsePrimary(t));
        assertSame(first, new ExpressionParser().parsePrimary(t));
    }

    @Test
    public void badInputRaisesParseExceptionWithNodeCount() {
        try {
            // A block made of a bare integer fails with a ParseException counting one node.
            new ExpressionParser().parseBlock(toks(INTEGER, "5"));
            fail();
        } catch (ParseException e) {
            assertEquals(1, e.nodeCount);
        }
    }

    @Test
    public void evaluateRunsEmptyStatementsToTheirEnd() {
        DataValue v = new ExpressionParser().evaluate(new ArrayList());
        assertEquals(DataValue.class, v.getClass());
        assertNull(v.value);
    }

    @Test
    public void badTokenListGivesErrorValueWithMessage() {
        DataValue v = new ExpressionParser().evaluate(toks(SYMBOL, "+"));
        assertTrue(v instanceof ErrorValue);
        assertEquals("+", v.value);
        assertEquals("", new ExpressionParser().evaluate(toks(INTEGER, "5")).value);
    }

    @Test
    public void evaluateArgsReturnsErrorValue() {
        Object v = new Dispatcher(new ExpressionParser(), 0).evaluateArgs(toks(SYMBOL, "+"));
        assertTrue(v instanceof ErrorValue);
        assertEquals("+", ((ErrorValue) v).value);
    }

    @Test(expected = ParseException.class)
    public void evaluateArgsFailsOnPlainCompletion() {
        // Unlike evaluate, evaluateArgs throws ParseException for an empty list instead of
        // returning a value.
        new Dispatcher(new ExpressionParser(), 0).evaluateArgs(new ArrayList<>());
    }

    @Test
    public void tagStoresFirstArgument() throws Exception {
        SessionCommandHandler h = new SessionCommandHandler(0);
        // The empty tag stores the first argument as the session and returns null.
        assertNull(h.invoke(() -> "id", "", new ArrayList<>(List.of("s1")), null, null));
        assertEquals("s1", h.toJson().getString(JsonKeys.SESSION));
    }

    @Test
    public void unknownTagGoesToCallbackAndFailureIsReported() {
        SessionCommandHandler h = new SessionCommandHandler(0);
        List<String> got = new ArrayList<>();
        // An unknown tag is passed to the callback as an empty name together with the tag.
        assertNull(h.invoke(() -> "ctx", "other", new ArrayList<>(), null, (n, t) -> got.add(n + "/" + t)));
        assertEquals(List.of("/other"), got);
        // The empty tag with no arguments fails inside; the IndexOutOfBoundsException is logged at
        // ERROR under the supplier's "ctx" tag, and null is still returned.
        assertNull(h.invoke(() -> "ctx", "", new ArrayList<>(), null, null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ctx");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).throwable instanceof IndexOutOfBoundsException);
    }
}
