/*
 * Converts java.sql.Time values to and from JSON strings in a twelve-hour "hh:mm:ss a" form, and
 * supplies a factory that hands out the adapter only for that raw type. JSON null maps to a null
 * Time in both directions.
 */
package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TimeTypeAdapter
  extends TypeAdapter<Time>
{
  /**
   * Makes a TimeTypeAdapter for java.sql.Time, and null for any other type.
   */
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory()
  {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken)
    {
      return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
    }
  };
  /**
   * SimpleDateFormat is not thread-safe, so the read and write methods sharing this instance are
   * synchronized; in an English default locale, 14:30:00 is written as "02:30:00 PM".
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");
  
  public TimeTypeAdapter() {}
  
  public synchronized Time readTime(JsonReader jsonreader)
    throws IOException
  {
    if (jsonreader.peek() == JsonToken.NULL)
    {
      jsonreader.nextNull();
      return null;
    }
    try
    {
      return new Time(format.parse(jsonreader.nextString()).getTime());
    }
    catch (ParseException e)
    {
      // Text the format cannot parse surfaces as a JsonSyntaxException wrapping the
      // ParseException.
      throw new JsonSyntaxException(e);
    }
  }
  
  public synchronized void writeTime(JsonWriter jsonwriter, Time time)
    throws IOException
  {
    jsonwriter.value(time == null ? null : format.format(time));
  }
  
  @Override
  public void write(JsonWriter jsonwriter, Time time)
    throws IOException
  {
    writeTime(jsonwriter, time);
  }
  
  @Override
  public Time read(JsonReader jsonreader)
    throws IOException
  {
    return readTime(jsonreader);
  }
}
