package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcels a model as its Gson JSON. Used by the models whose CREATOR the code reads from Kotlin
 * (X.CREATOR), which a @Parcelize class does not expose: such a model implements JsonParcelable
 * and declares `companion object CREATOR : JsonParcelCreator<X>(X::class.java)`.
 */
interface JsonParcelable : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
}

open class JsonParcelCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/** The CREATOR of a @Parcelize class, which Kotlin code can't name as X.CREATOR. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
