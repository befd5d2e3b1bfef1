/*
 * Shared singleton holding xP0 values by string key in a uQ0 built with 20; null keys read as null
 * and are never stored.
 */
package unnamed;

public class yP0 {
    public static final yP0 b = new yP0();

    public final uQ0 a;

    public static yP0 b() {
        return b;
    }

    public yP0() {
        a = new uQ0(20);
    }

    public xP0 a(String key) {
        if(key == null) return null;
        else return (xP0) a.c(key);
    }

    public void c(String key, xP0 value) {
        if(key == null) return;
        a.d(key, value);
    }
}
