/*
 * Holds vehicle and order confirmation details as sixteen nullable strings and makes them
 * Parcelable by hand. writeToParcel writes each field in declaration order, and the Parcel
 * constructor reads them back in that same order. CREATOR builds instances through that
 * constructor, so the write list and the read list must stay aligned whenever a field is added,
 * removed or reordered.
 */
package com.prilelor.newenergyandroid.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ConfirmInfoRsp(
    val carBrand: String? = null,
    val carModel: String? = null,
    val carSeries: String? = null,
    val fullLoadWeight: String? = null,
    val odometerReading: String? = null,
    val orderCode: String? = null,
    val plateNumber: String? = null,
    val produceDate: String? = null,
    val registrationDate: String? = null,
    val type: String? = null,
    val userName: String? = null,
    val userOwner: String? = null,
    val userPhone: String? = null,
    val vinCode: String? = null,
    val endCause: String? = null,
    val faultCode: String? = null
): Parcelable {
    /**
     * Zero means the parcel carries no file descriptors, which holds because every field is a
     * string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written by position only, with no names or count, and a null field round-trips
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carBrand)
        dest.writeString(carModel)
        dest.writeString(carSeries)
        dest.writeString(fullLoadWeight)
        dest.writeString(odometerReading)
        dest.writeString(orderCode)
        dest.writeString(plateNumber)
        dest.writeString(produceDate)
        dest.writeString(registrationDate)
        dest.writeString(type)
        dest.writeString(userName)
        dest.writeString(userOwner)
        dest.writeString(userPhone)
        dest.writeString(vinCode)
        dest.writeString(endCause)
        dest.writeString(faultCode)
    }

    /**
     * Each read must match writeToParcel's order exactly; swapping two reads would silently put,
     * for example, vinCode into faultCode.
     */
    constructor(source: Parcel): this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android runtime looks
        // for a Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmInfoRsp> = object : Parcelable.Creator<ConfirmInfoRsp> {
            override fun createFromParcel(source: Parcel): ConfirmInfoRsp {
                return ConfirmInfoRsp(source)
            }

            // Returns an array of nulls of the requested size, so size 3 gives three null slots.
            override fun newArray(size: Int): Array<ConfirmInfoRsp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
