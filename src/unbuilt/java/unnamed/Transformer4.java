/*
 * Contract for transforming an object, either alone or together with a Request.
 */
package unnamed;

public interface Transformer4 {
   Object transform(Object input);

   Object transformWith(Request request, Object input);
}
