/*
 * Reads and writes ZonedDateTime as one ISO-8601 string; a null value is written as JSON null.
 */
package com.vallelix.api.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class ZonedDateTimeTypeAdapter extends TypeAdapter<ZonedDateTime> {
  @Override
  public void write(final JsonWriter out, final ZonedDateTime value) throws IOException {
    if (value != null) {
      out.value(DateTimeFormatter.ISO_DATE_TIME.format(value));
    } else {
      out.nullValue();
    }
  }

  @Override
  public ZonedDateTime read(final JsonReader in) throws IOException {
    // ZonedDateTime.parse uses ISO_ZONED_DATE_TIME, which accepts what write produces, including a
    // bracketed zone id such as "[Europe/Paris]".
    return in.hasNext() ? ZonedDateTime.parse(in.nextString()) : null;
  }
}
