/*
 * Gson calls serialize for each Timestamp it writes and deserialize for each one it reads;
 * deserialize tries a millisecond count first and falls back to date text.
 */
package com.meldenix.cloud.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;

/**
 * Gson adapter for Timestamp fields: written as epoch milliseconds; read from milliseconds (number
 * or numeric text) or from "yyyy-MM-dd HH:mm:ss[.fff]" text.
 */
public class ChangerTimestampTypeAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        // getTime includes the fractional part, so the millisecond count matches what Timestamp
        // holds.
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString turns a JSON number into its digits, so 1500000000000 and "1500000000000"
        // take the same path.
        String text = json.getAsString();
        try {
            return new Timestamp(Long.parseLong(text));
        } catch (NumberFormatException e) {
            try {
                // Runs only when the text is not a whole number; the text is read in the default
                // time zone.
                return Timestamp.valueOf(text);
            } catch (IllegalArgumentException e2) {
                // Wrapping both failures lets Gson report a parse error instead of an unchecked
                // exception.
                throw new JsonParseException(e2);
            }
        }
    }
}
