/*
 * Carries one nullable image string as a Parcelable, so it can be passed between Android
 * components.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * desc   :银行卡识别  请求
 */
data class BankDistinguishImageRO(
    val image: String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field written, and createFromParcel reads it back with one readString;
        // a new field needs a matching read and write.
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<BankDistinguishImageRO> {
        override fun createFromParcel(parcel: Parcel): BankDistinguishImageRO {
            return BankDistinguishImageRO(parcel.readString())
        }

        override fun newArray(size: Int): Array<BankDistinguishImageRO?> {
            return arrayOfNulls(size)
        }
    }
}
