/*
 * Shared singleton that casts each input to IN and returns Q72.b's result.
 */
package unnamed;

public class InputMapper implements Ed0 {
    public static final InputMapper INSTANCE = new InputMapper();

    @Override
    public Object invoke(Object input) {
        return Q72.b((IN) input);
    }
}
