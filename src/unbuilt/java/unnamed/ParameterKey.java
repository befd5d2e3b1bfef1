/*
 * Factory methods for typed parameter keys: each passes the key name, with KeyType STRING or LONG,
 * to KeyFactory.create.
 */
package unnamed;

public interface ParameterKey {
    static ParameterKey stringKey(String key) {
        return KeyFactory.create(key, KeyType.STRING);
    }

    static ParameterKey longKey(String key) {
        return KeyFactory.create(key, KeyType.LONG);
    }
}
