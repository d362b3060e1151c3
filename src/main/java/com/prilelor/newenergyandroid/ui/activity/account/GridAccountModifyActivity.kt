/*
 * Lets the user edit the account name and account number held in a device's basic pile settings.
 * initData reads the settings passed in the intent and fills the two fields. Text watchers keep
 * the save button's enabled state and colours in step with the fields. Save validates the input
 * and sends a new settings object through PileSettingViewModel. When updateBasicSettingLiveData
 * emits, the screen opens GridAccountInfoActivity with the edited values and finishes. personalRsp
 * is shared across these steps: if the intent carried no settings, it stays null and nothing is
 * sent.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityGridAccountModifyBinding
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.PileSettingViewModel
import com.zhan.mvvm.annotation.BindViewModel
import java.util.regex.Pattern

class GridAccountModifyActivity: BaseThemeActivity<ActivityGridAccountModifyBinding>() {
    @BindViewModel
    lateinit var pileSettingViewModel: PileSettingViewModel
    /**
     * Supplies the deviceId reused in every update. While it is null, save sends nothing and the
     * result screen receives null.
     */
    private var personalRsp: PersonalPileBasicSettingRO? = null
    lateinit var myAppTheme: ParentTheme

    override fun syncTheme(appTheme: AppTheme) {
        // The cast expects the supplied theme to be a ParentTheme; any other AppTheme throws
        // ClassCastException here.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.txvModifyItem.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtAccountNameLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtAccountName.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtAccountName.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.edtAccountNoLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtAccountNo.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtAccountNo.setHintTextColor(myAppTheme.activityHintTextColor(this))
    }
    override fun getStartTheme(): AppTheme =
        ThemeManager.getInstance().getCurrentTheme()

    override fun getToolbarTitleId(): Int {
        return R.string.title_grid_account
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_grid_account_modify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        if(intent.hasExtra("BUNDLE_GRID_ACCOUNT_EDIT")) {
            // The typed getParcelableExtra overload exists only from API 33, so older devices fall
            // back to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                personalRsp = intent.getParcelableExtra("BUNDLE_GRID_ACCOUNT_EDIT", PersonalPileBasicSettingRO::class.java)
            } else {
                @Suppress("DEPRECATION")
                personalRsp = intent.getParcelableExtra("BUNDLE_GRID_ACCOUNT_EDIT")
            }
            // A null name or account in the settings leaves the field empty.
            binding.edtAccountName.setText(personalRsp?.accountName)
            binding.edtAccountNo.setText(personalRsp?.account)
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        // Runs once the view model reports a finished update. The object handed on is rebuilt from
        // the current field text with the incoming deviceId, not taken from the response.
        pileSettingViewModel.updateBasicSettingLiveData.observe(this) {
            showToast("保存成功")
            var basic = personalRsp?.let {
                PersonalPileBasicSettingRO(it.deviceId, accountName =
                binding.edtAccountName.text.toString(),account = binding.edtAccountNo.text.toString())
            }
            val intent = Intent(this@GridAccountModifyActivity, GridAccountInfoActivity::class.java)
            intent.putExtra("BUNDLE_GRID_ACCOUNT", basic)
            startActivity(intent)
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnSave.setOnClickListener {
            // Blocks repeated taps for 1500 ms so a double tap cannot send two updates.
            // isClickable is separate from isEnabled, which canAddState controls.
            it.isClickable = false
            updateInfo()
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        binding.edtAccountName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated after every edit to either field.
                canAddState()
            }

        })
        binding.edtAccountNo.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                canAddState()
            }

        })
    }
    private fun checkAccountName(account: String): Boolean {
        // Matches only 1 to 20 characters from U+4E00 to U+9FA5. For example, "张三" passes, while
        // "Zhang", "张三1" or 21 such characters fail.
        val pattern = "^[\\u4e00-\\u9fa5]{1,20}+\$"
        return Pattern.matches(pattern, account)
    }
    /**
     * Checks only that both fields are non-empty; the Chinese-name rule is applied at save time.
     * The enabled state uses a left-to-right three-colour gradient, and the disabled state uses
     * one flat colour.
     */
    private fun canAddState(){
        val name = binding.edtAccountName.text.toString()
        val no = binding.edtAccountNo.text.toString()
        if (name.isNotEmpty() && no.isNotEmpty()){
            binding.btnSave.isEnabled = true
            binding.btnSave.delegate.setGradientDrawable(ContextCompat.getColor(this,
                R.color.btnStartColor),
                ContextCompat.getColor(this, R.color.btnMiddleColor),
                ContextCompat.getColor(this, R.color.btnEndColor),
                "LEFT_RIGHT")
            binding.btnSave.setTextColor(ContextCompat.getColor(this,
                R.color.text_black_4))
        }else{
            binding.btnSave.isEnabled = false
            binding.btnSave.delegate.setGradientDrawable(ContextCompat.getColor(this,
                R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                "LEFT_RIGHT")
            binding.btnSave.setTextColor(ContextCompat.getColor(this,
                R.color.txt_enable_color))
        }

    }

    /**
     * Checks run in order: name empty, name not Chinese, number empty. Each stops at the first
     * failure with a toast. The number gets no format check beyond being non-empty.
     */
    internal fun updateInfo() {
        val name = binding.edtAccountName.text.toString()
        val no = binding.edtAccountNo.text.toString()
        if (name.isEmpty()){
            showToast("请输入户名")
            return
        }
        if (!checkAccountName(name)){
            showToast("请输入中文")
            return
        }
        if (no.isEmpty()){
            showToast("请输入户号")
            return
        }
        // Keeps the incoming deviceId and replaces only the two account fields.
        var basic = personalRsp?.let {
            PersonalPileBasicSettingRO(it.deviceId, accountName = name,account = no)
        }
        if (basic != null) {
            pileSettingViewModel.updateBasicSetting(basic)
        }
    }
}
