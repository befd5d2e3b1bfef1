/*
 * Adapts an nI0 measurer to OH0 through an anonymous object that reads the measurer on each call.
 * b returns the f reading of u().d() for Vertical orientation and the g reading otherwise. d sums
 * u().k() and u().f().
 */
package unnamed;

public abstract class LazyMeasurerFactory {
    public static final OH0 createLazyMeasure(nI0 measurer, boolean prefetch) {
        return new OH0() {
            @Override
            public Object a(int index, jJ scope) {
                // Returns the call's result when it is the Rs0.g() value, otherwise Z92.a.
                Object result = nI0.I(measurer, index, 0, scope, 2, null);
                
                if (result == Rs0.g()) {
                    return result;
                }
                
                return Z92.a;
            }
            
            @Override
            public int b() {
                if (measurer.u().i() == J71.Vertical) {
                    return Or0.f(measurer.u().d());
                }
                
                return Or0.g(measurer.u().d());
            }
            
            @Override
            public float c() {
                return androidx.compose.foundation.lazy.layout.d.b(measurer.p(), measurer.q());
            }
            
            @Override
            public int d() {
                return measurer.u().k() + measurer.u().f();
            }
            
            @Override
            public float e() {
                return androidx.compose.foundation.lazy.layout.d.a(measurer.p(), measurer.q(), measurer.e());
            }
            
            @Override
            public tB f() {
                // Prefetch true gives tB(-1, 1); false gives tB(1, -1).
                return prefetch ? new tB(-1, 1) : new tB(1, -1);
            }
        };
    }
}
