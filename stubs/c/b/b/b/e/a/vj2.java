// Stand-in for the ads SDK's client factory (obfuscated name).
package c.b.b.b.e.a;

public class vj2 {
}
