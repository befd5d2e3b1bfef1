/*
 * Singleton serializer for a single char, described by the name "kotlin.Char". It writes the char
 * through the encoder and reads one back from the decoder.
 */
package unnamed;

public final class CharSerializer implements fA0 {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final pL1 descriptor = new hn1("kotlin.Char", fn1.c.a);

    @Override
    public void serialize(r20 encoder, Object obj) {
        // Casting to Character and then unboxing means a null or non-Character argument throws
        // here.
        encodeChar(encoder, (Character) obj);
    }

    public void encodeChar(r20 encoder, char charValue) {
        Ps0.h(encoder, "encoder");
        encoder.r(charValue);
    }

    @Override
    public pL1 getDescriptor() {
        return descriptor;
    }

    @Override
    public Character deserialize(RN decoder) {
        Ps0.h(decoder, "decoder");
        return decoder.g();
    }

    }
