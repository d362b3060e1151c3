/*
 * Converts ThreadGroupData to and from a JSON object with the keys name, parent and activeCount.
 * The String and Int adapters it uses are fetched from Moshi once, at construction. Reading
 * matches each key by its position in a fixed options table and skips unknown keys. The object is
 * built only after the closing brace. Writing emits all three keys in a fixed order and rejects a
 * null value.
 */
package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ThreadGroupDataJsonAdapter(moshi: Moshi) : JsonAdapter<ThreadGroupData>() {
  /**
   * selectName returns the index in this order (0 name, 1 parent, 2 activeCount), so reordering it
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "parent", "activeCount")

  /**
   * One adapter serves both name and parent.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "activeCount")

  /**
   * The capacity 37 is the exact text length: 21 for the prefix, 15 for the type name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ThreadGroupData").append(')')
  }

  public override fun fromJson(reader: JsonReader): ThreadGroupData {
    var name: String? = null
    var parent: String? = null
    var activeCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> parent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent",
            reader)
        2 -> activeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeCount",
            "activeCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null fails at once with unexpectedNull, while an absent key only fails here
    // with missingProperty.
    return ThreadGroupData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        parent = parent ?: throw Util.missingProperty("parent", "parent", reader),
        activeCount = activeCount ?: throw Util.missingProperty("activeCount", "activeCount",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThreadGroupData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("parent")
    stringAdapter.toJson(writer, value_.parent)
    writer.name("activeCount")
    intAdapter.toJson(writer, value_.activeCount)
    writer.endObject()
  }
}
