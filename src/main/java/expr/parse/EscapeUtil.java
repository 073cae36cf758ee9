/*
 * Walks the text once, copying plain characters and turning each backslash and the character after
 * it into one character.
 */
package expr.parse;

/** Resolves the backslash escapes of a string literal */
public final class EscapeUtil {
    public static String unescape(String text) {
        final StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A lone trailing backslash is copied as is.
            if (c == '\\' && i + 1 < text.length()) {
                c = text.charAt(++i);
                if (c == 'n') c = '\n';
                else if (c == 't') c = '\t';
                else if (c == 'r') c = '\r';
                else if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } // any other escaped character stands for itself
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
