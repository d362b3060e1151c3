/*
 * Gives fragments a view built through a view-binding delegate and calls initListener once that
 * view exists. It keeps the screen in step with the shared app theme by observing ThemeManager's
 * LiveData from onResume and passing each theme to the subclass's syncTheme. The observer is bound
 * to viewLifecycleOwner, so it is removed when the view is destroyed and added again on the next
 * resume. The class also offers helpers that subclasses call: one progress HUD held in a single
 * field, a location check, and several prompt dialogs built with three different dialog types.
 */
package com.prilelor.newenergyandroid.ui.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.zhan.mvvm.mvvm.IMvmFragment

/**
 * 1.继承 [BaseThemeFragment]
 * 2.重写 [syncTheme]
 */
abstract class BaseThemeFragment<VB : ViewBinding> :
    Fragment(), FragmentBinding<VB> by FragmentBindingDelegate(), IMvmFragment {

    /**
     * Holds at most one HUD at a time; null means none is tracked.
     */
    private var hud: KProgressHUD? = null

    /**
     * Built once so that each onResume passes the same instance. LiveData also delivers the
     * current value when the view becomes active, so syncTheme runs on the first resume if a theme
     * is set.
     */
    private val themeObserver = Observer<AppTheme> { syncTheme(it) }

    /**
     * Returns no layout id because onCreateView takes the view from the binding.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding delegate inflates the binding and returns its root as this fragment's view.
        return createViewWithBinding(this, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so subclasses that override initListener can reach their
        // views; the default does nothing.
        initListener()
    }

    override fun initListener() {}

    fun showKProgressHUDDialog(label: String?) {
        // requireActivity() throws if the fragment is detached. Any earlier HUD is dismissed before
        // the new one is kept in hud.
        dismissKProgressHUDDialog()
        hud = KProgressHUD.create(requireActivity())
            .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(label)
            .show()
    }

    /**
     * Calling this with nothing shown only leaves hud null.
     */
    fun dismissKProgressHUDDialog() {
        if (hud?.isShowing == true) {
            hud?.dismiss()
        }
        hud = null
    }

    /**
     * 判断是否有定位权限且定位服务(GPS或网络)已开启
     */
    fun isLocationEnabled(): Boolean {
        // Returns false when detached, when only coarse location is granted (fine location alone
        // is checked), or when both providers are off. With GPS off and network on, the result is
        // true.
        activity?.let { activity ->
            // 检查定位权限 Permission check
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 检查定位服务是否开启 check is locationManager enabled
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetWorkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                return isGPSEnabled || isNetWorkEnabled
            }
        }
        return false
    }

    /**
     * 定位失败告警 location fails to get location show dialog
     */
    fun showLocationFailDialog() {
        // Does nothing when detached. The dialog is added to the parent fragment manager under the
        // tag "location_fail".
        activity?.let {
            DialogFragmentHelper.showCommonDialog(
                parentFragmentManager,
                title = getString(R.string.dialog_title_warm_tips),
                message = SpannableString(getString(R.string.dialog_message_location_fail)),
                btnOk = getString(R.string.i_know),
                callTag = "location_fail"
            )
        }
    }

    /**
     * 开启位置权限
     */
    fun showOpenLocationPermissionDialog() {
        if (activity != null) {
            MaterialDialog(requireActivity()).show {
                title(R.string.dialog_title_tips)
                message(R.string.toast_no_location_permission)
                // The OK button only closes the dialog.
                positiveButton(R.string.ok) { }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view is the lifecycle owner, and adding the same observer again for it does nothing,
        // so delivery follows the view's lifecycle with one observer.
        ThemeManager.instance.currentLiveTheme.observe(viewLifecycleOwner, themeObserver)
    }

    /**
     * 主题被切换时调用,需要在该方法中更新主题
     */
    abstract fun syncTheme(appTheme: AppTheme)

    /**
     * show dialog msg only
     */
    fun showIKnowDialog(
        title: String? = getString(R.string.dialog_title_warm_tips),
        message: String? = null,
        btnCancelText: String? = null,
        btnOkText: String? = getString(R.string.i_know),
        // Other names the callers use for the message and the OK text.
        content: String? = null, positiveText: String? = null, btnText: String? = null, confirmText: String? = null
    ) {
        // The message falls back from message to content. The OK text is the first non-null of
        // positiveText, btnText, confirmText, then btnOkText. For example, content "x" with
        // btnText "OK" shows "x" and "OK" instead of the default label. The default arguments call
        // getString, which needs an attached fragment.
        val dialog = CommonBlackDialog(
            title, message ?: content,
            btnCancelText = btnCancelText, btnOkText = positiveText ?: btnText ?: confirmText ?: btnOkText
        )
        // Both callbacks are empty.
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogCancel() {}

            override fun onDialogOK() {}

        })
        // Unlike showLocationFailDialog, this dialog is shown through the child fragment manager.
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }
}
