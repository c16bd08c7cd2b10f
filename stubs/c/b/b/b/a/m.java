// Stand-in for the ads SDK's load error (obfuscated name), an ad error.
package c.b.b.b.a;

public class m extends a_2 {
}
