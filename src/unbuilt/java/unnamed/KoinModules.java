/*
 * Builds a dependency module with a single binding: AuthRepository, implemented by
 * AuthFlowRepository and declared as a singleton. MODULE is created when the class is initialized,
 * with moduleDefinition as the declaration callback, which passes control to declareModule.
 * declareModule wraps the definition lambda in a SingletonFactory and registers it on the module.
 * When that definition runs, createAuthRepository resolves five collaborators by class from the
 * resolver and passes them to the AuthFlowRepository constructor.
 */
package unnamed;

import java.util.List;

public abstract class KoinModules {
   public static final DependencyModule MODULE = ModuleDsl.module(false, declaration -> moduleDefinition((DependencyModule) declaration), 1, null);

   public static UnitValue moduleDefinition(DependencyModule module) {
      return declareModule(module);
   }

   public static AuthRepository authRepositoryDefinition(ViewModelResolver resolver, InjectionParameters parameters) {
      return createAuthRepository(resolver, parameters);
   }

   public static final DependencyModule getMODULE() {
      return MODULE;
   }

   // Registers AuthRepository as a singleton in the given module.
   public static final UnitValue declareModule(DependencyModule module) {
      NullChecks.checkParameterNotNull(module, "$this$module");
      // The lambda casts the container's untyped arguments to the resolver and parameter types
      // that createAuthRepository expects.
      DefinitionFunction definition = (resolver, parameters) -> authRepositoryDefinition((ViewModelResolver) resolver, (InjectionParameters) parameters);
      ScopeQualifier qualifier = ScopeRoots.Companion.getRootQualifier();
      DefinitionKind kind = DefinitionKind.Singleton;
      List secondaryTypes = ListUtils.emptyList();
      DefinitionSpec spec = new DefinitionSpec(qualifier, TypeFactory.getClassInfo(AuthRepository.class), null, definition, kind, secondaryTypes);
      SingletonFactory factory = new SingletonFactory(spec);
      module.register(factory);
      // A module flagged for creation at start also has the factory queued for eager creation.
      // Otherwise it is only registered.
      if (module.isCreatedAtStart()) {
         module.createAtStart(factory);
      }

      new ModuleRegistration(module, factory);
      return UnitValue.INSTANCE;
   }

   public static final AuthRepository createAuthRepository(ViewModelResolver resolver, InjectionParameters parameters) {
      // Both arguments are null-checked before any dependency is resolved.
      NullChecks.checkParameterNotNull(resolver, "$this$single");
      NullChecks.checkParameterNotNull(parameters, "it");
      // The five lookups must stay in the order of the AuthFlowRepository constructor's
      // parameters.
      return new AuthFlowRepository((ServerConfigHolder) resolver.get(TypeFactory.getClassInfo(ServerConfigHolder.class), null, null),
            (MbbAuthManager) resolver.get(TypeFactory.getClassInfo(MbbAuthManager.class), null, null),
            (ServerConfigurationProvider) resolver.get(TypeFactory.getClassInfo(ServerConfigurationProvider.class), null, null),
            (FactoryProvider) resolver.get(TypeFactory.getClassInfo(FactoryProvider.class), null, null),
            (CoroutineDispatcherProvider) resolver.get(TypeFactory.getClassInfo(CoroutineDispatcherProvider.class), null, null));
   }
}
