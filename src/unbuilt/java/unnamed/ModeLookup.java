package unnamed;

public abstract class ModeLookup {
    /**
     * Returns the shared predefined instance whose code matches. Codes are read from the constants
     * rather than written as literals, so changing a constant's code moves its mapping. Checks run
     * in order and the first match wins, so if two constants shared a code the earlier one would
     * be returned.
     */
    public static final HttpStatus fromCode(final int statusCode) {
        HttpStatus.Companion companion = HttpStatus.Companion;
        if (statusCode == companion.getOk().getCode()) {
            return companion.getOk();
        }
        if (statusCode == companion.getCreated().getCode()) {
            return companion.getCreated();
        }
        if (statusCode == companion.getAccepted().getCode()) {
            return companion.getAccepted();
        }
        if (statusCode == companion.getNoContent().getCode()) {
            return companion.getNoContent();
        }
        if (statusCode == companion.getMultipleChoices().getCode()) {
            return companion.getMultipleChoices();
        }
        if (statusCode == companion.getMovedPermanently().getCode()) {
            return companion.getMovedPermanently();
        }
        if (statusCode == companion.getFound().getCode()) {
            return companion.getFound();
        }
        if (statusCode == companion.getSeeOther().getCode()) {
            return companion.getSeeOther();
        }
        if (statusCode == companion.getNotModified().getCode()) {
            return companion.getNotModified();
        }
        if (statusCode == companion.getTemporaryRedirect().getCode()) {
            return companion.getTemporaryRedirect();
        }
        if (statusCode == companion.getPermanentRedirect().getCode()) {
            return companion.getPermanentRedirect();
        }
        if (statusCode == companion.getBadRequest().getCode()) {
            return companion.getBadRequest();
        }
        if (statusCode == companion.getUnauthorized().getCode()) {
            return companion.getUnauthorized();
        }
        if (statusCode == companion.getForbidden().getCode()) {
            return companion.getForbidden();
        }
        if (statusCode == companion.getNotFound().getCode()) {
            return companion.getNotFound();
        }
        if (statusCode == companion.getMethodNotAllowed().getCode()) {
            return companion.getMethodNotAllowed();
        }
        if (statusCode == companion.getNotAcceptable().getCode()) {
            return companion.getNotAcceptable();
        }
        if (statusCode == companion.getConflict().getCode()) {
            return companion.getConflict();
        }
        if (statusCode == companion.getGone().getCode()) {
            return companion.getGone();
        }
        if (statusCode == companion.getUnsupportedMediaType().getCode()) {
            return companion.getUnsupportedMediaType();
        }
        if (statusCode == companion.getUnprocessableEntity().getCode()) {
            return companion.getUnprocessableEntity();
        }
        if (statusCode == companion.getTooManyRequests().getCode()) {
            return companion.getTooManyRequests();
        }
        if (statusCode == companion.getInternalServerError().getCode()) {
            return companion.getInternalServerError();
        }
        if (statusCode == companion.getNotImplemented().getCode()) {
            return companion.getNotImplemented();
        }
        if (statusCode == companion.getBadGateway().getCode()) {
            return companion.getBadGateway();
        }
        if (statusCode == companion.getServiceUnavailable().getCode()) {
            return companion.getServiceUnavailable();
        }
        // Unmatched codes, including zero or negative ones, are not validated. Each call creates a
        // new instance, so 418 looked up twice gives two distinct objects, and comparing by
        // identity only works for predefined codes.
        return new HttpStatus(statusCode);
    }

}
