/*
 * Encoder singleton whose static initializer pairs scoreType with tag 1 and score with tag 2. The
 * block runs once when the class is first used, after INSTANCE is created.
 */
package unnamed;

public final class ScoreEventEncoder implements Encoder {
    public static final ScoreEventEncoder INSTANCE = new ScoreEventEncoder();

    static {
        o70.b scoreTypeField = o70.a("scoreType");
        FieldDescriptorBuilder scoreTypeTag = new FieldDescriptorBuilder();
        scoreTypeTag.withTag(1);
        scoreTypeField.b(scoreTypeTag.build()).a();
        o70.b scoreField = o70.a("score");
        FieldDescriptorBuilder scoreTag = new FieldDescriptorBuilder();
        scoreTag.withTag(2);
        scoreField.b(scoreTag.build()).a();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.requireNonNull(obj);
        // The cast throws ClassCastException when the second argument is not an Encoder2.
        Encoder2 encoder2 = (Encoder2) obj2;
        // Encoding is not supported here; always fails with a NullPointerException.
        throw null;
    }
}
