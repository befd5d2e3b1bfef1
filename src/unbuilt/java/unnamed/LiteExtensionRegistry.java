/*
 * A registry keyed by containing type and field number. Its map is always the empty map, so every
 * lookup finds nothing. getInstance returns a shared empty instance when useGeneratedRegistry is
 * false. Otherwise it lazily creates a single generated instance with double-checked locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class LiteExtensionRegistry {
    public final Map extensions = Collections.emptyMap();
    public static boolean useGeneratedRegistry = true;
    public static final LiteExtensionRegistry emptyInstance = new LiteExtensionRegistry(true);
    /**
     * Volatile, so a thread that reads a non-null value sees a fully built instance without taking
     * the lock.
     */
    public static volatile LiteExtensionRegistry generatedInstance;

    /**
     * The flag argument is not stored; every instance has the same empty map.
     */
    public LiteExtensionRegistry(boolean empty) {
    }

    // The looked-up value is discarded; this registry never returns an extension.
    public ExtensionLookup.Found findExtensionByNumber(ExtensionDescriptor containingType, int fieldNumber) {
        CastHelper.check(this.extensions.get(new LiteExtensionRegistry.ExtensionKey(containingType, fieldNumber)));
        return null;
    }

    public static LiteExtensionRegistry getInstance() {
        if (!useGeneratedRegistry) {
            return emptyInstance;
        } else {
            LiteExtensionRegistry result = generatedInstance;
            if (result == null) {
                synchronized (LiteExtensionRegistry.class) {
                    // Read again under the lock, so two threads racing past the first null check
                    // create only one instance.
                    result = generatedInstance;
                    if (result == null) {
                        result = GeneratedRegistryFactory.create();
                        generatedInstance = result;
                    }
                }
            }

            return result;
        }
    }

    /**
     * Lookup key that matches by identity of the containing type, not by its equals, plus the
     * field number.
     */
    public static final class ExtensionKey {
        public final Object containingType;
        public final int number;

        public ExtensionKey(Object containingType, int number) {
            this.containingType = containingType;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof LiteExtensionRegistry.ExtensionKey)) {
                return false;
            } else {
                LiteExtensionRegistry.ExtensionKey other = (LiteExtensionRegistry.ExtensionKey) obj;
                return this.containingType == other.containingType && this.number == other.number;
            }
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.containingType) * '\uffff' + this.number;
        }
    }
}
