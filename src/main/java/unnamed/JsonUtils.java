package unnamed;

import android.util.Base64;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accessors for JSONObject values that may be nested: the key names the top-level entry, each
 * additional key one level deeper, and the last additional key names the value itself.
 */
public abstract class JsonUtils {
    /**
     * Reads a required string at the path and decodes it with Base64 using the given flags.
     * Number, Boolean and Date values pass getString as their text form and are then decoded from
     * that text.
     */
    public static byte[] getBase64Bytes(JSONObject jsonObject, int flags, String key, String... additionalKeys) throws JSONException {        
                try {
                    return Base64.decode(getString(jsonObject, key, additionalKeys), flags);
                } catch (IllegalArgumentException e) {
                    // Only decode failures reach this catch. A missing or null value already fails
                    // inside getString with its own "not found" JSONException, which passes
                    // through unchanged.
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found or value is not a valid base64 encoded byte array.");
                }
           
    }

    public static byte[] getBase64Bytes(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        // The overloads without a flags argument always pass 2.
        return getBase64Bytes(jsonObject, 2, key, additionalKeys);
    }

    public static byte[] getOptionalBase64Bytes(JSONObject jsonObject, int flags, String key, String... additionalKeys) throws JSONException {        
                try {
                    String optString = getOptionalString(jsonObject, key, additionalKeys);
                    // A missing or JSON null value gives null without decoding. A present value
                    // that fails to decode still throws, so "optional" covers only absence.
                    return optString != null ? Base64.decode(optString, flags) : null;
                } catch (IllegalArgumentException e) {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found or value is not a valid base64 encoded byte array.");
                }
            
    }

    public static byte[] getOptionalBase64Bytes(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        return getOptionalBase64Bytes(jsonObject, 2, key, additionalKeys);
    }

