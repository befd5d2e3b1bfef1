/*
 * Interface combining ez and tz. It redeclares five inherited members, including getVisibility,
 * and adds more accessors. a0 is the only method that takes an argument, a Y72.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Ty extends ez, tz {
    Le2 A0();

    boolean D();

    TV0 F0();

    List I0();

    boolean J0();

    Collection K();

    mw1 K0();

    Ny Q();

    TV0 R();

    Ty T();

    TV0 a0(Y72 p0);

    Ty b();

    @Override
    IN c_5();

    @Override
    QS getVisibility();

    bz i();

    boolean isInline();

    @Override
    ModuleRef m();

    Collection n();

    boolean o();

    @Override
    AnnotatedType u();

    @Override
    List w();

    boolean z();

    TV0 z0();
}
