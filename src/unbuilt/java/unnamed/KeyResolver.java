/*
 * Maps reader options to an int; the fallback is null unless an implementation overrides it.
 */
package unnamed;

public interface KeyResolver {
   int resolve(ReaderOptions options);

   default Object getFallback() {
      return null;
   }
}
