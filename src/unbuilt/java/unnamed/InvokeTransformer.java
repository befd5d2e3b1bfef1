/*
 * Transform backed by a two-argument function. transform wraps both longs with TooltipOffset.of,
 * invokes the function and casts its result to TransformResult; isEnabled returns the constructor
 * flag.
 */
package unnamed;

public final class InvokeTransformer implements Transform {

  public final boolean enabled;

  public final Function2 function;

  public InvokeTransformer(boolean enabled, Function2 function) {
    this.enabled = enabled;
    this.function = function;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public TransformResult transform(long mainThreadTimeNs, long correlationId) {
    return (TransformResult)function.invoke(TooltipOffset.of(mainThreadTimeNs), TooltipOffset.of(correlationId));
  }
}
