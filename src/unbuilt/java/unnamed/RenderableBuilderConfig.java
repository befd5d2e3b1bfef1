/*
 * A one-argument function that fills a Filament RenderableManager.Builder. It sets the geometry
 * with its primitive offsets first, then the material instances, then runs the caller's
 * builderApply on the same builder. invoke adapts configure to the untyped Function1 form and
 * returns Unit.
 */
package unnamed;

import com.google.android.filament.RenderableManager;

import java.util.List;

public final class RenderableBuilderConfig extends Lambda implements Function1 {
    public final Function1 builderApply;
    public final GeometryData geometry;
    public final List materialInstances;
    public final List primitivesOffsets;

    public RenderableBuilderConfig(GeometryData geometry, List primitivesOffsets, List materialInstances, Function1 builderApply) {
        super(1);
        this.geometry = geometry;
        this.primitivesOffsets = primitivesOffsets;
        this.materialInstances = materialInstances;
        this.builderApply = builderApply;
    }

    public final void configure(RenderableManager.Builder builder) {
        Intrinsics.h(builder, "$this$null");
        GeometryUtilsKt.setGeometries(builder, this.geometry, this.primitivesOffsets);
        RenderableManagerKt.setMaterialInstances(builder, this.materialInstances);
        // builderApply runs last, after geometry and materials are already on the builder.
        this.builderApply.invoke(builder);
    }

    @Override
    public Object invoke(Object obj) {
        configure((RenderableManager.Builder) obj);
        return Unit.INSTANCE;
    }
}
