/*
 * Singleton holding one fixed set of two QualifiedName entries, kotlin.internal.NoInfer and
 * kotlin.internal.Exact, which every getAnnotations call shares.
 */
package unnamed;

import java.util.Set;

public final class InternalAnnotations {
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();
    public static final Set annotations = CollectionsUtil.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});

    public final Set getAnnotations() {
        return annotations;
    }
}
