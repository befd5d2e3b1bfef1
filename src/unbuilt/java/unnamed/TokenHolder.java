/*
 * Implements TokenProvider by only keeping the ConnectionConfig2 passed to its constructor.
 */
package unnamed;

public final class TokenHolder implements TokenProvider {
   public final ConnectionConfig2 source;

   public TokenHolder(ConnectionConfig2 source) {
      this.source = source;
   }
}
