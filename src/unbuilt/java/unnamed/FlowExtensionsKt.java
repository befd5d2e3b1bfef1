/*
 * Adapts an Observable into a Flow by wrapping it, after a null check.
 */
package unnamed;

public abstract class FlowExtensionsKt {
   public static final Flow asObservable(Observable $this$asFlow) {
      Intrinsics.checkNotNullParameter($this$asFlow, "<this>");
      return new ObservableWrapper($this$asFlow);
   }
}
