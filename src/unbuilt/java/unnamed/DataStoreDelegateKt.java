/*
 * dataStore requires a non-null name, migrations function and scope (the serializer may be null)
 * and wraps them in a DataStoreProperty.
 */
package unnamed;

public abstract class DataStoreDelegateKt {
    public static final DataStoreDelegate dataStore(String name, Serializer serializer, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new DataStoreProperty(name, serializer, produceMigrations, scope);
    }

    /**
     * Mask bits fill in omitted arguments: 2 nulls the serializer, 4 uses the empty migrations,
     * and 8 builds a new scope on the Default dispatcher whose SupervisorJob stops one failed
     * child from cancelling the rest. For example, mask 12 defaults both migrations and scope.
     */
    public static DataStoreDelegate dataStoreWithDefaults$default(String str, Serializer serializer, Function1 function1, CoroutineScope coroutineScope, int i, Object obj) {
        Serializer serializer2 = (i & 2) != 0 ? null : serializer;
        if ((i & 4) != 0) {
            function1 = DataStoreEmptyMigrations.INSTANCE;
        }
        if ((i & 8) != 0) {
            coroutineScope = CoroutineScopes.create(Dispatchers.getDefault().plus(SupervisorJobKt.SupervisorJob$default(null, 1, null)));
        }
        return dataStore(str, serializer2, function1, coroutineScope);
    }
}
