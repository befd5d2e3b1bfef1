package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The items of a JSON array member as a list, for the parsers of the backend's JSON answers. */
public final class JsonLists {
    private JsonLists() {
    }

    public static List<Object> getList(JSONObject jsonObject, String key) throws JSONException {
        return JsonSerializableKt.asList(JsonUtils.getJSONArray(jsonObject, key));
    }

    /** Null when the member is absent or JSON null. */
    public static List<Object> getOptionalList(JSONObject jsonObject, String key) throws JSONException {
        org.json.JSONArray array = JsonUtils.getOptionalJSONArray(jsonObject, key);
        return array == null ? null : JsonSerializableKt.asList(array);
    }
}
