/*
 * Carries nullable identity-card text fields and lets Android pass them between components in a
 * Parcel. writeToParcel writes all eleven strings in declaration order. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads them back in that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class IdDistinguishRsp(
        val address: String?,
        val begindate: String?,
        val birthday: String?,
        var enddate: String?,
        val gov: String?,
        val id: String?,
        var idcardno: String?,
        var name: String?,
        val nation: String?,
        val sex: String?,
        val url: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel wrote them; reordering either side would
     * shift values into the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(begindate)
        writeString(birthday)
        writeString(enddate)
        writeString(gov)
        writeString(id)
        writeString(idcardno)
        writeString(name)
        writeString(nation)
        writeString(sex)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdDistinguishRsp> = object : Parcelable.Creator<IdDistinguishRsp> {
            override fun createFromParcel(source: Parcel): IdDistinguishRsp = IdDistinguishRsp(source)
            override fun newArray(size: Int): Array<IdDistinguishRsp?> = arrayOfNulls(size)
        }
    }
}
