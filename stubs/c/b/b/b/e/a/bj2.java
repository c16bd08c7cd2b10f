// Stand-in for the ads SDK's ad listener wrapper (obfuscated name).
package c.b.b.b.e.a;

import c.b.b.b.a.c_2;

public class bj2 {

    public final c_2 listener;

    public bj2(c_2 listener) {
        this.listener = listener;
    }
}
