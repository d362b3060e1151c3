/*
 * Edits one profile or device field, chosen by the BUNDLE_USER_INFO_ITEM intent extra. initData
 * copies the intent extras into item, personalRsp, toBeEditText and deviceId, and onCreate reads
 * them to set the title, hint, length limit and starting text. The save button switches on the
 * same item to a matching update method. Nickname and email send the whole profile through
 * updatePersonal, while the device name goes through updateBasicSetting. The bound-device and
 * station names go back to the caller as an activity result, and dataObserver closes the screen
 * when a view-model update reports success.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyUserInfoModifyBinding
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyUserInfoViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

import java.util.regex.Matcher
import java.util.regex.Pattern

class MyUserInfoModifyActivity : BaseThemeActivity<ActivityMyUserInfoModifyBinding>() {
    @BindViewModel
    lateinit var myUserInfoViewModel: MyUserInfoViewModel
    /**
     * Starting text for the three device or station branches, set only when the
     * BUNDLE_TO_BE_EDIT_TEXT extra exists; while it stays null those branches leave the field
     * empty.
     */
    private var toBeEditText: String? = null
    /**
     * Assigned only together with toBeEditText, so updateDeviceName needs the
     * BUNDLE_TO_BE_EDIT_TEXT extra, or reading this lateinit property throws.
     */
    private lateinit var deviceId: String

    /**
     * Chooses the screen's branch both here and in the save handler; an unrecognised value,
     * including the empty fallback from initData, falls into the empty else branches and does
     * nothing.
     */
    lateinit var item: String

    /**
     * Filled only when BUNDLE_USER_INFO is present, yet the nickname and email branches read and
     * change it, so callers of those two must pass it.
     */
    private lateinit var personalRsp: PersonalRsp

    lateinit var myAppTheme: ParentTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses item, personalRsp and toBeEditText, which initData must assign before this point;
        // reading an unset lateinit property throws. The device-name label is matched through
        // getString, so this branch depends on the current string resource.
        when (item) {
            "昵称" -> {
                updateToolbarTitle(getString(R.string.label_update_nickname))
                binding.txvModifyItem.text = getString(R.string.label_update_nickname)
                binding.edtModifyContent.setHint(R.string.hint_nick_name)

                if (!personalRsp.userNickname.isNullOrEmpty()) {
                    binding.edtModifyContent.setText(personalRsp.userNickname.toEditable())
                }
                binding.txvNicknameTips.visible()

                //只允许输入30个字以内
                binding.edtModifyContent.editText.filters =
                    arrayOf<InputFilter>(object : InputFilter.LengthFilter(30) {})
            }

            "邮箱" -> {
                updateToolbarTitle(getString(R.string.label_update_email))
                binding.txvModifyItem.text = getString(R.string.label_update_email)
                binding.edtModifyContent.setHint(R.string.hint_email)

                // A stored email of "-1" is treated like a missing one, so the field stays blank
                // and only the hint shows.
                if (!personalRsp.userEmail.isNullOrEmpty() && personalRsp.userEmail != "-1") {
                    binding.edtModifyContent.setText(personalRsp.userEmail.toEditable())
                }
            }

            getString(R.string.label_device_name) -> {
                binding.txvNicknameTips.visible()
                binding.txvNicknameTips.text = "限20个字符"
                updateToolbarTitle(getString(R.string.label_device_name))
                binding.txvModifyItem.text = getString(R.string.label_device_name)
                binding.edtModifyContent.setHint(R.string.hint_device_name)
                // The same 20-character limit is shown in the tip text, capped here and checked
                // again on save for this branch and the next two.
                binding.edtModifyContent.setMaxLength(20)
                binding.edtModifyContent.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.skin1_text_color3
                    )
                )
                binding.viewContentLine.setBackgroundColor(ContextCompat.getColor(this,R.color.text_gray_1))

                if (toBeEditText != null) {
                    binding.edtModifyContent.setText(toBeEditText)
                }
            }

            "绑定设备" -> {
                binding.txvNicknameTips.visible()
                binding.txvNicknameTips.text = "限20个字符"
                updateToolbarTitle(getString(R.string.label_device_name))
                binding.txvModifyItem.text = getString(R.string.label_device_name)
                binding.edtModifyContent.setHint(R.string.hint_device_name)
                binding.edtModifyContent.setMaxLength(20)
                binding.edtModifyContent.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.skin1_text_color3
                    )
                )
                binding.viewContentLine.setBackgroundColor(ContextCompat.getColor(this,R.color.text_gray_1))

                if (toBeEditText != null) {
                    binding.edtModifyContent.setText(toBeEditText)
                }
            }
            "网点名称" -> {
                binding.txvNicknameTips.visible()
                binding.txvNicknameTips.text = "限20个字符"
                updateToolbarTitle("网点名称")
                binding.txvModifyItem.text = "网点名称"
                binding.edtModifyContent.setHint(R.string.hint_station_name)
                binding.edtModifyContent.setMaxLength(20)
                binding.edtModifyContent.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.skin1_text_color3
                    )
                )
                binding.viewContentLine.setBackgroundColor(ContextCompat.getColor(this,R.color.text_gray_1))

                if (toBeEditText != null) {
                    binding.edtModifyContent.setText(toBeEditText)
                }
            }
            else -> {

            }
        }
    }


    override fun initData() {
        super.initData()
        // A missing item extra becomes "", which matches no branch, so the screen shows no
        // field-specific setup and the save button does nothing.
        item = intent.getStringExtra("BUNDLE_USER_INFO_ITEM") ?: ""

        if (intent.hasExtra("BUNDLE_USER_INFO")) {
            // Rebuilds the profile from JSON so updateNickname and updateEmail can change one
            // field and send back the whole object.
            personalRsp = Gson().fromJson(
                intent.getStringExtra("BUNDLE_USER_INFO"),
                PersonalRsp::class.java
            )
        }

        if (intent.hasExtra("BUNDLE_TO_BE_EDIT_TEXT")) {
            toBeEditText = intent.getStringExtra("BUNDLE_TO_BE_EDIT_TEXT") ?: ""
            deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Only a true value closes the screen; on false the user stays and can edit and save
        // again.
        myUserInfoViewModel.updateLiveData.observe(this) {
            if (it) {
                showToast(R.string.toast_update_success)
                finish()
            }
        }

        // Any value emitted here counts as success, so the screen closes without checking its
        // content.
        myUserInfoViewModel.updateBasicSettingLiveData.observe(this){
            showToast(R.string.toast_update_success)
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_user_info_modify

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws if the theme manager supplies an AppTheme that is not a ParentTheme.
        myAppTheme = (appTheme as ParentTheme)
        commonSync(myAppTheme)
        binding.txvModifyItem.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtModifyContent.editText.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvNicknameTips.setTextColor(myAppTheme.activitySubTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initListener() {
        super.initListener()
        binding.btnSave.apply {
            setOnClickListener {
                // Disables the button and re-enables it 1500 ms later, whether or not validation
                // passed, so one tap cannot start two requests in a row.
                it.isClickable = false
                when (item) {
                    "昵称" -> {
                        updateNickname()
                    }

                    "邮箱" -> {
                        updateEmail()
                    }

                    getString(R.string.label_device_name) -> {
                        updateDeviceName()
                    }

                    "绑定设备" -> {
                        updateBindDeviceName()
                    }
                    "网点名称" -> {
                        updateStationName()
                    }
                    else -> {

                    }
                }
                postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }
    }

    /**
     * 网点名称
     */
    private fun updateStationName() {
        // The field is trimmed neither here nor in updateBindDeviceName, so spaces count toward
        // the 20-character limit and a name of only spaces passes the empty check.
        val deviceName = binding.edtModifyContent.text.toString()
        if (deviceName.isEmpty()) {
            showToast(R.string.hint_station_name)
            return
        }
        if (deviceName.length > 20) {
            showToast("限20个字符")
            return
        }
        val intent = Intent()
        // The caller reads the name under BUNDLE_TEST_DEVICE_NAME; no request is sent from this
        // screen.
        intent.putExtra("BUNDLE_TEST_DEVICE_NAME", deviceName)
        setResult(RESULT_OK, intent)
        finish()
    }
    /**
     * 绑定设备名称
     */
    private fun updateBindDeviceName() {
        val deviceName = binding.edtModifyContent.text.toString()
        if (deviceName.isEmpty()) {
            showToast(R.string.hint_device_name)
            return
        }
        if (deviceName.length > 20) {
            showToast("限20个字符")
            return
        }
        val intent = Intent()
        // Shares the result key with updateStationName, so the caller tells the two apart by which
        // request it launched, not by the key.
        intent.putExtra("BUNDLE_TEST_DEVICE_NAME", deviceName)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 更新设备名称
     */
    private fun updateDeviceName() {
        val deviceName = binding.edtModifyContent.text.toString()
        if (deviceName.isEmpty()) {
            showToast(R.string.hint_device_name)
            return
        }
        // The pattern allows up to 50 characters, so any name that fits the 20-character field
        // passes on length, and only the character set can fail here.
        if (!checkDeviceName(deviceName)) {
            showToast(R.string.toast_device_name_wrongful)
            return
        }
        // deviceId comes from the BUNDLE_DEVICE_ID extra and may be "" if that extra was absent
        // while BUNDLE_TO_BE_EDIT_TEXT was present.
        val ro = PersonalPileBasicSettingRO(deviceId = deviceId, deviceName = deviceName)
        myUserInfoViewModel.updateBasicSetting(ro)
    }

    /**
     * 绑定设备名字校验
     * 设备名漢字、英文、數字、短橫與空格
     */
    private fun checkBindDeviceName(deviceName: String): Boolean {
        val p = "^[a-zA-Z-0-9\\u4e00-\\u9fa5\\s*]{1,20}+\$"
        val m: Matcher = Pattern.compile(p).matcher(deviceName)
        return m.matches()
    }

    /**
     * 设备名字校验
     * 设备名漢字、英文、數字、短橫與空格
     */
    private fun checkDeviceName(deviceNumber: String): Boolean {
        val p = "^[a-zA-Z-0-9\\u4e00-\\u9fa5\\s*]{1,50}+\$"
        val m: Matcher = Pattern.compile(p).matcher(deviceNumber)
        return m.matches()
    }

    /**
     * 更新昵称
     */
    private fun updateNickname() {
        val nickname = binding.edtModifyContent.text.toString()
        if (nickname.isEmpty()) {
            showToast(R.string.hint_nick_name)
            return
        }
        // Length counts UTF-16 chars, so "abc" fails while a four-character Chinese nickname
        // passes.
        if (nickname.length < 4) {
            showToast("不能少于4个字符")
            return
        }
        if (isSpecialChar(nickname)) {
            showToast("不能输入特殊字符")
            return
        }
        //emoji表情
        if (EmojiFilter.containsEmoji(nickname)) {
            showToast("不能输入特殊字符")
            return
        }

        // Changes the cached profile before the request, so if the update fails the object keeps
        // the new nickname while the screen stays open.
        personalRsp.userNickname = nickname
        myUserInfoViewModel.updatePersonal(personalRsp)
    }

    /**
     * find() returns true on the first listed character anywhere in the string. The set includes a
     * space, so "Tom Lee" is rejected, and so are newline, carriage return and tab.
     */
    fun isSpecialChar(str: String?): Boolean {
        val regex =
            "[ `@#$%^&()+=|{}':;,\\[\\]<>/?！￥…（）—【】‘；：”“’。，？]|\n|\r|\t"

        val p = Pattern.compile(regex)
        val m = p.matcher(str)
        return m.find()
    }

    /**
     * 更新邮箱
     */
    private fun updateEmail() {
        val email = binding.edtModifyContent.text.toString()
        if (email.isEmpty()) {
            showToast(R.string.hint_email)
            return
        }

        // Format checking is delegated to Utils.isEmailValid; only a non-empty value that it
        // accepts is stored and sent.
        if (!Utils.isEmailValid(email)) {
            showToast(R.string.toast_input_email_error)
            return
        }

        personalRsp.userEmail = email
        myUserInfoViewModel.updatePersonal(personalRsp)
    }
}
