// Stand-in for the network stack's context holder: keeps the Context as v.
package org.chromium.net;

public class b_2 {
    public final Object v;

    public b_2(Object v) {
        this.v = v;
    }
}
