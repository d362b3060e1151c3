/*
 * Turns a refund application into Parcel data and back so it can pass between Android components.
 * Each nullable number is written as a 0 or 1 presence flag, followed by its value only when
 * present, while the two order codes are plain strings. The creator must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class MeowBeanRefundApplyDTO(
    val actionType: Int?,
    val businessType: Int?,
    val meowChargeOrderCode: String,
    val payOrderCode: String,
    val refundAmount: Double?,
    val refundBeanNum: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only the 0 flag, so actionType 3 becomes 1 then 3, and null becomes just
        // 0.
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionType)
        }

        if (businessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessType)
        }

        // No flag is needed here because both codes are non-null, and the creator reads them back
        // with !!.
        parcel.writeString(meowChargeOrderCode)
        parcel.writeString(payOrderCode)

        if (refundAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(refundAmount)
        }

        if (refundBeanNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(refundBeanNum)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeowBeanRefundApplyDTO> {
        override fun createFromParcel(parcel: Parcel): MeowBeanRefundApplyDTO {
            return MeowBeanRefundApplyDTO(
                parcel.readInt().let {
                    // Only a 1 flag means another int follows to read.
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            )
        }

        override fun newArray(size: Int): Array<MeowBeanRefundApplyDTO?> {
            return arrayOfNulls(size)
        }
    }


}
