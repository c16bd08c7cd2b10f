// Stand-in for the ads SDK's ad listener (obfuscated name): A() loaded, u(m) and s(int) failed, w() closed.
package c.b.b.b.a;

public class c_2 {

    public void A() {
    }

    public void u(m adError) {
    }

    public void s(int errorCode) {
    }

    public void w() {
    }
}
