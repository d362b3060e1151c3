/*
 * Carries one item record with nullable fields and implements Parcelable by hand. writeToParcel
 * writes fields in declaration order, putting a 1 or 0 presence flag before each Int.
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ItemDTO(
    val bigType: Int? = null,
    val customerManageId: String? = null,
    val equityConfigType: Int? = null,
    val ifNoLimit: Int? = null,
    val itemType: Int? = null,
    val smallType: Int? = null,
    val surplusNum: Int? = null,
    val value: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A 1 followed by the value, or a lone 0 for null, lets a null Int survive; e.g.
            // bigType = 5 writes 1 then 5, while null writes only 0.
            bigType?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
            writeString(customerManageId)
            equityConfigType?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
            ifNoLimit?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
            itemType?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
            smallType?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
            surplusNum?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
            writeString(value)
        }
    }

    class Creator : Parcelable.Creator<ItemDTO> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) =
            ItemDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ItemDTO>(size)
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name to rebuild an ItemDTO from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<ItemDTO> = Creator()
    }
}
