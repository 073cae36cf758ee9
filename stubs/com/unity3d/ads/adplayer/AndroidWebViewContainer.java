// Stand-in for the Unity Ads SDK's web view container: takes the insets as the view's padding and consumes them.
package com.unity3d.ads.adplayer;

import android.view.View;

import M.WindowInsetsCompat;

public class AndroidWebViewContainer {
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        view.setPadding(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        return new WindowInsetsCompat(0, 0, 0, 0);
    }
}
