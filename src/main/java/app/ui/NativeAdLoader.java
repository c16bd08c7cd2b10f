/*
 * Fills MainActivity's shared static state with ads: setupAdView sizes and places a banner in
 * adContainer, and loadAds builds a loader whose received c.b.b.b.a.w.k objects collect in
 * nativeAds. When the loader reports it is no longer loading, mergeAds splices those objects into
 * items at spaced positions. Both listeners read adLoader.b, which is assigned only after they are
 * registered.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;

import c.b.b.b.e.a.bj2;
import c.b.b.b.e.a.ck2;
import c.b.b.b.e.a.hk2;
import c.b.b.b.e.a.i5;
import c.b.b.b.e.a.jj2;
import c.b.b.b.e.a.pm2;
import c.b.b.b.e.a.sm2;
import c.b.b.b.e.a.ta;
import c.b.b.b.e.a.vk2;

import com.google.android.gms.ads.AdView;
import com.mrstudios.development.MainActivity;

public class NativeAdLoader
{

    public Context context;

    public c.b.b.b.a.d_2 adLoader;

    public AdView adView;

    public Boolean adsLoaded = Boolean.FALSE;

    /**
     * SETUP ADVIEW
     */
    public void setupAdView() {
        adView.setAdUnitId(MainActivity.bannerAdUnitId);
        // Replaces whatever the container held; with no container the banner is still configured
        // but not placed.
        if (MainActivity.adContainer != null) {
            MainActivity.adContainer.removeAllViews();
            MainActivity.adContainer.addView(adView);
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        MainActivity.display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = MainActivity.adContainer != null ? MainActivity.adContainer.getWidth() : 0;

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, e.g. 1080 px at density 2.75 gives 392
        // after truncation.
        int adWidth = (int) (adWidthPixels / density);
        c.b.b.b.a.f adSize = c.b.b.b.a.f.a(context, adWidth);
        adView.setAdSize(adSize);
        adView.b(new c.b.b.b.a.e(new c.b.b.b.a.e.a_2()));
    }

    /**
     * LOAD NATIVE ADS
     */
    public void loadAds(boolean clearData) {
        // With clearData false, c.b.b.b.a.w.k entries are stripped first; stepping i back after a
        // removal re-checks the element that shifted into slot i, so adjacent entries are not
        // skipped.
        if (!clearData) {
            if (MainActivity.items.size() > 0) {
                for (int i = 0; i < MainActivity.items.size(); i++) {
                    if (MainActivity.items.get(i) instanceof c.b.b.b.a.w.k) {
                        MainActivity.items.remove(i);
                        i--;
                    }
                }
            }
        }

        c.b.b.b.a.y.a_2.j(context, "context cannot be null");
        vk2 loaderBuilder = new ck2(hk2.j.b, context, MainActivity.nativeAdUnitId, new ta()).b(context, false);
        try {
            loaderBuilder.P5(new i5(new c.b.b.b.a.w.k.a_2() {
                @Override
                public void m(c.b.b.b.a.w.k nativeAd) {
                    // Every received object is appended, so nativeAds keeps earlier ones across
                    // calls; mergeAds removes those from items before re-inserting.
                    MainActivity.nativeAds.add(nativeAd);

                    boolean loading;
                    try {
                        loading = adLoader.b.s();
                    } catch (RemoteException e) {
                        c.b.b.b.a.y.a_2.n2("Failed to check if ad is loading.", e);
                        // A failed check counts as not loading, so the merge still runs.
                        loading = false;
                    }
                    if (!loading) {
                        mergeAds();
                    }
                }
            }));
        } catch (RemoteException e) {
            c.b.b.b.a.y.a_2.n2("Failed to add google native ad listener", e);
        }
        try {
            loaderBuilder.h5(new bj2(new c.b.b.b.a.c_2(){
                @Override
                public void s(int i) {
                    Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                    boolean loading;
                    try {
                        loading = adLoader.b.s();
                    } catch (RemoteException e) {
                        c.b.b.b.a.y.a_2.n2("Failed to check if ad is loading.", e);
                        loading = false;
                    }
                    if (!loading) {
                        // A failure also triggers a merge of whatever has arrived so far.
                        mergeAds();
                    } else {
                        // Still loading: retry the merge after a short delay.
                        new CountDownTimer(3000, 1000) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                mergeAds();
                            }
                        }.start();
                    }
                }
            }));
        } catch (RemoteException e) {
            c.b.b.b.a.y.a_2.n2("Failed to set AdListener.", e);
        }
        try {
            // adLoader is assigned only here, after both listeners are registered; if building
            // fails the method returns without sending a request.
            adLoader = new c.b.b.b.a.d_2(context, loaderBuilder.Z5());
        } catch (RemoteException e) {
            c.b.b.b.a.y.a_2.i2("Failed to build AdLoader.", e);
            return;
        }

        sm2 requestBuilder = new sm2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        pm2 adRequest = new pm2(requestBuilder);
        try {
            adLoader.b.L1(jj2.a(adLoader.a, adRequest), 5);
        } catch (RemoteException e) {
            c.b.b.b.a.y.a_2.i2("Failed to load ads.", e);
        }
    }

    public NativeAdLoader(Context context, AdView adView) {
        this.context = context;
        this.adView = adView;
    }

    /**
     * Does nothing while nativeAds is empty. Ads merged before are taken out first. adInterval is
     * items.size() / 15 with integer division, at least 1, so 60 items give 4.
     */
    public void mergeAds() {
        if (MainActivity.nativeAds.size() <= 0) {
            return;
        }
        MainActivity.items.removeAll(MainActivity.nativeAds);
        int adInterval = Math.max(1, MainActivity.items.size() / 15);

        int innerAdSetCounter = 0;
        // Pads nativeAds up to adInterval entries by repeating earlier ones, cycling through the
        // first five: with [A, B] and adInterval 4 it becomes [A, B, A, B]. The index stays valid
        // because the list grows by one each time the index does.
        for (int q=MainActivity.nativeAds.size(); q<adInterval; q++) {
            if (innerAdSetCounter > 4) {
                innerAdSetCounter = 0;
            }
            MainActivity.nativeAds.add(q, MainActivity.nativeAds.get(innerAdSetCounter));
            innerAdSetCounter++;
        }

        // Each ad search starts two positions after the last inserted ad.
        int nextStart = 0;
        // Trace with 60 items, adInterval 4 and four ads: the first goes in at 4 and adInterval
        // becomes 5, then scans from 6, 12 and 17 stop at 10, 15 and 20, and the ads go one past
        // those, at 11, 16 and 21. An ad whose scan reaches the end of items is not inserted.
        for (int y=0; y<MainActivity.nativeAds.size(); y++) {
            int i = nextStart;
            while (i < MainActivity.items.size()) {
                if (i > 0 && i % adInterval == 0) {
                    nextStart = i + 2;
                    if (y==0) {
                        MainActivity.items.add(i, MainActivity.nativeAds.get(y));
                        adInterval = adInterval + 1;
                    } else {
                        MainActivity.items.add(i+1, MainActivity.nativeAds.get(y));
                    }
                    break;
                }
                i++;
            }
        }

        // Set whenever nativeAds was not empty, even if no position matched.
        this.adsLoaded = Boolean.TRUE;
    }
}
