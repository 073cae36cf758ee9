package expr.parse;

import java.util.ArrayList;

/** Parses one element of a delimited list */
public interface ElementParser {
    Object parse(ArrayList tokens);
}
