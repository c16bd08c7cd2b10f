// Stand-in for the ads SDK's client registry (obfuscated name): j.b is the client factory.
package c.b.b.b.e.a;

public class hk2 {

    public static final hk2 j = new hk2();
    public final vj2 b = new vj2();
}
