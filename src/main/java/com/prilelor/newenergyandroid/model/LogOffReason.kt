/*
 * Represents a log-off reason made of four strings. It is parcelled by writing code, module,
 * solution and title in that order and reading them back in the same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class LogOffReason (
    val code: String,
    val module: String,
    val solution: String,
    val title:String
    ):Parcelable{

    companion object{
        /**
         * The static field lets the Parcelable framework find this creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogOffReason>{
            // Constructor arguments follow the write order in writeToParcel, so both must change
            // together.
            override fun createFromParcel(source: Parcel?): LogOffReason = with(source){
                LogOffReason(
                        this!!.readString(),
                        this.readString(),
                        this.readString(),
                        this.readString()
                )
            }

            override fun newArray(size: Int): Array<LogOffReason?> = arrayOfNulls(size)

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, p1: Int) {
        parcel!!.writeString(code)
        parcel.writeString(module)
        parcel.writeString(solution)
        parcel.writeString(title)
    }
}
