// Stand-in for the ads SDK's ad error (obfuscated name); no ad service is rebuilt.
package c.b.b.b.a;

public class a_2 {
}
