/*
 * Declares a Koin module that registers LocalKeyPairProvider as a singleton backed by
 * LocalKeyPairRepository. Building the module runs defineModule, which wraps provideService in a
 * BeanDefinition and a SingleInstanceFactory and indexes that factory. On first resolution,
 * provideService fetches a LoginConfigurationService and a SecureStorageService from the scope and
 * adds the IO dispatcher.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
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

public abstract class ServiceModuleKt {
    /**
     * Built when the class loads with createdAtStart false; the lambda runs the declaration
     * against the new module.
     */
    public static final Module module = ModuleDSLKt.module(false, given -> moduleDeclaration(given));

    public static LocalKeyPairProvider serviceDefinition(Scope viewModelResolver, ParametersHolder parameters) {
        return provideService(viewModelResolver, parameters);
    }

    public static Unit moduleDeclaration(Module moduleDefinition) {
        return defineModule(moduleDefinition);
    }

    public static final Module getModule() {
        return module;
    }

    public static final Unit defineModule(Module moduleDefinition) {
        Intrinsics.checkNotNullParameter(moduleDefinition, "$this$module");
        Function2 factoryFunction = (given0, given1) -> serviceDefinition((Scope) given0, (ParametersHolder) given1);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // LocalKeyPairProvider is declared under the root qualifier with no name, Singleton kind and no
        // secondary types.
        BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(LocalKeyPairProvider.class), null, factoryFunction, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        // Registers the factory under LocalKeyPairProvider, so a scope get for that type finds
        // this singleton.
        moduleDefinition.indexPrimaryType(instanceFactory);
        // Only modules created with createdAtStart true mark the factory for eager creation; this
        // module passes false, so the instance is made on first request.
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory);
        }
        // The KoinDefinition is built and dropped, because registration already happened in
        // indexPrimaryType.
        new KoinDefinition(moduleDefinition, instanceFactory);
        return Unit.INSTANCE;
    }

    public static final LocalKeyPairProvider provideService(Scope viewModelResolver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(viewModelResolver, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both services are resolved by type with no qualifier and no parameters; Koin's get
        // throws if either has no definition in the graph.
        return new LocalKeyPairRepository((LoginConfigurationService) viewModelResolver.get(Reflection.getOrCreateKotlinClass(LoginConfigurationService.class), null, null), (SecureStorageService) viewModelResolver.get(Reflection.getOrCreateKotlinClass(SecureStorageService.class), null, null), Dispatchers.getIO());
    }
}
