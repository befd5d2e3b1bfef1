/*
 * Wraps an integer HTTP status code in a value object, with 26 predefined instances for common
 * codes from 200 to 503. Equality and hashing use only statusCode, so a freshly constructed
 * HttpStatus(404) equals NotFound even though it is a different object. The Companion exposes the
 * same constants through methods and maps an int back to an instance through ModeLookup.fromCode.
 */
package unnamed;

public final class HttpStatus {
    public static final HttpStatus Accepted;
    public static final HttpStatus BadGateway;
    public static final HttpStatus OK;

    public static final HttpStatus BadRequest;
    public static final HttpStatus Conflict;
    /**
     * Assigned before the static block runs, because Java runs static field initializers and
     * static blocks top to bottom.
     */
    public static final Companion Companion = new Companion(null);
    public static final HttpStatus Created;
    public static final HttpStatus Forbidden;

    public static final HttpStatus Found;
    public static final HttpStatus Gone;
    public static final HttpStatus InternalServerError;
    public static final HttpStatus MethodNotAllowed;
    public static final HttpStatus MovedPermanently;
    public static final HttpStatus MultipleChoices;
    public static final HttpStatus NoContent;
    public static final HttpStatus NotAcceptable;
    public static final HttpStatus NotFound;
    public static final HttpStatus NotImplemented;
    public static final HttpStatus NotModified;
    public static final HttpStatus PermanentRedirect;
    public static final HttpStatus SeeOther;
    public static final HttpStatus ServiceUnavailable;
    public static final HttpStatus TemporaryRedirect;
    public static final HttpStatus TooManyRequests;
    public static final HttpStatus Unauthorized;
    public static final HttpStatus UnprocessableEntity;
    public static final HttpStatus UnsupportedMediaType;

    /**
     * The raw numeric code, and the only field that equals, hashCode and toString consult.
     */
    public final int statusCode;

    /**
     * Each accessor here returns the same shared instance as the matching static getter, so
     * identity comparisons between the two paths hold.
     */
    public static final class Companion {

        /**
         * The argument is ignored and construction goes through the no-argument constructor; the
         * Companion field passes null.
         */
        public Companion(Object defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final HttpStatus Accepted() {
            return HttpStatus.Accepted();
        }

        public final HttpStatus BadGateway() {
            return HttpStatus.BadGateway();
        }

        public final HttpStatus BadRequest() {
            return HttpStatus.BadRequest();
        }

        public final HttpStatus Conflict() {
            return HttpStatus.Conflict();
        }

        public final HttpStatus Created() {
            return HttpStatus.Created();
        }

        public final HttpStatus Forbidden() {
            return HttpStatus.Forbidden();
        }

        public final HttpStatus Found() {
            return HttpStatus.Found();
        }

        public final HttpStatus Gone() {
            return HttpStatus.Gone();
        }

        public final HttpStatus InternalServerError() {
            return HttpStatus.InternalServerError();
        }

        public final HttpStatus MethodNotAllowed() {
            return HttpStatus.MethodNotAllowed();
        }

        public final HttpStatus MovedPermanently() {
            return HttpStatus.MovedPermanently();
        }

        public final HttpStatus MultipleChoices() {
            return HttpStatus.MultipleChoices();
        }

        public final HttpStatus NotAcceptable() {
            return HttpStatus.NotAcceptable();
        }

        public final HttpStatus NotFound() {
            return HttpStatus.NotFound();
        }

        public final HttpStatus NotImplemented() {
            return HttpStatus.NotImplemented();
        }

        public final HttpStatus NotModified() {
            return HttpStatus.NotModified();
        }

        public final HttpStatus NoContent() {
            return HttpStatus.NoContent();
        }

        public final HttpStatus OK() {
            return HttpStatus.OK();
        }

        public final HttpStatus PermanentRedirect() {
            return HttpStatus.PermanentRedirect();
        }

        public final HttpStatus SeeOther() {
            return HttpStatus.SeeOther();
        }

        public final HttpStatus ServiceUnavailable() {
            return HttpStatus.ServiceUnavailable();
        }

        public final HttpStatus TemporaryRedirect() {
            return HttpStatus.TemporaryRedirect();
        }

        public final HttpStatus TooManyRequests() {
            return HttpStatus.TooManyRequests();
        }

        public final HttpStatus Unauthorized() {
            return HttpStatus.Unauthorized();
        }

        public final HttpStatus UnprocessableEntity() {
            return HttpStatus.UnprocessableEntity();
        }

        public final HttpStatus UnsupportedMediaType() {
            return HttpStatus.UnsupportedMediaType();
        }

        /**
         * Lookup is delegated to ModeLookup.fromCode. What it returns for codes outside the
         * 26 constants depends on that function.
         */
        public final HttpStatus fromStatusCode(int code) {
            return ModeLookup.fromCode(code);
        }
    }

