/*
 * Treats a Yo1 as missing when its e() returns null; the receiver itself must be non-null.
 */
package unnamed;

public abstract class ResultExtensionsKt {
    public static final boolean isMissingValue(Yo1 $this$isMissingValue) {
        Intrinsics.checkNotNullParameter($this$isMissingValue, "<this>");
        return $this$isMissingValue.e() == null;
    }
}
