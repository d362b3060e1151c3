/*
 * Holds a charging pile's basic settings (device location, Wi-Fi details and setup result, region
 * codes, account, charging switches) and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the properties in constructor order, and
 * Creator.createFromParcel reads them back in that same order through the positional constructor.
 * Adding, removing or reordering a property therefore needs matching changes in both places, or
 * values land in the wrong fields. Nullable Booleans use a presence flag plus a value, and
 * nullable Ints go through writeValue and readValue.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalPileBasicSettingRO(
    val deviceId: String,
    var deviceAddress: String? = null,
    var deviceAddressLat: String? = null,
    var deviceAddressLng: String? = null,
    val deviceName: String? = null,
    var deviceSelectAddress: String? = null,
    var deviceSelectAddressName: String? = null,
    val wifiName: String? = null,
    val wifiPassword: String? = null,
    val wifiSsid: String? = null,
    val isBluetoothOperator: Int = 0,// 是否是蓝牙操作  0：不是 1：是
    val wifiSetResult: Int = 0, //wifi设置状态：1成功    2失败
    val wifiSetFailReason: Int = 0,

    var province: String? = null,
    var pcode: String? = null,
    var city: String? = null,
    var citycode: String? = null,
    var district: String? = null,
    var adcode: String? = null,
    val account: String? = null,
    val accountName: String? = null,
    var realLat: String? = null,
    var realLng: String? = null,
    var trickleCharging: Boolean? = null, //充电枪插枪涓流充电柔性充电
    var groundingProtection: Boolean? = null,//接地保护检查开关
    val isBase: Int? = null,
    val wifiSetType: Int? = null,
    val wifiSetStatus: Int? = null,
    val oldWifiSsid: String? = null
) : Parcelable {

    /**
     * Rebuilds an instance by reading each value in the exact sequence writeToParcel wrote it,
     * relying on Kotlin evaluating the constructor arguments left to right.
     */
    class Creator : Parcelable.Creator<PersonalPileBasicSettingRO> {
        override fun createFromParcel(parcel: Parcel): PersonalPileBasicSettingRO {
            return PersonalPileBasicSettingRO(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString()
            )
        }

        /**
         * Android uses this when unparcelling arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PersonalPileBasicSettingRO?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalPileBasicSettingRO> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceAddress)
        parcel.writeString(deviceAddressLat)
        parcel.writeString(deviceAddressLng)
        parcel.writeString(deviceName)
        parcel.writeString(deviceSelectAddress)
        parcel.writeString(deviceSelectAddressName)
        parcel.writeString(wifiName)
        parcel.writeString(wifiPassword)
        parcel.writeString(wifiSsid)
        parcel.writeInt(isBluetoothOperator)
        parcel.writeInt(wifiSetResult)
        parcel.writeInt(wifiSetFailReason)
        parcel.writeString(province)
        parcel.writeString(pcode)
        parcel.writeString(city)
        parcel.writeString(citycode)

        parcel.writeString(district)
        parcel.writeString(adcode)
        parcel.writeString(account)
        parcel.writeString(accountName)
        parcel.writeString(realLat)
        parcel.writeString(realLng)
        // A null Boolean becomes a single 0, and a set one becomes 1 followed by 1 or 0, so true
        // writes 1,1 and false writes 1,0.
        if (trickleCharging ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (trickleCharging==true) 1 else 0)
        }

        if (groundingProtection ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (groundingProtection==true) 1 else 0)
        }
        // writeValue stores a type tag before the value, so a null Int is kept as null instead of
        // being forced to a number.
        parcel.writeValue(isBase)
        parcel.writeValue(wifiSetType)
        parcel.writeValue(wifiSetStatus)
        parcel.writeString(oldWifiSsid)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }
}
