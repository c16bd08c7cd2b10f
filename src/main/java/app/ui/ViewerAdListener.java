/*
 * Delays opening the image viewer until a shown interstitial has closed; the listener carries the
 * intent to start and the context to start it from.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

public class ViewerAdListener extends c.b.b.b.a.c_2 {

    public final MixedListAdapter adapter;
    public final Context context;
    public final Intent intent;

    public ViewerAdListener(MixedListAdapter adapter, Context context, Intent intent) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    /**
     * When the interstitial closes, the viewer opens and the next interstitial loads, so that a
     * later fifth click has one to show.
     */
    @Override
    public void w() {
        context.startActivity(intent);
        // The reload goes to the adapter's static field, so whichever interstitial the adapter
        // holds at close time is the one refilled.
        MixedListAdapter.interstitialAd.b(new c.b.b.b.a.e(new c.b.b.b.a.e.a_2()));
    }
}
