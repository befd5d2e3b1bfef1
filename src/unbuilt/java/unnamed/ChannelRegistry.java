/*
 * Keeps one Source per name in a concurrent map, and every Source feeds the single pending-event
 * queue that getPendingEvents exposes. getChannel is synchronized, so concurrent requests for a
 * new name create only one Source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelRegistry implements ChannelProvider {
   public volatile boolean closed = false;
   public final Map channels = new ConcurrentHashMap();
   public final LinkedBlockingQueue pendingEvents = new LinkedBlockingQueue<>();

   @Override
   public synchronized Channel getChannel(String name) {
    Source channel = (Source) this.channels.get(name);
    if (channel == null) {
       // closed is passed as its value at this moment, so a later shutdown does not change what
       // channels already created received.
       channel = new Source(name, this.pendingEvents, this.closed);
       this.channels.put(name, channel);
    }
    return channel;
   }

   public void clear() {
    // Empties both the map and the queue but leaves closed as it is. Later getChannel calls create
    // fresh Sources.
    this.channels.clear();
    this.pendingEvents.clear();
   }

   public LinkedBlockingQueue getPendingEvents() {
      return this.pendingEvents;
   }

   /**
    * Returns a new list, so later changes to the map do not alter it.
    */
   public List listChannels() {
      return new ArrayList(this.channels.values());
   }

   public void shutdown() {
      this.closed = true;
   }
}
