package expr.parse;

import com.google.android.gms.ads.AdValue;

import java.util.HashMap;
import java.util.Map;

/** Keeps what is reported about each ad, by its id: its response info once loaded, and its last paid event. */
public class AdLoadListener {
    public final Map<Integer, Object> loaded = new HashMap<>();
    public final Map<Integer, AdValue> paid = new HashMap<>();

    public void reportAdLoaded(int adId, Object responseInfo) {
        loaded.put(adId, responseInfo);
    }

    public void reportPaidEvent(int adId, AdValue value) {
        paid.put(adId, value);
    }
}
