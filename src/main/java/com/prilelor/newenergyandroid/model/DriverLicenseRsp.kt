/*
 * Holds the fields of a recognized vehicle licence record as nullable strings and lets the record
 * pass between Android components inside a Parcel. Parcel strings carry no names, so the secondary
 * constructor and writeToParcel must use one shared field order. CREATOR rebuilds each instance by
 * calling that constructor.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 行驶证ocr返回构造实体
 */
data class DriverLicenseRsp(
        val address: String?,
        val carId: String?,
        val carModel: String?,
        var carType: String?,
        val createTime: String?,
        val engineCode: String?,
        var id: String?,
        var issueDate: String?,
        val licenseImg: String?,
        val ocrStatus: String?,
        val owner: String?,
        val plateNumber: String?,
        val registerDate: String?,
        val useCharacter: String?,
        val vinCode: String?
) : Parcelable {
    /**
     * Reads fifteen strings in the same order that writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two places shifts every later value into the wrong
     * property.
     */
    constructor(source: Parcel) : this(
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

    /**
     * writeString accepts null, so a null field comes back as null after the round trip and no
     * presence marker is needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(carId)
        writeString(carModel)
        writeString(carType)
        writeString(createTime)
        writeString(engineCode)
        writeString(id)
        writeString(issueDate)
        writeString(licenseImg)
        writeString(ocrStatus)
        writeString(owner)
        writeString(plateNumber)
        writeString(registerDate)
        writeString(useCharacter)
        writeString(vinCode)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLicenseRsp> = object : Parcelable.Creator<DriverLicenseRsp> {
            override fun createFromParcel(source: Parcel): DriverLicenseRsp = DriverLicenseRsp(source)
            override fun newArray(size: Int): Array<DriverLicenseRsp?> = arrayOfNulls(size)
        }
    }
}
