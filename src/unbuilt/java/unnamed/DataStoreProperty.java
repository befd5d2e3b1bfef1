/*
 * Property delegate that creates one data store per instance on first access and returns that same
 * store on every later access. getValue forwards to getDataStore, which builds the store from the
 * application context, the migrations produced for it, the serializer, the coroutine scope and a
 * DataStoreFileProducer that names the file after this property's name.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreProperty implements DataStoreDelegate {
    public final String name;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    private final Serializer cleaner;

    public volatile DataStore dataStore;
    public final Object lock;

    public DataStoreProperty(String name, Serializer cleaner, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.cleaner = cleaner;
        this.lock = new Object();
    }

    /**
     * Static accessor through which DataStoreFileProducer reads the name when it resolves the
     * file.
     */
    public static final String getName(DataStoreProperty dataStoreProperty) {
        return dataStoreProperty.name;
    }

    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        // The receiver must be a Context; anything else fails the cast.
        return getDataStore((Context) obj, kProperty);
    }

    public DataStore getDataStore(Context thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Double-checked locking. The volatile field is read first without the lock, then checked
        // again inside it, so threads racing on first access create only one store.
        DataStore dataStore = this.dataStore;
        if (dataStore == null) {
            synchronized (this.lock) {
                if (this.dataStore == null) {
                    Context applicationContext = thisRef.getApplicationContext();
                    DataStoreFactory dataStoreFactory = DataStoreFactory.INSTANCE;
                    Function1 function1 = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // produceMigrations runs only here, once per property, and receives the
                    // application context.
                    this.dataStore = dataStoreFactory.create(this.cleaner, (List) function1.invoke(applicationContext), this.scope, new DataStoreFileProducer(applicationContext, this));
                }
                dataStore = this.dataStore;
                Intrinsics.checkNotNull(dataStore);
            }
        }
        return dataStore;
    }
}
