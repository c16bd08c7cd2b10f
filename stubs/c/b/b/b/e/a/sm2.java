// Stand-in for the ads SDK's internal request builder (obfuscated name): d holds test device ids.
package c.b.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public class sm2 {

    public final Set<String> d = new HashSet<>();
}
