// Stand-in for the ads SDK's native ad (obfuscated name) and its load listener a_2.
package c.b.b.b.a.w;

public class k {

    public interface a_2 {
        void m(k nativeAd);
    }
}