    static {
        // Only these 26 codes get named instances; any other code needs the public constructor or
        // fromStatusCode.
        HttpStatus status200 = new HttpStatus(200);
        OK = status200;
        HttpStatus status201 = new HttpStatus(201);
        Created = status201;
        HttpStatus status202 = new HttpStatus(202);
        Accepted = status202;
        HttpStatus status204 = new HttpStatus(204);
        NoContent = status204;
        HttpStatus status300 = new HttpStatus(300);
        MultipleChoices = status300;
        HttpStatus status301 = new HttpStatus(301);
        MovedPermanently = status301;
        HttpStatus status302 = new HttpStatus(302);
        Found = status302;
        HttpStatus status303 = new HttpStatus(303);
        SeeOther = status303;
        HttpStatus status304 = new HttpStatus(304);
        NotModified = status304;
        HttpStatus status307 = new HttpStatus(307);
        TemporaryRedirect = status307;
        HttpStatus status308 = new HttpStatus(308);
        PermanentRedirect = status308;
        HttpStatus status400 = new HttpStatus(400);
        BadRequest = status400;
        HttpStatus status401 = new HttpStatus(401);
        Unauthorized = status401;
        HttpStatus status403 = new HttpStatus(403);
        Forbidden = status403;
        HttpStatus status404 = new HttpStatus(404);
        NotFound = status404;
        HttpStatus status405 = new HttpStatus(405);
        MethodNotAllowed = status405;
        HttpStatus status406 = new HttpStatus(406);
        NotAcceptable = status406;
        HttpStatus status409 = new HttpStatus(409);
        Conflict = status409;
        HttpStatus status410 = new HttpStatus(410);
        Gone = status410;
        HttpStatus status415 = new HttpStatus(415);
        UnsupportedMediaType = status415;
        HttpStatus status422 = new HttpStatus(422);
        UnprocessableEntity = status422;
        HttpStatus status429 = new HttpStatus(429);
        TooManyRequests = status429;
        HttpStatus status500 = new HttpStatus(500);
        InternalServerError = status500;
        HttpStatus status501 = new HttpStatus(501);
        NotImplemented = status501;
        HttpStatus status502 = new HttpStatus(502);
        BadGateway = status502;
        HttpStatus status503 = new HttpStatus(503);
        ServiceUnavailable = status503;
    }

    /**
     * Accepts any int without range checks; for example, new HttpStatus(999) is valid and simply
     * unequal to every constant.
     */
    public HttpStatus(int i2) {
        this.statusCode = i2;
    }

    /**
     * The getters return the shared instances, which are all assigned in the static block and so
     * are non-null once class initialization completes.
     */
    public static final HttpStatus Accepted() {
        return Accepted;
    }

    public static final HttpStatus BadGateway() {
        return BadGateway;
    }

    public static final HttpStatus BadRequest() {
        return BadRequest;
    }

    public static final HttpStatus Conflict() {
        return Conflict;
    }

    public static final HttpStatus OK() {
        return OK;
    }

    public static final HttpStatus Created() {
        return Created;
    }

    public static final HttpStatus Forbidden() {
        return Forbidden;
    }

    public static final HttpStatus Found() {
        return Found;
    }

    public static final HttpStatus Gone() {
        return Gone;
    }

    public static final HttpStatus InternalServerError() {
        return InternalServerError;
    }

    public static final HttpStatus MethodNotAllowed() {
        return MethodNotAllowed;
    }

    public static final HttpStatus MovedPermanently() {
        return MovedPermanently;
    }

    public static final HttpStatus MultipleChoices() {
        return MultipleChoices;
    }

    public static final HttpStatus NoContent() {
        return NoContent;
    }

    public static final HttpStatus NotAcceptable() {
        return NotAcceptable;
    }

    public static final HttpStatus NotFound() {
        return NotFound;
    }

    public static final HttpStatus NotImplemented() {
        return NotImplemented;
    }

    public static final HttpStatus NotModified() {
        return NotModified;
    }

    public static final HttpStatus PermanentRedirect() {
        return PermanentRedirect;
    }

    public static final HttpStatus SeeOther() {
        return SeeOther;
    }

    public static final HttpStatus ServiceUnavailable() {
        return ServiceUnavailable;
    }

    public static final HttpStatus TemporaryRedirect() {
        return TemporaryRedirect;
    }

    public static final HttpStatus TooManyRequests() {
        return TooManyRequests;
    }

    public static final HttpStatus Unauthorized() {
        return Unauthorized;
    }

    public static final HttpStatus UnprocessableEntity() {
        return UnprocessableEntity;
    }

    public static final HttpStatus UnsupportedMediaType() {
        return UnsupportedMediaType;
    }

    /**
     * Identity check first; otherwise any HttpStatus with the same code counts as equal, and null
     * or other types are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HttpStatus && this.statusCode == ((HttpStatus) other).statusCode;
    }

    /**
     * Hashes the code alone, consistent with equals, so equal statuses share a hash.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(this.statusCode);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * For example, NotFound prints as HttpStatus(statusCode=404).
     */
    @Override
    public String toString() {
        return "HttpStatus(statusCode=" + this.statusCode + ")";
    }
}
