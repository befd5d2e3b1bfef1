/*
 * Declares an empty marker interface nested inside another empty interface.
 */
package unnamed;

public interface Callbacks {

    public interface Callback {
    }
}
