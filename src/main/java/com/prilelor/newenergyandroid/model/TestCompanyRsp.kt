/*
 * A Parcelable value pairs a customer id and name with an optional mutable list of ItemDTO.
 * writeToParcel writes both strings, then a presence flag, then the list. CREATOR.createFromParcel
 * reads the same fields in the same order, so the two methods must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class TestCompanyRsp (
    val customerManageId: String? = null,//客户id
    val customerManageName: String? = null,//客户名称
    var itemDTOList: MutableList<ItemDTO>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerManageId)
        parcel.writeString(customerManageName)
        // A leading flag marks whether the list is present, followed by its size and items
        if(itemDTOList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(itemDTOList!!.size)
            itemDTOList!!.forEach {
                it.writeToParcel(parcel, flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestCompanyRsp> {
        override fun createFromParcel(parcel: Parcel):TestCompanyRsp {
            val customerManageId = parcel.readString()
            val customerManageName = parcel.readString()
            val itemDTOList: MutableList<ItemDTO>?
            val itemDTONullFlag = parcel.readInt()
            // 0 restores null, which differs from a present but empty list; that case writes 1 and
            // then size 0.
            if (itemDTONullFlag == 0) {
                itemDTOList = null
            } else {
                val size = parcel.readInt()
                itemDTOList = ArrayList(size)
                for (i in 0 until size) {
                    // Each item is read by ItemDTO's creator at the current parcel position, in
                    // the order it was written.
                    itemDTOList.add(ItemDTO.CREATOR.createFromParcel(parcel))
                }
            }
            return TestCompanyRsp(customerManageId, customerManageName, itemDTOList)
        }

        override fun newArray(size: Int): Array<TestCompanyRsp?> {
            return arrayOfNulls(size)
        }
    }

}
