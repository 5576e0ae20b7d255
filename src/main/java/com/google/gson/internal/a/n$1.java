package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

/**
 * The factory behind n.a: an n for java.sql.Time, null for any other type.
 */
final class n$1
  implements TypeAdapterFactory
{
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken)
  {
    return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new n() : null;
  }
}
