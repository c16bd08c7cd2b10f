// Stand-in for the ads SDK's interstitial ad (obfuscated name): b(e) loads, a() is loaded, c(c_2) sets the listener, f() shows.
package c.b.b.b.a;

import android.content.Context;

public class l {

    public final String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public l(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Filled when an ad unit id is set, failed when it is empty. */
    public void b(e request) {
        // Here the outcome comes from a timer and the id alone; the SDK requests an ad over the
        // network.
        e.later(() -> {
            if (adUnitId.isEmpty()) {
                listener.u(new m());
            } else {
                loaded = true;
                listener.A();
            }
        }, e.LOAD_MILLIS);
    }

    public boolean a() {
        return loaded;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Shows a loaded ad once; its closing goes to the listener set by then. */
    public void f() {
        if (loaded) {
            loaded = false;
            e.later(() -> listener.w(), e.SHOW_MILLIS);
        }
    }
}
