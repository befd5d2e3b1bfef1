/*
 * Interface that is an ErrorInfo and adds no members of its own.
 */
package unnamed;

public interface ErrorEvent extends ErrorInfo {
}
