/*
 * Converts ThreadStates to and from a JSON object whose single key, states, holds an array of
 * ProcessThread. The array is handed whole to a list adapter that Moshi resolves, so element
 * handling depends on whatever adapter Moshi supplies for ProcessThread. Reading and writing
 * follow the same key-matching and null rules as the other adapters in this package.
 */
package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ThreadStatesJsonAdapter(moshi: Moshi) : JsonAdapter<ThreadStates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("states")

  /**
   * The parameterized type keeps the element class visible to Moshi, which a bare List class would
   * lose.
   */
  private val listOfProcessThreadAdapter: JsonAdapter<List<ProcessThread>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProcessThread::class.java),
      emptySet(), "states")

  /**
   * The capacity 34 is 21 for the prefix, 12 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ThreadStates").append(')')
  }

  public override fun fromJson(reader: JsonReader): ThreadStates {
    var states: List<ProcessThread>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> states = listOfProcessThreadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "states", "states", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A document without a states key fails here rather than producing an empty list.
    return ThreadStates(
        states = states ?: throw Util.missingProperty("states", "states", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThreadStates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("states")
    listOfProcessThreadAdapter.toJson(writer, value_.states)
    writer.endObject()
  }
}
