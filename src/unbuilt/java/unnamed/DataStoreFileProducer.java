/*
 * Lazily supplies the file behind a data store. When invoked with no arguments, it passes the
 * stored context and the owning property's name to preferencesFile.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreFileProducer extends FunctionBase implements Function0 {
    public final Context context;
    public final DataStoreProperty owner;

    public DataStoreFileProducer(Context context, DataStoreProperty dataStoreProperty) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.context = context;
        this.owner = dataStoreProperty;
    }

    @Override
    public final File invoke() {
        Context applicationContext = this.context;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        return PreferencesFileKt.preferencesFile(applicationContext, DataStoreProperty.getName(this.owner));
    }
}
