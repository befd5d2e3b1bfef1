/*
 * On each call, gathers an owner, creation extras and the fragment's Koin scope and resolves a
 * DeviceServicesViewModel from them with the qualifier.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryProvider(
    private val fragment: AppFragment,
    private val qualifier: Qualifier?,
    private val vehicleProvider: () -> VehicleProvider,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parametersProvider: () -> ParametersHolder,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // vehicleProvider is called anew on every invoke, and its vehicleSource serves as the view
        // model's owner.
        val viewModelStore = vehicleProvider().vehicleSource
        // Fall back to the fragment's default extras when none are supplied
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = KoinContext.getKoinScope(fragment)
        // parametersProvider is handed over as a function rather than invoked here, so
        // resolveViewModel decides when parameters are built.
        return resolveViewModel(
            clazz = DeviceServicesViewModel::class,
            owner = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProvider,
        )
    }
}
