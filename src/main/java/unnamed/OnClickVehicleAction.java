/*
 * Zero-argument click handler bound to one vehicle: invoke passes the stored vehicle to
 * onClickVehicle and returns Unit. VehicleItemContent remembers one instance per vehicle so the
 * same handler object survives recomposition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnClickVehicleAction implements Function0 {
    public final Function1 onClickVehicle;

    public final IdkVehicleViewModel.IdkVehicleData vehicle;

    public OnClickVehicleAction(Function1 onClickVehicle, IdkVehicleViewModel.IdkVehicleData vehicle) {
        this.onClickVehicle = onClickVehicle;
        this.vehicle = vehicle;
    }

    public final void onClick() {
        this.onClickVehicle.invoke(this.vehicle);
    }

    @Override
    public Object invoke() {
        this.onClick();
        return Unit.INSTANCE;
    }
}
