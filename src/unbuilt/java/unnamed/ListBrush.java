/*
 * yg subclass whose f builds a new Q80 from inherited field a.
 */
package unnamed;

import java.util.List;

public class ListBrush extends yg {
    public ListBrush(List values) {
        super(values);
    }

    @Override
    public Bg f() {
        return new Q80(a);
    }
}
