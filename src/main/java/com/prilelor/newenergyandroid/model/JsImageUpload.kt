/*
 * Holds an image type with an optional image file and optional card or licence recognition
 * results, and makes them Parcelable. Each nullable nested object is written as an int marker, 0
 * for null and 1 for present. When present, that object's own fields follow the marker. The Parcel
 * constructor reads the same markers in the same order to rebuild each object.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  Des :  js调用上传图片
 **/

data class JsImageUpload(
    val imageType: String,
    val imageFile: LogoDTO?,
    val idCardInfo: IdDistinguishRsp?=null,//身份证识别返回的信息
    val bankCardInfo: BankDistinguishRsp?=null,//银行卡识别返回的信息
    val carInfo: DriverLicenseRsp?=null//车辆识别返回的信息
) : Parcelable {
    /**
     * A marker of 0 yields null and reads nothing more. Any other value hands the parcel to the
     * nested CREATOR, which must read exactly what that type's writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else LogoDTO.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else IdDistinguishRsp.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else BankDistinguishRsp.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else DriverLicenseRsp.CREATOR.createFromParcel(
            parcel
        )) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageType)
        // For example, with only idCardInfo and bankCardInfo present, the parcel holds the type
        // string, then 0, then 1 and the ID fields, then 1 and the bank fields, then 0.
        if (imageFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageFile.writeToParcel(parcel, flags)
        }
        if (idCardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            idCardInfo.writeToParcel(parcel, flags)
        }
        if (bankCardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankCardInfo.writeToParcel(parcel, flags)
        }
        if (carInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsImageUpload> {
        override fun createFromParcel(parcel: Parcel): JsImageUpload {
            return JsImageUpload(parcel)
        }

        override fun newArray(size: Int): Array<JsImageUpload?> {
            return arrayOfNulls(size)
        }
    }
}
