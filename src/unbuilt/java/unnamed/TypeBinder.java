package unnamed;

/**
 * Interface declaring a method to bind types to encoders.
 */
public interface TypeBinder {

    /**
     * Binds the encoder `enc` to the class `cl`.
     *
     * @param cl   class to bind encoder to.
     * @param enc  encoder to bind to class `cl`.
     */
    TypeBinder bind(final Class cl, final Encoder enc);
}
