/*
 * A session with an integer state, a listener for state changes, path transformation and a mode.
 */
package unnamed;

public interface Session {
   int getState();

   void setListener(Listener listener);

   String transform(String path);

   void setMode(int mode);

   public interface Listener {
      void onChange(int previousState, int newState);
   }
}
