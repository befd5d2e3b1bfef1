/*
 * Checks that the cookie is non-null, then returns the string from cookie.f with includeDomain
 * passed through.
 */
package unnamed;

public abstract class CookieUtils {
    public static final String cookieToString(Cookie cookie, boolean includeDomain) {
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        return cookie.f(includeDomain);
    }
}
