/*
 * Singleton adapter: casts its argument to AuthResponse and returns AuthResponseMapper.map of it.
 */
package unnamed;

public class ResponseMapper implements Ed0 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object invoke(Object p1) {
        return AuthResponseMapper.map((AuthResponse) p1);
    }
}
