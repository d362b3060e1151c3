/*
 * Settings screen whose rows open account and app screens and which also handles logout and
 * image-cache clearing. At creation it requests a version check, and the result toggles the
 * new-version marker. Login-dependent rows and the cache-size label are refreshed by updateUI on
 * every resume, after logout emits and after a cache clear. Most rows open the login flow instead
 * of their screen when no user is logged in. Each row disables itself while handling a click and
 * is re-enabled by a posted delay.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.databinding.ActivitySettingBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.activity.account.AccoutSafeActivity
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalIndexViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.UpdateViewModel
import com.prilelor.newenergyandroid.utils.GlideCacheUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel
import cn.jpush.android.api.JPushInterface
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    @BindViewModel
    lateinit var personalIndexViewModel: PersonalIndexViewModel

    @BindViewModel
    lateinit var updateViewModel: UpdateViewModel

    override fun getLayoutId(): Int = R.layout.activity_setting
    override fun getToolbarTitleId(): Int = R.string.title_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs once per activity creation, not on resume, and its result reaches
        // upgradeLiveData, which is observed in dataObserver.
        updateViewModel.upgrade()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means that coming back from the login flow or another screen picks up
        // the current login state and cache size.
        updateUI()
    }

    override fun dataObserver() {
        super.dataObserver()
        updateViewModel.upgradeLiveData.observe(this) {
            // A failed result, null data or any hasUpgradeVersion other than 1 leaves this false,
            // so the marker is hidden. For example, 0 gives GONE and 1 gives VISIBLE.
            var hasNewVersion = false
            if (it.isSuccess()) {
                val upgradeInfo = it.data
                if (upgradeInfo?.hasUpgradeVersion == 1) {
                    hasNewVersion = true
                }
            }
            lifecycleScope.launch {
                if (hasNewVersion) {
                    binding.txvSettingNew.visibility = View.VISIBLE
                } else {
                    binding.txvSettingNew.visibility = View.GONE
                }
            }
        }

        // After logout, updateUI hides the logout row because isLogin is now false, and the login
        // flow is offered again at once.
        personalIndexViewModel.logoutLiveData.observe(this) {
            updateUI()
            JVerificationManager.jVerificationLogin(this)
        }
    }

    override fun initListener() {
        super.initListener()
        // 点击后1.5秒内禁止重复点击
        binding.txvUserInfo.setOnClickListener {
            binding.txvUserInfo.isClickable = false
            // User info, message alerts, preferences and account safety all need a login, while
            // About Us opens without one.
            if (!UserManager.isLogin()) {
                JVerificationManager.jVerificationLogin(this)
            } else {
                val intent = Intent(this, MyUserInfoActivity::class.java)
                startActivity(intent)
            }
            binding.txvUserInfo.postDelayed({
                binding.txvUserInfo.isClickable = true
            }, 1500)
        }
        binding.txvSettingMsgAlert.setOnClickListener {
            binding.txvSettingMsgAlert.isClickable = false
            if (!UserManager.isLogin()) {
                JVerificationManager.jVerificationLogin(this)
            } else {
                val intent = Intent(this, SettingMsgAlertActivity::class.java)
                startActivity(intent)
            }
            binding.txvSettingMsgAlert.postDelayed({
                binding.txvSettingMsgAlert.isClickable = true
            }, 1500)
        }
        binding.txvAboutUs.setOnClickListener {
            binding.txvAboutUs.isClickable = false
            val intent = Intent(this, AboutUsActivity::class.java)
            startActivity(intent)
            binding.txvAboutUs.postDelayed({
                binding.txvAboutUs.isClickable = true
            }, 1500)
        }
        binding.txvSettingPreference.setOnClickListener {
            binding.txvSettingPreference.isClickable = false
            if (!UserManager.isLogin()) {
                JVerificationManager.jVerificationLogin(this)
            } else {
                val intent = Intent(this, SettingPreferenceActivity::class.java)
                startActivity(intent)
            }
            binding.txvSettingPreference.postDelayed({
                binding.txvSettingPreference.isClickable = true
            }, 1500)
        }
        binding.txvSettingAccountSafe.setOnClickListener {
            binding.txvSettingAccountSafe.isClickable = false
            if (!UserManager.isLogin()) {
                JVerificationManager.jVerificationLogin(this)
            } else {
                val intent = Intent(this, AccoutSafeActivity::class.java)
                startActivity(intent)
            }
            binding.txvSettingAccountSafe.postDelayed({
                binding.txvSettingAccountSafe.isClickable = true
            }, 1500)
        }
        //退出登录
        binding.txvLogOut.setOnClickListener {
            binding.txvLogOut.isClickable = false
            // Only the positive button runs the logout sequence, and cancelling just dismisses the
            // dialog.
            val dialog = MaterialDialog(this).apply {
                message(R.string.dialog_message_logout)
                negativeButton(R.string.cancle)
                positiveButton(R.string.logout) {
                    //退出登录清除角标
                    JPushInterface.setBadgeNumber(CustomApplication.inst, 0)
                    //重置极光推送标记
                    MMKVHelper.setJGFlag(false)
                    // The UI is not updated here; updateUI runs when logoutLiveData emits, which
                    // is observed in dataObserver.
                    personalIndexViewModel.logout()
                    // The Bluetooth teardown and the stop of the no-feel charging follow straight
                    // after the logout request, without waiting for its result.
                    NicBleManager.destroyNic()
                    NicBleManager.clearNoFeelingList()
                    NoFeelChargeManager.stopNoFeelingCharge()
                }
            }
            dialog.show()
            // Re-enabling is scheduled as soon as the dialog is shown, whatever the user then
            // picks, so the row becomes clickable again while the dialog may still be open.
            binding.txvLogOut.postDelayed({
                binding.txvLogOut.isClickable = true
            }, 1500)
        }
        binding.txvCacheClear.setOnClickListener {
            binding.txvCacheClear.isClickable = false
            // The check compares against the label text, not a fresh size query, so it depends on
            // the exact string that updateUI last wrote from getCacheSize.
            if (binding.txvCacheClear.text == "0.0B") {
                showToast(R.string.toast_no_file_cache)
            } else {
                val dialog = MaterialDialog(this).apply {
                    message(R.string.dialog_message_clear_cache)
                    negativeButton(R.string.cancle)
                    positiveButton(R.string.ok) {
                        GlideCacheUtil.getInstance().clearImageAllCache(this@SettingActivity)
                        // Rereading the size after clearing updates the label, which the empty
                        // check above relies on for the next click.
                        updateUI()
                    }
                }
                dialog.show()
            }
            binding.txvCacheClear.postDelayed({
                binding.txvCacheClear.isClickable = true
            }, 1500)
        }
    }

    /**
     * Shows the divider and logout row only while logged in, and always rewrites the cache-size
     * label from GlideCacheUtil.
     */
    private fun updateUI() {
        if (UserManager.isLogin()) {
            binding.viewLoginLine.visibility = View.VISIBLE
            binding.txvLogOut.visibility = View.VISIBLE
        } else {
            binding.viewLoginLine.visibility = View.GONE
            binding.txvLogOut.visibility = View.GONE
        }
        binding.txvCacheClear.text = GlideCacheUtil.getInstance().getCacheSize(this)
    }

}
