/*
 * Renders a Flow as text by delegating to NameRenderer.render after a non-null check on the
 * receiver.
 */
package unnamed;

public abstract class RenderUtilsKt {
    public static final String render(Flow flow) {
        Ps0.h(flow, "<this>");
        return NameRenderer.render(flow);
    }
}
