/*
 * getInstance creates a DefaultSharedInstance only while the public instance field is null, and
 * otherwise returns whatever the field holds.
 */
package unnamed;

public abstract class SharedInstanceHolder {


    public static SharedInstanceHolder getInstance() {
        if (instance == null) {
            instance = new DefaultSharedInstance();
        }
        return instance;
    }

    public static SharedInstanceHolder instance;

}
