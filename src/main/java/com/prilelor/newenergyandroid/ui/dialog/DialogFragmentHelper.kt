/*
 * Builds and shows the app's dialogs from one shared object. Most functions wrap a dialog provider
 * in CommonDialogFragment, optionally set isCancelable, and show it under a fixed tag; some also
 * return the fragment to the caller. Separately, shared fields track a single KProgressHUD loading
 * indicator: showKProgressHUDDialog fills hud, time, timeOutTip and timeOutCallBack and then posts
 * a ProgressUpdateTask on the main looper, while dismissKProgressHUDDialog clears them.
 * showCommonDialog folds many alias parameters into one CommonDialogOnCall, and resetVideoAd works
 * on the banner fields, which must be assigned from outside.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.dateTimePicker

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
import java.util.Calendar
import java.util.TimeZone

object DialogFragmentHelper {


    /**
     * The one loading indicator tracked at a time. It is null until the first show and again after
     * dismissKProgressHUDDialog.
     */
    private var hud: com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD? = null

    //带有 标签 的 加载框
    fun showKProgressHUDDialog(
        context: Context,
        label: String? = null, timeOut: Int = 10,
        timeOutTip: String? = null,
        callBack: TimeOutCallBack? = null,
        timeOutHint: String? = null
    ) {
        // A still-visible indicator is closed first, so the new one replaces it in hud instead of
        // leaving two on screen.
        if (hud?.isShowing == true) {
            hud?.dismiss()
        }
        // The timeout settings are stored in the shared fields before the timer is posted.
        // timeOutHint is used only when timeOutTip is null, so (null, "retry") stores "retry" and
        // ("a", "retry") stores "a".
        time = timeOut
        this.timeOutTip = timeOutTip ?: timeOutHint
        hud = com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD.create(context)
            .setStyle(com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(label).show()
        // Replaces any earlier callback. It stays set until dismissKProgressHUDDialog clears it.
        timeOutCallBack = callBack
        //显示之后开始超时计时
        simulateProgressUpdate()
    }


    //是否正在显示
    fun isShowing(): Boolean {
        if (hud == null) return false
        // Gives true only when hud exists and reports that it is showing. A null hud or a null
        // isShowing result both give false.
        return if (hud?.isShowing == true) {
            true
        } else {
            false
        }
    }


    fun dismissKProgressHUDDialog() {
        if (hud != null) {
            // Pending handler work is removed only when the indicator was still showing. hud and
            // timeOutCallBack are cleared in every case, so isShowing returns false afterwards.
            if (hud?.isShowing == true) {
                timeOutTip = null
                hud?.dismiss()
                // Passing null removes every queued callback and message on this handler,
                // including the posted ProgressUpdateTask.
                handler?.removeCallbacksAndMessages(null)
            }
        }
        hud = null
        timeOutCallBack = null
    }

    /**
     * Replaced by a new main-looper Handler on each simulateProgressUpdate call, so it refers to
     * the most recent timer only.
     */
    var handler: Handler? = null
    private fun simulateProgressUpdate() {
        // The main looper makes the posted task run on the UI thread, whichever thread called the
        // show method.
        handler = Handler(Looper.getMainLooper())
        // The first tick runs 1000 ms after the indicator is shown.
        handler?.postDelayed(ProgressUpdateTask(), 1000)
    }


    //防止没有安装微信的弹窗
    fun showNoInstallWechat(fragmentManager: FragmentManager) {
        // Uses the tag "customerTel", the same tag as showCustomerTel.
        CommonDialogFragment(NoInstallWechatOnCallDialog())
            .show(fragmentManager, "customerTel")
    }

    //预警弹窗
    fun showPileOpenTimeDialog(
        fragmentManager: FragmentManager,
        pileName: String,
        openTime: String
    ) {
        // An earlier warning under the same tag is dismissed first, so repeated calls leave one
        // dialog. The cast requires the fragment under "openTimeDialog" to be a DialogFragment.
        fragmentManager.findFragmentByTag("openTimeDialog")?.let {
            (it as DialogFragment).dismiss()
        }
        CommonDialogFragment(PileOpenTimeOnCallDialog(pileName, openTime))
            .show(fragmentManager, "openTimeDialog")
    }

    //选择我的车辆
    fun showChoiceMyCar(
        fragmentManager: FragmentManager,
        carList: MutableList<MyCar>,
        resultListener: IDialogResultListener<MyCar>
    ) {
        CommonDialogFragment(ChoiceMyCarDialog(carList, resultListener))
            .show(fragmentManager, "choiceCar")
    }

    fun showCustomerTel(fragmentManager: FragmentManager) {
        CommonDialogFragment(CustomerTelOnCall())
            .show(fragmentManager, "customerTel")
    }

    fun showPasswordLegal(fragmentManager: FragmentManager) {
        CommonDialogFragment(PasswordLegalOnCallDialog())
            .show(fragmentManager, "showPasswordLegal")
    }


    fun showDownloadInvoiceDialog(fragmentManager: FragmentManager, downloadUrl: String) {
        CommonDialogFragment(DownloadInvoiceDialogOnCall(downloadUrl))
            .show(fragmentManager, "downloadInvoice")
    }


    fun showInputDeviceDialog(
        fragmentManager: FragmentManager,
        resultListener: IDialogResultListener<String>
    ) {
        // The tag "notice" is shared with showWithdrawalNUDialog and showWalletOpenPayDialog, so a
        // lookup by tag cannot tell these dialogs apart.
        CommonDialogFragment(InputDeviceCallback(resultListener))
            .show(fragmentManager, "notice")
    }

    fun showWithdrawalNUDialog(
        fragmentManager: FragmentManager
    ) {
        CommonDialogFragment(WithdrawalNuDialogProvider())
            .show(fragmentManager, "notice")
    }

    fun showWalletOpenPayDialog(
        fragmentManager: FragmentManager,
        resultListener: IDialogResultListener<String>
    ) {
        CommonDialogFragment(WalletOpenPayDialog(resultListener))
            .show(fragmentManager, "notice")
    }


    fun showHomeAdDialog(
        owner: LifecycleOwner,
        bannerList: MutableList<AdItem>,
    ): CommonDialogFragment {
        // Only builds the fragment; the caller has to show it.
        return CommonDialogFragment(HomeAdCallback(bannerList, owner))
    }

    /**
     * 重置广告视频，用于弹窗关闭时重置视频为初始状态
     */
    fun resetVideoAd() {
        // Does nothing unless bannerAdapter has been assigned and a video holder is current.
        // banner is read without its own check, so it must be assigned whenever bannerAdapter is.
        if (::bannerAdapter.isInitialized) {
            val holder = bannerAdapter.currentVideoHolder
            if (holder != null) {
                // Stops the video and shows the play button and cover again. Clearing
                // currentVideoHolder makes a second call a no-op, and restarting the loop lets the
                // banner rotate again.
                holder.videoView.stopPlayback()
                holder.imvStartPlay.visibility = View.VISIBLE
                holder.imvVideoCover.visibility = View.VISIBLE
                bannerAdapter.currentVideoHolder = null
                banner.isAutoLoop(true)
                banner.start()
            }
        }
    }


    internal fun showToast(msg:String){
        // Uses the application context, so the toast does not depend on any activity being alive.
        Toast.makeText(CustomApplication.inst, msg, Toast.LENGTH_LONG).show()
    }

    fun updateDialog(fragmentManager: FragmentManager, model: UpgradeInfoRsp, activity: Activity) {
        val callback = UpgradeDialogProvider(model, activity)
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
        val fragment = CommonDialogFragment(MyCardChargeConfirmOnCallDialog(item, resultListener)).apply {
            isCancelable = false
        }
        // Uses the tag "TestConfirmDialog", the same tag as showTestConfirmDialog.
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

        // The provider takes currentCoupon before couponNum, the reverse of this method's
        // parameter order.
        val fragment = CommonDialogFragment(TestConfirmDialog(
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
        fragmentManager: FragmentManager? = null,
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
        positionBtnOkLeft: Boolean? = false,
        // The callers name the same parts in other ways; each name below falls back onto a part above.
        fm: FragmentManager? = null, manager: FragmentManager? = null,
        supportFragmentManager: FragmentManager? = null, activity: FragmentManager? = null,
        titleText: String? = null,
        message: CharSequence? = null, desc: CharSequence? = null, msg: CharSequence? = null,
        messageText: CharSequence? = null, contentSpannableStr: CharSequence? = null, ss: CharSequence? = null,
        msgStr: CharSequence? = null, information: CharSequence? = null, tv2: CharSequence? = null,
        positiveText: String? = null, confirmText: String? = null, confirmStr: String? = null,
        okText: String? = null, btnConfirmText: String? = null, confirmBtnText: String? = null,
        positive: String? = null, positiveButton: String? = null, positiveBtn: String? = null,
        positiveBtnTxt: String? = null, confirmLabel: String? = null, btnOk: String? = null, finishText: String? = null,
        negativeText: String? = null, cancelText: String? = null, cancelStr: String? = null,
        btnCancelText: String? = null, negative: String? = null, negativeButton: String? = null,
        negativeBtn: String? = null, negativeBtnTxt: String? = null, cancelLabel: String? = null,
        // left/right: the OK button stands on the left, the cancel button on the right.
        leftBtnLabel: String? = null, leftBtnText: String? = null, btnLeft: String? = null,
        rightBtnLabel: String? = null, rightBtnText: String? = null, btnRight: String? = null,
        confirmListener: IDialogResultListener<String>? = null, dialogResultListener: IDialogResultListener<String>? = null,
        onResultListener: IDialogResultListener<String>? = null, onDialogResultListener: IDialogResultListener<String>? = null,
        onPositiveListener: IDialogResultListener<String>? = null, positiveListener: IDialogResultListener<String>? = null,
        onPositiveClickListener: IDialogResultListener<String>? = null, dataListener: IDialogResultListener<String>? = null,
        dataResultListener: IDialogResultListener<String>? = null, onDataResult: IDialogResultListener<String>? = null,
        onCallback: IDialogResultListener<String>? = null, dialogConfirmResult: IDialogResultListener<String>? = null,
        onLeftBtnClickCallback: IDialogResultListener<String>? = null, leftClick: IDialogResultListener<String>? = null,
        leftClickListener: IDialogResultListener<String>? = null,
        onNegativeListener: IDialogResultListener<String>? = null, onDialogNegativeListener: IDialogResultListener<String>? = null,
        rightClickListener: IDialogResultListener<String>? = null,
        // listener is the OK listener, or the cancel listener when listener2 (then the OK one) is given.
        listener: IDialogResultListener<String>? = null, listener2: IDialogResultListener<String>? = null,
        cancelable: Boolean? = null, isCancel: Boolean? = null, bCancelable: Boolean? = null,
        isCancelableOut: Boolean? = null, autoCanceled: Boolean? = null,
        cancelOnTouchOutside: Boolean? = null, canceledOnTouchOutside: Boolean? = null,
        isTouchOutsideDismiss: Boolean? = null, isOutsideTouchOut: Boolean? = null,
        contentView: View? = null, view: View? = null, customView: View? = null, customViev: View? = null,
        singleButton: Boolean? = null, isSingleBtn: Boolean? = null, isHideRightBtn: Boolean? = null,
        hideCancelBtn: Boolean? = null, isHideCancelBtn: Boolean? = null, showCancel: Boolean? = null,
        isHtml: Boolean? = null, autoDismiss: Boolean? = null, centerMessage: Boolean? = null,
        dialogTag: String? = null, callTag: String? = null,
        // Accepted for the callers that pass them; the common layout has no such option.
        isSpannable: Boolean? = null, shouldInterceptDismiss: Boolean? = null, fontWidth: Boolean? = null,
        showTitleDivide: Boolean? = null, leftIsColor: Boolean? = null, isCloseEvent: Boolean? = null,
        canCheckIterator: Boolean? = null, showImg: Boolean? = null
    ): CommonDialogFragment {
        // content is used as given and is never HTML-parsed. Otherwise the first non-null alias
        // wins, in the listed order. With isHtml true, its toString() is parsed as legacy HTML, so
        // message="<b>Hi</b>" becomes a bold "Hi" and any spans already on the CharSequence are
        // lost. Without isHtml it is only wrapped in a SpannableString.
        val text = content ?: (message ?: desc ?: msg ?: messageText ?: contentSpannableStr ?: ss ?: msgStr ?: information ?: tv2)
            ?.let { if (isHtml == true) SpannableString(Html.fromHtml(it.toString(), Html.FROM_HTML_MODE_LEGACY)) else SpannableString(it) }
        // The left and right labels are the last fallbacks for the OK and cancel texts. Any
        // non-null label also turns on the OK-on-left layout flag at the CommonDialogOnCall call.
        val left = leftBtnLabel ?: leftBtnText ?: btnLeft
        val right = rightBtnLabel ?: rightBtnText ?: btnRight
        val okStr = btnOkStr ?: positiveText ?: confirmText ?: confirmStr ?: okText ?: btnConfirmText ?: confirmBtnText ?: positive ?:
            positiveButton ?: positiveBtn ?: positiveBtnTxt ?: confirmLabel ?: btnOk ?: finishText ?: left
        // Single-button mode is set by any of the five flags being true, or by showCancel being
        // exactly false. A null showCancel changes nothing.
        val single = listOf(singleButton, isSingleBtn, isHideRightBtn, hideCancelBtn, isHideCancelBtn).any { it == true } || showCancel == false
        // In single-button mode the cancel text is null even when btnCancelStr or an alias is
        // given.
        val cancelStr0 = if (single) null else btnCancelStr ?: negativeText ?: cancelText ?: cancelStr ?: btnCancelText ?: negative ?:
            negativeButton ?: negativeBtn ?: negativeBtnTxt ?: cancelLabel ?: right
        // listener2 outranks listener for OK. With listener=A and listener2=B, B handles OK and A
        // becomes the cancel listener (unless a named cancel listener is set). With listener
        // alone, it is the OK listener and cancel gets nothing from it.
        val okListener = resultListener ?: confirmListener ?: dialogResultListener ?: onResultListener ?: onDialogResultListener ?:
            onPositiveListener ?: positiveListener ?: onPositiveClickListener ?: dataListener ?: dataResultListener ?: onDataResult ?:
            onCallback ?: dialogConfirmResult ?: onLeftBtnClickCallback ?: leftClick ?: leftClickListener ?: listener2 ?: listener
        val cancelListener0 = cancelListener ?: onNegativeListener ?: onDialogNegativeListener ?: rightClickListener ?:
            (if (listener2 != null) listener else null)
        // The OK-left flag is true when positionBtnOkLeft is true or any left/right label is set.
        // centerMessage outranks contentCenter, and autoDismiss outranks resultListenerAuto, which
        // defaults to true.
        val onCall = CommonDialogOnCall(positionBtnOkLeft == true || left != null || right != null,
            blockView ?: contentView ?: view ?: customView ?: customViev, title ?: titleText, text, centerMessage ?: contentCenter,
            cancelStr0, btnCancelColor, okStr, cancelListener0, okListener, autoDismiss ?: resultListenerAuto)
        // When all four are null the provider is used directly, keeping its own outside-touch
        // behaviour. Otherwise the wrapper builds the same dialog and then applies the given
        // value.
        val outside = cancelOnTouchOutside ?: canceledOnTouchOutside ?: isTouchOutsideDismiss ?: isOutsideTouchOut
        val fragment = CommonDialogFragment(if (outside == null) onCall else object : CommonDialogFragment.OnCallDialog {
            override fun getDialog(context: Context?): Dialog? = onCall.getDialog(context)?.apply { setCanceledOnTouchOutside(outside) }
        })
        // The alias flags outrank isCancelable, which defaults to true. So a call that sets none
        // of them still marks the fragment cancelable; only an explicit isCancelable = null with
        // no aliases leaves the fragment's default.
        val cancelable0 = cancelable ?: isCancel ?: bCancelable ?: isCancelableOut ?: autoCanceled ?: isCancelable
        if (cancelable0 != null) {
            fragment.isCancelable = cancelable0
        }
        // At least one of the five manager parameters must be non-null, or !! throws
        // NullPointerException. dialogTag outranks callTag, which outranks tag ("CommonDialog" by
        // default).
        fragment.show((fragmentManager ?: fm ?: manager ?: supportFragmentManager ?: activity)!!, dialogTag ?: callTag ?: tag)
        return fragment
    }


    fun showImageDialog(
        fragmentManager: FragmentManager,
        cancelListener: IDialogResultListener<String>? = null,
        url: Int,
        tag: String? = "ImageDialog",
        isCancelable: Boolean? = false): CommonDialogFragment {
        // url is an Int here and is handed to ImageDialogCallback unchanged. The dialog defaults
        // to not cancelable.
        val fragment =
            CommonDialogFragment(ImageDialogCallback( url, cancelListener))
        // A null isCancelable leaves the fragment's own default in place.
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
            CommonDialogFragment(WebViewDialog(url ?: "", cancelListener))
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
            CommonDialogFragment(GreenDialogOnCall( value, cancelListener))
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
            CommonDialogFragment(ChargingAdDialog( bannerList, owner,tag))
        if (isCancelable != null) {
            fragment.isCancelable = isCancelable
        }

        fragment.show(fragmentManager, tag)
        return fragment
    }
    /**
     * A date (or date and time, when [type] has hour or minute) picker starting at [dateTime];
     * OK reports the picked moment.
     */
    fun showTimePicker(
        fragmentManager: FragmentManager,
        title: String?,
        timeZone: TimeZone,
        dateTime: DateTime,
        type: Type,
        onSubmitButtonClickListener: (date: DateTime, currentTextView: TextView?, pickerView: View?) -> Unit
    ): CommonDialogFragment {
        val fragment = CommonDialogFragment(object : CommonDialogFragment.OnCallDialog {
            override fun getDialog(context: Context?): Dialog {
                // The calendar is built in the given time zone and set to dateTime's epoch
                // milliseconds, so the picker opens on that instant as seen in that zone.
                val current = Calendar.getInstance(timeZone).apply { timeInMillis = dateTime.milliseconds }
                // A null context falls back to the application context.
                val dialog = MaterialDialog(context ?: CustomApplication.inst).title(text = title)
                // Converts the picked Calendar back to a DateTime by epoch milliseconds. It passes
                // null as the text view and the dialog's view as the picker view.
                val callback = { d: MaterialDialog, date: Calendar ->
                    onSubmitButtonClickListener(DateTime(date.timeInMillis), null, d.view)
                }
                // If either the hour or the minute flag is set, a combined date-time picker in
                // 24-hour format is used; otherwise only the date is picked.
                if (type.hour || type.minute) {
                    dialog.dateTimePicker(currentDateTime = current, show24HoursView = true, dateTimeCallback = callback)
                } else {
                    dialog.datePicker(currentDate = current, dateCallback = callback)
                }
                // The provider shows the dialog itself before returning it.
                dialog.show()
                return dialog
            }
        })
        fragment.show(fragmentManager, "TimePicker")
        return fragment
    }

    /**
     * Set by showKProgressHUDDialog and cleared by dismissKProgressHUDDialog.
     */
    interface TimeOutCallBack {
        fun timeOut()
    }

    var timeOutCallBack: TimeOutCallBack? = null
    /**
     * Defaults to 10 and is overwritten by each showKProgressHUDDialog call. timeOutTip is reset
     * to null on dismiss.
     */
    var time = 10
    var timeOutTip: String? = null
    /**
     * Both banner fields are lateinit. They must be assigned before resetVideoAd reaches them, or
     * reading them throws.
     */
    lateinit var bannerAdapter: ImageNetAdapter
    lateinit var banner: Banner<AdItem, ImageNetAdapter>
}
