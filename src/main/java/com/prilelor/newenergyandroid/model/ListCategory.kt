/*
 * Models a category record of ten string fields that can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order, so the two lists must stay aligned.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ListCategory(
    val id: String,
    val code: String,
    val name: String,
    val sort: String,
    val able: String,
    val status: String,
    val operateAble: String,
    val createTime: String,
    val updateTime: String,
    val countUnread: String
):Parcelable{
    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR = object :Parcelable.Creator<ListCategory>{
            // Reads ten strings by position. Adding, removing or reordering one here without the
            // same change in writeToParcel shifts every later value.
            override fun createFromParcel(source: Parcel?) = with(source){
                ListCategory(
                    this!!.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString(),
                    this.readString()
                )
            }
            override fun newArray(size: Int): Array<ListCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(sort)
        dest.writeString(able)
        dest.writeString(status)
        dest.writeString(operateAble)
        dest.writeString(createTime)
        dest.writeString(updateTime)
        dest.writeString(countUnread)
    }
}
