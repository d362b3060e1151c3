/*
 * Holds one site's details (address, business hours, coordinates, distance, contact, pictures,
 * content entries, station ids and a share image) and carries them across Android parcels.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order to rebuild the object. The two nested lists are stored as a count followed by
 * each element's own parcel form, which their CREATOR objects read back.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedHomeRsp(
    val address: String,
    val businessTimeInfo: String,
    val carrierId: String,
    val code: String,
    val distance: Double,
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val picList: List<SharedPicListRsp>,
    val siteContentInfoList: List<SharedSiteRsp>,
    val stationIds: List<String>,
    val shareImg: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(businessTimeInfo)
        parcel.writeString(carrierId)
        parcel.writeString(code)
        parcel.writeDouble(distance)
        parcel.writeString(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(phone)
        // The size goes first so the reader knows how many element records follow; two pictures
        // give the int 2 and then two picture records.
        parcel.writeInt(picList.size)
        picList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(siteContentInfoList.size)
        siteContentInfoList.forEach { it.writeToParcel(parcel, flags) }
        // Unlike the nested lists, station ids use the built-in string-list format, which
        // createStringArrayList reads back.
        parcel.writeStringList(stationIds)
        parcel.writeString(shareImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedHomeRsp> {
        override fun createFromParcel(parcel: Parcel): SharedHomeRsp {
            // Reads must match the write order exactly; swapping any two would shift every later
            // value.
            val address = parcel.readString()!!
            val businessTimeInfo = parcel.readString()!!
            val carrierId = parcel.readString()!!
            val code = parcel.readString()!!
            val distance = parcel.readDouble()
            val id = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val name = parcel.readString()!!
            val phone = parcel.readString()!!

            val picListSize = parcel.readInt()
            val picList = ArrayList<SharedPicListRsp>(picListSize)
            // A size of 0 skips the loop and yields an empty list.
            for (index in 0 until picListSize) {
                val sharedPicListRsp = SharedPicListRsp.CREATOR.createFromParcel(parcel)
                picList.add(sharedPicListRsp)
            }

            val siteContentInfoListSize = parcel.readInt()
            val sharedSiteRspList = ArrayList<SharedSiteRsp>(siteContentInfoListSize)
            for (index in 0 until siteContentInfoListSize) {
                val sharedSiteRsp = SharedSiteRsp.CREATOR.createFromParcel(parcel)
                sharedSiteRspList.add(sharedSiteRsp)
            }

            // Paired with writeStringList; the final string read is the share image.
            val stationIdsList = parcel.createStringArrayList()!!
            val sharedImg = parcel.readString()!!

            return SharedHomeRsp(
                address,
                businessTimeInfo,
                carrierId,
                code,
                distance,
                id,
                latitude,
                longitude,
                name,
                phone,
                picList,
                sharedSiteRspList,
                stationIdsList,
                sharedImg
            )
        }

        override fun newArray(size: Int): Array<SharedHomeRsp?> {
            // Parcelable arrays start empty, with nulls filled later by the framework.
            return arrayOfNulls(size)
        }
    }
}
