/*
 * Holds a single fixed name string, which toString returns unchanged.
 */
package unnamed;

public final class NamedString {
    public final String name;

    public NamedString(String name) {
        Intrinsics.h(name, "name");
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
