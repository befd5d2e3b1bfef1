/*
 * Builds a Koin module whose declaration lambda registers two definitions by hand. Each goes
 * through the same steps: a BeanDefinition of Singleton kind on the root scope, wrapped in a
 * SingleInstanceFactory and indexed under its primary type. Each factory lambda runs on the first
 * request, and its result is cached. The DdaManagerProvider factory resolves
 * SceneConfigServiceFactory back from this same module, so both share one ServiceFactoryImpl.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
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

/**
 * Declares two singletons under the root qualifier: SceneConfigServiceFactory and DdaManagerProvider.
 */
public abstract class DependencyModule {

    /**
     * The false argument is the module-wide createdAtStart flag, so get_createdAtStart() below
     * returns false and neither singleton is built eagerly.
     */
    public static final Module module = ModuleDSLKt.module(false, given -> invoke$lambda$0(given));

    public static final Unit invoke$lambda$0(Module moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");

        Function2 fn = (scope, params) -> invoke$lambda$0$lambda$1((Scope) scope, (ParametersHolder) params);
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List emptyList = CollectionsKt.emptyList();
        // Arguments are scope qualifier, primary type, named qualifier (null, so lookups must pass
        // null too), factory lambda, kind and secondary types; with the empty list only the exact
        // primary class resolves this definition.
        BeanDefinition beanDefinition = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SceneConfigServiceFactory.class), null, fn, kind, emptyList);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleDeclaration.indexPrimaryType(singleInstanceFactory);
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition(moduleDeclaration, singleInstanceFactory);

        Function2 fn2 = (scope, params) -> invoke$lambda$0$lambda$2((Scope) scope, (ParametersHolder) params);
        Qualifier root2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(root2, Reflection.getOrCreateKotlinClass(DdaManagerProvider.class), null, fn2, kind, emptyList2);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        moduleDeclaration.indexPrimaryType(singleInstanceFactory2);
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.prepareForCreationAtStart(singleInstanceFactory2);
        }
        new KoinDefinition(moduleDeclaration, singleInstanceFactory2);

        return Unit.INSTANCE;
    }

    /**
     * Factory for SceneConfigServiceFactory; ignores both the scope and the parameters and returns
     * a new ServiceFactoryImpl, which the singleton factory then keeps for later lookups.
     */
    public static final SceneConfigServiceFactory invoke$lambda$0$lambda$1(Scope viewModelResolver, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModelResolver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return new ServiceFactoryImpl();
    }

    /**
     * Factory for DdaManagerProvider; androidContext reads the Context given when Koin was
     * started, and the SceneConfigServiceFactory lookup returns the ServiceFactoryImpl singleton
     * from this module, creating it then if it was not yet built.
     */
    public static final DdaManagerProvider invoke$lambda$0$lambda$2(Scope viewModelResolver, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModelResolver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Needs AvailabilityProvider and RpaPluginProvider to be resolvable from
        // the same resolver. They are not declared in this module, and resolution fails without
        // them.
        return new DdaManagerRepository(ModuleExtKt.androidContext(viewModelResolver), (AvailabilityProvider) viewModelResolver.get(Reflection.getOrCreateKotlinClass(AvailabilityProvider.class), null, null),
                (RpaPluginProvider) viewModelResolver.get(Reflection.getOrCreateKotlinClass(RpaPluginProvider.class), null, null), (SceneConfigServiceFactory) viewModelResolver.get(Reflection.getOrCreateKotlinClass(SceneConfigServiceFactory.class), null, null));
    }

    /**
     * Returns the same module instance the static field holds, created once at class
     * initialization.
     */
    public static final Module getModule() {
        return module;
    }
}
