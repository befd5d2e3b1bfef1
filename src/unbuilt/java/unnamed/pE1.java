/*
 * Builds an oE1 from a configuration, passing the stored name, file and callable together with the
 * result that mDelegate's own a gives for the same configuration.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class pE1 implements aX1.c {
   public final String a;
   public final File b;
   public final Callable c;
   public final aX1.c d;

   public pE1(String name, File file, Callable callable, aX1.c mDelegate) {
      Ps0.h(mDelegate, "mDelegate");
      this.a = name;
      this.b = file;
      this.c = callable;
      this.d = mDelegate;
   }

   @Override
   public aX1 a(aX1.b configuration) {
      Ps0.h(configuration, "configuration");
      return new oE1(configuration.a, this.a, this.b, this.c, configuration.c.a, this.d.a(configuration));
   }
}
