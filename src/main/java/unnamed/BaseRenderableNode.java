package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A scene node on its own Filament entity whose renderable the subclass builds.
 */
public abstract class BaseRenderableNode extends SceneNode implements RenderableComponent {
    private final Engine engine;
    private final int entity;

    public BaseRenderableNode(Engine engine, int entity) {
        super(engine, entity);
        this.engine = engine;
        this.entity = entity;
    }

    /** Mask bit 2 gives the node a new entity. */
    public BaseRenderableNode(Engine engine, int entity, int mask, DefaultConstructorMarker marker) {
        this(engine, (mask & 2) != 0 ? EntityManager.get().create() : entity);
    }

    @Override
    public Engine getEngine() {
        return engine;
    }

    @Override
    public int getEntity() {
        return entity;
    }

    /** Called once the subclass has built the entity's renderable; a subclass may add to it. */
    public void onRenderableBuilt() {
    }

    public void destroy() {
        engine.destroyEntity(entity);
    }
}