    /**
     * Required boolean. With no additional keys this defers wholly to JSONObject.getBoolean, so
     * the org.json error message and its handling of string values apply. With additional keys,
     * the same getBoolean is used for the last key only.
     */
    public static boolean getBoolean(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {        
                Boolean bool = null;
                if (additionalKeys.length == 0) {
                    return jsonObject.getBoolean(key);
                }
                Object opt = jsonObject.opt(key);
                if (opt != null) {
                    Object obj = Intrinsics.areEqual(opt, JSONObject.NULL) ? null : opt;
                    if (obj != null) {
                        if (obj instanceof JSONObject) {
                            JSONObject jSONObject = (JSONObject) obj;
                            int i = 0;
                            // This loop walks every key but the last. A missing or JSON null level
                            // ends the walk quietly and leads to "not found" below, while a level
                            // holding any other non-object value throws at once. With key "a" and
                            // additional keys "b","c", {"a":{"b":null}} gives "a,b,c not found."
                            // and {"a":{"b":5}} throws "b is not a JSONObject".
                            while (jSONObject != null && i < additionalKeys.length - 1) {
                                Object opt2 = jSONObject.opt(additionalKeys[i]);
                                if (opt2 instanceof JSONObject) {
                                    jSONObject = (JSONObject) opt2;
                                } else if (Intrinsics.areEqual(opt2, JSONObject.NULL) || opt2 == null) {
                                    jSONObject = null;
                                } else {
                                    throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                                }
                                i++;
                            }
                            if (jSONObject != null) {
                                // The walked-to object's getBoolean throws by itself if the last
                                // key is missing or not a boolean. So bool is still null below
                                // only when the walk stopped early or the top-level entry was
                                // missing or JSON null.
                                bool = Boolean.valueOf(jSONObject.getBoolean((String) ArraysKt.last(additionalKeys)));
                            }
                        } else {
                            throw new JSONException(key + " is not a JSONObject");
                        }
                    }
                }
                if (bool == null) {
                    // The message joins the whole path without truncation, since the limit is -1.
                    // Key "a" with additional keys "b","c" reads "a,b,c not found.".
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
                }
                return bool.booleanValue();
            
    }

    /**
     * Optional boolean: null when the path ends early or the value is missing or JSON null. A
     * Boolean is returned as is. A String is matched against "true" and "false" through
     * StringExtensions.equals, and anything else, numbers included, throws "no Boolean.".
     */
    public static Boolean getOptionalBoolean(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        Boolean bool;
        if (additionalKeys.length == 0) {
            Object opt = jsonObject.opt(key);
            if (opt == null || Intrinsics.areEqual(opt, JSONObject.NULL)) {
                return null;
            }
            if (opt instanceof Boolean) {
                return (Boolean) opt;
            }
            if (!(opt instanceof String)) {
                // In this branch additionalKeys is empty, so the joined path ends in a bare comma,
                // e.g. "a, no Boolean.".
                throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Boolean.");
            } else if (StringsKt.equals((String) opt, "true", true)) {
                bool = true;
            } else if (StringsKt.equals((String) opt, "false", true)) {
                bool = false;
            } else {
                throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Boolean.");
            }
        } else {
            Object opt2 = jsonObject.opt(key);
            if (opt2 == null) {
                return null;
            }
            Object obj = Intrinsics.areEqual(opt2, JSONObject.NULL) ? null : opt2;
            if (obj == null) {
                return null;
            }
            // Even in the optional form, a present top-level entry that is not a JSONObject
            // throws. Only absence or JSON null yields null.
            if (obj instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                int i = 0;
                while (jSONObject != null && i < additionalKeys.length - 1) {
                    Object opt3 = jSONObject.opt(additionalKeys[i]);
                    if (opt3 instanceof JSONObject) {
                        jSONObject = (JSONObject) opt3;
                    } else if (Intrinsics.areEqual(opt3, JSONObject.NULL) || opt3 == null) {
                        jSONObject = null;
                    } else {
                        throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                    }
                    i++;
                }
                if (jSONObject == null) {
                    return null;
                }
                Object opt4 = jSONObject.opt((String) ArraysKt.last(additionalKeys));
                if (opt4 == null || Intrinsics.areEqual(opt4, JSONObject.NULL)) {
                    return null;
                }
                if (opt4 instanceof Boolean) {
                    return (Boolean) opt4;
                }
                if (!(opt4 instanceof String)) {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Boolean.");
                } else if (StringsKt.equals((String) opt4, "true", true)) {
                    bool = true;
                } else if (StringsKt.equals((String) opt4, "false", true)) {
                    bool = false;
                } else {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Boolean.");
                }
            } else {
                throw new JSONException(key + " is not a JSONObject");
            }
        }
        return bool;
    }

    /**
     * Required double with the same path rules as getBoolean. Conversion of the final value is
     * left to JSONObject.getDouble, which throws on a missing or non-numeric last key.
     */
    public static double getDouble(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        Double d = null;
        if (additionalKeys.length == 0) {
            return jsonObject.getDouble(key);
        }
        Object opt = jsonObject.opt(key);
        if (opt != null) {
            Object obj = Intrinsics.areEqual(opt, JSONObject.NULL) ? null : opt;
            if (obj != null) {
                if (obj instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) obj;
                    int i = 0;
                    while (jSONObject != null && i < additionalKeys.length - 1) {
                        Object opt2 = jSONObject.opt(additionalKeys[i]);
                        if (opt2 instanceof JSONObject) {
                            jSONObject = (JSONObject) opt2;
                        } else if (Intrinsics.areEqual(opt2, JSONObject.NULL) || opt2 == null) {
                            jSONObject = null;
                        } else {
                            throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                        }
                        i++;
                    }
                    if (jSONObject != null) {
                        d = Double.valueOf(jSONObject.getDouble((String) ArraysKt.last(additionalKeys)));
                    }
                } else {
                    throw new JSONException(key + " is not a JSONObject");
                }
            }
        }
        if (d == null) {
            throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
        }
        return d.doubleValue();
    }

    /**
     * Resolves the required object at the path and hands it to the instantiator. Any JSONException
     * from the lookup propagates before the instantiator runs.
     */
    public static <Filter> Filter getInstance(JSONObject jsonObject, Instantiator<? extends Filter> instantiator, String key, String... additionalKeys) throws JSONException {
        
        return instantiator.instantiate(getJSONObject(jsonObject, key, additionalKeys));
    }

    /**
     * Same as getInstance, but takes a function. additionalKeys is an array rather than varargs
     * because the function parameter comes last.
     */
    public static <Filter> Filter getInstanceWith(JSONObject jsonObject, String key, String[] additionalKeys, Function1<? super JSONObject, ? extends Filter> instantiationWithJsonObject) throws JSONException {
        
        return instantiationWithJsonObject.invoke(getJSONObject(jsonObject, key, additionalKeys));
    }

