// Stand-in for MMKV (com.tencent:mmkv): the served AAR needs its native libmmkv, which no JVM host loads.
// Only the members this app calls, kept in one SharedPreferences file (byte arrays and Parcelables as Base64).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = put { putBoolean(key, value) }
    fun encode(key: String, value: Int): Boolean = put { putInt(key, value) }
    fun encode(key: String, value: Long): Boolean = put { putLong(key, value) }
    fun encode(key: String, value: Float): Boolean = put { putFloat(key, value) }
    fun encode(key: String, value: String?): Boolean = put { putString(key, value) }
    fun encode(key: String, value: Set<String>?): Boolean = put { putStringSet(key, value) }
    fun encode(key: String, value: ByteArray?): Boolean =
        put { putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put { remove(key) }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean =
        read(defaultValue) { prefs.getBoolean(key, defaultValue) }

    fun decodeInt(key: String, defaultValue: Int = 0): Int = read(defaultValue) { prefs.getInt(key, defaultValue) }
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = read(defaultValue) { prefs.getLong(key, defaultValue) }
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float = read(defaultValue) { prefs.getFloat(key, defaultValue) }
    fun decodeString(key: String, defaultValue: String? = null): String? =
        read(defaultValue) { prefs.getString(key, defaultValue) }

    fun decodeStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? =
        read(defaultValue) { prefs.getStringSet(key, defaultValue) }

    fun decodeBytes(key: String, defaultValue: ByteArray? = null): ByteArray? =
        read(defaultValue) { prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T? = null): T? {
        val bytes = decodeBytes(key) ?: return defaultValue
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            defaultValue
        } finally {
            parcel.recycle()
        }
    }

    fun containsKey(key: String): Boolean = prefs.contains(key)
    operator fun contains(key: String): Boolean = prefs.contains(key)
    fun removeValueForKey(key: String) = put { remove(key) }

    /**
     * This always returns true, and SharedPreferences.apply writes to disk in the background. The
     * library instead writes through its memory-mapped file and returns that write's result.
     */
    private inline fun put(block: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(block).apply()
        return true
    }

    /** A key stored under another type reads as the default, as MMKV does. */
    private inline fun <T> read(defaultValue: T, block: () -> T): T =
        try { block() } catch (e: ClassCastException) { defaultValue }

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            // Only the context is recorded and the path returned. Unlike the library, no native
            // library is loaded and no directory is created.
            this.context = context.applicationContext ?: context
            return this.context!!.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            default?.let { return it }
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(ctx.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)).also { default = it }
        }
    }
}
