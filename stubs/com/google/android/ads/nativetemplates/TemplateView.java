// Stand-in for the native templates library's TemplateView: keeps its style and ad, and shows the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import templates.TemplateStyle;

public class TemplateView extends FrameLayout {
    public TemplateStyle styles;
    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
        if (styles.getMainBackground() != null) {
            setBackground(styles.getMainBackground());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
