/*
 * Abstract base for renderables built from GeometryData. The constructor null-checks its arguments
 * and passes BaseRenderable the primitive count taken from primitivesOffsets.size(). It also
 * passes the geometry's bounding box, the materials and a RenderableBuilderConfig that applies
 * them. After the base build, applyBuild attaches whatever the subclass's createGeometry returns
 * to the entity.
 */
package unnamed;

import com.google.android.filament.Engine;

import java.util.List;

public abstract class RenderableGeometry extends BaseRenderable {
    public final GeometryData geometry;

    public RenderableGeometry(Engine engine, GeometryData geometry, List materialInstances, List primitivesOffsets, Function1 builderApply) {
        // The primitive count equals the number of offsets, so each offset describes one
        // primitive.
        super(checkArguments(engine, geometry, materialInstances, primitivesOffsets, builderApply), 0, primitivesOffsets.size(), geometry.getBoundingBox(), materialInstances, new RenderableBuilderConfig(geometry, primitivesOffsets, materialInstances, builderApply), 2, null);
        this.geometry = geometry;
    }

    // Runs the parameter null checks in declaration order before the superclass constructor.
    private static Engine checkArguments(Engine engine, GeometryData geometry, List materialInstances, List primitivesOffsets, Function1 builderApply) {
        Intrinsics.h(engine, "engine");
        Intrinsics.h(geometry, "geometry");
        Intrinsics.h(materialInstances, "materialInstances");
        Intrinsics.h(primitivesOffsets, "primitivesOffsets");
        Intrinsics.h(builderApply, "builderApply");
        return engine;
    }

    @Override
    public void applyBuild() {
        super.applyBuild();
        // createGeometry is called on every applyBuild, and its result is attached here instead of
        // the stored geometry field.
        GeometryBindings.setGeometry(getEntity(), createGeometry());
    }

    public abstract GeometryData createGeometry();
}
