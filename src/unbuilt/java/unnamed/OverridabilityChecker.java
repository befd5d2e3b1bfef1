/*
 * Decides whether one named member can override another, based only on matching names and on
 * whether each member is missing a value. Any descriptor pair that is not of the named kind yields
 * UNKNOWN, and so does a name mismatch. The contract reported is BOTH.
 */
package unnamed;

public final class OverridabilityChecker implements OverridabilityRule {
    @Override
    public Contract getContract() {
        return Contract.BOTH;
    }

    @Override
    public Result checkOverridability(OverridableDescriptor superDescriptor, OverridableDescriptor subDescriptor, OwnerDescriptor subClassDescriptor) {
        Intrinsics.checkNotNullParameter(superDescriptor, "superDescriptor");
        Intrinsics.checkNotNullParameter(subDescriptor, "subDescriptor");
        Result result;
        if (subDescriptor instanceof NamedMemberDescriptor && superDescriptor instanceof NamedMemberDescriptor) {
            if (!Intrinsics.areEqual(((NamedMemberDescriptor)subDescriptor).getName(), ((NamedMemberDescriptor)superDescriptor).getName())) {
                result = Result.UNKNOWN;
            } else if (ResultExtensionsKt.isMissingValue((NamedMemberDescriptor)subDescriptor) && ResultExtensionsKt.isMissingValue((NamedMemberDescriptor)superDescriptor)) {
                result = Result.OVERRIDABLE;
            } else if (!ResultExtensionsKt.isMissingValue((NamedMemberDescriptor)subDescriptor) && !ResultExtensionsKt.isMissingValue((NamedMemberDescriptor)superDescriptor)) {
                result = Result.UNKNOWN;
            } else {
                // Exactly one side is missing a value, so the pair is rejected as INCOMPATIBLE.
                result = Result.INCOMPATIBLE;
            }
        } else {
            result = Result.UNKNOWN;
        }

        return result;
    }
}
