/*
 * Turns one stroke object from a JsonReader into a ShapeStroke, matching keys by their position in
 * strokeNames. ShapeValueParsers reads the animated values with the shared viewport, and the
 * nested dash array is parsed inline. Missing fields get defaults only when the ShapeStroke is
 * built.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;

public abstract class StrokeParser {

    /**
     * The index of each key is its case number in parseStroke, so this order and the switch must
     * change together; new keys belong at the end.
     */
    public static final JsonReader.Options strokeNames = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options dashNames = JsonReader.Options.of("n", "v");

    public static ShapeStroke parseStroke(JsonReader reader, ViewportSpec viewport) throws EOFException, JsonException {
        ArrayList dashArray = new ArrayList();
        boolean hidden = false;
        ListBrush listBrush = null;
        AnimatableColorValue animColor = null;
        ListBrush animWidth = null;
        AnimatableIntegerValue animOpacity = null;
        String name = null;
        ShapeStroke.LineCapType lineCap = null;
        ShapeStroke.LineJoinType lineJoin = null;
        float miter = 0.0f;

        // The caller must already have entered the stroke object and must leave it afterwards;
        // this loop only reads name-value pairs until hasNext is false.
        while (reader.hasNext()) {
            switch (reader.selectName(strokeNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    animColor = ShapeValueParsers.parseAnimatableColor(reader, viewport);
                    break;
                case 2:
                    animWidth = ShapeValueParsers.parseAnimatableFloat(reader, viewport);
                    break;
                case 3:
                    animOpacity = ShapeValueParsers.parseAnimatableInteger(reader, viewport);
                    break;
                case 4:
                    // The JSON value is one-based: 1 selects the first enum constant, and 0 or a
                    // value past the last constant throws ArrayIndexOutOfBoundsException.
                    lineCap = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    lineJoin = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miter = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // Each array element is an object with a type under n and an animated float
                    // under v, in either order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String type = null;
                        ListBrush listBrush2 = null;
                        while (reader.hasNext()) {
                            switch (reader.selectName(dashNames)) {
                                case 0:
                                    type = reader.nextString();
                                    break;
                                case 1:
                                    listBrush2 = ShapeValueParsers.parseAnimatableFloat(reader, viewport);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // An entry with no n key leaves type null, and this call throws
                        // NullPointerException before the switch.
                        type.hashCode();
                        // d and g entries are appended to dashArray in file order and flag the
                        // viewport; an o entry replaces listBrush, so the last one wins; any other
                        // type is dropped.
                        switch (type) {
                            case "d":
                            case "g":
                                viewport.setHasDashPattern(true);
                                dashArray.add(listBrush2);
                                break;
                            case "o":
                                listBrush = listBrush2;
                                break;
                        }
                    }
                    reader.endArray();
                    // A single value is duplicated, so [x] becomes [x, x] with the same object
                    // twice; empty and longer lists stay as parsed.
                    if (dashArray.size() == 1) {
                        dashArray.add(dashArray.get(0));
                        break;
                    } else {
                        break;
                    }
                default:
                    reader.skipValue();
                    break;
            }
        }

        // Without an o key the opacity is a single keyframe of 100.
        if (animOpacity == null) {
            animOpacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe(100)));
        }
        // Absent lc and lj fall back to BUTT and MITER, ml to 0 and hd to false; name, color and
        // width stay null when absent.
        return new ShapeStroke(
                name,
                listBrush,
                dashArray,
                animColor,
                animOpacity,
                animWidth,
                lineCap == null ? ShapeStroke.LineCapType.BUTT : lineCap,
                lineJoin == null ? ShapeStroke.LineJoinType.MITER : lineJoin,
                miter,
                hidden
        );
    }
}
