/*
 * Single shared function object that rejects a null Context and otherwise returns an empty
 * migration list; DataStoreDelegateKt uses it when migrations are omitted.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreEmptyMigrations extends FunctionBase implements Function1 {

    public static final DataStoreEmptyMigrations INSTANCE = new DataStoreEmptyMigrations();

    public DataStoreEmptyMigrations() {
        super(1);
    }

    public final List invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionUtilsKt.emptyList();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Context) o);
    }
}
