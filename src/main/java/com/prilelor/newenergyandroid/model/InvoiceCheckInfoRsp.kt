/*
 * Moves invoice-check data across Parcel boundaries: a presence flag and the inlined invoice
 * title, then the list of order codes and the total amount. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class InvoiceCheckInfoRsp(
    val invoiceUser: InvoiceTitle?,
    val orderCodes: List<String>,
    val orderTotalAmount: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag precedes the nullable title
        if (invoiceUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The title writes its fields inline without a class name, so the reader must rebuild
            // it through InvoiceTitle.CREATOR.
            invoiceUser.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(orderCodes)
        parcel.writeDouble(orderTotalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceCheckInfoRsp> {
        override fun createFromParcel(parcel: Parcel): InvoiceCheckInfoRsp {
            // The !! on the list holds for parcels written here, because orderCodes is non-null
            // when it is written.
            return InvoiceCheckInfoRsp(
                if (parcel.readInt() == 0) null else InvoiceTitle.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<InvoiceCheckInfoRsp?> {
            return arrayOfNulls(size)
        }
    }
}
