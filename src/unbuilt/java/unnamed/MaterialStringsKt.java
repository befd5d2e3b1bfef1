/*
 * Looks up a localized string for an integer code during composition, using the Resources of the
 * current Context. getMaterialString opens a replaceable group and reads two composition locals.
 * It then tests the code against seven type constants in a fixed order and returns the string
 * resource of the first match, or an empty string when none match.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class MaterialStringsKt {
   public static final String getMaterialString(int code, Composer where, int action) {
      where.startReplaceableGroup(-726638443);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-726638443, action, -1, "androidx.compose.material.getString (Strings.android.kt:24)");
      }

      where.consume(AndroidCompositionLocals_androidKt.f());
      // Reading the Context through the composer subscribes this composition to it, so a newly
      // provided Context leads to recomposition.
      Resources resources = ((Context)where.consume(AndroidCompositionLocals_androidKt.g())).getResources();
      MaterialStrings.Constants constants = MaterialStrings.CONSTANTS;
      String result;
      // The first isType test that matches decides the result, so the order of these branches
      // matters if a code fits more than one type.
      if (MaterialStrings.isType(code, constants.getTypeE())) {
         result = resources.getString(StringResources.h);
      } else if (MaterialStrings.isType(code, constants.getTypeA())) {
         result = resources.getString(StringResources.a);
      } else if (MaterialStrings.isType(code, constants.getTypeB())) {
         result = resources.getString(StringResources.b);
      } else if (MaterialStrings.isType(code, constants.getTypeC())) {
         result = resources.getString(StringResources.c);
      } else if (MaterialStrings.isType(code, constants.getTypeD())) {
         result = resources.getString(StringResources.e);
      } else if (MaterialStrings.isType(code, constants.getTypeG())) {
         result = resources.getString(StringResources.k);
      } else if (MaterialStrings.isType(code, constants.getTypeF())) {
         result = resources.getString(StringResources.j);
      } else {
         // Codes that match no type yield an empty string rather than an exception.
         result = "";
      }

      // Tracing ends and the group is closed before returning, so the replaceable group opened at
      // the top stays matched.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      where.endReplaceableGroup();
      return result;
   }
}
