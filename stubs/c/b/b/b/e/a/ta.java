// Stand-in for the ads SDK's mediation adapter creator (obfuscated name).
package c.b.b.b.e.a;

public class ta {
}
