// Stand-in for the Unity Ads SDK's app set id source: resumes the waiting callback with the id info.
package com.unity3d.ads.core.data.datasource;

import q5.SetIdCallback;

public class AndroidAppSetIdDataSource {
    public static void a(SetIdCallback callback, Object appSetIdInfo) {
        callback.resume(appSetIdInfo);
    }
}
