/*
 * Builds FontFamilySpec values: createDefault makes a FontFamilySpecImpl with a new UniqueKeyList,
 * and createDefault$default lets a caller pass a bitmask in place of some arguments.
 */
package unnamed;

public abstract class FontSpec {

    public static final FontFamilySpec createDefault(
            int descriptorIndex,
            lb0 weight,
            int fontStyle,
            int descriptorSet
    ) {
        return new FontFamilySpecImpl(
                descriptorIndex,
                weight,
                fontStyle,
                new UniqueKeyList(),
                descriptorSet,
                null
        );
    }

    // Bits 2, 4 and 8 of the mask select the default for weight, style and descriptor set.
    public static FontFamilySpec createDefault$default(
            int descriptorIndex,
            lb0 weight,
            int fontStyle,
            int descriptorSet,
            int defaults,
            Object unused
    ) {
        // Example: defaults 6 swaps in the default weight and style but keeps the given descriptor
        // set; descriptorIndex always passes through and the last parameter is ignored.
        return createDefault(
                descriptorIndex,
                (defaults & 2) != 0 ? lb0.s.e() : weight,
                (defaults & 4) != 0 ? FontStyleDefaults.Companion.getDefault() : fontStyle,
                (defaults & 8) != 0 ? DescriptorSetDefaults.Companion.getDefault() : descriptorSet
        );
    }
}
