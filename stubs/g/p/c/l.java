/** Stand-in for Kotlin's kotlin.jvm.internal.MutablePropertyReference1Impl (shrunk name g.p.c.l). */
package g.p.c;

import kotlin.reflect.KDeclarationContainer;

public class l extends kotlin.jvm.internal.MutablePropertyReference1Impl implements g.t.g_2 {
  public l(KDeclarationContainer owner, String name, String signature) {
    super(owner, name, signature);
  }
}
