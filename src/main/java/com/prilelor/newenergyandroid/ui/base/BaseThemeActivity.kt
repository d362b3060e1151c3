/*
 * Base activity that gives its subclasses view binding, an optional toolbar, a transparent status
 * bar, LoadSir state pages and theme syncing. It also turns deep-link style payloads from WeChat
 * or from a pending login into order-validation requests. onCreate reads binding.root, so
 * setContentViewWithBinding in initBefore must already have run, and subclasses must supply
 * getStartTheme and syncTheme. Pending payloads are shared through MMKVHelper.FROMWX and
 * FROMWXLOGIN, and isFront lets only the foreground instance react to bus events. A payload moves
 * from checkWXtoApp to actionAPP to actionLoginHas, then to jgViewModel.orderValid or
 * orderValidNew; the observers in dataObserver turn the results into dialogs, charging screens or
 * mini-program launches.
 */
package com.prilelor.newenergyandroid.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.afollestad.materialdialogs.MaterialDialog
import com.clj.fastble.BleManager
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.prilelor.newenergyandroid.AppStatusManager
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ActionData
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeSelectionActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.OpenTimeActivity
import com.prilelor.newenergyandroid.ui.activity.charge.TestBuyActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.JGViewModel
import com.prilelor.newenergyandroid.utils.BuglyHelper
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateDeviceMainActivityTab
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByModuleId
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.prilelor.newenergyandroid.widget.loadsir.EmptyCallback
import com.prilelor.newenergyandroid.widget.loadsir.ErrorCallback
import com.prilelor.newenergyandroid.widget.loadsir.LoadingCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel
import com.zhan.mvvm.mvvm.IMvmActivity

