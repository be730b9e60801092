/*
 * Gson adapter for Date that reads dates in any of three DateUtility formats and writes them in a
 * single request format. Deserializing tries the formats in array order and returns the first
 * successful parse, or null when none match. Serializing does not reuse those formats, so a date
 * that is read and then written back may change its text form.
 */
package weldetro.netpoint.weldetro.api.Serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import weldetro.netpoint.weldetro.utility.DateUtility;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

    /**
     * Built once per adapter instance; the order here is the order in which parsing is attempted.
     */
    private final DateFormat[] DATE_FORMATS = {
            DateUtility.UTFFormatter(),
            DateUtility.ApiV4ResultDateTimeFormatter(),
            DateUtility.ApiV4ResultDateFormatter()
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for (DateFormat dateFormat:DATE_FORMATS) {
            try {
                // DateFormat.parse may accept a match on only a leading part of the text, so an
                // earlier format can win even when a later one would consume more.
                Date date = dateFormat.parse(json.getAsString());
                if (date != null)
                    return date;
            } catch (ParseException ignored) {
            }
        }
        // No format matched, so the target Date field is set to null rather than failing the whole
        // response.
        return null;
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Every outgoing Date uses the request formatter, whatever format it was originally parsed
        // from.
        return new JsonPrimitive(DateUtility.ApiV4RequestDateFormatter().format(src));
    }

}