    /**
     * The instantiator runs only when an object is found. Absence yields null, while a non-object
     * value at the path still throws.
     */
    public static <Filter> Filter getOptionalInstance(JSONObject jsonObject, Instantiator<? extends Filter> instantiator, String key, String... additionalKeys) throws JSONException {
        
        JSONObject optionalJSONObject = getOptionalJSONObject(jsonObject, key, additionalKeys);
        if (optionalJSONObject != null) {
            return (Filter) instantiator.instantiate(optionalJSONObject);
        }
        return null;
    }

    /**
     * Required int with the same path rules as getBoolean. Conversion of the final value is left
     * to JSONObject.getInt.
     */
    public static int getInt(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {        
                Integer num = null;
                if (additionalKeys.length == 0) {
                    return jsonObject.getInt(key);
                }
                Object opt = jsonObject.opt(key);
                if (opt != null) {
                    Object obj = Intrinsics.areEqual(opt, JSONObject.NULL) ? null : opt;
                    if (obj != null) {
                        if (obj instanceof JSONObject) {
                            JSONObject jSONObject = (JSONObject) obj;
                            int i = 0;
                            while (jSONObject != null && i < additionalKeys.length - 1) {
                                Object opt2 = jSONObject.opt(additionalKeys[i]);
                                if (opt2 instanceof JSONObject) {
                                    jSONObject = (JSONObject) opt2;
                                } else if (Intrinsics.areEqual(opt2, JSONObject.NULL) || opt2 == null) {
                                    jSONObject = null;
                                } else {
                                    throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                                }
                                i++;
                            }
                            if (jSONObject != null) {
                                num = Integer.valueOf(jSONObject.getInt((String) ArraysKt.last(additionalKeys)));
                            }
                        } else {
                            throw new JSONException(key + " is not a JSONObject");
                        }
                    }
                }
                if (num == null) {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
                }
                return num.intValue();
            
    }

    /**
     * Required array. A value of another type at the last key makes JSONObject.getJSONArray throw
     * rather than reach the "not found" message.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        JSONArray jSONArray;
        if (additionalKeys.length == 0) {
            jSONArray = jsonObject.getJSONArray(key);
        } else {
            jSONArray = null;
            Object opt = jsonObject.opt(key);
            if (opt != null) {
                Object obj = Intrinsics.areEqual(opt, JSONObject.NULL) ? null : opt;
                if (obj != null) {
                    if (obj instanceof JSONObject) {
                        JSONObject jSONObject = (JSONObject) obj;
                        int i = 0;
                        while (jSONObject != null && i < additionalKeys.length - 1) {
                            Object opt2 = jSONObject.opt(additionalKeys[i]);
                            if (opt2 instanceof JSONObject) {
                                jSONObject = (JSONObject) opt2;
                            } else if (Intrinsics.areEqual(opt2, JSONObject.NULL) || opt2 == null) {
                                jSONObject = null;
                            } else {
                                throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                            }
                            i++;
                        }
                        if (jSONObject != null) {
                            jSONArray = jSONObject.getJSONArray((String) ArraysKt.last(additionalKeys));
                        }
                    } else {
                        throw new JSONException(key + " is not a JSONObject");
                    }
                }
            }
        }
        // jSONArray is null here only when the walk stopped early or the top-level entry was
        // missing or JSON null.
        if (jSONArray != null) {
            return jSONArray;
        }
        throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
    }

    public static JSONArray getOptionalJSONArray(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        JSONArray jSONArray;
        if (additionalKeys.length == 0) {
            Object opt = jsonObject.opt(key);
            if (opt == null || Intrinsics.areEqual(opt, JSONObject.NULL)) {
                return null;
            }
            if (opt instanceof JSONArray) {
                return (JSONArray) opt;
            }
            // A present value that is not an array throws instead of returning null.
            throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no JSONArray.");
        }
        Object opt2 = jsonObject.opt(key);
        if (opt2 == null) {
            return null;
        }
        Object obj = Intrinsics.areEqual(opt2, JSONObject.NULL) ? null : opt2;
        if (obj == null) {
            return null;
        }
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            int i = 0;
            while (jSONObject != null && i < additionalKeys.length - 1) {
                Object opt3 = jSONObject.opt(additionalKeys[i]);
                if (opt3 instanceof JSONObject) {
                    jSONObject = (JSONObject) opt3;
                } else if (Intrinsics.areEqual(opt3, JSONObject.NULL) || opt3 == null) {
                    jSONObject = null;
                } else {
                    throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                }
                i++;
            }
            if (jSONObject == null) {
                return null;
            }
            Object opt4 = jSONObject.opt((String) ArraysKt.last(additionalKeys));
            jSONArray = null;
            if (opt4 != null) {
                Object obj2 = Intrinsics.areEqual(opt4, JSONObject.NULL) ? null : opt4;
                if (obj2 != null) {
                    // The type check comes after the JSON null check, so a JSON null last value
                    // returns null while any other non-array value throws.
                    if (obj2 instanceof JSONArray) {
                        jSONArray = (JSONArray) obj2;
                    } else {
                        throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no JSONArray.");
                    }
                }
            }
            return jSONArray;
        }
        throw new JSONException(key + " is not a JSONObject");
    }

    /**
     * Required object with the same path rules as getBoolean. opt holds the result of either
     * branch and stays null only when the path could not be followed.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {        
                Object opt;
                Object obj;
                if (additionalKeys.length == 0) {
                    opt = jsonObject.getJSONObject(key);
                } else {
                    opt = null;
                    Object opt2 = jsonObject.opt(key);
                    if (opt2 != null) {
                        obj = Intrinsics.areEqual(opt2, JSONObject.NULL) ? null : opt2;
                        if (obj != null) {
                            if (obj instanceof JSONObject) {
                                JSONObject jSONObject = (JSONObject) obj;
                                int i = 0;
                                while (jSONObject != null && i < additionalKeys.length - 1) {
                                    Object opt3 = jSONObject.opt(additionalKeys[i]);
                                    if (opt3 instanceof JSONObject) {
                                        jSONObject = (JSONObject) opt3;
                                    } else if (Intrinsics.areEqual(opt3, JSONObject.NULL) || opt3 == null) {
                                        jSONObject = null;
                                    } else {
                                        throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                                    }
                                    i++;
                                }
                                if (jSONObject != null) {
                                    opt = jSONObject.getJSONObject((String) ArraysKt.last(additionalKeys));
                                }
                            } else {
                                throw new JSONException(key + " is not a JSONObject");
                            }
                        }
                    }
                }
                if (opt == null) {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
                }
                return (JSONObject) opt;
            
    }

    /**
     * Optional object: null for absence, JSON null or an early-ended path. A present value of
     * another type at the last key, or at the top-level key, throws.
     */
    public static JSONObject getOptionalJSONObject(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        JSONObject jSONObject;
        if (additionalKeys.length == 0) {
            Object opt = jsonObject.opt(key);
            if (opt == null || Intrinsics.areEqual(opt, JSONObject.NULL)) {
                return null;
            }
            if (opt instanceof JSONObject) {
                return (JSONObject) opt;
            }
            throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no JSONObject.");
        }
        Object opt2 = jsonObject.opt(key);
        if (opt2 == null) {
            return null;
        }
        Object obj = Intrinsics.areEqual(opt2, JSONObject.NULL) ? null : opt2;
        if (obj == null) {
            return null;
        }
        if (obj instanceof JSONObject) {
            JSONObject jSONObject2 = (JSONObject) obj;
            int i = 0;
            while (jSONObject2 != null && i < additionalKeys.length - 1) {
                Object opt3 = jSONObject2.opt(additionalKeys[i]);
                if (opt3 instanceof JSONObject) {
                    jSONObject2 = (JSONObject) opt3;
                } else if (Intrinsics.areEqual(opt3, JSONObject.NULL) || opt3 == null) {
                    jSONObject2 = null;
                } else {
                    throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                }
                i++;
            }
            if (jSONObject2 == null) {
                return null;
            }
            Object opt4 = jSONObject2.opt((String) ArraysKt.last(additionalKeys));
            jSONObject = null;
            if (opt4 != null) {
                Object obj2 = Intrinsics.areEqual(opt4, JSONObject.NULL) ? null : opt4;
                if (obj2 != null) {
                    if (obj2 instanceof JSONObject) {
                        jSONObject = (JSONObject) obj2;
                    } else {
                        throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no JSONObject.");
                    }
                }
            }
            return jSONObject;
        }
        throw new JSONException(key + " is not a JSONObject");
    }

    /**
     * Required long with the same path rules as getBoolean. Conversion of the final value is left
     * to JSONObject.getLong.
     */
    public static long getLong(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {        
                Long l = null;
                if (additionalKeys.length == 0) {
                    return jsonObject.getLong(key);
                }
                Object opt = jsonObject.opt(key);
                if (opt != null) {
                    Object obj = Intrinsics.areEqual(opt, JSONObject.NULL) ? null : opt;
                    if (obj != null) {
                        if (obj instanceof JSONObject) {
                            JSONObject jSONObject = (JSONObject) obj;
                            int i = 0;
                            while (jSONObject != null && i < additionalKeys.length - 1) {
                                Object opt2 = jSONObject.opt(additionalKeys[i]);
                                if (opt2 instanceof JSONObject) {
                                    jSONObject = (JSONObject) opt2;
                                } else if (Intrinsics.areEqual(opt2, JSONObject.NULL) || opt2 == null) {
                                    jSONObject = null;
                                } else {
                                    throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                                }
                                i++;
                            }
                            if (jSONObject != null) {
                                l = Long.valueOf(jSONObject.getLong((String) ArraysKt.last(additionalKeys)));
                            }
                        } else {
                            throw new JSONException(key + " is not a JSONObject");
                        }
                    }
                }
                if (l == null) {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
                }
                return l.longValue();
            
    }

    /**
     * Optional long. It accepts a Number or a String that toDoubleOrNull can read as a double, and
     * converts either one to long.
     */
    public static Long getOptionalLong(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {        
                Long l;
                if (additionalKeys.length == 0) {
                    Object opt = jsonObject.opt(key);
                    if (opt == null || Intrinsics.areEqual(opt, JSONObject.NULL)) {
                        return null;
                    }
                    if (opt instanceof Number) {
                        // A Number is narrowed with longValue, so a fractional value such as 2.9
                        // yields 2 instead of failing.
                        return Long.valueOf(((Number) opt).longValue());
                    }
                    if (!(opt instanceof String)) {
                        throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Long.");
                    }
                    // A string that toDoubleOrNull cannot read (a null result) throws "no Long."
                    // rather than yielding null.
                    Double parseDouble = StringsKt.toDoubleOrNull((String) opt);
                    if (parseDouble != null) {
                        // Casting the parsed double to long truncates toward zero, so "12.7" gives
                        // 12 and "-3.5" gives -3. A value beyond the long range clamps to
                        // Long.MAX_VALUE or Long.MIN_VALUE, and a NaN result would become 0.
                        // Passing through double also loses precision above 2^53, so
                        // "9007199254740993" cannot come back unchanged.
                        l = Long.valueOf((long) parseDouble.doubleValue());
                    } else {
                        throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Long.");
                    }
                } else {
                    Object opt2 = jsonObject.opt(key);
                    if (opt2 == null) {
                        return null;
                    }
                    Object obj = Intrinsics.areEqual(opt2, JSONObject.NULL) ? null : opt2;
                    if (obj == null) {
                        return null;
                    }
                    if (obj instanceof JSONObject) {
                        JSONObject jSONObject = (JSONObject) obj;
                        int i = 0;
                        while (jSONObject != null && i < additionalKeys.length - 1) {
                            Object opt3 = jSONObject.opt(additionalKeys[i]);
                            if (opt3 instanceof JSONObject) {
                                jSONObject = (JSONObject) opt3;
                            } else if (Intrinsics.areEqual(opt3, JSONObject.NULL) || opt3 == null) {
                                jSONObject = null;
                            } else {
                                throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                            }
                            i++;
                        }
                        if (jSONObject == null) {
                            return null;
                        }
                        Object opt4 = jSONObject.opt((String) ArraysKt.last(additionalKeys));
                        if (opt4 == null || Intrinsics.areEqual(opt4, JSONObject.NULL)) {
                            return null;
                        }
                        if (opt4 instanceof Number) {
                            return Long.valueOf(((Number) opt4).longValue());
                        }
                        if (!(opt4 instanceof String)) {
                            throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Long.");
                        }
                        Double parseDouble2 = StringsKt.toDoubleOrNull((String) opt4);
                        if (parseDouble2 != null) {
                            l = Long.valueOf((long) parseDouble2.doubleValue());
                        } else {
                            throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no Long.");
                        }
                    } else {
                        throw new JSONException(key + " is not a JSONObject");
                    }
                }
                return l;
            
    }

    /**
     * Required string built on getOptionalString, so Number, Boolean and Date conversion applies
     * here too. Every way the optional form yields null (missing, JSON null or an early-ended
     * path) becomes "not found.".
     */
    public static String getString(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {        
                String optionalString = getOptionalString(jsonObject, key, additionalKeys);
                if (optionalString != null) {
                    return optionalString;
                }
                throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " not found.");
            
    }

    /**
     * Optional string: null for absence, JSON null or an early-ended path. Strings are returned as
     * they are. Number, Boolean and Date values are converted, and any other type throws.
     */
    public static String getOptionalString(JSONObject jsonObject, String key, String... additionalKeys) throws JSONException {
        String obj;
        if (additionalKeys.length == 0) {
            Object opt = jsonObject.opt(key);
            if (opt == null || Intrinsics.areEqual(opt, JSONObject.NULL)) {
                return null;
            }
            if (opt instanceof String) {
                return (String) opt;
            }
            if ((opt instanceof Number) || (opt instanceof Boolean) || (opt instanceof Date)) {
                // Non-string scalars become their toString text: an Integer 5 gives "5", a Double
                // 1.0 gives "1.0", a Boolean gives "true" or "false". A JSONObject or JSONArray at
                // the path throws instead.
                obj = opt.toString();
            } else {
                throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no String, Number, Boolean or Date.");
            }
        } else {
            Object opt2 = jsonObject.opt(key);
            if (opt2 == null) {
                return null;
            }
            Object obj2 = Intrinsics.areEqual(opt2, JSONObject.NULL) ? null : opt2;
            if (obj2 == null) {
                return null;
            }
            if (obj2 instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj2;
                int i = 0;
                while (jSONObject != null && i < additionalKeys.length - 1) {
                    Object opt3 = jSONObject.opt(additionalKeys[i]);
                    if (opt3 instanceof JSONObject) {
                        jSONObject = (JSONObject) opt3;
                    } else if (Intrinsics.areEqual(opt3, JSONObject.NULL) || opt3 == null) {
                        jSONObject = null;
                    } else {
                        throw new JSONException(additionalKeys[i] + " is not a JSONObject");
                    }
                    i++;
                }
                if (jSONObject == null) {
                    return null;
                }
                Object opt4 = jSONObject.opt((String) ArraysKt.last(additionalKeys));
                if (opt4 == null || Intrinsics.areEqual(opt4, JSONObject.NULL)) {
                    return null;
                }
                if (opt4 instanceof String) {
                    return (String) opt4;
                }
                // Same conversion rule as the single-key branch, applied to the value under the
                // last additional key.
                if (!(opt4 instanceof Number) && !(opt4 instanceof Boolean) && !(opt4 instanceof Date)) {
                    throw new JSONException(key + "," + ArraysKt.joinToString(additionalKeys, ",", "", "", -1, "...", null) + " no String, Number, Boolean or Date.");
                }
                obj = opt4.toString();
            } else {
                throw new JSONException(key + " is not a JSONObject");
            }
        }
        return obj;
    }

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
                        map.put(key, JsonSerializableKt.asList((JSONArray) value));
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

        return MapsKt.toMap(map);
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
                        remainingKeys = (String[]) ArraysKt.copyOfRange(additionalKeys, 1, additionalKeys.length);
                    }

                    Object existing = object.opt(key);
                    if (existing instanceof JSONObject) {
                        String nextKey = (String) ArraysKt.first(additionalKeys);
                        String[] nextKeys = (String[]) Arrays.copyOf(remainingKeys, remainingKeys.length);
                        putNested((JSONObject) existing, skipNull, valueString, nextKey, nextKeys);
                    } else {
                        String nextKey = (String) ArraysKt.first(additionalKeys);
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
