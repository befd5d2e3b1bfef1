/*
 * Builds an application/x-www-form-urlencoded request body. FormBodyBuilder encodes each added
 * name and value with its charset through mm0.b.b and keeps them in two parallel lists, and build
 * passes both lists to FormBody. FormBody serves two overridden hooks from one routine: a()
 * measures the encoded length by writing into a throwaway eo buffer, and e(sink) writes the same
 * bytes into the sink's buffer.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FormBody extends fA1 {
   public static final Companion Companion = new Companion(null);
   public static final EV0 CONTENT_TYPE;
   public final List encodedNames;
   public final List encodedValues;

   public FormBody(List encodedNames, List encodedValues) {
      Ps0.h(encodedNames, "encodedNames");
      Ps0.h(encodedValues, "encodedValues");
      super();
      this.encodedNames = Ub2.S(encodedNames);
      this.encodedValues = Ub2.S(encodedValues);
   }

   @Override
   public long a() {
      return this.writeOrCountBytes(null, true);
   }

   @Override
   public EV0 b() {
      return CONTENT_TYPE;
   }

   @Override
   public void e(ro sink) {
      Ps0.h(sink, "sink");
      this.writeOrCountBytes(sink, false);
   }

   /**
    * Count mode and write mode share this loop, so the measured length always matches what is
    * written. Names and values are read by the same index, so both lists must have the same
    * length, which add keeps by appending to both.
    */
   public final long writeOrCountBytes(ro sink, boolean countBytes) {
      eo buffer;
      if (countBytes) {
         buffer = new eo();
      } else {
         Ps0.e(sink);
         buffer = sink.f();
      }

      int size = this.encodedNames.size();

      for(int i = 0; i < size; ++i) {
         // 38, the ASCII code of '&', separates pairs and 61 ('=') joins a name to its value.
         // Names [a, b] with values [1, 2] therefore come out as a=1&b=2.
         if (i > 0) {
            buffer.F0(38);
         }

         buffer.u1((String) this.encodedNames.get(i));
         buffer.F0(61);
         buffer.u1((String) this.encodedValues.get(i));
      }

      long byteCount = 0L;
      // Write mode returns 0. Only count mode reports the buffer's size, and after reading it the
      // code calls h() on the scratch buffer.
      if (countBytes) {
         byteCount = buffer.size();
         buffer.h();
      }
      return byteCount;
   }

   static {
      CONTENT_TYPE = EV0.e.a("application/x-www-form-urlencoded");
   }

   public static final class Companion {
      public Companion(eO marker) {
         this();
      }

      public Companion() {
      }
   }

   public static final class FormBodyBuilder {
      public final Charset charset;
      public final List names;
      public final List values;

      public FormBodyBuilder(Charset charset) {
         this.charset = charset;
         this.names = (List)(new ArrayList());
         this.values = (List)(new ArrayList());
      }

      public FormBodyBuilder(Charset charset, int mask, eO marker) {
         // Bit 1 of mask marks charset as defaulted, and in that case null is passed on instead.
         this((mask & 1) != 0 ? null : charset);
      }

      public final FormBody.FormBodyBuilder add(String name, String value) {
         Ps0.h(name, "name");
         Ps0.h(value, "value");
         Collection names = this.names;
         mm0.b urlCompanion = mm0.k;
         names.add(mm0.b.b(urlCompanion, name, 0, 0, "", false, false, true, false, this.charset, 91, null));
         this.values.add(mm0.b.b(urlCompanion, value, 0, 0, "", false, false, true, false, this.charset, 91, null));
         return this;
      }

      public final FormBody build() {
         return new FormBody(this.names, this.values);
      }
   }
}
