/*
 * Exception for an expired request timeout that keeps the URL and the timeout in milliseconds. A
 * null timeout shows as unknown in the message. The request constructor reads both values through
 * the request's accessors and leaves the cause null. a() copies the exception with the same cause.
 */
package unnamed;

import java.io.IOException;

public final class Ml0 extends IOException implements xJ {

	/**
	 * URL of the request that timed out.
	 */
	public final String b;

	/**
	 * Timeout in milliseconds.
	 */
	public final Long s;

	// Default-argument constructor: mask value 4 drops the cause.
	public Ml0(String url, Long timeoutMillis, Throwable cause, int mask, eO marker) {
		this(url, timeoutMillis, (mask & 4) != 0 ? null : cause);
	}

	public Ml0(String url, Long timeoutMillis, Throwable cause) {
		super("Request timeout has expired [url=" + url + ", request_timeout=" + (timeoutMillis == null ? "unknown" : timeoutMillis) + " ms]", cause);
		this.b = url;
		this.s = timeoutMillis;
	}

	public Ml0(Dl0 request) {
		this(request.j().c(), timeoutOf(request), null, 4, null);
	}

	private static Long timeoutOf(Dl0 request) {
		// When the lookup finds no entry, the timeout stays null.
		im0 timeout = (im0) request.g(hm0.a);
		return timeout != null ? timeout.c() : null;
	}

	@Override
	public Ml0 a() {
		return new Ml0(b, s, getCause());
	}

}
