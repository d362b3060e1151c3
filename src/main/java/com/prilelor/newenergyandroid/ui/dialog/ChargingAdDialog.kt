/*
 * Builds the charging advertisement popup: an AlertDialog with an auto-looping image banner, a
 * close icon and a details button, all sized from the screen width. The banner and its adapter are
 * kept in DialogFragmentHelper fields, and the click, page-change and video listeners read them
 * from there. currentPosition and adDetailList are created once per dialog and passed to both the
 * details-button listener and the page listener, so those two listeners share them. Banner data is
 * loaded only after every listener is attached. With more than one item, switchToSecondBanner is
 * then called from a coroutine.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.utils.navigateToActivityByBanner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

/**
 * bannerList must hold at least one item, because its first entry is read by index.
 */
class ChargingAdDialog (private val bannerList: List<AdItem>,
                        private val owner: LifecycleOwner,
                        private val tag: String) : CommonDialogFragment.OnCallDialog {
    
    override fun getDialog(context: Context?): Dialog {
        // 現在表示中のバナー位置（クリックリスナーとページ変更リスナーで共有）
        val currentPosition = Ref.IntRef()
        // The same instance goes to both ChargingAdClickListener and ChargingAdPageListener, so
        // both see its contents.
        val adDetailList = ArrayList<Int>()
        val adDialog = LayoutInflater.from(context).inflate(R.layout.dialog_charging_ad, null)
        // show() puts the dialog on screen right away, so everything below configures views that
        // are already visible. A null context falls back to the application instance.
        val dialog = AlertDialog.Builder(context ?: CustomApplication.inst)
            .setView(adDialog).show()
        val imvCancel = adDialog.findViewById<ImageView>(R.id.imvCancel)
        val btnShow = adDialog.findViewById<TextView>(R.id.btnShow)
        DialogFragmentHelper.banner = adDialog.findViewById(R.id.bannerIndex)
        val indicator = adDialog.findViewById<CircleIndicator>(R.id.indicator)
        imvCancel.setOnClickListener(SingleClickListener(imvCancel, dialog))
        if (bannerList.count() == 1) {
            // 1枚しかバナーがないときインデックッスを隠す(GONEにするとレイアウトが変わる)
            indicator.visibility = View.INVISIBLE
        }
        // バナー設定
        DialogFragmentHelper.banner.addBannerLifecycleObserver(owner)
        // While auto loop is on, pages advance every 5000 ms.
        DialogFragmentHelper.banner.setLoopTime(5000L)
        DialogFragmentHelper.banner.isAutoLoop(true)
        // The adapter starts with an empty list, and the real items are set only at the end.
        DialogFragmentHelper.bannerAdapter = ImageNetAdapter(context, mutableListOf())
        DialogFragmentHelper.banner.setAdapter(DialogFragmentHelper.bannerAdapter)
        val displayMetrics : DisplayMetrics = CustomApplication.inst.resources.displayMetrics
        // The banner is 270/375 of the screen width, with a 270:360 aspect ratio. For example, a
        // screen 1080 px wide gives a width of 1080*270/375 = 777 (integer division) and a height
        // of 777*360/270 = 1036.
        val bannerWidth: Int = (displayMetrics.widthPixels * 270) / 375
        val bannerHeight: Int = (bannerWidth * 360) / 270
        val bannerLayoutParams = DialogFragmentHelper.banner.layoutParams
        val btnShowParams: LinearLayout.LayoutParams = btnShow.layoutParams as LinearLayout.LayoutParams
        // The right margin is half the width the banner leaves unused: (1080 - 777) / 2 = 151 px
        // in that example.
        btnShowParams.setMargins(0,0, (displayMetrics.widthPixels - bannerWidth) / 2, 0)
        btnShow.layoutParams = btnShowParams
        // Only the first item's popupFlag decides the button's state here.
        val item = bannerList[0]
        // A fresh BooleanRef, starting false, goes only to the click listener.
        val showFlag = Ref.BooleanRef()
        if (item.popupFlag) {
            // 1枚目が詳細必要なバナーの場合
            btnShow.visible()
            btnShow.setOnClickListener(ChargingAdClickListener(btnShow, adDetailList, currentPosition,
                showFlag, btnShow, tag, this, item))
        } else {
            btnShow.gone()
        }
        bannerLayoutParams.width= bannerWidth
        bannerLayoutParams.height = bannerHeight
        DialogFragmentHelper.banner.setIndicator(indicator, false)
        DialogFragmentHelper.banner.setIndicatorSelectedColor(ContextCompat.getColor(CustomApplication.inst,
            android.R.color.white))
        DialogFragmentHelper.banner.setIndicatorNormalColor(ContextCompat.getColor(CustomApplication.inst,
            R.color.text_gray_8))
        DialogFragmentHelper.banner.setIndicatorNormalWidth(BannerUtils.dp2px(6f))
        DialogFragmentHelper.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(6f))
        DialogFragmentHelper.banner.setIndicatorSpace(BannerUtils.dp2px(10f))
        DialogFragmentHelper.banner.setIndicatorRadius(0)
        DialogFragmentHelper.banner.setLayoutParams(bannerLayoutParams)
        // A tap looks the item up in the adapter by position. Video ads are not navigated, so
        // tapping one does nothing here.
        DialogFragmentHelper.banner.setOnBannerListener(OnBannerListener { _, position ->
            val data = DialogFragmentHelper.bannerAdapter.getData(position)
            if (!DialogFragmentHelper.bannerAdapter.isVideoAd(data)) {
                navigateToActivityByBanner(context ?: CustomApplication.inst, data)
            }
        })
        DialogFragmentHelper.banner.addOnPageChangeListener(ChargingAdPageListener(currentPosition,
            btnShow, adDetailList, tag))
        // Nothing in this method turns auto loop back on once a video starts.
        DialogFragmentHelper.bannerAdapter.setOnVideoPlayListener {
            // 動画再生中は自動ループをさせない
            DialogFragmentHelper.banner.isAutoLoop(false)
        }
        // バナー画像設定
        DialogFragmentHelper.bannerAdapter.setDatas(bannerList.toMutableList())
        DialogFragmentHelper.bannerAdapter.notifyDataSetChanged()
        // A single banner skips this. The coroutine runs in the owner's lifecycleScope, so it is
        // cancelled when that owner is destroyed.
        if (bannerList.count() > 1) {
            // 2枚以上ならバナーをスクロール
            owner.lifecycleScope.launch {
                switchToSecondBanner()
            }
        }
        // The returned dialog is already showing.
        return dialog
    }
}
