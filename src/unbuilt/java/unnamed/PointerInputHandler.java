/*
 * Interface for awaiting pointer events and reading view configuration dimensions.
 */
package unnamed;

public interface PointerInputHandler extends DensityConverter {
    Object awaitPointerEvent(ScopeBlock block, ResultContinuation continuation);

    Dimensions getViewConfiguration();
}
