/*
 * Single-method interface that hands out a LoggingTextInput source.
 */
package unnamed;

public interface SourceProvider {
   LoggingTextInput getSource();
}
