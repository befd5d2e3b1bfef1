/*
 * Resolves whether the secure flag applies: Inherit keeps the inherited value, SecureOn forces
 * true and SecureOff forces false.
 */
package unnamed;

public abstract class SecureFlagResolverKt {
    public static final boolean resolveSecureFlag(SecureMode mode, boolean inherited) {
        boolean decision;

        switch (mode) {
            case Inherit:
                decision = inherited;
                break;
            case SecureOn:
                decision = true;
                break;
            case SecureOff:
                decision = false;
                break;
            default:
                // Reached only for a mode outside the three handled constants.
                throw new NoWhenBranchMatchedException();
        }

        return decision;
    }
}
