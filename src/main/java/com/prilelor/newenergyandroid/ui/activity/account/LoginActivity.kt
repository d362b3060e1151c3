/*
 * Runs the login screen, which offers SMS-code login, phone-and-password login and WeChat
 * authorization, with isLoginSms choosing between the two phone modes. Text watchers and the mode
 * switch recompute whether btnLogin is enabled. login() checks the phone fields in password mode
 * and the isCheckAgreement flag in both modes before toLogin() runs. Results return through
 * LoginViewModel LiveData observed in dataObserver(): a successful login fetches personal and user
 * info, binds that data with the JPush registration ID, and the JPush result posts
 * EVENT_LOGIN_SUCCESS and closes the screen. WeChat codes arrive as EVENT_WECHAT_LOGIN events and
 * either log in directly or open the phone-binding screen.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLoginBinding
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.model.WeiXin
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.LoginAgreementConfirmDialog
import com.prilelor.newenergyandroid.ui.viewmodel.LoginViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 用户登录界面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() ,View.OnClickListener {

	/**
	 * 客户端朝向微信发起请求的实例，不是微信返回的对象。必须在onCreate（）中初始化。
	 */
	private var wxAPI: IWXAPI? = null

	@BindViewModel
	lateinit var loginViewModel: LoginViewModel

	/**
	 * 是否是验证码登录
	 */
	var isLoginSms = true

	/**
	 * 是否同意过协议
	 */
	var isCheckAgreement = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// wxAPI stays null until this point, and both sendReq calls use ?., so a WeChat request
		// made before onCreate would silently do nothing.
		val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
		this.wxAPI = iwxapi
		iwxapi?.registerApp("YOUR_WX_APP_ID")

		setupUI(binding.rlLoginRoot)

		//设置按钮颜色和登陆规则
		canLoginStateBySmscode()
	}

	override fun initListener() {
		super.initListener()

		//温馨提示，一定要加上，不然无法点击
		binding.txvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
		//先定义富文本的格式
		val txvLoginAgreement = binding.txvLoginAgreement
		// The agreement text is built as the plain label, then two clickable titles joined by 和;
		// each title opens the common web activity on the URL that Environments returns for its
		// WebType.
		val spannableStringBuilder = SpannableStringBuilder()
		spannableStringBuilder.append(getString(R.string.label_login_agreement))
		//text2区域的点击事件
		val text2 = "《充电喵用户协议》"
		spannableStringBuilder.appendClickable(text2,ContextCompat.getColor(this, R.color.text_blue_1),false) {
			val title = getString(R.string.label_user_agreement)
			navigateCommonWebActivity(this,title, Environments.getWebUrl(WebType.AGREEMENT))
		}
		spannableStringBuilder.append("和")
		val text3 = "《充电喵隐私政策》"
		spannableStringBuilder.appendClickable(text3,ContextCompat.getColor(this, R.color.text_blue_1),false) {
			val title = getString(R.string.label_user_privacy)
			navigateCommonWebActivity(this,title, Environments.getWebUrl(WebType.PRIVACY_POLICY))
		}
		// The copy into a SpannedString keeps the click spans, which respond only because
		// LinkMovementMethod was installed on the view above.
		val spannedString = SpannedString(spannableStringBuilder)
		txvLoginAgreement.text = spannedString

		binding.imvWechatLogin.setOnClickListener(this)
		binding.btnLogin.setOnClickListener(this)
		binding.imvCloseLogin.setOnClickListener(this)

		//密码眼睛
		binding.imvPasswdEye.setOnClickListener{
			// If the password is currently shown as plain text, it is masked again with
			// icon_eye_1; any other transformation, including none, switches to plain text with
			// icon_eye_2.
			if (binding.edtPasswd.editText.transformationMethod == HideReturnsTransformationMethod.getInstance()){
				binding.edtPasswd.editText.transformationMethod = PasswordTransformationMethod.getInstance()
				binding.imvPasswdEye.setImageResource(R.drawable.icon_eye_1)
			} else {
				binding.edtPasswd.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
				binding.imvPasswdEye.setImageResource(R.drawable.icon_eye_2)
			}
			val text = binding.edtPasswd.text
			val spanText: Spannable = text as Spannable
			// Puts the cursor back at the end of the password after the display mode changes.
			Selection.setSelection(spanText, spanText.length)
		}

		//短信验证码登录，手机号输入框监听
		binding.edtPhone.editText.addTextChangedListener(object: TextWatcher{
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			// The button rule follows the active mode: in SMS mode the phone format decides, in
			// password mode the button is simply enabled.
			override fun afterTextChanged(p0: Editable?) {
				if (isLoginSms){
					canLoginStateBySmscode()
				}else{
					canLoginStateByPasswd()
				}
			}
		})

		//密码登录，密码输入框监听
		binding.edtPasswd.editText.addTextChangedListener(object: TextWatcher{
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun afterTextChanged(p0: Editable?) {
				canLoginStateByPasswd()
			}
		})

		//验证码登录和密码登录切换按钮
		binding.txvLoginType.setOnClickListener {
			//防多次点击
			binding.txvLoginType.isClickable = false

			// The branch tests the mode being left, so true here means switching from SMS to
			// password; the flag is flipped only after the views are updated.
			if (isLoginSms){
				binding.txvLoginTitle.text = getString(R.string.label_login_passwd)
				binding.linPasswd.visible()
				binding.txvFindPasswd.visible()
				binding.txvLoginTips.gone()
				binding.txvLoginType.text = getString(R.string.label_login_smscode)
				binding.viewLoginLine2.visible()
				binding.btnLogin.text = "立即登录"
				canLoginStateByPasswd()
			}else{
				binding.txvLoginTitle.text = getString(R.string.label_login_title_phone)
				binding.linPasswd.gone()
				binding.txvFindPasswd.gone()
				binding.txvLoginTips.visible()
				binding.txvLoginType.text = getString(R.string.label_login_passwd)
				binding.viewLoginLine2.gone()
				binding.btnLogin.text = "获取验证码"
				canLoginStateBySmscode()
			}
			isLoginSms = !isLoginSms

			// Re-evaluates the button with the flag's new value, so its state matches the mode now
			// on screen.
			if (isLoginSms) {
				canLoginStateBySmscode()
			} else {
				canLoginStateByPasswd()
			}

			//控制间隔时间在1.5s之间
			binding.txvLoginType.postDelayed({
				// Clickability returns 1500 ms later, so taps within that window are ignored; the
				// find-password link and the agreement checkbox use the same pattern.
				binding.txvLoginType.isClickable = true
            }, 1500)
		}

		//忘记密码按钮
		binding.txvFindPasswd.setOnClickListener {
			//防多次点击
			binding.txvFindPasswd.isClickable = false
			val intent = Intent(this, AccoutFindPasswdActivity::class.java)
			startActivity(intent)

			//控制间隔时间在1.5s之间
			binding.txvFindPasswd.postDelayed({
				binding.txvFindPasswd.isClickable = true
            }, 1500)
		}

		// 同意按钮状态切换，防多次点击
		binding.imvCheckAgreement.setOnClickListener {
			binding.imvCheckAgreement.isClickable = false
			// Each accepted tap flips the flag and swaps the checked and normal icons to match it.
			isCheckAgreement = !isCheckAgreement
			if (isCheckAgreement){
				binding.imvCheckAgreement.setImageResource(R.drawable.ic_cb_yellow_checked)
			}else{
				binding.imvCheckAgreement.setImageResource(R.drawable.ic_cb_yellow_normal)
			}
			//控制间隔时间在1.5s之间
			binding.imvCheckAgreement.postDelayed({
				binding.imvCheckAgreement.isClickable = true
            }, 1500)
		}
	}

	override fun onClick(v: View?) {
		v?.let {
			// Only the close icon, the WeChat icon and btnLogin are registered with this listener;
			// any other id falls through and does nothing.
			when (v.id) {
				R.id.imvCloseLogin -> finish()	//登录关闭
				R.id.imvWechatLogin -> wechatLogin()	//微信登录
				R.id.btnLogin -> login()	//登录
			}
		}
	}

	override fun dataObserver() {
		super.dataObserver()

		//获取验证码返回结果
		loginViewModel.smscodeLiveData.observe(this){
			// Only a true result opens the verify screen, passing the phone as typed and verify
			// type 0; false leaves the user here.
			if (it){
				//验证码获取成功，则跳转到验证界面
				val intent = Intent(this, LoginVerifyActivity::class.java)
				intent.putExtra("BUNDLE_PHONE", binding.edtPhone.text.toString())
				intent.putExtra("BUNDLE_LOGIN_VERIFY_TYPE", 0)
				startActivity(intent)
			}
		}

		//登录结果，成功后获取个人信息及用户信息
		loginViewModel.loginLiveData.observe(this){
			// The JG flag is cleared on every login result, successful or not, before personal and
			// user info are requested.
			MMKVHelper.setJGFlag(false)
			if (it){
				loginViewModel.personal()
				loginViewModel.userInfo()
			}
		}

		//绑定数据和用户数据获取成功
		loginViewModel.setPersonaliveData.observe(this){ resp ->
			if (resp != null){
				// A non-null result is bound together with this device's JPush registration ID; a
				// null result closes the screen without posting the success event.
				val jPushToken = JPushInterface.getRegistrationID(CustomApplication.inst)
				loginViewModel.bindJPush(resp, jPushToken)
			}else{
				finish()
			}
		}

		//极光推送绑定完成，登录成功
		loginViewModel.jPushLiveData.observe(this){
			//登录成功
			LiveEventBus.get<Boolean>("EVENT_LOGIN_SUCCESS").post(true)
			finish()

			JVerificationManager.closeAuthPage()
		}

		//微信授权登录回调后监听，请求加载微信授权登录
		LiveEventBus.get("EVENT_WECHAT_LOGIN", WeiXin::class.java).observe(this){ weiXin ->
			loginViewModel.wxAuth(weiXin.code)
		}

		//微信授权登录检测是否绑定
		loginViewModel.wxAuthRspLiveData.observe(this){ resp ->
			if (resp.isSuccess) {
				val wxAuthRsp = resp.data
				// An account with a bound phone logs in straight away using redisKey. Otherwise
				// the loading dialog is hidden and the bind screen opens only for a non-empty key;
				// for example, redisKey "" or a null response does nothing further. Responses with
				// isSuccess false are ignored here.
				if (null != wxAuthRsp  && wxAuthRsp.havePhone) {
					//查询到已经绑定手机号，执行登录
					loginViewModel.wxLogin(wxAuthRsp.redisKey)
				} else {
					dismissKProgressHUDDialog()
					if (!wxAuthRsp?.redisKey.isNullOrEmpty()) {
						val redisKey = wxAuthRsp?.redisKey ?: ""
						//跳转绑定界面
						toWechatBindMoible(redisKey)
					}
				}
			}
		}

		//登录成功后获取个人信息及用户信息
		LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this){
			// Acts only while the activity is not finishing, so a success event that arrives after
			// finish() has been called starts no new requests.
			if (it && !isFinishing){
				loginViewModel.personal()
				loginViewModel.userInfo()
			}
		}

		//登录验证是否相关账户
		loginViewModel.loginPasswdValidLiveData.observe(this){
			// A null or empty key means no extra validation is needed; any other key opens the
			// validation screen with the typed phone.
			if (it.isNullOrEmpty()) return@observe
			val intent = Intent(this, AccoutLoginPasswdValidActivity::class.java)
			intent.putExtra("BUNDLE_PHONE", binding.edtPhone.text.toString())
			intent.putExtra("BUNDLE_REDIS_KEY", it)
			startActivity(intent)
		}

		// 加载和提示
		loginViewModel.loadingLiveData.observe(this, { state ->
			when (state) {
				// State 0 hides the dialog, 1 shows it for sending the code, 2 shows it for
				// logging in; other values change nothing.
				0 -> dismissKProgressHUDDialog()
				1 -> showKProgressHUDDialog("发送验证码")
				2 -> showKProgressHUDDialog("登录中")
			}
		})

	}

	/**
	 * 登陆按钮颜色
	 */
	fun canLoginStateByPasswd() {
		// Enables the button unconditionally; in password mode the field checks happen later in
		// login().
		binding.btnLogin.isEnabled = true
		binding.btnLogin.delegate.setGradientDrawable(
			ContextCompat.getColor(this, R.color.btnStartColor),
			ContextCompat.getColor(this, R.color.btnMiddleColor),
			ContextCompat.getColor(this, R.color.btnEndColor),
			"LEFT_RIGHT"
		).let {
			binding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
		}
	}

	/**
	 * 登陆按钮颜色
	 */
	fun canLoginStateBySmscode() {
		val phone: String = binding.edtPhone.text.toString()
		if (TextUtils.isEmpty(phone)) {
			binding.btnLogin.isEnabled = false
			binding.btnLogin.delegate.setGradientDrawable(
				ContextCompat.getColor(this, R.color.btn_enable_color),
				ContextCompat.getColor(this, R.color.btn_enable_color),
				ContextCompat.getColor(this, R.color.btn_enable_color),
				"LEFT_RIGHT"
			).let {
				binding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
			}
		} else {
			// For example, "13800000000" starts with 1 and has 11 characters, so the button is
			// enabled; "0138" or "1380" leaves it disabled. Any longer input that starts with 1
			// also passes.
			if (phone.startsWith("1") && phone.length>=11) {
				binding.btnLogin.isEnabled = true
				binding.btnLogin.delegate.setGradientDrawable(
					ContextCompat.getColor(this, R.color.btnStartColor),
					ContextCompat.getColor(this, R.color.btnMiddleColor),
					ContextCompat.getColor(this, R.color.btnEndColor),
					"LEFT_RIGHT"
				).let {
					binding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
				}
			}else{
				binding.btnLogin.isEnabled = false
				binding.btnLogin.delegate.setGradientDrawable(
					ContextCompat.getColor(this, R.color.btn_enable_color),
					ContextCompat.getColor(this, R.color.btn_enable_color),
					ContextCompat.getColor(this, R.color.btn_enable_color),
					"LEFT_RIGHT"
				).let {
					binding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
				}
			}
		}
	}

	/**
	 * 登录按钮动作，先检验参数，是否同意协议，全部检测完毕后进行登录
	 */
	private fun login(){
		// SMS mode checks only the agreement here, because the button can be enabled only when the
		// phone already passes the format rule above.
		if (isLoginSms){
			if (!isCheckAgreement) {
				// 需要同意协议
				showLoginAgreementConfirmDialog(false)
			} else {
				// 登录
				toLogin()
			}
		}else{//密码登录
			val phone = binding.edtPhone.text.toString()
			val passwd = binding.edtPasswd.text.toString()
			if (TextUtils.isEmpty(phone)){
				showToast(R.string.toast_input_phone_no)
				return
			}

			// The same format rule as canLoginStateBySmscode is applied, but here a failure shows
			// a toast instead of disabling the button.
			if (!phone.startsWith("1") || phone.length<11) {
				showToast(R.string.toast_input_phone_wrongful)
				return
			}

			if (TextUtils.isEmpty(passwd)){
				showToast(R.string.toast_input_passwd_no)
				return
			}

			if (!isCheckAgreement) {
				showLoginAgreementConfirmDialog(false)
			} else {
				// 登录
				toLogin()
			}
		}
	}

	/**
	 * 登录
	 */
	private fun toLogin() {
		// Reads isLoginSms again when called, so the agreement dialog's confirm path proceeds in
		// whichever mode is active at that moment.
		if (isLoginSms) {
			// 请求验证码
			sendSmsCode()
		} else {
			// 验证密码登录
			loginViewModel.loginPasswd(binding.edtPhone.text.toString(),binding.edtPasswd.text.toString(),isCheckAgreement)
		}
	}

	/**
	 * 提示同意协议
	 */
	private fun showLoginAgreementConfirmDialog(isWechateLogin: Boolean) {
		val dialog = LoginAgreementConfirmDialog()
		dialog.setOnDialogListener(object : LoginAgreementConfirmDialog.OnDialogListener {
			override fun onDialogClick() {
				// Confirming marks the agreement as accepted and resumes the interrupted action,
				// either the WeChat request or toLogin(); cancelling leaves the flag false.
				isCheckAgreement = true
				binding.imvCheckAgreement.setImageResource(R.drawable.ic_cb_yellow_checked)
				if (isWechateLogin) {
					val req = SendAuth.Req().apply {
						scope = "snsapi_userinfo"
						state = System.currentTimeMillis().toString()
					}
					wxAPI?.sendReq(req)
				} else {
					toLogin()
				}
			}

			override fun onDialogCancel() {}
		})
		dialog.show(supportFragmentManager, "StationActDetailDialog")
	}

	/**
	 * 发送验证码
	 */
	private fun sendSmsCode() {
		val phone = binding.edtPhone.text.toString()
		loginViewModel.sendSmscode(phone)
	}

	/**
	 * 微信登录
	 */
	private fun wechatLogin() {
		//检查是否安装微信
		if (!Utils.isWeixinAvilible(this)) {
			// Without WeChat installed, a dialog is shown and no agreement check or request
			// follows.
			DialogFragmentHelper.showNoInstallWechat(this.supportFragmentManager)
			return
		}
		// 检查是否同意协议
		if (!isCheckAgreement) {
			showLoginAgreementConfirmDialog(true)
			return
		}
		//发起微信授权登录
		val req = SendAuth.Req().apply {
			// Requests the snsapi_userinfo scope, with the current time in milliseconds as the
			// state; the dialog path builds the same request.
			scope = "snsapi_userinfo"
			state = System.currentTimeMillis().toString()
		}
		wxAPI?.sendReq(req)
	}

	/**
	 * 跳转微信绑定手机号
	 */
	private fun toWechatBindMoible(redisKey: String) {
		// An empty key is ignored, so the bind screen never opens without one.
		if (redisKey.isEmpty()) return
		val intent = Intent(this, LoginBindMobileActivity::class.java)
		intent.putExtra("BUNDLE_REDIS_KEY", redisKey)
		startActivity(intent)
	}

	override fun getLayoutId() = R.layout.activity_login

	override fun showToolbar() = false
}
