/*
 * Turns a string resource name into the text of that resource in the app's own package, and falls
 * back to the name itself. stringSource is fixed at DEVELOPER_STRINGS in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import technology.cariad.cat.remoteparkassist.generated.GeneratedStringRepresentation;
import kotlin.jvm.internal.Intrinsics;

import technology.cariad.cat.remoteparkassist.Logging;

public final class ResourceStringProvider implements StringTranslator {
   public final Context appContext;
   public final GeneratedStringRepresentation stringSource;

   public ResourceStringProvider(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Only the application context is kept, not the context passed in.
      this.appContext = context.getApplicationContext();
      this.stringSource = GeneratedStringRepresentation.DEVELOPER_STRINGS;
   }

   @Override
   public GeneratedStringRepresentation getStringSource() {
      return this.stringSource;
   }

   @Override
   public String translatedStringFor(String value) {
      Intrinsics.checkNotNullParameter(value, "stringId");
      // An empty id is returned as is, without a lookup.
      if (value.length() > 0) {
         try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException. The catch logs it, and the id is returned unchanged.
            int identifier = this.appContext.getResources().getIdentifier(value, "string", this.appContext.getPackageName());
            value = this.appContext.getString(identifier);
         } catch (Resources.NotFoundException e) {
            Logging.INSTANCE.w$RemoteParkAssist_release("Could not find stringId: " + value + " in resource!");
         }
      }

      return value;
   }
}
