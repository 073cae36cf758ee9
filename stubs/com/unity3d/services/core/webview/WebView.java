// Stand-in for the Unity Ads SDK's WebView: passes the insets on untouched.
package com.unity3d.services.core.webview;

import android.view.View;

import M.WindowInsetsCompat;

public class WebView {
    public static WindowInsetsCompat a(WebView webView, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
