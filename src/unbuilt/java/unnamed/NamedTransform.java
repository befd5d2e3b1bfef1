/*
 * Contract for a named step that turns an input list into an output list.
 */
package unnamed;

import java.util.List;

public interface NamedTransform {
   String getName();

   void transform(List input, List output);
}
