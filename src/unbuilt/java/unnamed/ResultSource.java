/*
 * Contract for fetching result lists per request, checking readiness and releasing.
 */
package unnamed;

import java.util.List;

public interface ResultSource {

  List fetch(FetchRequest request) throws FetchException;

  boolean isReady() throws FetchException;

  void release();
}
