/*
 * Maps each constant of an enum type to a JSON string and back, using the constant's name unless
 * its field carries a SerializedName annotation, whose value replaces it. The constructor fills
 * two lookup maps once; reading and writing only consult them.
 */
package com.google.gson.internal.a;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class EnumTypeAdapter<T extends Enum<T>>
  extends TypeAdapter<T>
{
  private final Map<String, T> nameToConstant = new HashMap<>();
  private final Map<T, String> constantToName = new HashMap<>();
  
  public EnumTypeAdapter(Class<T> classOfT)
  {
    try
    {
      // For a constant FOO annotated with SerializedName("foo"), both maps hold "foo", so FOO is
      // written as "foo" and "foo" reads back as FOO.
      for (T enumConstant : classOfT.getEnumConstants())
      {
        String name = enumConstant.name();
        SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
        if (annotation != null) {
          name = annotation.value();
        }
        nameToConstant.put(name, enumConstant);
        constantToName.put(enumConstant, name);
      }
    }
    catch (NoSuchFieldException e)
    {
      throw new AssertionError();
    }
  }
  
  public T readConstant(JsonReader in)
    throws IOException
  {
    if (in.peek() == JsonToken.NULL)
    {
      in.nextNull();
      return null;
    }
    // A string that matches no mapped name returns null, as HashMap.get does for an absent key.
    return nameToConstant.get(in.nextString());
  }
  
  public void writeConstant(JsonWriter out, T value)
    throws IOException
  {
    out.value(value == null ? null : constantToName.get(value));
  }
  
  @Override
  public void write(JsonWriter out, T value)
    throws IOException
  {
    writeConstant(out, value);
  }
  
  @Override
  public T read(JsonReader in)
    throws IOException
  {
    return readConstant(in);
  }
}
