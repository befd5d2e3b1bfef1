/*
 * Adapts a per-item function into an index-based one: invoke unboxes the Number index, fetches
 * that element from vehicles and returns keyFunction applied to it. buildVehicleList passes an
 * instance as the content type for items.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedItemMapper extends Lambda implements Function1 {
    public final Function1 keyFunction;

    public final List vehicles;

    public IndexedItemMapper(Function1 keyFunction, List vehicles) {
        super ( 1 );
        this.keyFunction = keyFunction;
        this.vehicles = vehicles;
    }

    public final Object keyAt (int index1) {
        return this.keyFunction.invoke( this.vehicles.get( index1 ) );
    }

    @Override
    public Object invoke(Object object) {
        return this.keyAt( ((Number) object).intValue() );
    }
}
