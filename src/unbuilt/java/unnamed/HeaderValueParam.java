/*
 * Holds a header parameter name and value with an escape flag, and treats two parameters as equal
 * when name and value match ignoring case.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class HeaderValueParam {
   public final boolean escapeValue;

   public final String name;

   public final String value;

   public HeaderValueParam(String name, String value, boolean escapeValue) {
      super();
      this.name = name;
      this.value = value;
      this.escapeValue = escapeValue;
   }

   public HeaderValueParam(String name, String value) {
      this(name, value, false);
   }

   public final String getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof HeaderValueParam) {
         HeaderValueParam param = (HeaderValueParam)other;
         // Comparison ignores case through StringsKt.equals with ignoreCase set, and escapeValue
         // is not compared, so two parameters differing only in that flag are equal.
         if (StringsKt.equals(param.name, this.name, true) && StringsKt.equals(param.value, this.value, true)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      Locale locale = Locale.ROOT;
      // Lowercasing with Locale.ROOT keeps the hash independent of the default locale, so names
      // differing only in case hash alike, in step with equals.
      String lowerName = this.name.toLowerCase(locale);
      int result = lowerName.hashCode();
      String lowerValue = this.value.toLowerCase(locale);
      // Works out to 32 times the name hash plus the value hash.
      return result + (result * 31 + lowerValue.hashCode());
   }

   @Override
   public String toString() {
      return "HeaderValueParam(name=" + this.name + ", value=" + this.value + ", escapeValue=" + this.escapeValue + ")";
   }
}
