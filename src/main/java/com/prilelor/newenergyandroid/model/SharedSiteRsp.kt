/*
 * Moves one shared-site record between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order, and nested order, content-info, picture and goods-detail objects
 * write themselves inline. The Creator reads the fields back in exactly that order. Parcels carry
 * no field names, so adding, removing or reordering a field in one method but not the other
 * misaligns every later read.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedSiteRsp(
    val businessHour: String,
    val code: String,
    val id: String,
    val name: String,
    val orderList: List<SharedOrderRsp>,
    val price: Double,
    val remark: String,
    val siteContentInfo: SharedSiteContentInfo,
    val suggestMax: String,
    val suggestMin: String,
    val picList: List<SharedPicListRsp>,
    val url: String,
    val externalLinks: String,
    val headerType: Int,
    val programVersion: Int,
    val remarkOne: String,
    val remarkTwo: String,
    val builtModule: String,
    val paramsValue: String,
    val showEndTime: String,
    val showImages: String,
    val showStartTime: String,
    val showStatus: Int,
    val siteGoodsId: String,
    val siteManageGoodDetailVO: SiteManageGoodDetailVO,
    val priceCount: String?,
    val sort: Int,
    val status: Int,
    val type: Int,
    val verifyType: Int,
    val carrierId: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<SharedSiteRsp> {
        /**
         * Reads strictly by position. Non-null String fields are forced with !!, so a null written
         * into any of them throws NullPointerException here. Only priceCount and carrierId may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): SharedSiteRsp {
            val businessHour=parcel.readString()!!
            val code = parcel.readString()!!
            val id = parcel.readString()!!
            val name=parcel.readString()!!
            // The element count comes before the elements. For example, a count of 2 means the
            // next two SharedOrderRsp records belong to orderList.
            val num=parcel.readInt()
            val orderList= ArrayList<SharedOrderRsp>(num)
            var i=0
            while (i!=num){
                // Each nested record is read through its own CREATOR with no null flag or type
                // marker before it. This matches writeToParcel, which calls the element's
                // writeToParcel directly.
                val sharedOrderRsp=SharedOrderRsp.CREATOR.createFromParcel(parcel)
                orderList.add(sharedOrderRsp)
                i++
            }
            val price = parcel.readDouble()
            val remark = parcel.readString()!!
            // Read inline right after remark, matching the point where writeToParcel writes
            // siteContentInfo.
            val siteContentInfo = SharedSiteContentInfo.CREATOR.createFromParcel(parcel)
            val suggestMax=parcel.readString()!!
            val suggestMin=parcel.readString()!!
            // Same count-then-elements layout as orderList, here holding SharedPicListRsp records.
            val num2=parcel.readInt()
            val picList= ArrayList<SharedPicListRsp>(num2)
            var j=0
            while (j!=num2){
                val sharedPicListRsp=SharedPicListRsp.CREATOR.createFromParcel(parcel)
                picList.add(sharedPicListRsp)
                j++
            }
            val url=parcel.readString()!!
            val externalLinks=parcel.readString()!!
            val headerType=parcel.readInt()
            val programVersion=parcel.readInt()
            val remarkOne=parcel.readString()!!
            val remarkTwo=parcel.readString()!!
            val builtModule=parcel.readString()!!
            val paramsValue=parcel.readString()!!
            val showEndTime=parcel.readString()!!
            val showImages=parcel.readString()!!
            val showStartTime=parcel.readString()!!
            val showStatus=parcel.readInt()
            val siteGoodsId=parcel.readString()!!
            // Like siteContentInfo, this object's bytes start at the current parcel position with
            // no marker before them.
            val siteManageGoodDetailVO=SiteManageGoodDetailVO.CREATOR.createFromParcel(parcel)
            // No !! here, because priceCount is declared nullable and may have been written as
            // null.
            val priceCount=parcel.readString()

            val sort=parcel.readInt()
            val status=parcel.readInt()
            val type=parcel.readInt()
            val verifyType=parcel.readInt()
            // Read last, because carrierId is the last value writeToParcel writes.
            val carrierId=parcel.readString()

            return SharedSiteRsp(
                businessHour,
                code,
                id,
                name,
                orderList,
                price,
                remark,
                siteContentInfo,
                suggestMax,
                suggestMin,
                picList,
                url,
                externalLinks,
                headerType,
                programVersion,
                remarkOne,
                remarkTwo,
                builtModule,
                paramsValue,
                showEndTime,
                showImages,
                showStartTime,
                showStatus,
                siteGoodsId,
                siteManageGoodDetailVO,
                priceCount,
                sort,
                status,
                type,
                verifyType,
                carrierId
            )
        }

        /**
         * Returns an array whose every slot is null, sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<SharedSiteRsp?> {
            return arrayOfNulls<SharedSiteRsp>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedSiteRsp> = Creator()
    }

    /**
     * Returns 0, meaning no file descriptors or other special objects are written.
     */
    override fun describeContents()=0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(businessHour)
        dest.writeString(code)
        dest.writeString(id)
        dest.writeString(name)
        // The size is written first so the Creator knows how many records to read back.
        dest.writeInt(orderList.size)
        for (order in orderList) {
            order.writeToParcel(dest, flags)
        }
        dest.writeDouble(price)
        dest.writeString(remark)
        // Written with no null marker, so this nested object must be present. Its declared type is
        // non-null.
        siteContentInfo.writeToParcel(dest, flags)
        dest.writeString(suggestMax)
        dest.writeString(suggestMin)
        dest.writeInt(picList.size)
        for (pic in picList) {
            pic.writeToParcel(dest, flags)
        }
        dest.writeString(url)
        dest.writeString(externalLinks)
        dest.writeInt(headerType)
        dest.writeInt(programVersion)
        dest.writeString(remarkOne)
        dest.writeString(remarkTwo)
        dest.writeString(builtModule)
        dest.writeString(paramsValue)
        dest.writeString(showEndTime)
        dest.writeString(showImages)
        dest.writeString(showStartTime)
        dest.writeInt(showStatus)
        dest.writeString(siteGoodsId)
        siteManageGoodDetailVO.writeToParcel(dest, flags)
        // writeString accepts null, and readString later returns that null to the nullable
        // priceCount.
        dest.writeString(priceCount)
        dest.writeInt(sort)
        dest.writeInt(status)
        dest.writeInt(type)
        dest.writeInt(verifyType)
        // Must stay the final write to keep its position aligned with the Creator.
        dest.writeString(carrierId)
    }
}
