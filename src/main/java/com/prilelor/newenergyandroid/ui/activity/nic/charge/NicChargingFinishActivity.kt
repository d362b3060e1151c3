/*
 * Shows the result screen after a charging session ends. initBefore reads a finish state and an
 * optional device code from the launching intent, and onCreate uses the state to pick the icon,
 * headline and toolbar title. Each time the screen resumes with a device code, it asks the view
 * model for survey status, and the observer shows or hides the invite panel from the answer. The
 * panel's close button hides it, and its accept button opens a web page whose URL ends with the
 * device code.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityNicChargingFinishBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalPileViewModel
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.mvvm.annotation.BindViewModel

class NicChargingFinishActivity : BaseThemeActivity<ActivityNicChargingFinishBinding>() {

    @BindViewModel
    lateinit var personalPileViewModel: PersonalPileViewModel
    /**
     * Defaults to 1, the fully charged branch, when the intent carries no state extra.
     */
    private var chargeFinishState = 1
    lateinit var myAppTheme: ParentTheme
    /**
     * Assigned only when the intent has the device code extra, and a null value becomes an empty
     * string. Without the extra it stays uninitialized, which onResume checks before querying.
     */
    lateinit var deviceCode: String

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)

        binding.txvChargeState.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvText1.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvText2.setTextColor(myAppTheme.activityTitleTextColor(this))
        // Theme id 1 uses the mipmap background, and every other theme id uses the drawable.
        binding.rlInvite.background = ContextCompat.getDrawable(
            this,
            if (myAppTheme.id() == 1) R.mipmap.skin1_invite_bg else R.drawable.invite_bg
        )
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nic_charging_finish
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charge_finish
    }

    override fun initBefore() {
        super.initBefore()

        chargeFinishState = intent.getIntExtra("BUNDLE_CHARGE_FINISH_STATE", 1)
        if (intent.hasExtra("BUNDLE_DEVICE_CODE")) deviceCode =
            intent.getStringExtra("BUNDLE_DEVICE_CODE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Relies on chargeFinishState already being read in initBefore. Any value other than 1, 2
        // or 3 leaves the layout's own icon and text unchanged.
        when (chargeFinishState) {
            1 -> { // 充满了
                binding.imvChargeState.setImageResource(R.drawable.pay_success)
                binding.txvChargeState.text = getString(R.string.title_charge_finish)
                updateToolbarTitle(getString(R.string.title_charge_finish))
            }

            2 -> {   // 异常了
                binding.imvChargeState.setImageResource(R.drawable.fail)
                binding.txvChargeState.text = getString(R.string.title_charging_exception)
                updateToolbarTitle(getString(R.string.title_charging_exception))
            }

            3 -> {   // 充电枪异常
                binding.imvChargeState.setImageResource(R.drawable.fail)
                binding.txvChargeState.text = getString(R.string.title_charging_exception)
                updateToolbarTitle(getString(R.string.title_charging_exception))

                // State 3 repeats state 2's failure display and also reveals the extra gun
                // exception text.
                binding.txvChargeGunException.visible()
            }

        }
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, each return to the foreground starts a new survey
        // query.
        if (::deviceCode.isInitialized) {
            personalPileViewModel.nicSurvey(deviceCode)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // A true value shows the invite panel, and false hides it.
        personalPileViewModel.surveyLiveData.observe(this) {
            if (it) binding.rlInvite.visible()
            else binding.rlInvite.gone()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.imvInviteClose.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickView: View) {
                    // The button is disabled for 1500 ms so that repeated taps in that window are
                    // ignored.
                    isClickable = false
                    binding.rlInvite.gone()
                    postDelayed({ isClickable = true }, 1500)
                }
            })
        }

        binding.txvAcceptInvite.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickView: View) {
                    isClickable = false
                    // The URL is the base address for the question page with the device code
                    // appended.
                    navigateCommonWebActivity(
                        this@NicChargingFinishActivity, getString(R.string.title_nic_question),
                        Environments.getWebUrl(WebType.NIC_QUESTION) + deviceCode,
                        false, true
                    )

                    // Unlike the close button, accepting leaves the invite panel visible.
                    postDelayed({ isClickable = true }, 1500)
                }
            })
        }
    }
}
