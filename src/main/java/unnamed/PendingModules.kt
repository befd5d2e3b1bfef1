package unnamed

import org.koin.dsl.module

// Empty stand-ins for the modules whose first-commit files declare classes that are not built
// yet: koinModules is KoinModules.java (AuthRepository)
// (ServiceModule, ServiceModuleKt.java, and dependencyModule, DependencyModule.java, are built).
// The issue that brings each file in replaces its line here.

val koinModules = module { }

