// Stand-in for the ads SDK's native ad listener wrapper (obfuscated name).
package c.b.b.b.e.a;

import c.b.b.b.a.w.k;

public class i5 {

    public final k.a_2 listener;

    public i5(k.a_2 listener) {
        this.listener = listener;
    }
}