import java.net.URLDecoder
import java.util.Hashtable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseThemeActivity<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> by ActivityBindingDelegate(), IMvmActivity {

  /**
   * Holds at most one progress HUD. showKProgressHUDDialog replaces it, dismissKProgressHUDDialog
   * clears it, and both order-validation observers dismiss it when a result arrives.
   */
  private var hud: KProgressHUD? = null
  @BindViewModel
  lateinit var jgViewModel: JGViewModel
  /**
   * Keeps repeated token-overdue events from stacking login dialogs. It is set in showLoginDialog
   * and cleared by every way the dialog can close.
   */
  private var isShowLoginDialog = false
  /**
   * True only between onResume and onPause. All three LiveEventBus handlers check it, so only the
   * visible activity reacts; stacked activities observe the same events.
   */
  private var isFront = false
  /**
   * Stays null unless initLoadSirView returns a view. Until then every showLoadSir helper does
   * nothing.
   */
  var loadService: LoadService<Any>? = null

  /**
   * Overridable toolbar hooks. initToolbar reads them once during onCreate, and a layout must
   * contain R.id.toolbar and R.id.txvToolbarTitle whenever this returns true.
   */
  open fun showToolbar(): Boolean {
    return true
  }

  open fun showTitleBottomLine(): Boolean {
    return true
  }

  /**
   * When false, no support action bar is installed, so the home-button branch in
   * onOptionsItemSelected never fires.
   */
  open fun showToolbarBack(): Boolean {
    return true
  }

  @DrawableRes
  open fun getToolbarBackId(): Int {
    return R.drawable.ic_title_back
  }

  @StringRes
  open fun getToolbarTitleId(): Int {
    return R.string.app_name
  }

  /**
   * Inflates the binding and sets it as the content view, which the binding.root lookups in
   * onCreate depend on.
   */
  override fun initBefore() {
    super<IMvmActivity>.initBefore()
    setContentViewWithBinding()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A layout without bottomNavigation, seen while AppStatusManager reports status 0, hands over
    // to MainActivity through restartApp. The return skips toolbar, LoadSir and theme setup for
    // this dying instance.
    if (binding.root.findViewById<View>(R.id.bottomNavigation) == null && AppStatusManager.getInstance().appStatus == 0) {
      restartApp()
      return
    }
    // Runs after the restart check, and the toolbar setup runs before LoadSir wraps its target
    // view.
    initImmersionBar()
    initToolbar()
    val view = initLoadSirView()
    if (view != null) {
      initLoadSir(view)
    }

    // Registers this activity with ThemeManager using the subclass start theme; onStart later
    // applies whatever theme is current.
    ThemeManager.getInstance().init(this, getStartTheme())
  }

  override fun onStart() {
    super.onStart()
    // Runs on every return to the foreground, so a theme changed on another screen is applied
    // here. A theme whose id is -1 is never synced.
    val currentTheme = ThemeManager.getInstance().getCurrentTheme()
    if (currentTheme.id() != -1) {
      syncTheme(currentTheme)
    }
  }

  override fun onResume() {
    super.onResume()
    isFront = true
    // 有来自微信的待处理跳转时，通知当前页面处理
    if (MMKVHelper.FROMWX.length > 0 || MMKVHelper.FROMWXLOGIN.length > 0) {
      // Login and splash screens are skipped by class name, so a pending WeChat jump is handled
      // only once a normal page is showing.
      if (!this.componentName.className.contains("Login") && !this.componentName.className.contains("SplashActivity")) {
        LiveEventBus.get<String>("EVENT_WXTOAPPP").post("")
      }
    }
  }

  override fun onPause() {
    super.onPause()
    isFront = false
  }

  /**
   * The argument is ignored and true is always passed, so the whole task moves back even when this
   * activity is not the task root.
   */
  override fun moveTaskToBack(nonRoot: Boolean): Boolean {
    return super.moveTaskToBack(true)
  }


  override fun dataObserver() {
    super<IMvmActivity>.dataObserver()
    // Expiry handling: besides asking the user to log in again, it stops no-feel charging, clears
    // its device list and drops all BLE connections.
    LiveEventBus.get("EVENT_TOKEN_OVERDUE", Boolean::class.java).observe(this) {
      if (it && isFront) {
        // Clearing the flag makes the next EVENT_LOGIN_SUCCESS bind JPush again.
        MMKVHelper.JGFlag = false
        showLoginDialog()
        NoFeelChargeManager.stopNoFeelingCharge()
        NoFeelChargeManager.clearNoFeelingList()
        BleManager.getInstance().disconnectAllDevice()

      }

    }
    LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this) {
      if (it && isFront) {
        // 如果没有极光 把极光给补上
        if (!MMKVHelper.JGFlag) {
          // Binding needs a logged-in personal record; with none, the flag stays false and binding
          // is retried on the next login success.
          UserManager.personal?.let { personal ->
            jgViewModel.bindJPush(
              personal, JPushInterface.getRegistrationID(
                CustomApplication.inst
              )
            )
          }
        }
        // Replays a payload that actionAPP stored before sending the user to log in. Malformed
        // JSON becomes null and is ignored.
        if (MMKVHelper.FROMWXLOGIN.length > 0) {
          val actionDetail: ActionData? = try {
            Gson().fromJson(MMKVHelper.FROMWXLOGIN, ActionData::class.java)
          } catch (e: JsonParseException) {
            null
          }
          // Only the text after the first marker is used, up to a second marker if one appears.
          // For example, data "x/chargeStart?url=abc%3D1" sends "abc=1" to orderValid.
          if (actionDetail != null && actionDetail.action == "openPage" && !actionDetail.data.isNullOrEmpty()) {
            if (actionDetail.data.contains("chargeStart?url=")) {
              val url = actionDetail.data.split("chargeStart?url=")[1]
              jgViewModel.orderValid(
                URLDecoder.decode(
                  url.substring(0, url.length),
                  "utf-8"
                )
              )
            } else if (actionDetail.data.contains("qrCodeContentAnalysis?url=")) {
              val url = actionDetail.data.split("qrCodeContentAnalysis?url=")[1]
              jgViewModel.orderValidNew(
                URLDecoder.decode(
                  url.substring(0, url.length),
                  "utf-8"
                )
              )

            }
          }
          // Cleared whether or not the payload parsed or matched, so it is replayed at most once.
          MMKVHelper.FROMWXLOGIN = ""
        }

      }
    }
    // Posted by onResume. FROMWX is read at delivery time, not from the event value.
    LiveEventBus.get("EVENT_WXTOAPPP", String::class.java).observe(this) {
      if (isFront) checkWXtoApp(MMKVHelper.FROMWX)
    }
    // Result of orderValid. FROMWXLOGIN is cleared again so a login success cannot replay the same
    // payload.
    jgViewModel.orderValidLiveData.observe(this, { resources ->
      dismissKProgressHUDDialog()
      MMKVHelper.FROMWXLOGIN = ""
      when {
        resources.isSuccess -> {
          // On success the data is assumed non-null. deviceType 0 stops with an error dialog, and
          // only actionType 2 leads anywhere (to valid); other action types do nothing.
          val data = resources.data!!
          if (data.deviceType == 0) {
            showIknowDialog("充电桩信息错误，请联系客服。")
            return@observe
          }
          when (data.actionType) {
            2 -> valid(data)
          }
        }
        else -> {
          showIknowDialog(resources.message!!)
        }
      }
    })
    // Result of orderValidNew. The reset-state check comes first, then an occupying order, and
    // only then the actionType branches.
    jgViewModel.orderValidLiveDataNew.observe(this) { resources ->
      dismissKProgressHUDDialog()
      MMKVHelper.FROMWXLOGIN = ""
      when {
        resources.isSuccess -> {
          val data = resources.data
          if (data?.workStatus == 9) { //复位状态提示
            showResetDialog()
            return@observe
          }
          // An existing occupying order blocks every action type and offers to open its detail
          // page.
          if (!data?.occupyOrderCode.isNullOrEmpty()) {
            showHasOrderDialog(data?.occupyOrderCode)
            return@observe
          }

          // Each branch is picked by the numeric actionType from the response; action types not
          // listed do nothing.
          when (data?.actionType) {
            1 -> {
              // Only deviceType 1 shows the bind-success toast and opens the device tab; any other
              // device type with actionType 1 does nothing.
              if (data.deviceType == 1) {
                showToast(getString(R.string.toast_bind_success))
                navigateDeviceMainActivityTab(
                  this,
                  data.deviceId.toString(),
                  isBind = true
                )
              }
            }
            2 -> {
              if (data.deviceType == 0) {
                showIknowDialog("未知设备")
                return@observe
              }
              if (data.personalPile) {//跳转私桩
                valid(data)
                return@observe
              }

              // result 1 opens charge selection, 2 shows the server message, 3 offers the opening
              // hours; other values do nothing.
              when (data.result) {
                1 -> {
                  toChargeSelection(data)
                }
                2 -> {
                  showIknowDialog(data.message)
                }
                3 -> {
                  showOpenTimeDialog(data)
                }
              }

            }
            // Opens a web page for the QR code kept in jgViewModel.qrCode, not for a value from
            // the response.
            5 -> {
              navigateCommonWebActivity(
                this,
                false,
                "",
                jgViewModel.qrCode
              )
            }
            // Fixed mini-program user name and path; only the extra map from the response is added
            // as query parameters.
            3 -> {
              payMinWX(
                "YOUR_MINI_PROGRAM_ID",
                "pages/business/parkingPayment/index",
                0,
                data.extra
              )
            }
            // Everything comes from the response. A missing appVersion falls back to type 0, and
            // missing appId or appPath become the text "null" through toString.
            7 -> {
              payMinWX(
                data.appId.toString(),
                data.appPath.toString(),
                data.appVersion ?: 0,
                data.extra
              )
            }
            // The "code" entry of extra is passed on its own as well as inside the full map.
            6 -> {
              navigateToActivityByModuleId(
                this,
                data.module,
                data.extra?.get("code"),
                data.extra
              )
            }
            8 -> {
              // testOrderStatus 5 opens nothing; any other status opens TestBuyActivity with the
              // charge order, test order, status and station.
              if (data.testOrderStatus != 5) {
                val intent = Intent(
                  this,
                  TestBuyActivity::class.java
                ).apply {
                  putExtra(
                    "BUNDLE_CHARGE_CODE",
                    data.chargeOrderCode
                  )
                  putExtra("BUNDLE_CODE", data.testOrderCode)
                  putExtra(
                    "BUNDLE_PILE_STATUS",
                    data.testOrderStatus
                  )
                  putExtra(
                    "BUNDLE_STATION_ID",
                    data.stationId
                  )
                }
                startActivity(intent)
              }
            }
          }
        }
        else -> {
          resources.message?.let { showIknowDialog(it) }
        }
      }
    }
  }

  /**
   * Launches a WeChat mini program through the WeChat SDK and then finishes this activity, whether
   * or not WeChat accepted the request.
   */
  private fun payMinWX(userName: String, path: String, miniprogramType: Int, extra: Hashtable<String, String>?) {
    var wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
    var wxMinProgram = WXLaunchMiniProgram.Req().apply {
      this.userName = userName
      var pathEx = ""
      // Builds the query string in Hashtable iteration order. For example, {a=1, b=2} gives
      // "a=1&b=2&", the trailing "&" is removed, and the path becomes "pages/x?a=1&b=2". A null or
      // empty map leaves a bare trailing "?".
      extra?.forEach {
        pathEx += "${it.key}=${it.value}&"
      }
      if (pathEx.isNotEmpty()) pathEx = pathEx.substring(0, pathEx.length - 1)
      this.path = "$path?$pathEx"
      this.miniprogramType = miniprogramType
    }
    wxapi.sendReq(wxMinProgram)
    finish()

  }


  /**
   * Rejects a null or empty pile or gun code with a dialog. Otherwise it opens charge selection
   * and finishes this activity, so back does not return here.
   */
  private fun toChargeSelection(data: OrderValidRsp) {
    if (data.deviceCode.isNullOrEmpty()) {
      showIknowDialog("桩编号不能为空")
      return
    }
    if (data.gunCode.isNullOrEmpty()) {
      showIknowDialog("枪编号不能为空")
      return
    }
    val intent = Intent(this, ChargeSelectionActivity2::class.java).apply {
      putExtra("BUNDLE_PILE_CODE", data.deviceCode)
      putExtra("BUNDLE_GUN_CODE", data.gunCode)
    }
    startActivity(intent)
    finish()
  }

  /**
   * Does nothing for a null or empty code. The positive button opens the occupying-order detail
   * page; there is no negative button.
   */
  private fun showHasOrderDialog(orderCode: String?) {
    if (orderCode.isNullOrEmpty()) return
    DialogFragmentHelper.showCommonDialog(
      supportFragmentManager,
      getString(R.string.dialog_title_warm_tips),
      SpannableString(getString(R.string.label_placeholder_orders_site)),
      getString(R.string.go_deal),
      null,
      null,
      null,
      object : IDialogResultListener<String> {
        override fun onDataResult(result: String) {
          navigateOccupyDetailActivity(this@BaseThemeActivity, orderCode)
        }
      },
      cancelable = true)
  }

  /**
   * The positive button opens the reset-button help page; the ignore button only closes the
   * dialog.
   */
  private fun showResetDialog() {
    DialogFragmentHelper.showCommonDialog(
      supportFragmentManager, getString(R.string.dialog_title_warm_tips),
      SpannableString(getString(R.string.label_stop_button_reset)),
      getString(R.string.how_to_recover), getString(R.string.label_ignore),
      null, null,
      object : IDialogResultListener<String> {
        override fun onDataResult(result: String) {
          toResetHelp()
        }
      },
      cancelable = true)
  }

  /**
   * 打开复位按钮说明页
   */
  private fun toResetHelp() {
    val title = getString(R.string.title_reset_button)
    navigateCommonWebActivity(
      this,
      title,
      Environments.getWebUrl(WebType.RESET_INSTRUCTIONS)
    )
  }


  /**
   * Only reached for the up arrow when initToolbar installed the support action bar; it simply
   * finishes.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Default status bar: transparent with dark text. commonSync later reapplies ImmersionBar
   * settings for the active theme.
   */
  open fun initImmersionBar() {
    ImmersionBar.with(this, false)
      .statusBarColor(android.R.color.transparent)
      .statusBarDarkFont(true, 0F) //状态栏字体是深色，不写默认为亮色
      .init()
  }

  open fun initLoadSirView(): View? {
    return null
  }

  /**
   * Wraps the chosen view in LoadSir; tapping a state page calls onReload.
   */
  private fun initLoadSir(view: View) {
    this.loadService = LoadSir.getDefault().register(
      view
    ) { onReload() }

    loadService?.setCallBack(
      ErrorCallback::class.java
    ) { context, view ->
      val txvEmptyTitle =
        view.findViewById<TextView>(R.id.txvEmptyTitle)
      // Checks the start theme, not the current one, so a theme change after onCreate does not
      // recolor these titles.
      if (getStartTheme().id() == 1) {
        txvEmptyTitle.setTextColorEx(android.R.color.white)
      }
    }
    loadService?.setCallBack(
      EmptyCallback::class.java
    ) { context, view ->
      val txvEmptyTitle =
        view.findViewById<TextView>(R.id.txvEmptyTitle)
      if (getStartTheme().id() == 1) {
        txvEmptyTitle.setTextColorEx(android.R.color.white)
      }
    }
  }

  open fun onReload() {

  }

  /**
   * The four state helpers are safe to call without a registered view, because loadService is then
   * null.
   */
  fun showLoadSirLoading() {
    loadService?.showCallback(
      LoadingCallback::class.java
    )
  }

  fun showLoadSirError() {
    loadService?.showCallback(
      ErrorCallback::class.java
    )
  }

  fun showLoadSirEmpty() {
    loadService?.showCallback(
      EmptyCallback::class.java
    )
  }

  fun showLoadSirSuccess() {
    loadService?.showSuccess()
  }


  private fun showLoginDialog() {
    // Repeated token-overdue events show only one dialog. The flag is reset when the dialog closes.
    if (isShowLoginDialog) {
      return
    }
    // Signs out before the dialog appears, so cancelling it still leaves the user logged out.
    UserManager.signOut()

    isShowLoginDialog = true
    MaterialDialog(this).show {
      title(text = "提示")
      message(text = "你的登录信息已过期，请重新登录")
      setOnDismissListener {
        isShowLoginDialog = false
      }
      negativeButton(R.string.cancle) {
        isShowLoginDialog = false
      }
      positiveButton(text = "登录") {
        isShowLoginDialog = false
        JVerificationManager.jVerificationLogin(this@BaseThemeActivity)
      }
    }
  }


  private fun initToolbar() {
    if (!showToolbar()) {
      return
    }
    val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    // The built-in title is emptied so only the custom TextView shows the title.
    toolbar.title = ""
    binding.root.findViewById<TextView>(R.id.txvToolbarTitle).setText(getToolbarTitleId())

    // The support action bar is installed only here, together with the back icon.
    if (showToolbarBack()) {
      toolbar.setNavigationIcon(getToolbarBackId())
      setSupportActionBar(toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      supportActionBar?.setHomeButtonEnabled(true)
    }
    if (!showTitleBottomLine()) {
      binding.root.findViewById<View>(R.id.titleBottomLine).visibility = View.GONE
    }
  }

  /**
   * Does nothing when the toolbar is hidden, so layouts without txvToolbarTitle are not looked up.
   */
  fun updateToolbarTitle(title: String) {
    if (showToolbar()) {
      binding.root.findViewById<TextView>(R.id.txvToolbarTitle).text = title
    }
  }

  fun updateToolbarTitle(@StringRes res: Int) {
    updateToolbarTitle(resources.getString(res))
  }

  /**
   * Walks the whole view tree recursively. Every view that is not an EditText gets a touch
   * listener that hides the keyboard and returns false, so the touch still reaches the view. Any
   * touch listener already set on those views is replaced.
   */
  open fun setupUI(view: View) {
    if (view !is EditText) {
      view.setOnTouchListener { v, event ->
        hideSoftKeyboard(this)
        false
      }
    }
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        val innerView = view.getChildAt(i)
        setupUI(innerView)
      }
    }
  }

  /**
   * Returns early when nothing has focus, because the window token comes from the focused view.
   */
  open fun hideSoftKeyboard(activity: Activity) {
    if (activity.getCurrentFocus() == null) {
      return
    }
    val inputMethodManager = activity.getSystemService(
      Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0)
  }

  /**
   * Reports false without fine-location permission. With it, true if either the GPS or the network
   * provider is on.
   */
  fun isLocationEnabled(): Boolean {
    val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
    if (permission != PackageManager.PERMISSION_GRANTED) {
      return false
    }

    val lms = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gps_enabled = lms.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val network_enabled = lms.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gps_enabled || network_enabled
  }

  /**
   * Uses the tag "location_fail" and has no listener, so the button only closes it.
   */
  fun showLocationFailDialog() {
    DialogFragmentHelper.showCommonDialog(
      supportFragmentManager,
      getString(R.string.dialog_title_warm_tips),
      SpannableString(getString(R.string.dialog_message_location_fail)),
      getString(R.string.i_know),
      null,
      null,
      null,
      null,
      "location_fail"
    )
  }

  /**
   * The OK button has an empty action and only dismisses the dialog.
   */
  fun showOpenLocationPermissionDialog() {
    MaterialDialog(this).show {
      title(R.string.dialog_title_tips)
      message(R.string.toast_no_location_permission)
      positiveButton(R.string.ok) {

      }
    }
  }

  /**
   * Plain tips dialog; a null message is passed through as is.
   */
  private fun showIknowDialog(msg: String?) {
    MaterialDialog(this).show {
      title(R.string.dialog_title_tips)
      message(text = msg)
      positiveButton(R.string.i_know)
    }
  }

  /**
   * Shows the server message with a button that opens OpenTimeActivity. The title there is
   * "station-device", for example "North Lot-Pile 3".
   */
  private fun showOpenTimeDialog(data: OrderValidRsp) {
    MaterialDialog(this).show {
      title(R.string.dialog_title_tips)
      message(text = data.message)
      positiveButton(R.string.see_open_time) {
        val intent = Intent(
          this@BaseThemeActivity,
          OpenTimeActivity::class.java
        ).apply {
          putExtra(
            "BUNDLE_STATION_NAME",
            "${data.stationName}-${data.deviceName}"
          )
          // personalShare 1 sends the personal opening hours instead of the station ones. The
          // share flag is sent too, so the next screen can tell which it got.
          if (data.personalShare == 1) {
            putExtra("BUNDLE_OPEN_TIME", data.personalOpenTime)
          } else {
            putExtra("BUNDLE_OPEN_TIME", data.openTime)
          }
          putExtra("BUNDLE_PILE_IS_SHARE", data.personalShare)
        }
        startActivity(intent)
      }
      negativeButton(R.string.i_know)
    }
  }

  /**
   * Dismisses any earlier HUD first, so only one is ever shown and the reference never leaks an
   * old one.
   */
  fun showKProgressHUDDialog(label: String?) {
    dismissKProgressHUDDialog()
    hud = KProgressHUD
      .create(this)
      .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
      .setLabel(label)
      .show()
  }

  /**
   * Safe to call when no HUD exists; the reference is always reset to null.
   */
  fun dismissKProgressHUDDialog() {
    if (hud != null && hud!!.isShowing) {
      hud?.dismiss()
    }
    hud = null
  }


  /**
   * Subclasses supply the theme used at startup and for the LoadSir title color, and apply a theme
   * in syncTheme (called from onStart).
   */
  abstract fun getStartTheme(): AppTheme
  abstract fun syncTheme(appTheme: AppTheme)

  //region 主题模式调用
  fun commonSync(myAppTheme: ParentTheme) {
    // Every lookup is null-safe, so a layout lacking any of these views is simply skipped for that
    // part.
    binding.root.findViewById<View>(R.id.viewStatusBar)?.setBackgroundColor(myAppTheme.viewStatusBarColor(this))
    binding.root.findViewById<TextView>(R.id.txvToolbarTitle)?.setTextColor(myAppTheme.activityTitleTextColor(this))
    binding.root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.run {
      this.setTitleTextColor(myAppTheme.activityTitleTextColor(this@BaseThemeActivity))
      this.setSubtitleTextColor(myAppTheme.activityTitleTextColor(this@BaseThemeActivity))
      this.setBackgroundColor(myAppTheme.viewStatusBarColor(this@BaseThemeActivity))
    }
    binding.root.findViewById<View>(R.id.titleBottomLine)?.setBackgroundColor(myAppTheme.viewStatusBarColor(this))

    // Theme id 1 switches to the white back icon, and below it white Flyme status text with a
    // black navigation bar; other ids get black text on a white bar.
    if (myAppTheme.id() == 1) {
      findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.setNavigationIcon(
        ContextCompat.getDrawable(this, R.drawable.ic_title_white_back))
    }
    findViewById<TextView>(R.id.txvEmptyTitle)?.setTextColor(myAppTheme.activityTitleTextColor(this))
    findViewById<View>(R.id.rootMain)?.setBackground(myAppTheme.pageBackground(this))
    findViewById<View>(R.id.contentTopLine)?.setBackground(myAppTheme.pageBackground(this))

    ImmersionBar.with(this)
      .flymeOSStatusBarFontColor(if (myAppTheme.id() == 1) R.color.colorWhite else R.color.text_black)
      .transparentStatusBar()
      .navigationBarColor(if (myAppTheme.id() == 1) R.color.text_black else R.color.colorWhite)
      .statusBarDarkFont(myAppTheme.statusBarDarkFont(this))
      .init()
  }

  /**
   * Tints the icon with SRC_ATOP in the given color and sets it as the up indicator when a support
   * action bar exists. Nothing happens if the drawable cannot be loaded.
   */
  private fun setToolbarCustomTheme(titleFontColor: Int, iconId: Int): Unit {
    var wrappedDrawable = ContextCompat.getDrawable(this, iconId)
    if (wrappedDrawable != null) {
      setColorFilter(wrappedDrawable!!, titleFontColor)
      if (supportActionBar != null) {
        supportActionBar?.setHomeAsUpIndicator(wrappedDrawable)
      }
    }
  }


  /**
   * A value of 1 tints the image white; every other value tints it black.
   */
  fun setButtonCustomTheme(nowFontColor: Int, img: ImageView): Unit {
    val sourceColor: Int = if (nowFontColor == 1) Color.WHITE else Color.BLACK
    img.setColorFilter(sourceColor)
  }

  /**
   * API 29 and later use BlendModeColorFilter; older versions fall back to the PorterDuff
   * overload. SRC_ATOP keeps the icon shape and replaces its color.
   */
  private fun setColorFilter(drawable: Drawable, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
  }

  /**
   * When this is the task root, Bugly is initialised and MainActivity is started before finishing,
   * so the task is not left empty. Otherwise it only finishes.
   */
  fun checkTask() {
    if (BaseThemeActivity@ this.isTaskRoot) {
      BuglyHelper.initBuglySDK()
      startActivity(Intent(this@BaseThemeActivity, MainActivity::class.java))
    }
    finish()
  }

  /**
   * FROMWX takes priority and is cleared right after being handed to actionAPP. The FROMWXLOGIN
   * branch leaves the value to be cleared by the result observers or by actionLoginHas.
   */
  private fun checkWXtoApp(fromStr: String) {
    if (fromStr.length > 0) {
      actionAPP(fromStr)
      MMKVHelper.FROMWX = ""
    } else if (MMKVHelper.FROMWXLOGIN.length > 0) {
      actionLoginHas(MMKVHelper.FROMWXLOGIN)
    }
  }

  /**
   * A logged-in user goes straight to validation. Otherwise the payload is parked in FROMWXLOGIN
   * for the EVENT_LOGIN_SUCCESS handler and the login page is opened.
   */
  private fun actionAPP(fromStr: String) {
    if (UserManager.isLogin()) {
      actionLoginHas(fromStr)
    } else {
      // 每500毫秒检查一次一键登录是否可用，可用或超时后跳转登录页
      lifecycleScope.launch {
        delay(500)
        // Checks happen at 500 ms and then every 500 ms for i 0 to 9; at i 10, about 5.5 s in, it
        // gives up and opens login anyway. For example, if one-click login becomes available at i
        // 2, login opens after about 1.5 s. The coroutine stops with the lifecycle.
        for (i in 0..10) {
          if (i >= 10) {
            MMKVHelper.FROMWXLOGIN = fromStr
            navigateLoginActivity(this@BaseThemeActivity)
            break
          }
          if (JVerificationInterface.checkVerifyEnable(CustomApplication.inst)) {
            MMKVHelper.FROMWXLOGIN = fromStr
            navigateLoginActivity(this@BaseThemeActivity)
            break
          }
          delay(500)
        }
      }
    }
  }

  /**
   * If the user is not logged in, the parked payload is dropped. A null or unparseable payload
   * returns silently.
   */
  private fun actionLoginHas(fromStr: String) {
    // 登录的情况调用
    if (!UserManager.isLogin()) {
      MMKVHelper.FROMWXLOGIN = ""
      return
    }
    val actionDetail: ActionData = (try {
      Gson().fromJson<ActionData>(fromStr, ActionData::class.java)
    } catch (e: JsonParseException) {
      null
    }) ?: return

    if (actionDetail.action == "openPage" && !actionDetail.data.isNullOrEmpty()) {
      if (actionDetail.data.contains("chargeStart?url=")) {
        val url = actionDetail.data.split("chargeStart?url=")[1]
        // Only this branch shows a HUD before the request; the orderValidNew branch runs without
        // one, though its observer still dismisses any HUD.
        showKProgressHUDDialog("")
        jgViewModel.orderValid(
          URLDecoder.decode(
            url.substring(
              0, url.length
            ), "utf-8"
          )
        )
      } else if (actionDetail.data.contains("qrCodeContentAnalysis?url=")) {
        // Same extraction as above. For example, "…qrCodeContentAnalysis?url=a%2Fb" sends "a/b" to
        // orderValidNew.
        val url = actionDetail.data.split("qrCodeContentAnalysis?url=")[1]
        jgViewModel.orderValidNew(
          URLDecoder.decode(
            url.substring(
              0, url.length
            ), "utf-8"
          )
        )

      }
    }

  }

  /**
   * Private piles open NicChargeSelectionActivity in online mode without further checks. Unlike
   * toChargeSelection, this does not finish the activity.
   */
  private fun valid(data: OrderValidRsp) {
    if (data.personalPile) {//跳转私桩
      val intent = Intent(this, NicChargeSelectionActivity::class.java).apply {
        putExtra("BUNDLE_DEVICE_CODE", data.deviceCode)
        putExtra("BUNDLE_GUN_CODE", data.gunCode)
        putExtra("BUNDLE_OFF_LINE", false)
      }
      startActivity(intent)
      return
    }

    // Only null codes are rejected here, so an empty code still reaches ChargeSelectionActivity2.
    // result values other than 1 to 3 do nothing.
    when (data.result) {
      1 -> {
        if (data.deviceCode == null) {
          showIknowDialog("桩编号不能为空")
          return
        }
        if (data.gunCode == null) {
          showIknowDialog("枪编号不能为空")
          return
        }
        val intent = Intent(this, ChargeSelectionActivity2::class.java).apply {
          putExtra("BUNDLE_PILE_CODE", data.deviceCode)
          putExtra("BUNDLE_GUN_CODE", data.gunCode)
        }
        startActivity(intent)
      }
      2 -> {
        showIknowDialog(data.message)
      }
      3 -> {
        showOpenTimeDialog(data)
      }
    }
  }

  /**
   * 展示通用对话框
   *
   * @param title          标题
   * @param message        内容
   * @param btnCancelText  取消按钮文字
   * @param btnOkText      确定按钮文字
   */
  fun showIKnowDialog(
    title: String? = getString(R.string.dialog_title_warm_tips),
    message: String? = null, btnCancelText: String? = null, btnOkText: String? = getString(R.string.i_know),
    // Other names the callers use for the message and the OK text.
    content: String? = null, positiveText: String? = null, btnText: String? = null, confirmText: String? = null,
  ) {
    // Alternate names are used only when the main one is null. For example,
    // showIKnowDialog(content = "x", confirmText = "OK") shows "x" with an "OK" button, while a
    // non-null positiveText beats btnText, confirmText and btnOkText.
    val dialog = CommonBlackDialog(title, message ?: content, false, btnCancelText, positiveText ?: btnText ?: confirmText ?: btnOkText)
    // Both callbacks are empty, so neither button triggers anything beyond what CommonBlackDialog
    // does itself.
    dialog.setOnDialogListener(object :
      CommonBlackDialog.OnDialogListener {
      override fun onDialogCancel() {
      }

      override fun onDialogOK() {
      }
    })
    dialog.show(supportFragmentManager, "CommonBlackDialog")
  }


  // 应用状态异常时重新打开首页
  private fun restartApp() {
    // CLEAR_TOP removes activities above an existing MainActivity and NEW_TASK allows the start
    // outside the current stack; this activity then finishes.
    val intent = Intent(this, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finish()
  }
}
