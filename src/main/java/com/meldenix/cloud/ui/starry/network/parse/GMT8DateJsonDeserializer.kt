/*
 * Gson deserializer that reads "yyyy-MM-dd HH:mm:ss" strings as UTC+8 wall-clock time; each call
 * builds its own SimpleDateFormat, so calls share no formatter.
 */
package com.meldenix.cloud.ui.starry.network.parse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GMT8DateJsonDeserializer : JsonDeserializer<Date> {

    /**
     * The sign in Etc zone names is inverted, so Etc/GMT-8 means UTC+8.
     */
    private val timeZone: TimeZone = TimeZone.getTimeZone("Etc/GMT-8")

    private fun getDatePattern(): String = "yyyy-MM-dd HH:mm:ss"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        // A null element gives the current time instead of an exception.
        return json?.let {
            val dateFormat = SimpleDateFormat(getDatePattern(), Locale.ROOT)
            dateFormat.timeZone = timeZone
            Date(dateFormat.parse(it.asString)!!.time)
        } ?: java.util.Date()
    }
}
