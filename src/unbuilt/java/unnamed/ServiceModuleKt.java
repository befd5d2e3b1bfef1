package unnamed;

import java.util.List;

public abstract class ServiceModuleKt {
    /**
     * Built once when the class loads; its declarations come from defineModule.
     */
    public static final ModuleDefinition module = ModuleFactory.module(false, given -> moduleDeclaration((ModuleDefinition) given), 1, null);

    public static StyleProvider serviceDefinition(ViewModelResolver viewModelResolver, ParameterHolder parameters) {
        return provideService(viewModelResolver, parameters);
    }

    public static KotlinUnit moduleDeclaration(ModuleDefinition moduleDefinition) {
        return defineModule(moduleDefinition);
    }

    public static final ModuleDefinition getModule() {
        return module;
    }

    public static final KotlinUnit defineModule(ModuleDefinition moduleDefinition) {
        NullChecks.checkParameter(moduleDefinition, "$this$module");
        TwoArgFunction factoryFunction = (given0, given1) -> serviceDefinition((ViewModelResolver) given0, (ParameterHolder) given1);
        ScopeQualifier rootQualifier = ScopeRegistry.Companion.getRootQualifier();
        DefinitionKind kind = DefinitionKind.Singleton;
        List secondaryTypes = CollectionUtilsKt.emptyList();
        // StyleProvider is declared under the root qualifier with no name, Singleton kind and no
        // secondary types.
        Definition definition = new Definition(rootQualifier, TypeFactory.getClassInfo(StyleProvider.class), null, factoryFunction, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        moduleDefinition.register(instanceFactory);
        // The instance is queued for eager creation only when the module is flagged as created at
        // start.
        if (moduleDefinition.isCreatedAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory);
        }
        // The binding is constructed for its constructor's effect; the result is not kept.
        new DefinitionBinding(moduleDefinition, instanceFactory);
        return KotlinUnit.INSTANCE;
    }

    public static final StyleProvider provideService(ViewModelResolver viewModelResolver, ParameterHolder parameters) {
        NullChecks.checkParameter(viewModelResolver, "$this$single");
        NullChecks.checkParameter(parameters, "it");
        // Both services must be resolvable from the resolver. The repository is handed the
        // background dispatcher.
        return new LocalKeyPairRepository((LoginConfigurationService) viewModelResolver.get(TypeFactory.getClassInfo(LoginConfigurationService.class), null, null), (SecureStorageService) viewModelResolver.get(TypeFactory.getClassInfo(SecureStorageService.class), null, null), CoroutineDispatchers.background());
    }
}
