/*
 * Wraps a Filament light component attached to an entity, built through a chain of constructors.
 * The fullest constructor makes a LightManager.Builder of the given type, lets apply configure it,
 * and passes it down. The base is constructed first, then the builder builds the light onto the
 * entity through the engine. destroy removes the light component before the base teardown runs.
 */
package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.LightManager;

public abstract class AbstractLight extends LightEntityBase implements LightEntityHost {
   /**
    * Flags returned as they are by isCastShadows and isReceiveShadows.
    */
   public boolean castShadows;
   public boolean receiveShadows;

   /**
    * Resolved on each call through the interface's DefaultImpls helper.
    */
   public LightManager getLightManager() {
      return LightEntityHost.DefaultImpls.getLightManager(this);
   }

   @Override
   public boolean isReceiveShadows() {
      return this.receiveShadows;
   }

   @Override
   public boolean isCastShadows() {
      return this.castShadows;
   }

   @Override
   public void destroy() {
      // The light component is destroyed first, while this object still holds its entity, and only
      // then does the base teardown run.
      this.getLightManager().destroy(this.getEntity());
      super.destroy();
   }

   public AbstractLight(final Engine engine, final int entity) {
      super(checkEngine(engine), entity);
   }

   public AbstractLight(final Engine engine, final int entity, final LightManager.Builder builder) {
      // builder.build runs only after the base object exists, and attaches the configured light to
      // the given entity.
      this(checkEngineAndBuilder(engine, builder), entity);
      builder.build(engine, entity);
   }

   public AbstractLight(final Engine engine, final LightManager.Type type, final int entity, final Function1 apply, final int mask, final DefaultConstructorMarker marker) {
      // When bit 4 of mask is set, the entity argument is ignored and a new entity is created
      // through EntityManager.
      this(engine, type, (mask & 4) != 0 ? EntityManager.get().create() : entity, apply);
   }

   // Argument checks run before the delegated constructor call.
   private static Engine checkEngine(final Engine engine) {
      Intrinsics.checkNotNullParameter(engine, "engine");
      return engine;
   }

   private static Engine checkEngineAndBuilder(final Engine engine, final LightManager.Builder builder) {
      Intrinsics.checkNotNullParameter(engine, "engine");
      Intrinsics.checkNotNullParameter(builder, "builder");
      return engine;
   }

   /**
    * Creates a builder for the type and lets apply configure it before the builder is handed to
    * the constructor that builds it.
    */
   private static final LightManager.Builder createBuilder(final Engine engine, final LightManager.Type type, final Function1 apply) {
      Intrinsics.checkNotNullParameter(engine, "engine");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(apply, "apply");
      final LightManager.Builder builder = new LightManager.Builder(type);
      apply.invoke(builder);
      return builder;
   }

   public AbstractLight(final Engine engine, final LightManager.Type type, final int entity, final Function1 apply) {
      this(engine, entity, createBuilder(engine, type, apply));
   }
}
