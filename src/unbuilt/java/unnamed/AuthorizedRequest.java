/*
 * Contract for a request that must be authorized before sending, either with a token or with a
 * header map, and that declares which HTTP statuses it expects back. AuthorizedRequestDefaults
 * holds static default bodies that implementations can delegate to. authorizeDefault dispatches on
 * the kind of ByteInput, and the two reject methods throw DecodeException for an authorization
 * style a request does not accept.
 */
package unnamed;

import java.util.Map;

public interface AuthorizedRequest {
    abstract class AuthorizedRequestDefaults {
        public static boolean matchesExpectedStatus(AuthorizedRequest authorizedRequest, HttpStatus httpStatus) {
            // An empty expected-status array accepts every status; otherwise the status must
            // appear in the array.
            return authorizedRequest.getExpectedStatuses().length == 0 || AbstractArrays.contains(authorizedRequest.getExpectedStatuses(), httpStatus);
        }

        public static HttpRequest rejectMissingAuthorization(AuthorizedRequest authorizedRequest) throws DecodeException {
            throw new DecodeException("This request is expected to have an authorization");
        }

        public static HttpRequest authorizeDefault(AuthorizedRequest authorizedRequest, ByteInput authorization) throws DecodeException {
            // Only the Token and Headers subtypes are handled. A token needs no payload, while the
            // headers variant passes its map along; any other ByteInput ends in
            // NoWhenBranchMatchedException.
            if (authorization instanceof ByteInput.Token) {
                return authorizedRequest.authorizeWithToken();
            }
            if (authorization instanceof ByteInput.Headers) {
                return authorizedRequest.authorizeWithHeaders(((ByteInput.Headers) authorization).getHeaders());
            }
            throw new NoWhenBranchMatchedException();
        }

        public static HttpRequest rejectHeaders(AuthorizedRequest authorizedRequest, Map headers) throws DecodeException {
            throw new DecodeException("Unexpected headers authorization");
        }

        public static HttpStatus[] defaultExpectedStatuses(AuthorizedRequest authorizedRequest) {
            // The default expects exactly one status, a permanent redirect. A new array is built
            // on every call, so callers may modify it.
            return new HttpStatus[]{HttpStatus.Companion.permanentRedirect()};
        }
    }

    HttpStatus[] getExpectedStatuses();

    HttpRequest authorize(ByteInput authorization) throws DecodeException;

    HttpRequest authorizeWithHeaders(Map headers) throws DecodeException;

    HttpRequest authorizeWithToken() throws DecodeException;

    boolean isExpectedStatus(HttpStatus httpStatus);
}
