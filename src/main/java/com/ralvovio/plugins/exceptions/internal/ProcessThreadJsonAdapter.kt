/*
 * Reads and writes ProcessThread as a JSON object through Moshi. fromJson matches each key to an
 * index in options, keeps the values in nullable locals and builds the object only once the whole
 * object has been read. toJson writes all five keys in a fixed order. Each property type has its
 * own delegate adapter, taken from the Moshi passed to the constructor.
 */
package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** ProcessThread's adapter, in the form of its siblings: every property but threadGroup is required. */
public class ProcessThreadJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessThread>() {
  /**
   * The order of these names sets the indices that selectName returns, so changing it means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "state", "priority", "threadGroup", "stackTrace")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!)

  /**
   * Wrapped in nullSafe so that a threadGroup that is null reads and writes as JSON null.
   */
  private val threadGroupAdapter: JsonAdapter<ThreadGroupData?> =
      moshi.adapter(ThreadGroupData::class.java).nullSafe()

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

  public override fun toString(): String = "GeneratedJsonAdapter(ProcessThread)"

  public override fun fromJson(reader: JsonReader): ProcessThread {
    var name: String? = null
    var state: String? = null
    var priority: Int? = null
    var threadGroup: ThreadGroupData? = null
    var stackTrace: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped along with its value; a key that appears twice
      // keeps the last value read.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        2 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
        3 -> threadGroup = threadGroupAdapter.fromJson(reader)
        4 -> stackTrace = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("stackTrace", "stackTrace", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with missingProperty, while an explicit null
    // already failed above with unexpectedNull; an absent threadGroup simply stays null.
    return ProcessThread(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        threadGroup = threadGroup,
        stackTrace = stackTrace ?: throw Util.missingProperty("stackTrace", "stackTrace", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProcessThread?) {
    // Only threadGroup's delegate is wrapped in nullSafe, so a null ProcessThread itself is
    // refused here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("threadGroup")
    threadGroupAdapter.toJson(writer, value_.threadGroup)
    writer.name("stackTrace")
    listOfStringAdapter.toJson(writer, value_.stackTrace)
    writer.endObject()
  }
}
