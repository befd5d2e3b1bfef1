/*
 * Resolves an int level: an r21 entry wins, then a tb entry found for id and characteristics,
 * otherwise 3.
 */
package unnamed;

public class ServiceLevelResolver {
    public int resolveLevel(String id, ht characteristics) {
        r21 deviceEntry = (r21) kU.a(r21.class);
        if (deviceEntry != null) {
            return deviceEntry.d();
        }
        tb cameraEntry = (tb) nu.a(id, characteristics).b(tb.class);
        return cameraEntry != null ? cameraEntry.d() : 3;
    }
}
