package com.google.gson.internal.a;

import com.google.gson.TypeAdapter;

/**
 * The reflective adapter type: TypeAdapterRuntimeTypeWrapper keeps a declared adapter of another
 * kind over a runtime one of this kind.
 */
abstract class ReflectiveTypeAdapter<T>
  extends TypeAdapter<T>
{
}
