/*
 * Runs the given Processor operations as one OperationBatch using the caller's continuation; an
 * empty collection returns an empty list at once without creating a batch.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public abstract class ExecutionUtils {
  public static final Object runAll(Collection<Processor> operations, Continuation continuation) {
    return operations.isEmpty() ? CollectionsKt.emptyList() : new OperationBatch(operations.toArray(new Processor[0])).run(continuation);
  }
}
