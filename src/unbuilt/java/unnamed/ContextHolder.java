/*
 * Keeps one Cd0 value given at construction and returns it from getContext.
 */
package unnamed;

public abstract class ContextHolder {

    public final Cd0 context;

    public ContextHolder(Cd0 function0, eO marker) {
        this(function0);
    }

    public final Cd0 getContext() {
        return this.context;
    }

    public ContextHolder(Cd0 function0) {
        this.context = function0;
    }
}
