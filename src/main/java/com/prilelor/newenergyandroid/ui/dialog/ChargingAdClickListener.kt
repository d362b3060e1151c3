/*
 * Handles a tap on the show toggle of a charging ad. It flips whether the current ad index is in
 * the checked list, swaps the button icon to match, and writes the new state into the saved banner
 * list for this tag. The index, flag and checked list are Ref and list objects, so changes made
 * here are seen by any holder of the same objects.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AdSaveItem
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import kotlin.jvm.internal.Ref

class ChargingAdClickListener(
    private val clickedView: View,
    private val checkedAdIndexList: ArrayList<Int>,
    private val currentAdIndex: Ref.IntRef,
    private val clickShow: Ref.BooleanRef,
    private val btnShowView: TextView,
    private val tag: String,
    private val dialog: ChargingAdDialog,
    private val currentItem: AdItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps stay blocked until the delayed reset at the end, 1500 ms later, so a quick double
        // tap cannot toggle twice.
        clickedView.isClickable = false
        if (checkedAdIndexList.contains(currentAdIndex.element)) {
            checkedAdIndexList.remove(currentAdIndex.element)
        } else {
            checkedAdIndexList.add(currentAdIndex.element)
        }
        // The flag is read back from the list; for example, index 3 already present is removed, so
        // the flag becomes false and the off icon is shown.
        clickShow.element = checkedAdIndexList.contains(currentAdIndex.element)
        if (clickShow.element) {
            btnShowView.toDrawableLeft(R.mipmap.icon_charging_dialog_on)
        } else {
            btnShowView?.toDrawableLeft(R.mipmap.icon_charging_dialog_off)
        }
        val bannerData: String? = MMKVHelper.getBannerData(tag)
        val bannerItemList: MutableList<AdSaveItem> = Gson().fromJson<List<AdSaveItem>>(
            bannerData,
            object : TypeToken<List<AdSaveItem?>?>() {
            }.type
        ).toMutableList()
        try {
            // Only the first entry whose id matches is replaced, because the throw right after
            // ends the loop and the catch swallows it; with no match, the list is saved unchanged.
            bannerItemList.forEachIndexed { index, adSaveItem ->
                if (adSaveItem.id == currentItem.id) {
                    bannerItemList[index] = AdSaveItem(
                        currentItem.id,
                        if (clickShow.element) true else false,
                        if (currentItem.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                        currentItem.bannerType
                    )
                    throw IllegalStateException("")
                }
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
        val bannerListStr = Gson().toJson(bannerItemList)
        MMKVHelper.saveBannerData(bannerListStr, tag)
        clickedView.postDelayed(Runnable { clickedView.isClickable = true }, 1500)
    }
}
