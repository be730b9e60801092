/*
 * Gson adapter for Boolean that writes booleans as the numbers 1 and 0 and reads several textual
 * and numeric forms. Reading first takes the element as a string and treats only "1" and "true"
 * (case-insensitive) as true. If the element cannot be read as a string, reading falls back to
 * Gson's own boolean conversion.
 */
package weldetro.netpoint.weldetro.api.Serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    /**
     * Compared against the lowercased input, so "TRUE" and "True" also match.
     */
    private static final String[] TRUE_STRINGS = {"1", "true"};

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return serialize(src);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A numeric 1 arrives as "1" and becomes true, but 1.0 arrives as "1.0" and becomes
            // false; "yes", "0" and "false" all give false.
            String s = json.getAsString();
            for (String s1 : TRUE_STRINGS) {
                if (s.toLowerCase().equals(s1)) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            // Reached when getAsString throws; getAsBoolean may throw as well, and that exception
            // propagates to Gson.
            return json.getAsBoolean();
        }
    }

    public JsonPrimitive serialize(Boolean val) {
        // val is unboxed by the ternary, so it must not be null; the output is a JSON number, not
        // a JSON boolean.
        return new JsonPrimitive(val ? 1 : 0);
    }
}
