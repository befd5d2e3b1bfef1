/*
 * Contract for asking whether a class type is supported and getting its ConfigSource adapter.
 */
package unnamed;

public interface AdapterProvider {
   boolean supports(Class type);

   ConfigSource getAdapter(Class type);
}
