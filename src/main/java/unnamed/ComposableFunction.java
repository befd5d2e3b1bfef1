/*
 * Marker interface that narrows Kotlin's one-argument function type and adds no members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ComposableFunction extends Function1 {
}
