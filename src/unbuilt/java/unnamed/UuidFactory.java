/*
 * Zero-argument function, shared as one instance, that returns a fresh random UUID on each call.
 * Dialog uses it to seed its saved id.
 */
package unnamed;

import java.util.UUID;

public final class UuidFactory extends FunctionBase implements ClickAction {
    public static final UuidFactory instance = new UuidFactory();

    public UuidFactory() {
        super(0);
    }

    @Override
    public final UUID invoke() {
        UUID uuidRandomUUID = UUID.randomUUID();
        return uuidRandomUUID;
    }
}
