/*
 * Describes a car model record and flattens it into an Android Parcel for passing between
 * components. createFromParcel reads values in the order writeToParcel writes them: eight strings,
 * then type, then two flagged nullable integers, then two strings. Changing the order or count on
 * only one side shifts every later field.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class CarDto(
    val brand: String,
    val enduranceMileage: String?,
    val id: String,
    val initial: String,
    val model: String,
    val path: String,
    val series: String,
    val spell: String,
    val type: Int,
    val frozenAmt: Int?,
    val status: Int?,
    val createBy: String?,
    val createTime: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CarDto> {
        override fun createFromParcel(parcel: Parcel): CarDto {
            // The fields declared non-null are read with !!, so a null string at any of those
            // positions throws a NullPointerException.
            return CarDto(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(enduranceMileage)
        parcel.writeString(id)
        parcel.writeString(initial)
        parcel.writeString(model)
        parcel.writeString(path)
        parcel.writeString(series)
        parcel.writeString(spell)
        // type is non-nullable, so it is written without a presence flag.
        parcel.writeInt(type)
        // Nullable integers are preceded by a 0/1 presence flag
        if (frozenAmt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frozenAmt)
        }
        // Example: status = 2 writes 1 and then 2, while null writes only 0, so the reader skips
        // the second readInt.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(createBy)
        parcel.writeString(createTime)
    }
}
