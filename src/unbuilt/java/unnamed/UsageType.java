/*
 * Abstract base holding an h82 usage value, a Set and an IO1 extra. Subclasses supply the
 * accessors and hashCode, and withTypeParameter returns a variant for a given E72.
 */
package unnamed;

import java.util.Set;

public abstract class UsageType {
    public final h82 howThisTypeIsUsed;
    public final Set typeSet;
    public final IO1 extra;

    public UsageType(h82 howThisTypeIsUsed, Set typeSet, IO1 extra) {
        Ps0.h(howThisTypeIsUsed, "howThisTypeIsUsed");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.typeSet = typeSet;
        this.extra = extra;
    }

    public abstract IO1 getExtra();

    public abstract h82 getHowThisTypeIsUsed();

    public abstract Set getTypeSet();

    @Override
    public abstract int hashCode();

    public abstract UsageType withTypeParameter(E72 typeParameter);
}
