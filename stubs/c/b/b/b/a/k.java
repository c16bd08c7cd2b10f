// Stand-in for the ads SDK's full-screen content callback (obfuscated name): a() dismissed, b(a_2) failed to show, c() shown.
package c.b.b.b.a;

public class k {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
