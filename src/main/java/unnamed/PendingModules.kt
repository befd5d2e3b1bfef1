package unnamed

import org.koin.dsl.module

// The Koin module that the app starts with beside the service and dependency modules
// (ServiceModuleKt.java, DependencyModule.java). It holds no definitions: the sign-in
// repository's (AuthRepository, KoinModules.java) stands on classes that are not built.

val koinModules = module { }

