/*
 * Reads a color given as three or four numbers, optionally wrapped in an array, and returns a
 * packed ARGB int.
 */
package unnamed;

import android.graphics.Color;

import java.io.EOFException;

public class ColorDeserializer implements JsonDeserializer<Integer> {
    public static final ColorDeserializer INSTANCE = new ColorDeserializer();

    @Override
    public Integer read(JsonReader reader, float f) throws EOFException, JsonParseException {
        boolean z = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (z) {
            reader.beginArray();
        }
        double nextDouble = reader.nextDouble();
        double nextDouble2 = reader.nextDouble();
        double nextDouble3 = reader.nextDouble();
        // Alpha is optional and defaults to 1.0.
        double nextDouble4 = reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : 1.0d;
        if (z) {
            reader.endArray();
        }
        // When red, green and blue are all at most 1 they are scaled by 255, and alpha too if it
        // is at most 1. For example, [1, 0.5, 0] gives argb(255, 255, 127, 0) because the casts
        // truncate. Otherwise all values are used as given, so [255, 0, 0] with no alpha gives
        // alpha 1.
        if (nextDouble <= 1.0d && nextDouble2 <= 1.0d && nextDouble3 <= 1.0d) {
            nextDouble *= 255.0d;
            nextDouble2 *= 255.0d;
            nextDouble3 *= 255.0d;
            if (nextDouble4 <= 1.0d) {
                nextDouble4 *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) nextDouble4, (int) nextDouble, (int) nextDouble2, (int) nextDouble3));
    }
}
