/*
 * Shows the app version and a filing-query link, checks for updates, and opens the share,
 * agreement and privacy pages, with debug tools hidden behind tap gestures. onCreate fills the
 * version label and starts a silent update check. dataObserver handles two results:
 * upgradeLiveData only switches which "newest version" view is visible, while
 * upgradeAndAppLiveData answers the manual check started in initListener, either opening the
 * update dialog or showing a toast. MMKVHelper values are shared state: OTATest changes the
 * version label and realPluto decides whether the push diagnostics block is filled.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAboutUsBinding
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.extensions.clickN
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.UpdateViewModel
import com.prilelor.newenergyandroid.utils.BuglyHelper
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.openOuterBrowser
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.io.File

/**
 * 关于与帮助
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    /**
     * Declared lateinit, so any access before it is assigned throws; onCreate and both observers
     * depend on it being set by then.
     */
    @BindViewModel
    lateinit var updateViewModel: UpdateViewModel

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun getToolbarTitleId(): Int = R.string.label_about_us

    override fun showTitleBottomLine(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty OTATest only adds the _OTATest suffix to the real version name, whereas
        // showOTADialog displays the entered value itself.
        if (MMKVHelper.OTATest.isNotEmpty()) {
            binding.txvAppVersion.text = "V" + BuglyHelper.getVersionName() + "_OTATest"
        } else {
            binding.txvAppVersion.text = "V" + BuglyHelper.getVersionName()
        }
        binding.txvSOPHIX.text = ""
        //ICP备案号点击链接
        binding.txvBeianLink.movementMethod = LinkMovementMethod.getInstance()
        binding.txvBeianLink.text =
            buildSpannedString {
                append("查询链接：")
                // The tap opens the address in an external browser rather than in
                // CommonWebActivity.
                appendClickable("https://beian.miit.gov.cn", ContextCompat.getColor(this@AboutUsActivity, R.color.text_blue_1), true) {
                    this@AboutUsActivity.openOuterBrowser("https://beian.miit.gov.cn")
                }
            }

        // This silent check reports through upgradeLiveData, so it only updates visibility and
        // never shows the update dialog or a toast.
        updateViewModel.upgrade()
    }

    override fun dataObserver() {
        super.dataObserver()
        updateViewModel.upgradeLiveData.observe(this) {
            // A failed response, missing data, a null flag or any value other than 1 all count as
            // no upgrade; for example hasUpgradeVersion 0 gives false.
            val hasUpgradeVersion = if (it.isSuccess()) {
                (it.data?.hasUpgradeVersion ?: 0) == 1
            } else {
                false
            }
            lifecycleScope.launch {
                if (hasUpgradeVersion) {
                    // Exactly one of the two views is visible at a time: the newest-version name
                    // when an upgrade exists, otherwise the title.
                    binding.txvNewestVersionName.visibility = View.VISIBLE
                    binding.txvNewestTitle.visibility = View.GONE
                } else {
                    binding.txvNewestVersionName.visibility = View.GONE
                    binding.txvNewestTitle.visibility = View.VISIBLE
                }
            }
        }

        updateViewModel.upgradeAndAppLiveData.observe(this) {
            // The HUD shown by the manual check is dismissed before success is tested, so it
            // closes on failure too; a failure shows nothing else.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val updateResp = it.data
                if (updateResp != null && updateResp.hasUpgradeVersion == 1) {
                    // Only a non-null response whose flag is exactly 1 opens the update dialog.
                    BuglyHelper.showUpdateDialog(updateResp, this, supportFragmentManager, lifecycleScope)
                } else {
                    binding.txvNewestVersionName.visibility = View.GONE
                    binding.txvNewestTitle.visibility = View.VISIBLE
                    showToast(R.string.toast_already_new_version)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.txvNewestVersion.run {
            setOnClickListener {
                // Each listener here disables its view and re-enables it 1500 ms later through the
                // view's own postDelayed, so repeated taps within that window are ignored.
                isClickable = false
                showKProgressHUDDialog("")
                // The result comes back through upgradeAndAppLiveData, which dismisses the HUD
                // opened just above.
                updateViewModel.upgradeAndApp()
                postDelayed({ isClickable = true }, 1500)
            }
        }

        binding.txvShareApp.run {
            setOnClickListener {
                isClickable = false
                // The title, description and link are fixed strings; the fourth argument is passed
                // empty.
                ShareDialog(
                    "充电喵-为绿色美好生活赋能",
                    "一站式充电服务、充电信息实时通知、便捷智能寻桩、个性化服务...",
                    "https://m.charging.example",
                    ""
                ).show(supportFragmentManager, "ShareDialog")
                postDelayed({ isClickable = true }, 1500)
            }
        }

        //用户协议
        binding.txvUserAgreement.run {
            setOnClickListener {
                isClickable = false
                val title = getString(R.string.label_user_agreement)
                // The page address comes from Environments for the given WebType instead of being
                // written here.
                val url = Environments.getWebUrl(WebType.AGREEMENT)
                navigateCommonWebActivity(this@AboutUsActivity, title, url)
                postDelayed({ isClickable = true }, 1500)
            }
        }

        //隐私权政策
        binding.txvUserPrivacy.run {
            setOnClickListener {
                isClickable = false
                val title = getString(R.string.label_user_privacy)
                val url = Environments.getWebUrl(WebType.PRIVACY_POLICY)
                navigateCommonWebActivity(this@AboutUsActivity, title, url)
                postDelayed({ isClickable = true }, 1500)
            }
        }

        binding.imvAppIcon.run {
            setOnClickListener {
                isClickable = false
                postDelayed({ isClickable = true }, 1500)
            }
        }

        //小白鼠 - 测试版显示
        binding.imvClickOpen.clickN(6, 3000) {
            showToast("true")
            MMKVHelper.realPluto = true
        }

        //冰墩墩 - 关闭测试版提示
        binding.imvClickClose.clickN(6, 3000) {
            showToast("false")
            MMKVHelper.realPluto = false
        }

        //JG状态
        if (MMKVHelper.realPluto) {
            binding.llJG.visible()
            binding.txvRegistrationID.text = JPushInterface.getRegistrationID(this)
            // With no signed-in personal data the user ID text is set to null, which a TextView
            // shows as empty.
            binding.txvUserID.text = UserManager.personal?.userId
            // "未启动" (not started) when push is stopped, otherwise "已启动" (started).
            binding.txvOnline.text = if (JPushInterface.isPushStopped(this)) "未启动" else "已启动"
            binding.txvDBing.text = if (MMKVHelper.JGFlag) "已绑定" else "未绑定"
            binding.txvTags.text = MMKVHelper.hotTags.toString()
            binding.txvGeo.text = MMKVHelper.geoKey.toString()
        }
    }

    /**
     * 切换app地址
     */
    private fun updateAppUrl() {
        // Uses only the host of the current global domain, and falls back to a fixed address when
        // none is set.
        val url = RetrofitUrlManager.getInstance().globalDomain?.host() ?: "https://app.charging.example"
        MaterialDialog(this).show {
            title(text = "切换接口地址(当前地址：$url)")
            // Four entries are matched by their text and open sub-dialogs; any other entry is
            // taken as a preset address, and its list index goes to Environments.updateAppUrl.
            listItemsSingleChoice(R.array.array_url_title) { _, index, text ->
                when (text) {
                    "OTA版本设置" -> showOTADialog()
                    "点我WebView调试" -> showWebView()
                    "自定义地址" -> showCustomAppUrlDialog()
                    "热更新Tags" -> showCustomTagsDialog()
                    else -> {
                        Environments.updateAppUrl(index)
                        // After switching, the URL cache directory's children are deleted and the
                        // user is signed out.
                        FileUtil.recursionDeleteChildFile(File(FileUtil.getUrlCachePath(CustomApplication.inst)))
                        UserManager.signOut()
                        showToast("切换成功")
                    }
                }
            }
        }
    }

    private fun showCustomAppUrlDialog() {
        MaterialDialog(this).show {
            title(text = "自定义切换地址")
            // Index 4 together with the typed text selects a custom address, followed by the same
            // cache clearing and sign-out as a preset switch.
            input(hint = "如：dev1") { _, text ->
                Environments.updateAppUrl(4, text.toString())
                FileUtil.recursionDeleteChildFile(File(FileUtil.getUrlCachePath(CustomApplication.inst)))
                UserManager.signOut()
                showToast("切换成功")
            }
            positiveButton(R.string.ok)
        }
    }

    private fun showCustomTagsDialog() {
        MaterialDialog(this).show {
            title(text = "热更新灰度标签")
            // Empty input leaves the tags unchanged and only shows a toast. Non-empty input is
            // saved as a one-element list.
            input(hint = "如：debug") { _, text ->
                if (text.isNotEmpty()) {
                    MMKVHelper.saveHotTags(arrayListOf(text.toString()))
                } else {
                    showToast("Tags必须非空字符串")
                }
            }
            positiveButton(R.string.ok)
        }
    }

    /**
     * 点我弹出一个webview
     */
    private fun showWebView() {
        MaterialDialog(this).show {
            title(text = "点我WebView调试")
            // The typed text goes directly into the BUNDLE_WEB_URL extra, and CommonWebActivity is
            // started with it.
            input(hint = "如：https://baidu.com") { _, text ->
                Intent(this@AboutUsActivity, CommonWebActivity::class.java).apply {
                    putExtra("BUNDLE_WEB_URL", text.toString())
                }.also { startActivity(it) }
            }
            positiveButton(R.string.ok)
        }
    }

    /**
     * 设置OTA版本
     */
    private fun showOTADialog() {
        MaterialDialog(this).show {
            title(text = "OTA版本设置(空保存即为不启用)")
            // allowEmpty lets a blank value be submitted, which turns the OTA label off. Input is
            // trimmed first, so " 1.26.0 " stores "1.26.0" and shows "V1.26.0_OTATest", while
            // blank stores "" and restores the real version name.
            input(hint = "如：1.26.0", inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL, allowEmpty = true) { _, text ->
                MMKVHelper.OTATest = text.toString().trim()
                if (text.toString().trim().isNotEmpty()) {
                    binding.txvAppVersion.text = "V" + text.toString().trim() + "_OTATest"
                    showToast("设置成功")
                } else {
                    binding.txvAppVersion.text = "V" + BuglyHelper.getVersionName()
                    showToast("还原成功")
                }
            }
            positiveButton(R.string.ok)
        }
    }
}
