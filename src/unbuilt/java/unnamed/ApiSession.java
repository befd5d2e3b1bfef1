/*
 * Session adapter whose base is built from the ApiDefaults default instance.
 */
package unnamed;

public final class ApiSession extends BaseAdapter2 implements ConfigAware {

    public ApiSession(ApiConfig apiConfig) {
        super(ApiDefaults.getDefaultInstance());
    }
}
