package unnamed

import technology.cariad.cat.genx.VehicleManager

// The screens that the dashboard opens. Their first-commit content is not in the build yet (for
// two of them EnableBleIdentAgreementFragment and EditVehicleColorFragment in src/unbuilt look like
// the same screens under other names); until the issues that bring them in, each is an empty screen.

class AddVehicleFragment : AppFragment() {
    companion object { fun newInstance() = AddVehicleFragment() }
}

class BleIdentAgreementFragment : AppFragment() {
    companion object { fun newInstance() = BleIdentAgreementFragment() }
}

class ChangeVehicleColorFragment : AppFragment() {
    companion object { fun newInstance() = ChangeVehicleColorFragment() }
}

class RenameVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RenameVehicleFragment() }
}

class StartingConditionsFragment : AppFragment() {
    companion object { fun newInstance() = StartingConditionsFragment() }
}

class RemoveRemoteVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RemoveRemoteVehicleFragment() }
}

class RemoveLocalVehicleDependencies(val vehicleRepository: VehicleRepository, val vehicleManager: VehicleManager)

class RemoveLocalVehicleFragment(val dependencies: RemoveLocalVehicleDependencies? = null) : AppFragment() {
    companion object { fun newInstance(dependencies: RemoveLocalVehicleDependencies) = RemoveLocalVehicleFragment(dependencies) }
}

class StartHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = StartHintFragment(listener) }
}

class ConditionsHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = ConditionsHintFragment(listener) }
}
