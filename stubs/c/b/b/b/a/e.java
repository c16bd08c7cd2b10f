// Stand-in for the ads SDK's ad request and its builder a_2 (obfuscated names).
package c.b.b.b.a;

import android.os.Handler;
import android.os.Looper;

public class e {

    /** A stand-in load answers this long after it is asked. */
    public static final long LOAD_MILLIS = 1000;
    /** A stand-in full-screen ad is closed this long after it shows. */
    public static final long SHOW_MILLIS = 3000;

    /**
     * Builder ignored here, unlike an SDK request, which keeps its builder's settings.
     */
    public e(a_2 builder) {
    }

    public static void later(Runnable answer, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, millis);
    }

    public static class a_2 {
    }
}
