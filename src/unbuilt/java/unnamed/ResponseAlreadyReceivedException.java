/*
 * IllegalStateException for a call that already got its response. Its message is built once from
 * the call's string form and is what getMessage returns.
 */
package unnamed;

public final class ResponseAlreadyReceivedException extends IllegalStateException {
   public final String message;

   public ResponseAlreadyReceivedException(ClientCall call) {
      super();
      Intrinsics.checkNotNullParameter(call, "call");
      this.message = "Response already received: " + call;
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
