/*
 * Describes a HashSet as a list-like collection with the fixed serial name
 * kotlin.collections.HashSet, built around the given element descriptor.
 */
package unnamed;

public final class HashSetDescriptor extends ListLikeDescriptor {
    @Override
    public String getSerialName() {
        return "kotlin.collections.HashSet";
    }

    public HashSetDescriptor(ElementDescriptor elementDescriptor) {
        Intrinsics.h(elementDescriptor, "elementDesc");
        super(elementDescriptor, (DefaultConstructorMarker) null);
    }
}
