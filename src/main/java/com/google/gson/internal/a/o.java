package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class o<T>
  extends TypeAdapter<T>
{
  private final Gson a;
  private final TypeAdapter<T> b;
  private final Type c;
  
  o(Gson gson, TypeAdapter<T> delegate, Type declaredType)
  {
    this.a = gson;
    this.b = delegate;
    this.c = declaredType;
  }
  
  // Uses the value's runtime class when the declared type is too general.
  private Type a(Type current, Object value)
  {
    // Any plain Class counts here, so a non-null value replaces every Class declared type with its
    // own class. Other Type kinds are kept.
    if ((value != null) && ((current == Object.class) || ((current instanceof TypeVariable)) || ((current instanceof Class))))
    {
      return value.getClass();
    }
    return current;
  }
  
  @Override
  public void write(JsonWriter out, T value)
    throws IOException
  {
    Object chosen = b;
    Type runtimeType = a(c, value);
    if (runtimeType != c)
    {
      TypeAdapter<?> runtimeTypeAdapter = a.getAdapter(TypeToken.get(runtimeType));
      // When the runtime type's adapter is a k but the declared one is not, the declared adapter
      // is kept.
      if (((runtimeTypeAdapter instanceof k)) && (!(b instanceof k))) {
        chosen = b;
      } else {
        chosen = runtimeTypeAdapter;
      }
    }
    ((TypeAdapter)chosen).write(out, value);
  }
  
  @Override
  public T read(JsonReader in)
    throws IOException
  {
    // Reading always uses the declared adapter because no runtime value exists yet.
    return b.read(in);
  }
}
