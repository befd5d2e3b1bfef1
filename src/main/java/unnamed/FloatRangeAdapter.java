/*
 * Converts between some value type and floats, checks values, and reports the count, minimum and
 * maximum of the float range.
 */
package unnamed;

public interface FloatRangeAdapter {
   float toFloat(Object value);

   Object fromFloat(float value, boolean strict);

   Object toObject(float value);

   boolean isValid(Object value);

   int getCount();

   float getMinimum();

   float getMaximum();
}
