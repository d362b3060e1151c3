/*
 * Holds one page of DischargeOrderPage results together with its paging metadata, and moves it
 * through an Android Parcel. writeToParcel emits all eighteen fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order to rebuild the instance, so the two
 * methods form one fixed layout that must change together. Elements of the nested list are handled
 * by DischargeOrderPage's own writeToParcel and CREATOR. The companion CREATOR exposes a Creator
 * instance for Android's Parcelable lookup.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PageInfoDischargeOrderPage(
    val endRow: Long? = null,
    val hasNextPage: Boolean? = null,
    val hasPreviousPage: Boolean? = null,
    val isFirstPage: Boolean? = null,
    val isLastPage: Boolean? = null,
    val list: List<DischargeOrderPage>? = null,
    val navigateFirstPage: Long? = null,
    val navigateLastPage: Long? = null,
    val navigatepageNums: List<Long>? = null,
    val navigatePages: Long? = null,
    val nextPage: Long? = null,
    val pageNum: Long? = null,
    val pages: Long? = null,
    val pageSize: Long? = null,
    val prePage: Long? = null,
    val size: Long? = null,
    val startRow: Long? = null,
    val total: Long? = null
) : Parcelable {

    // Every nullable field is written after a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (endRow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present endRow writes the flag 1 followed by the long itself; every Long field
            // below uses the same two-step pattern.
            parcel.writeLong(endRow)
        }
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean costs two ints: the flag 1, then 1 for true or 0 for false, so
            // false is written as 1,0 and null as a single 0.
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
        if (hasPreviousPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPreviousPage) 1 else 0)
        }
        if (isFirstPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstPage) 1 else 0)
        }
        if (isLastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLastPage) 1 else 0)
        }
        // The list is written as flag, element count, then each element in order; an empty list
        // writes 1,0 and reads back as an empty list rather than null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (element in list) {
                // Each element writes itself with the same flags, so this layout depends on
                // DischargeOrderPage's own writeToParcel matching its CREATOR.
                element.writeToParcel(parcel, flags)
            }
        }
        if (navigateFirstPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(navigateFirstPage)
        }
        if (navigateLastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(navigateLastPage)
        }
        if (navigatepageNums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Page numbers follow the same count-then-items layout; for [1, 2, 3] the ints 1 and 3
            // are written, then the longs 1, 2 and 3.
            parcel.writeInt(navigatepageNums.size)
            for (element in navigatepageNums) {
                parcel.writeLong(element)
            }
        }
        if (navigatePages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(navigatePages)
        }
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextPage)
        }
        if (pageNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pageNum)
        }
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pages)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pageSize)
        }
        if (prePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prePage)
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }
        if (startRow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startRow)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(total)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one field out of place
     * shifts every later read and yields wrong values.
     */
    class Creator : Parcelable.Creator<PageInfoDischargeOrderPage> {
        override fun createFromParcel(parcel: Parcel): PageInfoDischargeOrderPage {
            val endRow = if (parcel.readInt() == 0) null else parcel.readLong()
            // Any nonzero stored int becomes true, mirroring the 1/0 encoding used when writing.
            val hasNextPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasPreviousPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFirstPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isLastPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val list: List<DischargeOrderPage>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // The stored count presizes the list and sets how many elements are read.
                val items = ArrayList<DischargeOrderPage>(count)
                repeat(count) {
                    // Each call consumes exactly one element's data, leaving the parcel positioned
                    // at the next element or at navigateFirstPage's flag.
                    items.add(DischargeOrderPage.CREATOR.createFromParcel(parcel))
                }
                items
            }
            val navigateFirstPage = if (parcel.readInt() == 0) null else parcel.readLong()
            val navigateLastPage = if (parcel.readInt() == 0) null else parcel.readLong()
            val navigatepageNums: List<Long>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val items = ArrayList<Long>(count)
                repeat(count) {
                    items.add(parcel.readLong())
                }
                items
            }
            val navigatePages = if (parcel.readInt() == 0) null else parcel.readLong()
            val nextPage = if (parcel.readInt() == 0) null else parcel.readLong()
            val pageNum = if (parcel.readInt() == 0) null else parcel.readLong()
            val pages = if (parcel.readInt() == 0) null else parcel.readLong()
            val pageSize = if (parcel.readInt() == 0) null else parcel.readLong()
            val prePage = if (parcel.readInt() == 0) null else parcel.readLong()
            val size = if (parcel.readInt() == 0) null else parcel.readLong()
            val startRow = if (parcel.readInt() == 0) null else parcel.readLong()
            val total = if (parcel.readInt() == 0) null else parcel.readLong()
            // Arguments are positional and must follow the constructor's parameter order, which is
            // also the read order.
            return PageInfoDischargeOrderPage(
                endRow, hasNextPage, hasPreviousPage, isFirstPage, isLastPage, list,
                navigateFirstPage, navigateLastPage, navigatepageNums, navigatePages, nextPage, pageNum,
                pages, pageSize, prePage, size, startRow, total
            )
        }

        override fun newArray(size: Int): Array<PageInfoDischargeOrderPage?> {
            // Required by Parcelable.Creator for building typed arrays; every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageInfoDischargeOrderPage> = Creator()
    }
}
