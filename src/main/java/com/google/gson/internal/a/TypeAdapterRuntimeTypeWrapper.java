/*
 * Picks, at write time, between the adapter for the declared type and one for the value's runtime
 * class; every read goes through the declared adapter. write asks getRuntimeTypeIfMoreSpecific for
 * a type and fetches a runtime adapter from the Gson context only when that type differs. It keeps
 * the declared adapter when the runtime one is a ReflectiveTypeAdapter and the declared one is
 * not.
 */
package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<T>
  extends TypeAdapter<T>
{
  private final Gson context;
  private final TypeAdapter<T> delegate;
  private final Type type;
  
  TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType)
  {
    this.context = gson;
    this.delegate = delegate;
    this.type = declaredType;
  }
  
  // Uses the value's runtime class when the declared type is too general.
  private Type getRuntimeTypeIfMoreSpecific(Type current, Object value)
  {
    // Any Class counts here, not only Object: for declared Animal and a Dog value the result is
    // Dog, while a null value keeps the declared type.
    if (value != null && (current == Object.class || current instanceof TypeVariable || current instanceof Class))
    {
      return value.getClass();
    }
    return current;
  }
  
  @Override
  public void write(JsonWriter out, T value)
    throws IOException
  {
    TypeAdapter chosen = delegate;
    Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
    // This is an identity check. A value whose class equals the declared class yields the same
    // Class object, so no lookup is made and the delegate writes.
    if (runtimeType != type)
    {
      TypeAdapter<?> runtimeTypeAdapter = context.getAdapter(TypeToken.get(runtimeType));
      // When the runtime type's adapter is reflective but the declared one is not, the declared
      // adapter is kept.
      if (runtimeTypeAdapter instanceof ReflectiveTypeAdapter && !(delegate instanceof ReflectiveTypeAdapter)) {
        chosen = delegate;
      } else {
        chosen = runtimeTypeAdapter;
      }
    }
    chosen.write(out, value);
  }
  
  @Override
  public T read(JsonReader in)
    throws IOException
  {
    return delegate.read(in);
  }
}
