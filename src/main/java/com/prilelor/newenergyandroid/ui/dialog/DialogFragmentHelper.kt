package com.prilelor.newenergyandroid.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.youth.banner.Banner

object DialogFragmentHelper {


    /**
     * One shared HUD for the whole process, so only one loading box is tracked at a time and each
     * new call replaces the previous one.
     */
    private var hud: com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD? = null

    //带有 标签 的 加载框
    fun showKProgressHUDDialog(
        context: Context,
        label: String?, timeOut: Int = 10,
        timeOutTip: String? = null,
        callBack: TimeOutCallBack? = null
    ) {
        // Close the old HUD before replacing the reference, or it would stay on screen with
        // nothing left to dismiss it.
        if (hud?.isShowing == true) {
            hud?.dismiss()
        }
        // Kept on the object rather than passed along, so each call overwrites the values left by
        // the one before.
        time = timeOut
        this.timeOutTip = timeOutTip
        hud = com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD.create(context)
            .setStyle(com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(label).show()
        // Replaced on every call; passing null clears any callback from an earlier HUD.
        timeOutCallBack = callBack
        //显示之后开始超时计时
        simulateProgressUpdate()
    }


    //是否正在显示
    fun isShowing(): Boolean {
        // With no HUD created, or after dismissKProgressHUDDialog, this reports false.
        if (hud == null) return false
        return if (hud?.isShowing == true) {
            true
        } else {
            false
        }
    }


    fun dismissKProgressHUDDialog() {
        if (hud != null) {
            // The tip is cleared and pending timer posts removed only while the HUD is visible.
            if (hud?.isShowing == true) {
                timeOutTip = null
                hud?.dismiss()
                // A null token removes every pending post on this handler, so the timeout tick
                // cannot fire after a manual dismiss.
                handler?.removeCallbacksAndMessages(null)
            }
        }
        // References are dropped even when the HUD was already hidden.
        hud = null
        timeOutCallBack = null
    }

    private var handler: Handler? = null
    private fun simulateProgressUpdate() {
        // The handler runs on the main looper, so posted work touches views on the UI thread; the
        // first tick comes 1000 ms after show.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(SimulateProgressUpdate(), 1000)
    }


    //防止没有安装微信的弹窗
    fun showNoInstallWechat(fragmentManager: FragmentManager) {
        CommonDialogFragment(NoInstallWechatCallback())
            .show(fragmentManager, "customerTel")
    }

    //预警弹窗
    fun showPileOpenTimeDialog(
        fragmentManager: FragmentManager,
        pileName: String,
        openTime: String
    ) {
        // Close any dialog already under this tag so only one open-time dialog is on screen. The
        // cast assumes that tag only ever holds a DialogFragment.
        fragmentManager.findFragmentByTag("openTimeDialog")?.let {
            (it as DialogFragment).dismiss()
        }
        CommonDialogFragment(PileOpenTimeCallback(pileName, openTime))
            .show(fragmentManager, "openTimeDialog")
    }

    //选择我的车辆
    fun showChoiceMyCar(
        fragmentManager: FragmentManager,
        carList: MutableList<MyCar>,
        resultListener: IDialogResultListener<MyCar>
    ) {
        CommonDialogFragment(ChoiceMyCarCallback(carList, resultListener))
            .show(fragmentManager, "choiceCar")
    }

    fun showCustomerTel(fragmentManager: FragmentManager) {
        CommonDialogFragment(CustomerTelCallback())
            .show(fragmentManager, "customerTel")
    }

    fun showPasswordLegal(fragmentManager: FragmentManager) {
        CommonDialogFragment(PasswordLegalCallback())
            .show(fragmentManager, "showPasswordLegal")
    }


    fun showDownloadInvoiceDialog(fragmentManager: FragmentManager, downloadUrl: String) {
        CommonDialogFragment(DownloadInvoiceCallback(downloadUrl))
            .show(fragmentManager, "downloadInvoice")
    }


    fun showInputDeviceDialog(
        fragmentManager: FragmentManager,
        resultListener: IDialogResultListener<String>
    ) {
        CommonDialogFragment(InputDeviceCallback(resultListener))
            .show(fragmentManager, "notice")
    }

    fun showWithdrawalNUDialog(
        fragmentManager: FragmentManager
    ) {
        CommonDialogFragment(WithdrawalNuCallback())
            .show(fragmentManager, "notice")
    }

    fun showWalletOpenPayDialog(
        fragmentManager: FragmentManager,
        resultListener: IDialogResultListener<String>
    ) {
        CommonDialogFragment(WalletOpenPayCallback(resultListener))
            .show(fragmentManager, "notice")
    }


    fun showHomeAdDialog(
        owner: LifecycleOwner,
        bannerList: MutableList<AdItem>,
    ): CommonDialogFragment {
        // This creates the fragment but does not show it; the caller must call show.
        val commonDialogFragment = CommonDialogFragment(HomeAdCallback(bannerList, owner))
        return commonDialogFragment
    }

    /**
     * 重置广告视频，用于弹窗关闭时重置视频为初始状态
     */
    fun resetVideoAd() {
        // The lateinit check avoids an exception when no ad banner has been set yet. The banner is
        // assumed to be set whenever the adapter is.
        if (::bannerAdapter.isInitialized) {
            val holder = bannerAdapter.currentVideoHolder
            if (holder != null) {
                holder.videoView.stopPlayback()
                holder.imvStartPlay.visibility = View.VISIBLE
                holder.imvVideoCover.visibility = View.VISIBLE
                // Clearing the holder makes a second reset do nothing until another video starts.
                bannerAdapter.currentVideoHolder = null
                banner.isAutoLoop(true)
                banner.start()
            }
        }
    }


    internal fun showToast(msg:String){
        // The application context lets a toast show without an Activity and keeps no Activity
        // reference.
        Toast.makeText(CustomApplication.inst, msg, Toast.LENGTH_LONG).show()
    }

    fun updateDialog(fragmentManager: FragmentManager, model: UpgradeInfoRsp, activity: Activity) {
        val callback = UpdateDialogCallback(model, activity)
        // Back press and outside taps cannot close this dialog.
        CommonDialogFragment(callback).apply {
            //禁止对话框消失
            isCancelable = false
        }.show(fragmentManager, "updateDialog")
    }




    fun showMyCardChargeConfirmDialog(
        fragmentManager: FragmentManager,
        item: GiftCardListRsp?,
        resultListener: IDialogResultListener<String>?=null
    ): CommonDialogFragment {
        val fragment = CommonDialogFragment(MyCardChargeConfirmCallback(item, resultListener)).apply {
            isCancelable = false
        }
        fragment.show(fragmentManager, "TestConfirmDialog")

        return fragment
    }

    /**
     * 显示封装后的提示配置弹窗
     */
    fun showTestConfirmDialog(
        fragmentManager: FragmentManager,
        choiceTest: TestStationSetDevicePlanInfoDTO?,
        couponNum: Int?,
        currentCoupon: CouponItem?,
        cancelListener: IDialogResultListener<String>? = null,
        resultListener: IDialogResultListener<String>? = null
    ): CommonDialogFragment {

        val fragment = CommonDialogFragment(TestConfirmCallback(
            choiceTest, currentCoupon, couponNum, cancelListener, resultListener)
        ).apply {
            isCancelable = false
        }
        fragment.show(fragmentManager, "TestConfirmDialog")
        return fragment
    }

    /**
     * 显示封装后的通用提示配置
     *
     */
    fun showCommonDialog(
        fragmentManager: FragmentManager,
        title: String? = null,
        content: SpannableString? = null,
        btnOkStr: String? = null,
        btnCancelStr: String? = null,
        btnCancelColor: Int? = null,
        cancelListener: IDialogResultListener<String>? = null,
        resultListener: IDialogResultListener<String>? = null,
        tag: String? = "CommonDialog",
        isCancelable: Boolean? = true,
        blockView: View? = null,
        contentCenter: Boolean? = false,
        resultListenerAuto: Boolean? = true,
        positionBtnOkLeft: Boolean? = false
    ): CommonDialogFragment {
        val fragment = CommonDialogFragment(CommonDialogCallback(positionBtnOkLeft,blockView,title, content, contentCenter,
            btnCancelStr, btnCancelColor, btnOkStr, cancelListener, resultListener, resultListenerAuto))
        // A null value leaves the fragment's default cancel setting unchanged.
        if (isCancelable != null) {
            fragment.isCancelable = isCancelable
        }
        // The fragment is returned so the caller can dismiss it later; a null tag means it cannot
        // be found by tag.
        fragment.show(fragmentManager, tag)
        return fragment
    }


    fun showImageDialog(
        fragmentManager: FragmentManager,
        cancelListener: IDialogResultListener<String>? = null,
        url: Int,
        tag: String? = "ImageDialog",
        isCancelable: Boolean? = false): CommonDialogFragment {
        val fragment =
            CommonDialogFragment(ImageDialogCallback( url, cancelListener))
        if (isCancelable != null) {
            fragment.isCancelable = isCancelable
        }
        fragment.show(fragmentManager, tag)
        return fragment
    }

    fun showWebViewDialog(
        fragmentManager: FragmentManager,
        cancelListener: IDialogResultListener<String>? = null,
        url: String?="",
        tag: String? = "WebViewDialog",
        isCancelable: Boolean? = false): CommonDialogFragment {
        val fragment =
            CommonDialogFragment(WebViewDialogCallback( url, cancelListener))
        if (isCancelable != null) {
            fragment.isCancelable = isCancelable
        }
        fragment.show(fragmentManager, tag)
        return fragment
    }

    fun showGreenDialog(
        fragmentManager: FragmentManager,
        cancelListener: IDialogResultListener<String>? = null,
        value: String,
        tag: String? = "GreenDialog",
        isCancelable: Boolean? = true): CommonDialogFragment {
        val fragment =
            CommonDialogFragment(GreenDialogCallback( value, cancelListener))
        if (isCancelable != null) {
            fragment.isCancelable = isCancelable
        }
        fragment.show(fragmentManager, tag)
        return fragment
    }

    fun showChargingADDialog(
        fragmentManager: FragmentManager,
        owner: LifecycleOwner,
        bannerList: MutableList<AdItem>,
        tag: String = "ChargingADDialog",
        isCancelable: Boolean? = false): CommonDialogFragment {
        val fragment =
            CommonDialogFragment(ChargingADCallback( bannerList, owner,tag))
        if (isCancelable != null) {
            fragment.isCancelable = isCancelable
        }

        fragment.show(fragmentManager, tag)
        return fragment
    }
    interface TimeOutCallBack {
        fun timeOut()
    }

    /**
     * These fields are shared by every caller; bannerAdapter and banner must be assigned before
     * any code reads them.
     */
    var timeOutCallBack: TimeOutCallBack? = null
    var time = 10
    var timeOutTip: String? = null
    lateinit var bannerAdapter: ImageNetAdapter
    lateinit var banner: Banner<AdItem, ImageNetAdapter>
}
