/*
 * Reads a point in time from a JSON object, either directly under one key or at the end of a path
 * of nested objects. It accepts epoch-millisecond integers, numeric strings, and Date and several
 * java.time objects. optInstant does the lookup and the conversion, and returns null when anything
 * along the path is missing or JSON null. requireInstant turns that null into a JSONException.
 * Values of an unrecognised type, strings that are not numbers, and path steps that are not
 * objects all throw instead of returning null.
 */
package unnamed;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonInstants {
   public static final Instant requireInstant(JSONObject json, String key, String... additionalKeys) throws JSONException {
      // Passes a copy of the extra keys through, so requireInstant accepts exactly the same paths
      // and value forms as optInstant.
      Instant instant = optInstant(json, key, Arrays.copyOf(additionalKeys, additionalKeys.length));
      if (instant == null) {
         throw new JSONException(key + "," + String.join(",", additionalKeys) + " not found or value is not a serialized Instant.");
      } else {
         return instant;
      }
   }

   // Reads an Instant at key, descending through additionalKeys as nested objects when given.
   public static final Instant optInstant(JSONObject json, String key, String... additionalKeys) throws JSONException {
      // The first branch reads json[key]; the second treats key as an object and additionalKeys as
      // a path inside it, so optInstant(j, "a", "b", "c") reads j.a.b.c.
      String[] keys = Arrays.copyOf(additionalKeys, additionalKeys.length);
      int length = keys.length;
      Instant instant = null;
      Object value;
      if (length == 0) {
         value = json.opt(key);
         if (value == null || Objects.equals(value, JSONObject.NULL)) {
            return instant;
         }

         if (value instanceof String) {
            // Strings are parsed as a double and truncated to whole milliseconds, so "1500.9"
            // gives 1500 ms after the epoch, while "abc" throws.
            Number number = kotlin.text.StringsKt.toDoubleOrNull((String) value);
            if (number != null) {
               instant = Instant.ofEpochMilli(number.longValue());
               if (instant != null) {
                  return instant;
               }
            }

            throw new JSONException(key + "," + String.join(",", additionalKeys) + " does not match the format of a serialized Instant.");
         }

         // Only Integer and Long count as millisecond numbers; any other Number, such as a Double,
         // reaches the final type check and throws.
         if (value instanceof Integer) {
            return Instant.ofEpochMilli(((Number) value).intValue());
         }

         if (value instanceof Long) {
            return Instant.ofEpochMilli(((Number) value).longValue());
         }

         if (value instanceof Date) {
            return ((Date) value).toInstant();
         }

         if (value instanceof Instant) {
            return Instant.from((TemporalAccessor) value);
         }

         if (value instanceof OffsetDateTime) {
            return ((OffsetDateTime) value).toInstant();
         }

         if (!(value instanceof ZonedDateTime)) {
            throw new JSONException(key + "," + String.join(",", additionalKeys) + " is neither an Instant nor a serialized Instant.");
         }
      } else {
         Object root = json.opt(key);
         // A missing key or JSON null at the top level gives null, the same result as a missing
         // leaf.
         if (root == null) {
            return instant;
         }

         if (Objects.equals(root, JSONObject.NULL)) {
            root = null;
         }

         if (root == null) {
            return instant;
         }

         if (!(root instanceof JSONObject)) {
            throw new JSONException(key + " is not a JSONObject");
         }

         JSONObject current = (JSONObject) root;
         // Walks every path key except the last. A missing or null step ends the walk with current
         // null, so the method returns null; a step holding any other non-object value throws.
         for (int i = 0; current != null && i < keys.length - 1; i++) {
            Object child = current.opt(keys[i]);
            if (child instanceof JSONObject) {
               current = (JSONObject) child;
            } else {
               if (!Objects.equals(child, JSONObject.NULL) && child != null) {
                  throw new JSONException(keys[i] + " is not a JSONObject");
               }

               current = null;
            }
         }

         if (current == null) {
            return instant;
         }

         // The last path key names the leaf; from here on the conversion repeats the single-key
         // branch.
         value = current.opt((String) kotlin.collections.ArraysKt.last(keys));
         if (value == null || Objects.equals(value, JSONObject.NULL)) {
            return instant;
         }

         if (value instanceof String) {
            Number number = kotlin.text.StringsKt.toDoubleOrNull((String) value);
            if (number != null) {
               instant = Instant.ofEpochMilli(number.longValue());
               if (instant != null) {
                  return instant;
               }
            }

            throw new JSONException(key + "," + String.join(",", additionalKeys) + " does not match the format of a serialized Instant.");
         }

         if (value instanceof Integer) {
            return Instant.ofEpochMilli(((Number) value).intValue());
         }

         if (value instanceof Long) {
            return Instant.ofEpochMilli(((Number) value).longValue());
         }

         if (value instanceof Date) {
            return ((Date) value).toInstant();
         }

         if (value instanceof Instant) {
            return Instant.from((TemporalAccessor) value);
         }

         if (value instanceof OffsetDateTime) {
            return ((OffsetDateTime) value).toInstant();
         }

         if (!(value instanceof ZonedDateTime)) {
            throw new JSONException(key + "," + String.join(",", additionalKeys) + " is neither an Instant nor a serialized Instant.");
         }
      }

      instant = ((ZonedDateTime) value).toInstant();
      return instant;
   }
}
