/*
 * Holds a list of requirements taken from a table. Every table with a count of zero yields the
 * shared EMPTY instance instead of a new object.
 */
package unnamed;

import java.util.List;

public final class RequirementList {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final RequirementList EMPTY = new RequirementList(CollectionUtilsKt.emptyList());
    public final List requirements;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RequirementList getEmpty() {
            return RequirementList.EMPTY;
        }

        /**
         * Checks the count first, so empty tables never allocate a wrapper and all share EMPTY.
         * Otherwise the list returned by getRequirementList is wrapped as is.
         */
        public final RequirementList fromProto(RequirementTable requirementTable) {
            Intrinsics.h(requirementTable, "table");
            if (requirementTable.getRequirementsCount() == 0) {
                return getEmpty();
            }
            List requirementList = requirementTable.getRequirementList();
            Intrinsics.g(requirementList, "getRequirementList(...)");
            return new RequirementList(requirementList, (DefaultConstructorMarker) null);
        }
    }

    public RequirementList(List list) {
        this.requirements = list;
    }

    /**
     * Same as the one-argument constructor; the marker argument is ignored.
     */
    public RequirementList(List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(list);
    }
}
