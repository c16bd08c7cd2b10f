// Stand-in for the ads SDK's native ad loader (obfuscated name): a is its context, b the loader itself.
package c.b.b.b.a;

import android.content.Context;

import c.b.b.b.e.a.vk2;

public class d_2 {

    public final Context a;
    public final vk2 b;

    public d_2(Context a, vk2 b) {
        this.a = a;
        this.b = b;
    }
}
