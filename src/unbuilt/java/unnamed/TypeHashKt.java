/*
 * Combines a descriptor's a() hash, its type parameters, and the names and kinds of the elements
 * listed by uL1.a into one int using the 31-multiplier scheme. Null names and kinds count as 0,
 * and int overflow simply wraps.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public abstract class TypeHashKt {
    public static final int computeTypeHash(pL1 descriptor, pL1[] typeParams) {
        Ps0.h(descriptor, "<this>");
        Ps0.h(typeParams, "typeParams");
        // Arrays.hashCode hashes the type parameter array element by element. The descriptor's a()
        // hash is scaled by 31 before adding.
        int baseHash = Arrays.hashCode(typeParams) + descriptor.a().hashCode() * 31;
        Iterable elements = uL1.a(descriptor);
        Iterator iterator = elements.iterator();
        int kindsHash = 1;
        int namesHash = 1;
        // First pass: hashes each element's a() value in order, with null counting as 0.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            String name = ((pL1)element).a();
            int nameHash = name == null ? 0 : name.hashCode();
            namesHash = namesHash * 31 + nameHash;
        }

        // Second pass over the same Iterable for the kinds, so the Iterable has to support being
        // iterated twice.
        for(Object element: elements) {
            xL1 kind = ((pL1)element).i();
            kindsHash = kindsHash * 31 + (kind == null ? 0 : kind.hashCode());
        }

        // With no elements both hashes stay 1, giving (baseHash*31 + 1)*31 + 1. Swapping two
        // element names changes namesHash, because order matters in the 31-chain.
        return (baseHash * 31 + namesHash) * 31 + kindsHash;
    }
}
