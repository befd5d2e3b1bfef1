/*
 * Encoder singleton whose static initializer builds four field descriptors, pairing each field
 * name with a tag number. The class is initialized once, when it is first used: INSTANCE is
 * created first, then the descriptor block runs.
 */
package unnamed;

public final class ImageQualityEventEncoder implements Encoder {
    public static final ImageQualityEventEncoder INSTANCE = new ImageQualityEventEncoder();

    static {
        // Tags follow declaration order: inferenceCommonLogEvent 1, options 2, imageInfo 3,
        // imageQualityScores 4. Renumbering any of them changes that field's tag.
        o70.b inferenceCommonLogEventField = o70.a("inferenceCommonLogEvent");
        FieldDescriptorBuilder inferenceCommonLogEventTag = new FieldDescriptorBuilder();
        inferenceCommonLogEventTag.withTag(1);
        inferenceCommonLogEventField.b(inferenceCommonLogEventTag.build()).a();
        o70.b optionsField = o70.a("options");
        FieldDescriptorBuilder optionsTag = new FieldDescriptorBuilder();
        optionsTag.withTag(2);
        optionsField.b(optionsTag.build()).a();
        o70.b imageInfoField = o70.a("imageInfo");
        FieldDescriptorBuilder imageInfoTag = new FieldDescriptorBuilder();
        imageInfoTag.withTag(3);
        imageInfoField.b(imageInfoTag.build()).a();
        o70.b imageQualityScoresField = o70.a("imageQualityScores");
        FieldDescriptorBuilder imageQualityScoresTag = new FieldDescriptorBuilder();
        imageQualityScoresTag.withTag(4);
        imageQualityScoresField.b(imageQualityScoresTag.build()).a();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.requireNonNull(obj);
        // If the second argument is not an Encoder2, this cast throws ClassCastException before
        // the method reaches its final statement.
        Encoder2 encoder2 = (Encoder2) obj2;
        // Encoding is not supported here; always fails with a NullPointerException.
        throw null;
    }
}
