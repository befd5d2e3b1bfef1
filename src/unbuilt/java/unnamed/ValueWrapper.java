/*
 * Passes its object to ValueHolder3's constructor and adds no behavior.
 */
package unnamed;

public abstract class ValueWrapper extends ValueHolder3 {
   public ValueWrapper(Object object) {
      super(object);
   }
}
