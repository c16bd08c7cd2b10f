// Stand-in for the ads SDK's app-open ad (obfuscated name) and its load callback a_3.
package c.b.b.b.a.u;

import android.app.Activity;
import android.content.Context;

import c.b.b.b.a.e;
import c.b.b.b.a.k;
import c.b.b.b.a.m;

public class a_2 {

    public boolean shown;

    /** Filled when an ad unit id is set, failed when it is empty. */
    public static void a(Context context, String adUnitId, e request, a_3 callback) {
        e.later(() -> {
            if (adUnitId.isEmpty()) {
                callback.a(new m());
            } else {
                callback.b(new a_2());
            }
        }, e.LOAD_MILLIS);
    }

    /** Shows once: shown at once, dismissed later; a second show fails. */
    public void b(Activity activity, k callback) {
        if (shown) {
            callback.b(new c.b.b.b.a.a_2());
            return;
        }
        shown = true;
        callback.c();
        // Dismisses itself after SHOW_MILLIS here, whereas in the SDK dismissal waits for the user
        // to close the ad.
        e.later(callback::a, e.SHOW_MILLIS);
    }

    public static class a_3 {

        public void a(m loadAdError) {
        }

        public void b(a_2 appOpenAd) {
        }
    }
}
