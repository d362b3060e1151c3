/*
 * Signs the user in either with a token passed in the intent or through WeChat authorization, then
 * carries the session through account lookup and push registration before announcing success.
 * Results chain through the view model's LiveData: the WeChat code triggers wxAuth, a bound phone
 * leads to wxLogin, a successful login triggers personal and userInfo, a non-null personal result
 * triggers JPush binding, and the binding result posts the login-success event and closes the
 * page. A failure at any of these steps dismisses the progress dialog and finishes. A timer closes
 * the page if the user comes back from WeChat without a code.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import cn.jpush.android.api.JPushInterface

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLoginWechatBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.model.WeiXin
import com.prilelor.newenergyandroid.model.WxAuthRsp
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.LoginViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel

import java.util.Timer
import java.util.TimerTask

/**
 * 描述: 登录页面
 */
class LoginWechatActivity : BaseActivity<ActivityLoginWechatBinding>() {

    private var wxAPI: IWXAPI? = null
    @BindViewModel lateinit var loginViewModel: LoginViewModel

    /**
     * A value of 1 selects the token path; any other value, including the default 0, selects
     * WeChat.
     */
    private var loginType: Int = 0
    private var token: String? = null
    /**
     * Only onCreate sets 0 and only the EVENT_WECHAT_LOGIN handler sets 1, so the timeout in
     * onResume can close the page only while no code has arrived.
     */
    private var wechatStep = -1 //微信授权步骤 0：打开微信就关闭页面超时  1：已返回授权码 -1：未打开过微信
    /**
     * Set by onPause and cleared by onResume, so the timeout is armed only on a resume that
     * follows a pause, such as returning from the WeChat app, and not on the first resume after
     * onCreate.
     */
    private var hasPause = false

    /**
     * One timer per page; it is cancelled in onDestroy so a pending timeout cannot call finish on
     * a destroyed page.
     */
    private val timer = Timer()

    /**
     * Kept in a field because it is registered with observeForever, which has no lifecycle owner;
     * onDestroy must remove this same instance.
     */
    private val wechatCancelObserver = Observer<WeiXin> { finish() }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_wechat
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initBefore() {
        super.initBefore()
        // Read here so that onCreate's body can use it to pick the login path.
        loginType = intent.getIntExtra("BUNDLE_LOGIN_TYPE", 0)
        if (loginType == 1) {
            token = intent.getStringExtra("BUNDLE_LOGIN_TOKEN")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxAPI?.registerApp("YOUR_WECHAT_APP_ID")
        showKProgressHUDDialog("登录中")
        if (loginType == 1) {
            Logger.i("极光授权登录")
            loginViewModel.thirdPartyAuth(token.toString())
        } else {
            Logger.i("微信登录")
            wechatStep = 0
            wechatLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        if (wechatStep == 0 && hasPause) {
            hasPause = false
            // TimerTask runs on the timer's background thread, hence runOnUiThread; the step is
            // checked again when the task fires because a code may arrive within the 3000 ms.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        if (wechatStep == 0) {
                            //超时未授权成功就关闭页面
                            finish()
                        }
                    }
                }
            }, 3000)
        }
    }

    override fun onPause() {
        super.onPause()
        hasPause = true
    }

    override fun onDestroy() {
        dismissKProgressHUDDialog()
        timer.cancel()
        LiveEventBus
            .get("EVENT_WECHAT_LOGIN_CANCEL", WeiXin::class.java)
            .removeObserver(wechatCancelObserver)
        super.onDestroy()
    }

    override fun dataObserver() {
        super.dataObserver()
        LiveEventBus
            .get("EVENT_WECHAT_LOGIN", WeiXin::class.java)
            .observe(this, Observer {
                // Marks the code as received so that a pending timeout does nothing.
                wechatStep = 1
                loginViewModel.wxAuth(it.code)
            })
        LiveEventBus
            .get("EVENT_WECHAT_LOGIN_CANCEL", WeiXin::class.java)
            .observeForever(wechatCancelObserver)

        loginViewModel.wxAuthRspLiveData.observe(this@LoginWechatActivity, Observer {
            when {
                it.isSuccess -> {
                    val wxAuthRsp: WxAuthRsp? = it.data
                    when {
                        wxAuthRsp != null &&  //根据havePhone判断用户是否已绑定手机号
                                wxAuthRsp.havePhone -> {
                            loginViewModel.wxLogin(wxAuthRsp.redisKey)
                        }
                        else -> {
                            dismissKProgressHUDDialog()
                            // With no redisKey, including a null response, the dialog is dismissed
                            // but the page stays open.
                            if (wxAuthRsp?.redisKey.isNullOrEmpty()) {
                                return@Observer
                            }
                            finish()
                            toWechatBindMobile(wxAuthRsp?.redisKey ?: "")
                        }
                    }
                }
                else -> {
                    dismissKProgressHUDDialog()
                    finish()
                }
            }
        })


        loginViewModel.loginLiveData.observe(this, Observer {
            // Cleared whether the login succeeded or failed.
            MMKVHelper.setJGFlag(false)
            if (it) {
                loginViewModel.personal()
                loginViewModel.userInfo()
            } else {
                dismissKProgressHUDDialog()
                finish()
            }
        })

        loginViewModel.setPersonaliveData.observe(this, Observer {
            if (it != null) {
                //允许登录再执行极光推送绑定
                val registrationID = JPushInterface.getRegistrationID(CustomApplication.inst)
                // Binding pairs the personal result with this device's push registration ID.
                loginViewModel.bindJPush(it, registrationID)
            } else {
                dismissKProgressHUDDialog()
                finish()
            }
        })

        loginViewModel.jPushLiveData.observe(this, Observer {
            // Screens listening on EVENT_LOGIN_SUCCESS receive true; the authorization page is
            // closed after this page finishes.
            LiveEventBus.get<Boolean>("EVENT_LOGIN_SUCCESS").post(true)
            finish()
            JVerificationManager.closeAuthPage()
        })
    }

    /**
     * 微信登录----第三方登录
     */
    private fun wechatLogin() {
        if (!Utils.isWeixinAvilible(this)) {
            DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The current time in milliseconds serves as the request state, so each request
            // carries a different value.
            req.state = System.currentTimeMillis().toString()
            wxAPI?.sendReq(req)
        }
    }

    private fun toWechatBindMobile(redisKey: String) {
        // Rechecks for an empty key, which the caller has already returned on.
        if (redisKey.isNotEmpty()) {
            val intent = Intent(this, LoginBindMobileActivity::class.java)
            intent.putExtra("BUNDLE_REDIS_KEY", redisKey)
            startActivity(intent)
        }
    }
}
