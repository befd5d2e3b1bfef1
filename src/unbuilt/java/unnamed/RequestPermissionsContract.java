/*
 * Activity-result contract for a runtime permission request: the input is a String array of
 * permission names and the output is a Map from each name to a granted flag. getSynchronousResult
 * skips the request when no launch is needed. createIntent builds the request intent through the
 * Companion. parseResult reads the names and grant codes back from the result intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestPermissionsContract extends IntentContract {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, Object input) {
        return buildIntent(context, (String[]) input);
    }

    @Override
    public IntentContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return checkPermissionsSynchronously(context, (String[]) input);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createRequestIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // The permission names travel as a string-array extra, under the same key that
            // parseResult reads back.
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
            return putExtra;
        }
    }

    public Intent buildIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return Companion.createRequestIntent(input);
    }

    public IntentContract.SynchronousResult checkPermissionsSynchronously(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        boolean allGranted = true;
        // With no permissions, returns a result holding an empty map without checking anything.
        if (input.length == 0) {
            return new IntentContract.SynchronousResult(MapFactory.emptyMap());
        }
        for (String permission : input) {
            // A code other than 0 (PERMISSION_GRANTED in Android's PackageManager) returns null at
            // the first such permission, so later entries go unchecked; for example, [A, B] with A
            // denied returns null after checking only A.
            if (ContextPermissions.checkSelfPermission(context, permission) != 0) {
                allGranted = false;
            }
            if (!allGranted) {
                return null;
            }
        }
        // Reached only when every permission is granted; each name maps to true, and duplicate
        // names collapse into one key.
        Map linkedHashMap = new LinkedHashMap(MathUtils.coerceAtLeast(MapCapacity.capacity(input.length), 16));
        for (String permission : input) {
            ValuePair pair = PairFactory.create(permission, (Object) true);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return new IntentContract.SynchronousResult(linkedHashMap);
    }

    @Override
    public Map parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, a null intent or a missing extra yields an
        // empty map.
        if (resultCode != -1) {
            return MapFactory.emptyMap();
        }
        if (intent == null) {
            return MapFactory.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapFactory.emptyMap();
        }
        Collection arrayList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            boolean granted = true;
            // Grant code 0 becomes true and anything else becomes false.
            if (grantResult != 0) {
                granted = false;
            }
            arrayList.add(Boolean.valueOf(granted));
        }
        return MapFactory.toMap(CollectionJoiner.zip(ArrayConversions.asList(stringArrayExtra), (Iterable) arrayList));
    }
}
