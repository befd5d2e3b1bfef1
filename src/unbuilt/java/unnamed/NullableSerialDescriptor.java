/*
 * Wraps an element descriptor to describe its nullable form. isNullable is always true, and the
 * serial name and toString gain a trailing question mark. Element lookups, annotations, kind and
 * the inline flag pass straight through to the wrapped descriptor. Element names are gathered once
 * at construction.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements ElementDescriptor, ElementNamesProvider {

    public final ElementDescriptor original;
    public final String nullableSerialName;
    public final Set elementNames;

    public NullableSerialDescriptor(ElementDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        // Example: an original serial name of Point yields Point? here, fixed at construction.
        this.nullableSerialName = original.getSerialName() + "?";
        this.elementNames = ElementNames.collectElementNames(original);
    }

    @Override
    public String getSerialName() {
        return this.nullableSerialName;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public Set getElementNames() {
        return this.elementNames;
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.original.getElementIndex(name);
    }

    @Override
    public int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public boolean equals(Object other) {
        // Equality looks only at the wrapped descriptor, so two wrappers of equal originals
        // compare equal, matching hashCode, which derives from the same original.
        return this == other || ((other instanceof NullableSerialDescriptor) && Intrinsics.areEqual(this.original, ((NullableSerialDescriptor) other).original));
    }

    @Override
    public String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override
    public List getElementAnnotations(int index) {
        return this.original.getElementAnnotations(index);
    }

    @Override
    public List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public ElementDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 sets the hash apart from the original's own (7 becomes 217) while
        // keeping it equal for equal originals.
        return this.original.hashCode() * 31;
    }

    @Override
    public NamedVariant getKind() {
        return this.original.getKind();
    }

    @Override
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    public final ElementDescriptor getOriginal() {
        return this.original;
    }

    @Override
    public String toString() {
        return this.original + "?";
    }
}
