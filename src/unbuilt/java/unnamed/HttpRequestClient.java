/*
 * Runs HTTP requests in the background and delivers each outcome to the handler passed with the
 * request. enqueue records the request as pending and schedules authorizeRequest. That step
 * obtains an authorization when the request is Authorizable, sendRequest attaches it and hands the
 * request to the RequestManager, and handleResult validates, logs and decodes the response. Error
 * outcomes all go through reportError, which picks the most specific error event, drops the
 * pending entry, notifies error observers and delivers a Failure. The pending map lets the
 * uncaught-exception handler fail a request whose background task threw.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public final class HttpRequestClient {

    /**
     * Guards reads of supportedContentTypes in getSupportedContentTypes.
     */
    public final ReentrantLock lock;
    /**
     * Checked by enqueue. Once true, new requests fail at once with ClientStopped instead of being
     * queued.
     */
    public final AtomicBoolean stopped;
    /**
     * Error observers. reportError notifies them on each error, before the request's own handler
     * runs. Successes never reach them.
     */
    public final ObserverList observers = new ObserverList();
    /**
     * Installed as the background uncaught-exception handler in the constructor. It also owns the
     * pending-request map.
     */
    public final RunnableErrorHandler errorHandler = new RunnableErrorHandler();

    public final RequestManager requestManager;

    /**
     * MIME types a response may declare without logResponse flagging it as unsupported. The
     * defaults are JSON, XML, plain text, HTML and form-URL-encoded.
     */
    public Set supportedContentTypes;

    public HttpRequestClient(RequestManager requestManager) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        this.requestManager = requestManager;
        this.stopped = new AtomicBoolean(false);
        ContentType.Defaults defaults = ContentType.DEFAULTS;
        this.supportedContentTypes = CollectionsUtil.setOf(defaults.getJson(), defaults.getXml(), defaults.getPlainText(), defaults.getHtml(), defaults.getFormUrlEncoded());
        this.lock = new ReentrantLock();
        // Exceptions escaping a queued runnable reach RunnableErrorHandler, which uses that
        // runnable to find and fail its pending request.
        BackgroundTasks.INSTANCE.setUncaughtHandler(this.errorHandler);
    }

    /**
     * Log text: the log name and request UUID, then the request rendered as a curl command on the
     * next line.
     */
    public static final Object requestDescription(String logName, HttpRequest request) {
        return "Request for " + logName + " with UUID " + request.getUuid() + System.lineSeparator() + HttpLogUtils.toCurlCommand(request);
    }

    /**
     * Passes the body and the unsupported-content-type flag computed in logResponse on to
     * describeResponse.
     */
    public static final Object responseDescription(String logName, HttpRequest request, HttpResponse response, byte[] body, boolean isContentTypeNotSupported) {
        return "Response for " + logName + " with UUID " + request.getUuid() + System.lineSeparator() + HttpLogUtils.describeResponse(response, body, isContentTypeNotSupported, request.getMethod());
    }

    /**
     * Used for failures, where no response exists. Only the method name and the built URI follow
     * the UUID.
     */
    public static final Object responseUrlDescription(HttpRequest request, String logName) {
        return "Response for " + logName + " with UUID " + (request.getUuid() + System.lineSeparator() + request.getMethod().getName() + " " + QueryStringBuilder.buildUri(request));
    }

    /**
     * Per-observer action that notifyErrorObservers hands to the observer list.
     */
    public static final KotlinUnit notifyObserver(ErrorEvent errorEvent, Function1 observer) {
        Intrinsics.checkNotNullParameter(observer, "errorObserver");
        observer.invoke(errorEvent);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Response callback from RequestManager.send. A Success goes through content-type validation,
     * then response-source validation, and the first error found is logged and reported. Otherwise
     * the response is logged and its status decides between parsing the body and building an
     * InvalidStatus error. A Failure is logged and mapped into an HttpError.
     */
    public static final KotlinUnit handleResult(HttpRequest httpRequest, HttpRequestClient httpRequestClient, Decoder decoder, Scheduler callbackScheduler, boolean notifyOnCallingThread, Function1 resultHandler, Result result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof Success) {
            HttpResponse httpResponse = (HttpResponse) ((Success) result).getResult();
            HttpError validationError = HttpLogUtils.validateContentType(httpRequest, httpResponse);
            // Source validation runs only when the content type passed, so at most one validation
            // error is reported.
            if (validationError == null) {
                validationError = HttpLogUtils.validateResponseSource(httpResponse);
            }
            if (validationError != null) {
                httpRequestClient.logFailure(httpRequest, decoder.getLogName(), new Failure<>(validationError));
                httpRequestClient.reportError(null, (HttpError) ErrorMapper.mapError(validationError, decoder.getMetadata()), httpRequest, null, decoder, callbackScheduler, notifyOnCallingThread, resultHandler);
                return KotlinUnit.INSTANCE;
            }
            httpRequestClient.logResponse(httpRequest, decoder.getLogName(), httpResponse, httpResponse.getBody());
            // A status the decoder does not accept takes the else branch even when the body is
            // well formed.
            if (decoder.acceptsStatus(httpResponse.getStatus())) {
                Object objParseResponse;
                try {
                    // A parse exception is passed to reportError as the cause of a ParsingFailed
                    // error. If that exception is itself an ErrorEvent of the request's error
                    // class, reportError delivers it instead.
                    objParseResponse = decoder.parseResponse(httpResponse);
                } catch (Exception e) {
                    ErrorContext errorContext = ContextUtilsKt.withThrowable(decoder.getMetadata(), e);
                    httpRequestClient.reportError(e, new HttpError.ParsingFailed(errorContext), httpRequest, httpResponse, decoder, callbackScheduler, notifyOnCallingThread, resultHandler);
                    return KotlinUnit.INSTANCE;
                }
                // The pending entry is removed before the handler runs, on both delivery paths.
                httpRequestClient.removePending(decoder);
                // The flag is true when the callback scheduler is BackgroundTasks itself. In that
                // case the handler runs inline; otherwise the call is dispatched to that
                // scheduler.
                if (notifyOnCallingThread) {
                    resultHandler.invoke(new Success<>(objParseResponse));
                } else {
                    Success success = new Success<>(objParseResponse);
                    Dispatch.dispatch(callbackScheduler, new DeliverSuccessCallback(resultHandler, success));
                }
            } else {
                // The parsed error body (or the exception raised while parsing it) may carry a more specific error.
                Object errorBody;
                try {
                    // The parsed body, or the exception thrown while parsing it, becomes the
                    // cause. reportError prefers it over InvalidStatus when it is an ErrorEvent
                    // castable to the request's error class or an HttpErrorException that carries
                    // an HttpError.
                    errorBody = decoder.parseErrorBody(decoder.extractErrorBody(httpResponse));
                } catch (Exception e) {
                    errorBody = e;
                }
                ErrorContext errorMetadata = decoder.getMetadata();
                HttpStatus status = httpResponse.getStatus();
                String strJoinToString$default = CollectionsKt.joinToString$default(decoder.getExpectedStatusCodes(), ",", null, null, 0, null, null, 62, null);
                // The expected codes are joined with commas and no spaces, for example [200,204].
                ErrorContext errorContextWithMessage = ContextUtilsKt.withMessage(errorMetadata, "Invalid status code (received: " + status + ", expected: [" + strJoinToString$default + "]");
                httpRequestClient.reportError(errorBody, new HttpError.InvalidStatus(httpResponse, errorContextWithMessage), httpRequest, httpResponse, decoder, callbackScheduler, notifyOnCallingThread, resultHandler);
            }
        } else {
            // Any Result that is neither Success nor Failure throws NoWhenBranchMatchedException.
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            String logName = decoder.getLogName();
            Failure failure = (Failure) result;
            httpRequestClient.logFailure(httpRequest, logName, failure);
            // The failure's error is cast to KeychainError and mapped with the decoder's metadata.
            // There is no response, so only the request's attributes are attached.
            httpRequestClient.reportError(null, (HttpError) ErrorMapper.mapError((KeychainError) failure.getError(), decoder.getMetadata()), httpRequest, null, decoder, callbackScheduler, notifyOnCallingThread, resultHandler);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Body of the runnable queued by enqueue. Authorizable decoders first obtain an authorization
     * asynchronously and continue in handleLoginResult; all other decoders are sent at once with
     * NoAuthorization. An exception thrown synchronously by the authorizer becomes
     * AuthorizationFailed with that exception as cause.
     */
    public static final void authorizeRequest(Decoder decoder, HttpRequestClient httpRequestClient, Scheduler callbackScheduler, Function1 resultHandler) {
        Authorizable authorizable = decoder instanceof Authorizable ? (Authorizable) decoder : null;
        if (authorizable != null) {
            try {
                authorizable.getAuthorizer().authorize(loginResult -> handleLoginResult(httpRequestClient, decoder, callbackScheduler, resultHandler, (LoginResult) loginResult));
            } catch (Exception e) {
                httpRequestClient.reportError(e, new HttpError.AuthorizationFailed(ContextUtilsKt.withThrowable(decoder.getMetadata(), e)), null, null, decoder, callbackScheduler, Intrinsics.areEqual(callbackScheduler, BackgroundTasks.INSTANCE), resultHandler);
            }
        } else {
            // As in every call here, notifyOnCallingThread is true only when the callback
            // scheduler equals BackgroundTasks.INSTANCE.
            httpRequestClient.sendRequest(decoder, ByteInput.NoAuthorization.INSTANCE, callbackScheduler, Intrinsics.areEqual(callbackScheduler, BackgroundTasks.INSTANCE), resultHandler);
        }
    }

    /**
     * A Failed login is reported with its own error as cause, so reportError can deliver that
     * error directly when it matches the request's error class.
     */
    public static final KotlinUnit handleLoginResult(HttpRequestClient httpRequestClient, Decoder decoder, Scheduler callbackScheduler, Function1 resultHandler, LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "result");
        if (loginResult instanceof LoginResult.Authorized) {
            httpRequestClient.sendRequest(decoder, ((LoginResult.Authorized) loginResult).getAuthorization(), callbackScheduler, Intrinsics.areEqual(callbackScheduler, BackgroundTasks.INSTANCE), resultHandler);
        } else {
            if (!(loginResult instanceof LoginResult.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            LoginResult.Failed failed = (LoginResult.Failed) loginResult;
            httpRequestClient.reportError(failed.getError(), new HttpError.AuthorizationFailed(ContextUtilsKt.withError(decoder.getMetadata(), failed.getError())), null, null, decoder, callbackScheduler, Intrinsics.areEqual(callbackScheduler, BackgroundTasks.INSTANCE), resultHandler);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Uses reference equality, so a pending entry matches only the same decoder instance, not an
     * equal one.
     */
    public static final boolean matchesRequest(Decoder decoder, PendingRequest pendingRequest) {
        Intrinsics.checkNotNullParameter(pendingRequest, "pr");
        return pendingRequest.getRequest() == decoder;
    }

    /**
     * Resolves one ErrorEvent in priority order. First comes the cause itself when it is an
     * ErrorEvent castable to the decoder's error class, then the mapped HttpError carried by an
     * HttpErrorException, then the supplied httpError. The request and response, when given, are
     * written into the chosen error's context. The pending entry is then cleared, observers are
     * notified, and the handler receives a Failure.
     */
    public final void reportError(Object cause, HttpError httpError, HttpRequest httpRequest, HttpResponse httpResponse, Decoder decoder, Scheduler callbackScheduler, boolean notifyOnCallingThread, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(httpError, "httpError");
        Intrinsics.checkNotNullParameter(decoder, "request");
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        ErrorEvent errorEvent = null;
        if (cause instanceof ErrorEvent) {
            try {
                // Only KeychainError causes receive request and response attributes. These are
                // written before the cast, so they remain on the cause even when the cast fails.
                KeychainError keychainError = cause instanceof KeychainError ? (KeychainError) cause : null;
                if (keychainError != null) {
                    if (httpRequest != null) {
                        HttpAttributesKt.setRequestAttributes(keychainError.getContext(), httpRequest);
                    }
                    if (httpResponse != null) {
                        HttpAttributesKt.setResponseAttributes(keychainError.getContext(), httpResponse);
                    }
                }
                errorEvent = (ErrorEvent) decoder.getErrorClass().cast(cause);
            } catch (ClassCastException ignored) {
                // Not of the request's error type; the generic HTTP error is used below.
            }
        } else if (cause instanceof HttpErrorException) {
            HttpError httpError2 = ((HttpErrorException) cause).getHttpError();
            // An HttpErrorException without an HttpError falls through to the supplied error.
            if (httpError2 != null) {
                HttpError httpError3 = (HttpError) ErrorMapper.mapError(httpError2, decoder.getMetadata());
                if (httpRequest != null) {
                    HttpAttributesKt.setRequestAttributes(httpError3.getContext(), httpRequest);
                }
                if (httpResponse != null) {
                    HttpAttributesKt.setResponseAttributes(httpError3.getContext(), httpResponse);
                }
                errorEvent = decoder.toErrorEvent(httpError3);
            }
        }
        if (errorEvent == null) {
            if (httpRequest != null) {
                HttpAttributesKt.setRequestAttributes(httpError.getContext(), httpRequest);
            }
            if (httpResponse != null) {
                HttpAttributesKt.setResponseAttributes(httpError.getContext(), httpResponse);
            }
            errorEvent = decoder.toErrorEvent(httpError);
        }
        // Removal comes first, so the entry is gone even if an observer or the handler throws.
        removePending(decoder);
        notifyErrorObservers(errorEvent);
        // The same inline-or-dispatch choice as on success. enqueue and PendingRequest.fail pass
        // false, so their errors are always dispatched.
        if (notifyOnCallingThread) {
            resultHandler.invoke(new Failure<>(errorEvent));
        } else {
            Failure failure = new Failure<>(errorEvent);
            Dispatch.dispatch(callbackScheduler, new DeliverFailureCallback(resultHandler, failure));
        }
    }

    /**
     * Reads the set while holding the lock and returns the result of copyToSet.
     */
    public final Set getSupportedContentTypes() {
        this.lock.lock();
        try {
            return CollectionJoiner.copyToSet((Iterable) this.supportedContentTypes);
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean isStopped() {
        return this.stopped.get();
    }

    /**
     * The sensitive-content flag goes to the logger. The description is assembled only inside the
     * lambda, so its cost falls only on calls that invoke it.
     */
    public final void logRequest(HttpRequest httpRequest, String logName) {
        Logger.debugModule(HttpLogUtils.getLogger(), httpRequest.isContainsSensitiveContent(), () -> requestDescription(logName, httpRequest));
    }

    public final void logResponse(HttpRequest httpRequest, String logName, HttpResponse httpResponse, byte[] binaryBody) {
        ValuePair contentTypeHeader = httpResponse.getContentTypeHeader();
        String contentType;
        if (contentTypeHeader != null) {
            contentType = (String) contentTypeHeader.getFirst();
        } else {
            contentType = null;
        }
        // A missing header becomes the empty string. hasContentType is then false, so the response
        // is never flagged as unsupported.
        String lowerCase = (contentType == null ? "" : contentType).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        boolean isSupported = false;
        boolean hasContentType = lowerCase.length() > 0;
        // Example: "Application/JSON; charset=UTF-8" is lower-cased and cut at the first ';' to
        // "application/json".
        String mimeType = lowerCase.split(";", 2)[0].trim();
        Iterable supported = getSupportedContentTypes();
        // An empty supported set leaves isSupported false, so any declared content type is
        // flagged.
        if (!(supported instanceof Collection) || !((Collection) supported).isEmpty()) {
            Iterator iterator = supported.iterator();
            while (iterator.hasNext()) {
                String supportedType = ((ContentType) iterator.next()).getMimeType().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(supportedType, "toLowerCase(...)");
                // The lower-cased media type, without parameters, must equal a supported MIME type exactly.
                if (Intrinsics.areEqual(supportedType, mimeType)) {
                    isSupported = true;
                    break;
                }
            }
        }
        // A response whose content type is given but not among the supported ones is logged differently.
        boolean isContentTypeNotSupported = hasContentType & !isSupported;
        Logger.debugModule(HttpLogUtils.getLogger(), httpRequest.isContainsSensitiveContent(), () -> responseDescription(logName, httpRequest, httpResponse, binaryBody, isContentTypeNotSupported));
    }

    /**
     * Failure log built from the failure itself. The message names only the method and URI because
     * there is no response to describe.
     */
    public final void logFailure(HttpRequest httpRequest, String logName, Failure failure) {
        LoggerExtensionsKt.debugFailureInModule(Logger.INSTANCE, HttpLogUtils.getLogger(), failure, httpRequest.isContainsSensitiveContent(), () -> responseUrlDescription(httpRequest, logName));
    }

    /**
     * Hands the event to the observer list's notifyAll, with notifyObserver as the action applied
     * to each observer.
     */
    public final void notifyErrorObservers(ErrorEvent errorEvent) {
        this.observers.notifyAll(observer -> notifyObserver(errorEvent, (Function1) observer));
    }

    /**
     * Attaches the authorization, logs the outgoing request and sends it. handleResult receives
     * the authorized request, so response logs and error attributes describe what was actually
     * sent. Exceptions raised while building or sending are reported: a DecodeException with its
     * own HttpError, anything else as RequestFailed with the exception as cause.
     */
    public final void sendRequest(Decoder decoder, ByteInput authorization, Scheduler callbackScheduler, boolean notifyOnCallingThread, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(decoder, "request");
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        try {
            HttpRequest httpRequestWithAuthorization = decoder.withAuthorization(authorization);
            logRequest(httpRequestWithAuthorization, decoder.getLogName());
            this.requestManager.send(httpRequestWithAuthorization, result -> handleResult(httpRequestWithAuthorization, this, decoder, callbackScheduler, notifyOnCallingThread, resultHandler, (Result) result));
        } catch (Exception e) {
            if (e instanceof DecodeException) {
                reportError(null, ((DecodeException) e).getHttpError(), null, null, decoder, callbackScheduler, notifyOnCallingThread, resultHandler);
            } else {
                reportError(e, new HttpError.RequestFailed(ContextUtilsKt.withThrowable(decoder.getMetadata(), e)), null, null, decoder, callbackScheduler, notifyOnCallingThread, resultHandler);
            }
        }
    }

    /**
     * The runnable instance is the key in the pending map, so RunnableErrorHandler can find the
     * request when that exact runnable throws. The entry is stored before execute, so it already
     * exists if the task fails immediately.
     */
    public final void enqueue(Decoder request, Scheduler callbackScheduler, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        Runnable lambda = () -> authorizeRequest(request, this, callbackScheduler, resultHandler);
        if (!isStopped()) {
            this.errorHandler.getPending().put(lambda, new PendingRequest(request, callbackScheduler, resultHandler));
            BackgroundTasks.INSTANCE.execute(lambda);
        } else {
            // A stopped client queues nothing and reports ClientStopped through the callback
            // scheduler.
            reportError(null, new HttpError.ClientStopped(ContextUtilsKt.withMessage(request.getMetadata(), "Client has been stopped.")), null, null, request, callbackScheduler, false, resultHandler);
        }
    }

    /**
     * Removes entries through the pending map's values view, matching by decoder identity. Two
     * enqueues of the same decoder instance are both matched by the first removal.
     */
    public final void removePending(Decoder decoder) {
        Collection values = this.errorHandler.getPending().values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        ListUtils.removeIf((Iterable) values, pending -> matchesRequest(decoder, (PendingRequest) pending));
    }

    /**
     * Holds what a failed background task needs to report its request: the decoder, the callback
     * scheduler and the handler.
     */
    public final class PendingRequest {
        public final Decoder request;
        public final Scheduler scheduler;
        public final Function1 resultHandler;

        public PendingRequest(Decoder decoder, Scheduler scheduler, Function1 function1) {
            Intrinsics.checkNotNullParameter(decoder, "request");
            Intrinsics.checkNotNullParameter(function1, "resultHandler");
            this.request = decoder;
            this.scheduler = scheduler;
            this.resultHandler = function1;
        }

        public final Decoder getRequest() {
            return this.request;
        }

        /**
         * Reports the throwable as the cause of a ClientStopped error, always delivered through
         * the scheduler.
         */
        public final void fail(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            HttpRequestClient.this.reportError(throwable, new HttpError.ClientStopped(ContextUtilsKt.withThrowable(this.request.getMetadata(), throwable)), null, null, this.request, this.scheduler, false, this.resultHandler);
        }
    }

    public static final class RunnableErrorHandler implements BackgroundTasks.UncaughtHandler {
        /**
         * Static, so every client shares one map from queued runnable to its pending request.
         */
        public static final ConcurrentHashMap pending = new ConcurrentHashMap<>();

        @Override
        public void handle(Runnable runnable, Throwable throwable) {
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            // The entry is removed rather than read, so this handler fails a given runnable's
            // request at most once.
            PendingRequest pendingRequest = (PendingRequest) this.pending.remove(runnable);
            if (pendingRequest != null) {
                pendingRequest.fail(throwable);
            }
        }

        public final ConcurrentHashMap getPending() {
            return this.pending;
        }
    }
}
