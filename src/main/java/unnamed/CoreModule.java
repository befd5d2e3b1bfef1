/*
 * Registers a Koin module holding one singleton ImageStore, in the root scope with no qualifier.
 * The module lambda calls declareSingleton, which wraps createService in a BeanDefinition and a
 * SingleInstanceFactory and indexes it under ImageStore only. The empty list means no secondary
 * types, so only ImageStore resolves to this instance. createService builds a VehicleImageStore
 * from the Android context and three dependencies resolved from the same scope. Those three types
 * must be declared in a loaded module, and an Android context must be set on Koin, before the
 * singleton is first requested.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public abstract class CoreModule {

    /**
     * The false argument turns createdAtStart off for the module, so the check in declareSingleton
     * does not queue eager creation.
     */
    public static final Module module = ModuleDSLKt.module(false, moduleScope -> declareSingleton((Module) moduleScope));

    public static final Module getModule() {
        return module;
    }

    public static final Unit declareSingleton(Module $this$module) {
        Function2 factory = (scope, parameters) -> createService((Scope) scope, (ParametersHolder) parameters);
        Kind kind = Kind.Singleton;
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageStore.class), (Qualifier) null, factory, kind, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(instanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory);
        }

        new KoinDefinition($this$module, instanceFactory);
        return Unit.INSTANCE;
    }

    public static final ImageStore createService(Scope $this$single, ParametersHolder it) {
        return new VehicleImageStore(ModuleExtKt.androidContext($this$single), (HttpClientProvider) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClientProvider.class), (Qualifier) null, null), (ServerConfigurationProvider) $this$single.get(Reflection.getOrCreateKotlinClass(ServerConfigurationProvider.class), (Qualifier) null, null), (FactoryProvider) $this$single.get(Reflection.getOrCreateKotlinClass(FactoryProvider.class), (Qualifier) null, null));
    }
}
