/*
 * A Job that adds a process call taking a Continuation and a getResult accessor.
 */
package unnamed;

public interface Processor extends Job {
    Object process(Continuation continuation);

    Object getResult();
}
