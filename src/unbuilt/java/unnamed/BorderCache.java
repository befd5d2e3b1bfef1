/*
 * Holds an image bitmap, a canvas, a draw scope and a border path that can be reused across
 * drawing passes; all four fields are mutable and may be null. The static one-letter methods read
 * and write the first three fields from outside. g creates the path lazily through X5.a and keeps
 * it. equals, hashCode and toString cover all four fields, so reassigning any field changes the
 * hash, and a cache used as a hash-map key must not be changed while stored.
 */
package unnamed;

public final class BorderCache {
   public Xn0 imageBitmap;
   public ev canvas;
   public wv canvasDrawScope;
   public ag1 borderPath;

   public BorderCache(Xn0 imageBitmap, ev canvas, wv canvasDrawScope, ag1 borderPath) {
      this.imageBitmap = imageBitmap;
      this.canvas = canvas;
      this.canvasDrawScope = canvasDrawScope;
      this.borderPath = borderPath;
   }

   // Default-argument constructor: each set bit in the mask replaces the matching argument with null.
   public BorderCache(Xn0 imageBitmap, ev canvas, wv canvasDrawScope, ag1 borderPath, int mask, eO marker) {
      // For example, mask 6 (bits 2 and 4) nulls canvas and canvasDrawScope but keeps the bitmap
      // and path; the marker argument is ignored.
      if ((mask & 1) != 0) {
         imageBitmap = null;
      }

      if ((mask & 2) != 0) {
         canvas = null;
      }

      if ((mask & 4) != 0) {
         canvasDrawScope = null;
      }

      if ((mask & 8) != 0) {
         borderPath = null;
      }

      this.imageBitmap = imageBitmap;
      this.canvas = canvas;
      this.canvasDrawScope = canvasDrawScope;
      this.borderPath = borderPath;
   }

   public static final ev a(BorderCache cache) {
      return cache.canvas;
   }

   public static final wv b(BorderCache cache) {
      return cache.canvasDrawScope;
   }

   public static final Xn0 c(BorderCache cache) {
      return cache.imageBitmap;
   }

   public static final void d(BorderCache cache, ev canvas) {
      cache.canvas = canvas;
   }

   public static final void e(BorderCache cache, wv canvasDrawScope) {
      cache.canvasDrawScope = canvasDrawScope;
   }

   public static final void f(BorderCache cache, Xn0 imageBitmap) {
      cache.imageBitmap = imageBitmap;
   }

   // Creates the border path on first use and caches it.
   public final ag1 g() {
      ag1 path = this.borderPath;
      ag1 result;
      if (path == null) {
         // Only a call that finds the path null creates one; later calls return the same object
         // until borderPath is reassigned.
         ag1 created = X5.a();
         this.borderPath = path = created;
         result = created;
      } else {
         result = path;
      }

      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BorderCache)) {
         return false;
      } else {
         BorderCache cache = (BorderCache)other;
         if (!Ps0.c(this.imageBitmap, cache.imageBitmap)) {
            return false;
         } else if (!Ps0.c(this.canvas, cache.canvas)) {
            return false;
         } else {
            return Ps0.c(this.canvasDrawScope, cache.canvasDrawScope) && Ps0.c(this.borderPath, cache.borderPath);
         }
      }
   }

   public int hashCode() {
      Xn0 bitmap = this.imageBitmap;
      int pathHash = 0;
      int bitmapHash;
      if (bitmap == null) {
         bitmapHash = 0;
      } else {
         bitmapHash = bitmap.hashCode();
      }

      // Field hashes combine as ((h1*31 + h2)*31 + h3)*31 + h4, with null counted as 0; hashes 1,
      // 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810.
      int result = bitmapHash * 31;
      ev canvasValue = this.canvas;
      int partHash;
      if (canvasValue == null) {
         partHash = 0;
      } else {
         partHash = canvasValue.hashCode();
      }

      result = (result + partHash) * 31;
      wv drawScope = this.canvasDrawScope;
      if (drawScope == null) {
         partHash = 0;
      } else {
         partHash = drawScope.hashCode();
      }

      partHash = (result + partHash) * 31;
      ag1 path = this.borderPath;
      if (path != null) {
         pathHash = path.hashCode();
      }

      return partHash + pathHash;
   }

   public String toString() {
      // String.valueOf prints a null field as the text null instead of throwing.
      String bitmapText = String.valueOf(this.imageBitmap);
      String canvasText = String.valueOf(this.canvas);
      String drawScopeText = String.valueOf(this.canvasDrawScope);
      String pathText = String.valueOf(this.borderPath);
      return "BorderCache(imageBitmap=" + bitmapText + ", canvas=" + canvasText + ", canvasDrawScope=" + drawScopeText + ", borderPath=" + pathText + ")";
   }
}
