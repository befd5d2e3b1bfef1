/*
 * Builds a new ErrorUtils on every get call from four suppliers. Each supplier is read once per
 * call, left to right, and its result is cast to the type the ErrorUtils constructor takes.
 */
package unnamed;

public final class ErrorUtilsProvider implements HandlerProvider {
   public final Supplier firstProvider;
   public final Supplier secondProvider;
   public final Supplier thirdProvider;
   public final Supplier fourthProvider;

   public ErrorUtilsProvider(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   public static ErrorUtilsProvider of(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider) {
      return new ErrorUtilsProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
   }

   /**
    * The last two arguments arrive as Object and are cast here to ErrorCallback and ErrorReporter;
    * a supplier yielding another type fails with ClassCastException.
    */
   public static ErrorUtils create(ErrorSource errorSource, ErrorSource errorSource2, Object callback, Object set) {
      return new ErrorUtils(errorSource, errorSource2, (ErrorCallback)callback, (ErrorReporter)set);
   }

   @Override
   public ErrorUtils get() {
      // Nothing is cached, so each call reads all four suppliers again.
      return create((ErrorSource)this.firstProvider.get(), (ErrorSource)this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
   }
}
