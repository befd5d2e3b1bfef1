package unnamed;

import java.util.List;

/**
 * Declares two singletons under the root qualifier: ServiceFactory2 and DdaManagerProvider.
 */
public abstract class DependencyModule {

    public static final ModuleRegistry module = ModuleDsl.module$default(false, given -> invoke$lambda$0((ModuleRegistry) given), 1, null);

    public static final KotlinUnit invoke$lambda$0(ModuleRegistry moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");

        Function2 fn = (scope, params) -> invoke$lambda$0$lambda$1((ViewModelResolver) scope, (ParametersHolder) params);
        RootQualifiers.Companion qualifiers = RootQualifiers.Companion;
        Qualifier root = qualifiers.getRoot();
        Kind kind = Kind.Singleton;
        List emptyList = CollectionUtilsKt.emptyList();
        // Singleton kind with no secondary types, so the definition can only be resolved by its
        // declared class.
        BeanDefinition beanDefinition = new BeanDefinition(root, TypeFactory.getClassInfo(ServiceFactory2.class), null, fn, kind, emptyList);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleDeclaration.declare(singleInstanceFactory);
        // The factory is added to eager creation only when the module is flagged for it. Otherwise
        // the lambda first runs on the first lookup.
        if (moduleDeclaration.isCreatedAtStart()) {
            moduleDeclaration.addCreatedAtStart(singleInstanceFactory);
        }
        new FactoryRegistration(moduleDeclaration, singleInstanceFactory);

        Function2 fn2 = (scope, params) -> invoke$lambda$0$lambda$2((ViewModelResolver) scope, (ParametersHolder) params);
        Qualifier root2 = qualifiers.getRoot();
        List emptyList2 = CollectionUtilsKt.emptyList();
        // It reuses the same Singleton kind as the first definition.
        BeanDefinition beanDefinition2 = new BeanDefinition(root2, TypeFactory.getClassInfo(DdaManagerProvider.class), null, fn2, kind, emptyList2);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        moduleDeclaration.declare(singleInstanceFactory2);
        if (moduleDeclaration.isCreatedAtStart()) {
            moduleDeclaration.addCreatedAtStart(singleInstanceFactory2);
        }
        new FactoryRegistration(moduleDeclaration, singleInstanceFactory2);

        return KotlinUnit.INSTANCE;
    }

    public static final ServiceFactory2 invoke$lambda$0$lambda$1(ViewModelResolver viewModelResolver, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModelResolver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Because the definition is a singleton, this is built once and shared.
        // DdaManagerRepository receives that same instance.
        return new ServiceFactoryImpl();
    }

    public static final DdaManagerProvider invoke$lambda$0$lambda$2(ViewModelResolver viewModelResolver, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModelResolver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Needs AvailabilityProvider and BluetoothConnectionStatusProvider to be resolvable from
        // the same resolver. They are not declared in this module, and resolution fails without
        // them.
        return new DdaManagerRepository(ContextResolver.getContext(viewModelResolver), (AvailabilityProvider) viewModelResolver.get(TypeFactory.getClassInfo(AvailabilityProvider.class), null, null),
                (BluetoothConnectionStatusProvider) viewModelResolver.get(TypeFactory.getClassInfo(BluetoothConnectionStatusProvider.class), null, null), (ServiceFactory2) viewModelResolver.get(TypeFactory.getClassInfo(ServiceFactory2.class), null, null));
    }

    public static final ModuleRegistry getModule() {
        return module;
    }
}
