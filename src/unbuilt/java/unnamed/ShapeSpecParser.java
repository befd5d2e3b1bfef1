/*
 * Reads one shape object from a JSON-style reader key by key, collecting the name, an int-coded
 * type, a hidden flag, a reversed flag and several animatable values, then builds one Sj1 from
 * them.
 */
package unnamed;

import java.io.EOFException;

public abstract class ShapeSpecParser {
    /**
     * selectName returns the position of a key in this list, so the switch cases 0 to 10 follow
     * this exact order.
     */
    public static final ObjectReader.Options NAMES = ObjectReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

    public static Sj1 parse(ObjectReader reader, ViewportSpec composition, int version) throws EOFException, ShapeParseException {
        boolean hidden = false;
        // Defaults to true only for version 3; a key at index 10 overrides it.
        boolean reversed = version == 3;
        String name = null;
        Sj1.Type type = null;
        ListBrush innerRadiusAnimatablePathValue = null;
        AnimatableVector positionAnimatablePathValue = null;
        ListBrush rotationAnimatableFloatValue = null;
        ListBrush innerRadiusAnimatableFloatValue = null;
        ListBrush outerRadiusAnimatableFloatValue = null;
        ListBrush innerRoundednessAnimatableFloatValue = null;
        ListBrush outerRoundednessAnimatableFloatValue = null;
        // Keys absent from the input leave their value null, or false for hidden.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The integer read here is converted through Type.fromValue.
                    type = ((Sj1.Type) null).fromValue(reader.nextInt());
                    break;
                case 2:
                    // Indices 2, 4, 6 and 8 use parseAnimatable with false as the third argument,
                    // while indices 5 and 7 use parseValue.
                    innerRadiusAnimatablePathValue = ValueParsers.parseAnimatable(reader, composition, false);
                    break;
                case 3:
                    positionAnimatablePathValue = PositionParser.parse(reader, composition);
                    break;
                case 4:
                    rotationAnimatableFloatValue = ValueParsers.parseAnimatable(reader, composition, false);
                    break;
                case 5:
                    outerRadiusAnimatableFloatValue = ValueParsers.parseValue(reader, composition);
                    break;
                case 6:
                    outerRoundednessAnimatableFloatValue = ValueParsers.parseAnimatable(reader, composition, false);
                    break;
                case 7:
                    innerRadiusAnimatableFloatValue = ValueParsers.parseValue(reader, composition);
                    break;
                case 8:
                    innerRoundednessAnimatableFloatValue = ValueParsers.parseAnimatable(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    // Reversed becomes true only when the read integer is 3; any other value makes
                    // it false.
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    // Unknown keys are skipped together with their values, so unexpected entries
                    // do not stop the loop.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        return new Sj1(name, type, innerRadiusAnimatablePathValue, positionAnimatablePathValue, rotationAnimatableFloatValue, innerRadiusAnimatableFloatValue, outerRadiusAnimatableFloatValue, innerRoundednessAnimatableFloatValue, outerRoundednessAnimatableFloatValue, hidden, reversed);
    }
}
