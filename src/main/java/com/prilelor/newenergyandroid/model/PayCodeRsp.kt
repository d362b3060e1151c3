/*
 * Holds a pay code with its expiry and message, plus several bean balances, and lets Android pass
 * it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle
 * all seven fields in the same order. Each nullable Double goes into the parcel as an int flag,
 * followed by the value only when one is present.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PayCodeRsp(
    val freezeBean : Double? = 0.0, // 冻结爱心豆
    val invalidTime : String? = null, // 付款码过期时间
    val payCode : String? = null, // 付款码
    val payMsg : String? = null, // 付款码提示信息
    val sendBean : Double? = 0.0, // 发送爱心豆
    val totalBalance : Double? = 0.0, // 可用爱心豆余额
    val totalBean : Double? = 0.0 // 爱心豆总余额
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A flag of 0 marks null and no double follows; 1 means the next double is the value,
            // so freezeBean 2.5 writes 1 and then 2.5.
            if(freezeBean == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(freezeBean)
            }
            // Strings go in directly, since Parcel's writeString accepts null.
            writeString(invalidTime)
            writeString(payCode)
            writeString(payMsg)
            if(sendBean == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(sendBean)
            }
            if(totalBalance == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(totalBalance)
            }
            if(totalBean == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(totalBean)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PayCodeRsp> {
        override fun createFromParcel(parcel: Parcel): PayCodeRsp {
            return PayCodeRsp(
                parcel.run{
                    // The flag is read first; 0 gives null rather than the 0.0 default.
                    if(readInt() == 0) null else readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    if(readInt() == 0) null else readDouble()
                },
                parcel.run {
                    if(readInt() == 0) null else readDouble()
                },
                parcel.run {
                    if(readInt() == 0) null else readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<PayCodeRsp?> {
            return arrayOfNulls(size)
        }
    }
}
