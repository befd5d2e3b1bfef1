package unnamed;

import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final Object toJsonValue(Object obj) throws JSONException {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Object jsonValue;
        if (obj instanceof Instant) {
            jsonValue = ((Instant) obj).toEpochMilli();
        } else if (obj instanceof Date) {
            jsonValue = ((Date) obj).getTime();
        } else if (obj instanceof JsonSerializable) {
            jsonValue = ((JsonSerializable) obj).serialize();
        } else {
            jsonValue = obj;
        }

        return jsonValue;
    }

    public static final Map toMap(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");

        Map map = new LinkedHashMap<>();
        Iterator<String> keys = jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

        while (keys.hasNext()) {
            String key = keys.next();

            readValue:
            {
                try {
                    // lets the JSONException handler below compile
                    if (false) {
                        throw (JSONException) null;
                    }
                    JSONObject obj = jsonObject;

                    Object value = obj.opt(key);
                    if (value instanceof JSONObject) {
                        map.put(key, toMap((JSONObject) value));
                    } else if (value instanceof JSONArray) {
                        map.put(key, JsonArrayUtils.toList((JSONArray) value));
                    } else if (value != null && !Intrinsics.areEqual(value, JSONObject.NULL)) {
                        map.put(key, value);
                    } else {
                        map.put(key, null);
                    }
                    break readValue;
                } catch (JSONException ignored) {
                    break readValue;
                }
            }
        }

        return MapFactory.toReadOnly(map);
    }

    public static final JSONObject putNested(JSONObject object, boolean skipNull, Object value, String key, String... additionalKeys) {
        try {
            Intrinsics.checkNotNullParameter(object, "<this>");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(additionalKeys, "additionalKeys");
            Object valueString = value != null ? toJsonValue(value) : null;
            if (skipNull && valueString == null) {
                return object;
            } else {
                boolean lastKey = additionalKeys.length == 0;
                if (lastKey) {
                    object.put(key, valueString != null ? valueString : JSONObject.NULL);
                } else {
                    String[] remainingKeys = new String[0];
                    if (additionalKeys.length > 1) {
                        remainingKeys = (String[]) ArrayUtils3.copyOfRange(additionalKeys, 1, additionalKeys.length);
                    }

                    Object existing = object.opt(key);
                    if (existing instanceof JSONObject) {
                        String nextKey = (String) ArrayElements.first(additionalKeys);
                        String[] nextKeys = (String[]) Arrays.copyOf(remainingKeys, remainingKeys.length);
                        putNested((JSONObject) existing, skipNull, valueString, nextKey, nextKeys);
                    } else {
                        String nextKey = (String) ArrayElements.first(additionalKeys);
                        String[] nextKeys = (String[]) Arrays.copyOf(remainingKeys, remainingKeys.length);
                        object.put(key, putNested(new JSONObject(), skipNull, valueString, nextKey, nextKeys));
                    }
                }

                return object;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public static final boolean jsonEquals(JSONObject object, Object other) {
        Intrinsics.checkNotNullParameter(object, "<this>");
        boolean result;
        if (object == other) {
            result = true;
        } else if (other != null && Intrinsics.areEqual(object.getClass(), other.getClass())) {
            result = Intrinsics.areEqual(toMap(object), toMap((JSONObject) other));
        } else {
            result = false;
        }

        return result;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
