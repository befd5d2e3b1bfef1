package unnamed;

import android.graphics.Typeface;

public final class TypefaceFactory {
  /**
   * Stateless. Typeface accepts weights from 1 to 1000.
   */
  public static final TypefaceFactory instance = new TypefaceFactory();

  // Create a typeface with specified weight and italic flag
  public final Typeface create(Typeface base, int weight, boolean italic) { return Typeface.create(base, weight, italic); }
}
