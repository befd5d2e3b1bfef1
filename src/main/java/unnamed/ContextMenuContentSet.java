/*
 * Describes a keyed menu entry with three-argument body, trailing and leading content functions.
 */
package unnamed;

public interface ContextMenuContentSet {
    Object getKey();

    kotlin.jvm.functions.Function3 getBodyContent();

    kotlin.jvm.functions.Function3 getTrailingContent();

    kotlin.jvm.functions.Function3 getLeadingContent();
}
