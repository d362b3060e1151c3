/*
 * A base fragment that builds its view through a view-binding delegate. In onViewCreated it first
 * runs initListener, then registers the view returned by initLoadSirView with LoadSir, if there is
 * one. The showLoadSir methods then switch that view between loading, error, empty and content,
 * and retries go to onReload. Before registration loadService is null and those calls do nothing.
 * The fragment also holds its dialogs in fields so that repeat calls replace or skip them: a
 * location-failure tip that stays hidden once confirmed until reset, a permission message, one
 * progress HUD, and a top-anchored location tip.
 */
package com.prilelor.newenergyandroid.ui.base

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.prilelor.newenergyandroid.widget.loadsir.EmptyCallback
import com.prilelor.newenergyandroid.widget.loadsir.ErrorCallback
import com.prilelor.newenergyandroid.widget.loadsir.LoadingCallback
import com.zhan.mvvm.mvvm.IMvmFragment

open class BaseFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB>, IMvmFragment {
    /**
     * The binding property reads from this same delegate, which inflated the view in onCreateView.
     */
    private val delegate = FragmentBindingDelegate<VB>()

    private var loadService: LoadService<Any>? = null
    private var locationFailDialog: CommonDialogFragment? = null
    /**
     * Set to true when the user confirms the location-failure tip; it blocks later tips until
     * setLocationFailDialogHas clears it.
     */
    private var locationFailDialogHas: Boolean = false
    private var hud: KProgressHUD? = null
    private var reviewLocationDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createViewWithBinding(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // LoadSir registration runs only when a subclass overrides initLoadSirView to return a
        // view.
        initLoadSirView()?.let { initLoadSir(it) }
    }

    /**
     * 初始化listener
     */
    override fun initListener() {
    }

    /**
     * 初始化loadSir的view
     */
    open fun initLoadSirView(): View? = null

    /**
     * 初始化loadSir
     */
    private fun initLoadSir(view: View) {
        // The reload listener forwards to onReload, which subclasses override to retry their
        // loading.
        loadService = LoadSir.getDefault().register(view) {
            onReload()
        }
    }

    open fun onReload() {}

    fun showLoadSirLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    fun showLoadSirError() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    fun showLoadSirEmpty() {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    fun showLoadSirSuccess() {
        loadService?.showSuccess()
    }


    /**
     * 重置定位失败提示框的已确认状态
     */
    fun setLocationFailDialogHas() {
        locationFailDialogHas = false
    }

    fun showLocationFailDialog() {
        // Three guards apply: the tip was already confirmed, it is showing now, or the fragment
        // has no activity.
        if (locationFailDialogHas) {
            return
        }
        if (locationFailDialog?.dialog?.isShowing == true) {
            return
        }
        if (activity != null) {
            locationFailDialog = DialogFragmentHelper.showCommonDialog(
                parentFragmentManager,
                title = getString(R.string.dialog_title_warm_tips),
                information = SpannableString(getString(R.string.dialog_message_location_fail)),
                confirmText = getString(R.string.i_know),
                dataResultListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        // Confirming the tip marks it as acknowledged for later calls.
                        locationFailDialogHas = true
                    }
                },
                dialogTag = "location_fail"
            )
        }
    }


    /**
     * 打开定位权限的dialog
     */
    fun showOpenLocationPermissionDialog() {
        if (activity != null) {
            // The empty button lambda adds no action of its own.
            val builder = MaterialDialog(requireActivity())
            builder.title(R.string.dialog_title_tips)
            builder.message(R.string.toast_no_location_permission)
            builder.positiveButton(R.string.ok) {

            }
            builder.show()
        }
    }


    /**
     * 显示进度
     */
    fun showKProgressHUDDialog(label: String?) {
        // Any earlier HUD is closed first, so at most one is referenced. requireActivity throws if
        // the fragment is not attached.
        dismissKProgressHUDDialog()
        hud = KProgressHUD.create(requireActivity())
            .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(label)
            .show()
    }

    /**
     * 关闭进度
     */
    fun dismissKProgressHUDDialog() {
        // The reference is cleared even if the HUD was not showing, so a second call does nothing.
        if (hud?.isShowing == true) {
            hud?.dismiss()
        }
        hud = null
    }

    /**
     * 显示定位权限提示框
     */
    fun showReviewLocationDialog() {
        // An earlier tip dialog is dismissed before a new one replaces the reference.
        closeReviewLocationDialog()
        reviewLocationDialog = Dialog(requireActivity()).apply {
            // Android requires window features to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_location_perssion)
            // The tip is placed at the top, full width, with height fitting its content. Assigning
            // the attributes back applies them.
            window?.let { win ->
                val lp = win.attributes
                lp.gravity = Gravity.TOP
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.attributes = lp;
            }
        }
        reviewLocationDialog?.show()
    }

    /**
     * 关闭定位权限提示框
     */
    fun closeReviewLocationDialog() {
        reviewLocationDialog?.dismiss()
    }

    /**
     * Returns 0 because the view comes from createViewWithBinding rather than a layout id.
     */
    override fun getLayoutId(): Int
        = 0

    /**
     * The fragment itself is passed as the receiver, so the delegate inflates and keeps the
     * binding for this fragment.
     */
    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = delegate.createViewWithBinding(this, inflater, container)


    override val binding: VB
        get() = delegate.binding
}
