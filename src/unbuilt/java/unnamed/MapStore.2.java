package unnamed;

import java.util.Map;

/**
 * A map of values that can be read, cleared or replaced whole.
 */
public interface MapStore {
   void clear();

   Map getMap();

   void replaceAll(Map values);
}
