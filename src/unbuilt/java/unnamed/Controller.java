/*
 * Contract for a component with start and stop, to which ControlCallback instances can be added
 * and removed.
 */
package unnamed;

public interface Controller {
   void addCallback(ControlCallback callback);

   void removeCallback(ControlCallback callback);

   void start();

   void stop();
}
