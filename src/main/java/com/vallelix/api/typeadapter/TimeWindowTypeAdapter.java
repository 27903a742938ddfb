/*
 * Converts MessageResponse.TimeWindow to and from a JSON object with date, time, timeZoneOffset
 * and timeZone string fields. write splits the stored ZonedDateTime into local date, local time
 * and offset id, and adds the zone name. read collects those fields in any order and rebuilds the
 * date-time through getDateTime. If time or offset is missing, that falls back to midnight in the
 * device's default zone.
 */
package com.vallelix.api.typeadapter;

import androidx.annotation.NonNull;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vallelix.module.data.model.api.response.MessageResponse;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class TimeWindowTypeAdapter extends TypeAdapter<MessageResponse.TimeWindow> {

    @Override
    public void write(JsonWriter out, @NonNull MessageResponse.TimeWindow value) throws IOException {
        final ZonedDateTime dateTime = value.getDateTime();
        final String timeZoneName = value.getTimeZone();

        final String date = dateTime.toLocalDate().toString();
        // LocalTime.toString drops zero seconds, so 02:02:00 is written as "02:02". ISO parsing
        // reads that back because seconds are optional.
        final String time = dateTime.toLocalTime().toString();
        // A zero offset is written as "Z" rather than "+00:00"; ISO_DATE_TIME parses either form.
        final String tzOffset = dateTime.getOffset().getId();

        out.beginObject();
        out.name("date").value(date);
        out.name("time").value(time);
        out.name("timeZoneOffset").value(tzOffset);
        out.name("timeZone").value(timeZoneName);
        out.endObject();
    }

    @NonNull
    @Override
    public MessageResponse.TimeWindow read(JsonReader in) throws IOException {

        /*
        Expected object shape:
        {
            "date": "2021-02-01",
            "time": "02:02:02",
            "timeZoneOffset": "+01:00",
            "timeZone": "Europe/Paris"
        }
         */
        String date = null, time = null, tzOffset = null, tzName = null;
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "date":
                    date = in.nextString();
                    break;
                case "time":
                    time = in.nextString();
                    break;
                case "timeZoneOffset":
                    tzOffset = in.nextString();
                    break;
                case "timeZone":
                    tzName = in.nextString();
                    break;
                default:
                    // Unknown keys are skipped so extra fields don't stop parsing.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        final ZonedDateTime dateTime = getDateTime(date, time, tzOffset);

        // tzName is stored as read and plays no part in the parsed date-time; only the offset
        // does.
        return new MessageResponse.TimeWindow(tzName, dateTime);
    }

    /**
     * When time or the timezone offset is not present in the JSON, we automatically assume the "start of the day"
     * and currently set tz.
     */
    @NonNull
    private ZonedDateTime getDateTime(String date, String time, String tzOffset) {
        if (time != null && tzOffset != null) {
            // For example, date "2021-02-01", time "02:02:02" and offset "+01:00" are joined into
            // "2021-02-01T02:02:02+01:00".
            return ZonedDateTime.parse(String.format("%sT%s%s", date, time, tzOffset), DateTimeFormatter.ISO_DATE_TIME);
        } else {
            // For example, "2021-02-01" with no time becomes 2021-02-01T00:00 in the system
            // default zone. If only the offset is missing, the given time is dropped as well.
            return LocalDate.parse(date, DateTimeFormatter.ISO_DATE)
                    .atStartOfDay()
                    .atZone(ZoneId.systemDefault());
        }
    }

}
