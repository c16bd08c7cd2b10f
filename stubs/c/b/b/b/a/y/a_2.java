// Stand-in for the ads SDK's checks and logging (obfuscated names): j null check, n2 and i2 log.
package c.b.b.b.a.y;

import android.util.Log;

public class a_2 {

    public static void j(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void n2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
