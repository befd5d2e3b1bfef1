/*
 * Immutable value holder for a list of log requests, with equality, hash and text all derived from
 * that single list.
 */
package unnamed;

import java.util.List;

public final class BatchedLogRequest extends LogRequestBatch {
	public final List logRequests;

	public BatchedLogRequest(List logRequests) {
		// Null is rejected here so that equals, hashCode and toString can dereference the list
		// without checks.
		if (logRequests == null) {
			throw new NullPointerException("Null logRequests");
		} else {
			this.logRequests = logRequests;
		}
	}

	public List getLogRequests() {
		return this.logRequests;
	}

	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			// Equality holds against any LogRequestBatch with an equal list, not only against this
			// class.
			if (o instanceof LogRequestBatch) {
				LogRequestBatch other = (LogRequestBatch) o;
				if (this.logRequests.equals(other.getLogRequests())) {
					return true;
				}
			}

			return false;
		}
	}

	public int hashCode() {
		// The hash is the list's own hash XORed with 1000003.
		return this.logRequests.hashCode() ^ 1000003;
	}

	public String toString() {
		return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
	}
}
