/*
 * A singleton child function for graph traversal. It casts each node to DriveEventSource and
 * returns the children ChildResolver gives for it.
 */
package unnamed;

public class FrameIterableAdapter implements GraphTraversal.ChildFunction {
   public static final FrameIterableAdapter INSTANCE = new FrameIterableAdapter();

   @Override
   public Iterable apply(Object source) {
      return ChildResolver.children((DriveEventSource)source);
   }
}
