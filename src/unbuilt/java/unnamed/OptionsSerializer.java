/*
 * Provides one shared ObjectEncoder instance; initializing the class builds a single field
 * descriptor, optionsType, tagged 1 through a TagBuilder.
 */
package unnamed;

public final class OptionsSerializer implements ObjectEncoder {

    public static final OptionsSerializer INSTANCE = new OptionsSerializer();

    static {
        FieldDescriptor.Builder optionsType = FieldDescriptor.a("optionsType");
        TagBuilder optionsTypeTag = new TagBuilder();
        optionsTypeTag.setTag(1);
        optionsType.b(optionsTypeTag.build()).a();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A context that is not an EncoderContext fails the cast on the next line with
        // ClassCastException.
        ListItemAdapter.castException(value);
        EncoderContext encoderContext = (EncoderContext) context;

        throw null;
    }
}
