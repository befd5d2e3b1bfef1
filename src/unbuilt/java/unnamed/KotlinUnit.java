/*
 * Single shared instance whose string form is "kotlin.Unit".
 */
package unnamed;

public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
