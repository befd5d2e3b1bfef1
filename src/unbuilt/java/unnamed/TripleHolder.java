/*
 * At construction, splits a TripleSource into a Dispatcher2, an Emitter and a Sink through static
 * accessors, then exposes each part through a getter.
 */
package unnamed;

public final class TripleHolder {
  public final Dispatcher2 first;

  public final Emitter second;

  public final Sink third;

  public TripleHolder(TripleSource source, TripleSourceFactory factory) {
    this.first = TripleSource.firstOf(source);
    this.second = TripleSource.secondOf(source);
    this.third = TripleSource.thirdOf(source);
  }

  public final Sink getThird() {
    return this.third;
  }

  public final Emitter getSecond() {
    return this.second;
  }

  public final Dispatcher2 getFirst() {
    return this.first;
  }
}
