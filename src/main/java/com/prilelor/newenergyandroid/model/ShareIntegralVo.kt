/*
 * Makes a record of four nullable strings Parcelable so it can be passed between Android
 * components through manual parcel writing and reading.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ShareIntegralVo(
      val id:String?=null,
      val integral:String?=null,
       val type:String?=null,
       val typeName:String?=null
)  : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   /**
    * Fields are written in constructor order, and createFromParcel reads them back in that same
    * order, so both must change together.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(integral)
      parcel.writeString(type)
      parcel.writeString(typeName)
   }

   class Creator : Parcelable.Creator<ShareIntegralVo> {
      override fun createFromParcel(parcel: Parcel): ShareIntegralVo {
         return ShareIntegralVo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
               )
      }
      override fun newArray(size: Int): Array<ShareIntegralVo?> {
         return arrayOfNulls(size)
      }
   }

   companion object {
      /**
       * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<ShareIntegralVo> = Creator()
   }
}
