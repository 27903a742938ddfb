/*
 * Parses an event message with the Gson that NetworkModule builds from the app's type adapters,
 * using one time window for both start and end.
 */
package com.vallelix.api.typeadapter

import com.vallelix.dagger.modules.NetworkModule
import com.vallelix.module.data.model.api.response.MessageResponse
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeWindowTypeAdapterTest {

    @Test
    fun anEventWhoseTimeWindowHasAnUnknownFieldStillParses() {
        val gson = NetworkModule().provideGson(
            ErrorCodeTypeAdapter(), ZonedDateTimeTypeAdapter(), TimeWindowTypeAdapter(), LocalTimeTypeAdapter(),
            UriTypeAdapter(), JavaNetURITypeAdapter(), InstantTypeAdapter(),
        )
        val window = """{"date":"2021-02-01","utc":"2021-02-01T01:02:02Z","time":"02:02:02","timeZoneOffset":"+01:00","timeZone":"Europe/Paris"}"""

        val message = gson.fromJson(
            """{"EID":"m-1","messageType":"event","event":{"start":$window,"end":$window,"allDay":false,"canceled":false,"responderCounts":{}}}""",
            MessageResponse::class.java,
        )

        // "time" 02:02:02 at "timeZoneOffset" +01:00 is the same instant as "utc" 01:02:02Z.
        // ZonedDateTime equality also compares the zone, so the parsed value must carry the +01:00
        // offset.
        assertEquals(ZonedDateTime.parse("2021-02-01T02:02:02+01:00"), message.event!!.start.dateTime)
    }
}
