/*
 * Two-argument singleton that returns its first argument unless it is null, then the second; null
 * and null give null.
 */
package unnamed;

public final class KeepFirstNonNull extends LE0 implements Sd0 {
    public static final KeepFirstNonNull INSTANCE = new KeepFirstNonNull();

    public KeepFirstNonNull() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Object result;
        if (arg0 == null)
            result = arg1;
        else
            result = arg0;
        return result;
    }
}
