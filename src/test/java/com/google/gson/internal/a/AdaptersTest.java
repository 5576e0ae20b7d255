/*
 * Unit tests for three adapters: a Time adapter written as twelve-hour text, the runtime-type
 * wrapper's choice of adapter, and an enum adapter that honours SerializedName. Word, a
 * ReflectiveTypeAdapter subclass that writes a fixed string, lets the wrapper test make the
 * runtime adapter count as reflective.
 */
package com.google.gson.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.sql.Time;
import java.util.Date;
import java.util.Locale;

public class AdaptersTest {
    static class Animal {
        String name = "rex";
    }

    static class Dog extends Animal {
        int legs = 4;
    }

    enum Color {
        @SerializedName("r") RED,
        GREEN
    }

    /** Writes a fixed word; as a ReflectiveTypeAdapter, it stands for a reflective one. */
    static class Word extends ReflectiveTypeAdapter<Object> {
        final String word;

        Word(String word) {
            this.word = word;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.value(word);
        }

        @Override
        public Object read(JsonReader in) {
            return null;
        }
    }

    @Test
    public void timeIsWrittenAndReadAsTwelveHourText() {
        // The default locale is saved and restored because the AM/PM text depends on it; with US,
        // 13:05:09 is written as 01:05:09 PM.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(TimeTypeAdapter.FACTORY).create();
            assertEquals("\"01:05:09 PM\"", gson.toJson(Time.valueOf("13:05:09")));
            assertEquals(Time.valueOf("13:05:09"), gson.fromJson("\"01:05:09 PM\"", Time.class));
            // Writing a null Time gives the JSON literal null.
            assertEquals("null", gson.getAdapter(Time.class).toJson(null));
            assertNull(gson.fromJson("null", Time.class));
            // Text outside the twelve-hour pattern, such as 13h05, must fail as a
            // JsonSyntaxException.
            assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"13h05\"", Time.class));
            // The factory returns null for other types, Date included, so it serves Time alone.
            assertNull(TimeTypeAdapter.FACTORY.create(gson, TypeToken.get(Date.class)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void runtimeTypeAdapterIsChosenUnlessItIsReflectiveAndTheDeclaredIsNot() {
        Gson gson = new Gson();
        // With plain Gson the declared Animal adapter is wrapped, yet the output holds Dog's legs
        // field, so the runtime Dog adapter did the writing.
        assertEquals("{\"legs\":4,\"name\":\"rex\"}", new TypeAdapterRuntimeTypeWrapper<Animal>(gson, gson.getAdapter(Animal.class), Animal.class).toJson(new Dog()));
        // Registering Word for Dog makes the runtime adapter a ReflectiveTypeAdapter, while the
        // anonymous declared adapter below is not one.
        Gson withReflectiveDog = new GsonBuilder().registerTypeAdapter(Dog.class, new Word("reflective")).create();
        TypeAdapter<Animal> declared = new TypeAdapter<Animal>() {
            @Override
            public void write(JsonWriter out, Animal value) throws IOException {
                out.value("declared");
            }

            @Override
            public Animal read(JsonReader in) {
                return null;
            }
        };
        // That combination is the one case where the wrapper keeps the declared adapter, hence the
        // output is declared rather than reflective.
        assertEquals("\"declared\"", new TypeAdapterRuntimeTypeWrapper<Animal>(withReflectiveDog, declared, Animal.class).toJson(new Dog()));
    }

    @Test
    public void enumUsesItsSerializedNames() throws IOException {
        EnumTypeAdapter<Color> adapter = new EnumTypeAdapter<>(Color.class);
        // RED's SerializedName r replaces its constant name; GREEN has none and is written as
        // GREEN.
        assertEquals("\"r\"", adapter.toJson(Color.RED));
        assertEquals("\"GREEN\"", adapter.toJson(Color.GREEN));
        assertEquals("null", adapter.toJson(null));
        assertEquals(Color.RED, adapter.fromJson("\"r\""));
        // Reading uses the same names, so the constant name RED no longer maps and yields null
        // rather than an error.
        assertNull(adapter.fromJson("\"RED\""));
        assertNull(adapter.fromJson("null"));
    }
}
