/*
 * Marker interface declaring no methods; implementing it just tags a type.
 */
package expr.parse;

public interface Bridged {
}
