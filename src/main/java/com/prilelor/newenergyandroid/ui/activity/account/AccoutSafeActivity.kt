/*
 * Shows the account security screen: the user's phone, whether a password exists, and the WeChat
 * binding state, with links to the device list, phone change, password set or update, WeChat bind
 * and unbind, and log-off. onResume asks AccountViewModel for personal info, and each
 * userInfoLiveData emission calls updateUI, which reads UserManager rather than the emitted value.
 * Binding goes in a loop: the bind tap sends a SendAuth request through wxAPI, the result returns
 * as EVENT_WECHAT_LOGIN on LiveEventBus, its code goes to thirdPartyBind, and wechatBindLiveData
 * then triggers another personalInfo fetch. Each click handler disables its own view for 1500 ms
 * to block repeat taps.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.data.XLogUtils
import com.prilelor.newenergyandroid.databinding.ActivityAccoutSafeBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.WeiXin
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.activity.logoff.LogOffActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel

class AccoutSafeActivity : BaseActivity<ActivityAccoutSafeBinding>() {
    /**
     * Created in onCreate; every call goes through ?., so a null instance silently skips sendReq.
     */
    private var wxAPI: IWXAPI? = null

    /**
     * Filled in by the BindViewModel annotation; reading this lateinit field before injection
     * throws UninitializedPropertyAccessException.
     */
    @BindViewModel
    lateinit var accountViewModel: AccountViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // Registers the same id that was passed to createWXAPI, so that later sendReq calls are
        // accepted by WeChat.
        wxAPI?.registerApp("YOUR_WECHAT_APP_ID")

        // Draws whatever UserManager already holds, before the fresh fetch started in onResume
        // returns.
        updateUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_accout_safe
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_account_safe
    }

    override fun onResume() {
        super.onResume()
        // Fetches again each time the screen comes back to the foreground, so changes made in the
        // phone or password screens show on return.
        accountViewModel.personalInfo()
    }

    override fun dataObserver() {
        super.dataObserver()

        // The emitted value is ignored; updateUI shows whatever UserManager holds at the moment
        // this fires.
        accountViewModel.userInfoLiveData.observe(this, {
            updateUI()
        })
        // A bind or unbind result only triggers a profile refetch; the nickname and bind views
        // then swap through the userInfo observer.
        accountViewModel.wechatBindLiveData.observe(this, {
            accountViewModel.personalInfo()
        })
        accountViewModel.userInfoLiveData.observe(this, {
            updateUI()
        })
    }

    override fun initListener() {
        super.initListener()
        binding.rlDeviceList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Every row follows the same order: disable the view, act, then re-enable it after
                // 1500 ms by posting to that same view.
                binding.rlDeviceList.isClickable = false
                startActivity(Intent(this@AccoutSafeActivity, AccoutDeviceListActivity::class.java))
                binding.rlDeviceList.postDelayed(
                    Runnable { binding.rlDeviceList.isClickable = true }, 1500
                )  //1.5秒内不可再次点击
            }

        })

        binding.txvCurrentPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.txvCurrentPhone.isClickable = false
                startActivity(
                    Intent(this@AccoutSafeActivity,
                        ChangePhoneDecideActivity::class.java)
                )
                binding.txvCurrentPhone.postDelayed(
                    Runnable { binding.txvCurrentPhone.isClickable = true }, 1500
                )  //1.5秒内不可再次点击
            }
        })

        binding.txvPasswdState.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.txvPasswdState.isClickable = false
                val userInfo = UserManager.userInfo
                // A null password means none has been set, so the set-password screen opens;
                // otherwise the user picks one of two update routes.
                if (userInfo?.userPassword == null) {
                    startActivity(
                        Intent(
                            this@AccoutSafeActivity,
                            AccoutSetPasswdActivity::class.java
                        )
                    )
                } else {
                    showUpdatePasswdDialog()
                }

                binding.txvPasswdState.postDelayed(
                    Runnable { binding.txvPasswdState.isClickable = true }, 1500
                )  //1.5秒内不可再次点击
            }
        })


        //微信授权和取消授权
        binding.txvWechatBind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.txvWechatBind.isClickable = false
                // Without WeChat installed, an install prompt is shown and no auth request is
                // sent.
                if (!Utils.isWeixinAvilible(this@AccoutSafeActivity)) { //未安装弹出提示，安装
                    DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // The state is the current time in milliseconds as a string; per the WeChat
                    // SDK, it is echoed back in the auth response.
                    req.state = System.currentTimeMillis().toString()
                    // No result comes back here; it arrives later through the EVENT_WECHAT_LOGIN
                    // observer below.
                    wxAPI?.sendReq(req)
                }

                binding.txvWechatBind.postDelayed(
                    Runnable { binding.txvWechatBind.isClickable = true }, 1500
                )  //1.5秒内不可再次点击
            }

        })

        binding.txvWechatNickname.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.txvWechatNickname.isClickable = false
                // The nickname is visible only while WeChat is bound (see updateUI), so tapping it
                // offers unbinding, and unBindThirdpart runs only on confirm.
                MaterialDialog(this@AccoutSafeActivity).show {
                    message(R.string.dialog_unbind_wechat)
                    negativeButton(R.string.cancle)
                    positiveButton(R.string.ok) { dialog ->
                        accountViewModel.unBindThirdpart()
                    }
                }

                binding.txvWechatNickname.postDelayed(
                    Runnable { binding.txvWechatNickname.isClickable = true }, 1500
                )  //1.5秒内不可再次点击
            }

        })

        //获取到微信返回的信息,然后获取绑定(微信登录)
        val liveEvent = LiveEventBus.get("EVENT_WECHAT_LOGIN", WeiXin::class.java)
        // Tied to this activity's lifecycle; each event's code goes to thirdPartyBind, and the
        // outcome returns through wechatBindLiveData.
        liveEvent.observe(this) {
            accountViewModel.thirdPartyBind(it.code)
        }

        binding.rlLogOff.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.rlLogOff.isClickable = false
                startActivity(Intent(this@AccoutSafeActivity, LogOffActivity::class.java))
                binding.rlLogOff.postDelayed(
                    Runnable { binding.rlLogOff.isClickable = true }, 1500
                )  //1.5秒内不可再次点击
            }

        })

    }

    private fun updateUI() {
        val userInfo = UserManager.userInfo
        // With no userInfo, the phone comes from UserManager.personal, which is logged as JSON
        // under "PersonalInfo"; otherwise userInfo is used and logged under "UserInfo".
        if (userInfo == null) {
            binding.txvCurrentPhone.text = UserManager.personal?.userPhone
            val json = Gson().toJson(UserManager.personal)
            XLogUtils.insertItem("PersonalInfo", json)

        } else {
            binding.txvCurrentPhone.text = UserManager.userInfo?.userPhone
            val json = Gson().toJson(UserManager.userInfo)
            XLogUtils.insertItem("UserInfo", json)
        }

        val userInfo1 = UserManager.userInfo
        // Uses the same null-password rule as the click handler: the label reads "setting" when no
        // password exists and "modify" otherwise.
        if (userInfo1?.userPassword == null) {
            binding.txvPasswdState.text = getString(R.string.setting)
        } else {
            binding.txvPasswdState.text = getString(R.string.modify)
        }

        //微信已绑定，显示昵称，未绑定显示绑定
        val wechatName = UserManager.userInfo?.userWxNickname
        // Both null and "-1" count as unbound. A nickname such as "Tom" shows that nickname and
        // hides the bind button; null or "-1" does the reverse, so exactly one of the two views is
        // visible.
        if (wechatName == null || wechatName == "-1") {
            binding.txvWechatNickname.visibility = View.GONE
            binding.txvWechatBind.visibility = View.VISIBLE
        } else {
            binding.txvWechatNickname.visibility = View.VISIBLE
            binding.txvWechatBind.visibility = View.GONE
            binding.txvWechatNickname.text = wechatName
        }

    }

    /**
     * Builds a cancelable two-item sheet: change the password with the old one, or verify by SMS.
     */
    fun showUpdatePasswdDialog() {
        ActionSheetDialog(this)
            .builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(getString(R.string.label_update_use_old_passwd),
                ActionSheetDialog.SheetItemColor.Blue) {
                startActivity(Intent(this, AccoutUpdatePasswdOldActivity::class.java))
            }
            .addSheetItem(getString(R.string.label_update_use_phone),
                ActionSheetDialog.SheetItemColor.Blue) {
                val intent = Intent(this, AccoutSmsVerifyActivity::class.java)
                // Only the SMS route carries the BUNDLE_ACCOUNT_SMS_VERIFY extra, which is set to
                // 1.
                intent.putExtra("BUNDLE_ACCOUNT_SMS_VERIFY", 1)
                startActivity(intent)
            }
            .show()

    }
}
