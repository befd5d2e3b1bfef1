/*
 * Wraps the two-argument block into a continuation during construction, then passes that
 * continuation to Bindings.start when onStart runs.
 */
package unnamed;

public final class BindingController extends BaseController {
   public final Continuation binding;

   public BindingController(CoroutineContext context, Function2 block) {
      super(context, false);
      this.binding = Binder2.create(block, this, this);
   }

   @Override
   public void onStart() {
      Bindings.start(this.binding, this);
   }
}
