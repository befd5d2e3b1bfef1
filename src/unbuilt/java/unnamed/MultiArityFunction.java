/*
 * Gathers many function, content and marker interfaces into one type without adding members of its
 * own.
 */
package unnamed;

public interface MultiArityFunction extends TwoArgFunction, ComposableFn, ButtonContent, ClickableContent, SixArgFunction, SevenArgFunction, EightArgFunction, NineArgFunction, TenArgFunction, SharedMarker, EventSink, CallbackSpec, FourteenArgFunction, DerivedMarker, QualityAware, SeventeenArgFunction, EighteenArgFunction, NineteenArgFunction, TwentyArgFunction {
}
