/*
 * Stand-in for the Google Mobile Ads banner (play-services-ads, not served by any registry
 * here). It fetches no ads: it shows a plain grey bar marked "Ad" once loadAd is called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(224, 224, 224));
        setTextColor(Color.rgb(33, 33, 33));
    }

    /**
     * Shows the text at once and fetches nothing, unlike the real banner, which loads an ad over
     * the network.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }

    public void destroy() {
        setText("");
    }
}
