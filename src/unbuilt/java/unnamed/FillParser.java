/*
 * Reads one fill entry from a JSON reader into a FillContent. Keys are matched through
 * FIELD_NAMES, and selectName returns the key's index in that list, which picks the case. Color
 * and opacity are parsed by KeyframeParsers with the same composition. A missing opacity or fill
 * rule gets a default before the result is built.
 */
package unnamed;

import android.graphics.Path;

import java.io.EOFException;
import java.util.Collections;

public abstract class FillParser {
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static FillContent parse(JsonReader reader, ViewportSpec composition) throws EOFException, JsonException {
        String name = null;
        KeyframeList opacityAnimation = null;
        ColorValue colorAnimation = null;
        boolean fillEnabled = false;
        boolean hidden = false;
        // WINDING's ordinal plus one is 1, the code that maps back to WINDING below.
        int fillType = Path.FillType.WINDING.ordinal() + 1;
        // Reads names until hasNext is false and never opens or closes an object itself, so the
        // caller must place the reader inside the object.
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    colorAnimation = KeyframeParsers.parseColor(reader, composition);
                    break;
                case 2:
                    opacityAnimation = KeyframeParsers.parseKeyframeList(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillType = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                // For an unmatched key both the name and the value are skipped, so unknown fields
                // don't stop the parse.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // With no o key, opacity becomes a single keyframe of 100.
        if (opacityAnimation == null) {
            opacityAnimation = new KeyframeList(
                    Collections.singletonList(new Keyframe(100)));
        }
        // Only code 1 gives WINDING; any other r value, such as 0 or 2, gives EVEN_ODD.
        Path.FillType fillTypeEnum = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new FillContent(name, fillEnabled, fillTypeEnum, colorAnimation, opacityAnimation, hidden);
    }
}
