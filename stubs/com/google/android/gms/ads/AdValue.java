// Stand-in for the Google Mobile Ads SDK's AdValue: what an ad's paid event earned.
package com.google.android.gms.ads;

public final class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
