/*
 * Producer side of a task: results and failures are written into the OW2 held in source, which
 * getTask also returns typed as KZ1. The token constructor registers a CancellationListener for
 * this instance. The try variants return a boolean from source.
 */
package unnamed;

public class CompletableTask {
    public final OW2 source = new OW2();

    public CompletableTask() {}

    public CompletableTask(bv token) {
        token.b(new CancellationListener(this));
    }

    public static OW2 getSource(CompletableTask completableTask) {
        return completableTask.source;
    }

    public KZ1 getTask() {
        return this.source;
    }

    public void setException(Exception exception) {
        this.source.n(exception);
    }

    public void setResult(Object obj) {
        this.source.o(obj);
    }

    public boolean trySetException(Exception exception) {
        return this.source.q(exception);
    }

    public boolean trySetResult(Object obj) {
        return this.source.r(obj);
    }
}
