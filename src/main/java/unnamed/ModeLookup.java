/*
 * Turns an integer status code into an HttpStatus. When the code equals one of the listed entries
 * it returns the shared instance from HttpStatus.Companion, and otherwise it returns a fresh
 * HttpStatus. The checks run top to bottom and stop at the first match. Each check reads the
 * expected code from the companion entry itself rather than from a literal, so the table follows
 * whatever codes those entries carry. Callers that compare statuses by reference get a shared
 * result only for codes in this list.
 */
package unnamed;

public abstract class ModeLookup {
    public static final HttpStatus fromCode(final int statusCode) {
        // The companion is read once into a local. Every entry accessor is still called twice on a
        // match: once to read its code and once to return it.
        HttpStatus.Companion companion = HttpStatus.Companion;
        // If two entries ever carried the same code, the one checked earlier would win, because
        // each branch returns at once.
        if (statusCode == companion.OK().getStatusCode()) {
            return companion.OK();
        }
        if (statusCode == companion.Created().getStatusCode()) {
            return companion.Created();
        }
        if (statusCode == companion.Accepted().getStatusCode()) {
            return companion.Accepted();
        }
        if (statusCode == companion.NoContent().getStatusCode()) {
            return companion.NoContent();
        }
        if (statusCode == companion.MultipleChoices().getStatusCode()) {
            return companion.MultipleChoices();
        }
        if (statusCode == companion.MovedPermanently().getStatusCode()) {
            return companion.MovedPermanently();
        }
        if (statusCode == companion.Found().getStatusCode()) {
            return companion.Found();
        }
        if (statusCode == companion.SeeOther().getStatusCode()) {
            return companion.SeeOther();
        }
        if (statusCode == companion.NotModified().getStatusCode()) {
            return companion.NotModified();
        }
        if (statusCode == companion.TemporaryRedirect().getStatusCode()) {
            return companion.TemporaryRedirect();
        }
        if (statusCode == companion.PermanentRedirect().getStatusCode()) {
            return companion.PermanentRedirect();
        }
        if (statusCode == companion.BadRequest().getStatusCode()) {
            return companion.BadRequest();
        }
        if (statusCode == companion.Unauthorized().getStatusCode()) {
            return companion.Unauthorized();
        }
        if (statusCode == companion.Forbidden().getStatusCode()) {
            return companion.Forbidden();
        }
        if (statusCode == companion.NotFound().getStatusCode()) {
            return companion.NotFound();
        }
        if (statusCode == companion.MethodNotAllowed().getStatusCode()) {
            return companion.MethodNotAllowed();
        }
        if (statusCode == companion.NotAcceptable().getStatusCode()) {
            return companion.NotAcceptable();
        }
        if (statusCode == companion.Conflict().getStatusCode()) {
            return companion.Conflict();
        }
        if (statusCode == companion.Gone().getStatusCode()) {
            return companion.Gone();
        }
        if (statusCode == companion.UnsupportedMediaType().getStatusCode()) {
            return companion.UnsupportedMediaType();
        }
        if (statusCode == companion.UnprocessableEntity().getStatusCode()) {
            return companion.UnprocessableEntity();
        }
        if (statusCode == companion.TooManyRequests().getStatusCode()) {
            return companion.TooManyRequests();
        }
        if (statusCode == companion.InternalServerError().getStatusCode()) {
            return companion.InternalServerError();
        }
        if (statusCode == companion.NotImplemented().getStatusCode()) {
            return companion.NotImplemented();
        }
        if (statusCode == companion.BadGateway().getStatusCode()) {
            return companion.BadGateway();
        }
        if (statusCode == companion.ServiceUnavailable().getStatusCode()) {
            return companion.ServiceUnavailable();
        }
        // Reached only when no listed entry matches. Each such call builds a new object, so two
        // lookups of the same unlisted code give two distinct instances.
        return new HttpStatus(statusCode);
    }

}
