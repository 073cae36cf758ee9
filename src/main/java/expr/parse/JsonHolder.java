/*
 * A mutable box for one JSONObject in a public field.
 */
package expr.parse;

import org.json.JSONObject;

public class JsonHolder {
    public JSONObject json;
}
