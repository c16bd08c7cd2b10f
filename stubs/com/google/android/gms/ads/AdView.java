// Stand-in for the ads SDK's banner view: once loaded it shows a plain "Ad" placeholder of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.b.b.b.a.e;
import c.b.b.b.a.f;

public class AdView extends FrameLayout {

    public String adUnitId = "";
    public f adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Loads: filled when an ad unit id is set, left empty when it is not. */
    public void b(e request) {
        e.later(() -> {
            // Loading with an empty ad unit id leaves the view blank here, while the SDK's AdView
            // throws IllegalStateException.
            if (!adUnitId.isEmpty()) {
                float density = getResources().getDisplayMetrics().density;
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.LTGRAY);
                addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            }
        }, e.LOAD_MILLIS);
    }
}
