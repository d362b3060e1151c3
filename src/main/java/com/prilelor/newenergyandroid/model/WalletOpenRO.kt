/*
 * Gathers the data for opening a wallet: personal identity details, an address split into
 * province, city and county codes and names, and a bank card with its reserve phone. It implements
 * Parcelable by hand, writing all 21 string fields in one fixed order and reading them back by
 * position through CREATOR. This lets an instance pass between Android components and be rebuilt
 * with any nulls kept.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * userId and creatorId default to null but are still parcelled first, so a round trip keeps
 * whatever values were set.
 */
data class WalletOpenRO(
    val userId: String? = null,
    val creatorId: String? = null,
    val address: String?,
    val bankId: String?,
    val bankName: String?,
    val bankNo: String?,
    val bankReservePhone: String?,
    val begindate: String?,
    val birthday: String?,
    val cityCode: String?,
    val cityName: String?,
    val countyCode: String?,
    val countyName: String?,
    val enddate: String?,
    val gov: String?,
    val idcardno: String?,
    val name: String?,
    val nation: String?,
    val provinceName: String?,
    val provinceCode: String?,
    val sex: String?
) : Parcelable {

    /**
     * Write order equals constructor order. For example, the third write, address, is read back by
     * the third readString, so inserting a field here without the same change in createFromParcel
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(creatorId)
        parcel.writeString(address)
        parcel.writeString(bankId)
        parcel.writeString(bankName)
        parcel.writeString(bankNo)
        parcel.writeString(bankReservePhone)
        parcel.writeString(begindate)
        parcel.writeString(birthday)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(countyCode)
        parcel.writeString(countyName)
        parcel.writeString(enddate)
        parcel.writeString(gov)
        parcel.writeString(idcardno)
        parcel.writeString(name)
        parcel.writeString(nation)
        parcel.writeString(provinceName)
        parcel.writeString(provinceCode)
        parcel.writeString(sex)
    }

    /**
     * Zero means the parcel carries no file descriptors, since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletOpenRO> {
        override fun createFromParcel(parcel: Parcel): WalletOpenRO {
            return WalletOpenRO(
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletOpenRO?> {
            return arrayOfNulls(size)
        }
    }


}
