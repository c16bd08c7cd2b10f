// Stand-in for the ads SDK's ad size (obfuscated name): a(Context, width) gives an adaptive banner size in dp.
package c.b.b.b.a;

import android.content.Context;

public class f {

    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: the given width, and a height of a sixth of it within 50 to 90 dp. */
    public static f a(Context context, int width) {
        return new f(width, Math.max(50, Math.min(90, width / 6)));
    }
}
