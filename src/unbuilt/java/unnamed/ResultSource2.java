/*
 * Contract reporting whether a result is ready and returning it as a Config.
 */
package unnamed;

public interface ResultSource2 {
   boolean isReady();

   Config getResult();
}
