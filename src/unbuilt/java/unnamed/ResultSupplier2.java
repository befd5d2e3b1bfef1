/*
 * A click action that returns ResultHolder.getResult for the held owner each time it runs.
 */
package unnamed;

public class ResultSupplier2 implements ClickAction {
   public final ResultHolder owner;

   public ResultSupplier2(ResultHolder owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ResultHolder.getResult(this.owner);
   }
}
