/*
 * Lets the user type or scan an exchange code against one recharge card and submit it for
 * redemption. The card arrives as a parcelable extra in initBefore and fills the header in
 * showCardUI. The text field can be filled by hand or from the scanner result callback. The
 * next-step button sends the code and the card's carrieUserChargingCardId through the view model,
 * and dataObserver handles the single response. The response either opens ExchangeActivity or
 * shows a tip.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityExrechargeCodeBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.StationListDialog
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import org.json.JSONObject

class ExchangeCodeActivity : BaseActivity<ActivityExrechargeCodeBinding>() {

    /**
     * Injected through the annotation rather than constructed here, so it must be bound before the
     * listeners and observer use it.
     */
    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel
    private var stationListDialog: StationListDialog? = null
    /**
     * Taken from the launch intent only and forwarded unchanged to ExchangeActivity; codes typed
     * or scanned on this screen go into editCode instead.
     */
    private var scanCode: String? = ""
    /**
     * May stay null when the extra is missing, which disables the header, the station list and
     * submission.
     */
    var currentItem: ChargingCardRsp? = null
    override fun getToolbarTitleId(): Int {
        return R.string.title_ex_recharge_code
    }

    override fun initBefore() {
        super.initBefore()
        scanCode = intent.getStringExtra("BUNDLE_CODE")
        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the generic, now-deprecated form with the same key.
        currentItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(
                "BUNDLE_RECHARGE_CARD_ID",
                ChargingCardRsp::class.java
            )
        else
            intent.getParcelableExtra<ChargingCardRsp>("BUNDLE_RECHARGE_CARD_ID")

    }

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)
        // Relies on currentItem having been read in initBefore; if initBefore has not set it yet,
        // the header stays empty.
        showCardUI()
        binding.btnStation.fromHtml(getString(R.string.label_review_applicable_sites))
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Whitespace-only text counts as empty, so typing "  " keeps the clear button hidden.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btnClear.visible()
                } else {
                    binding.btnClear.invisible()
                }
            }

        })
        binding.btnClear.setOnClickListener {
            // Clears only while the button is shown, which matches the non-blank text rule in
            // afterTextChanged.
            if (binding.btnClear.visibility == View.VISIBLE) {
                binding.editCode.text = "".toEditable()
            }
        }
        binding.btnScan.setOnSingleClickListener {
            val intent = Intent(this, ChargeScanActivity::class.java)
            // parse mode of the scanner for exchange codes
            intent.putExtra("BUNDLE_PARSE_QRCODE", 4)
            toScanActivity.launch(intent)
        }
        // The extra key says card id, but the value passed is chargingCardNo. A non-null card with
        // a null number does nothing, without showing the toast.
        binding.btnStation.setOnSingleClickListener {
            if (currentItem != null) {
                currentItem?.chargingCardNo?.run {
                    val intent = Intent(this@ExchangeCodeActivity, RechargeCardStationListActivity::class.java)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_ID", this)
                    startActivity(intent)
                }
            } else {
                showToast("暂无数据")
            }
        }
        binding.txvNextStep.setOnSingleClickListener {
            val content = binding.editCode.text.toString().trim()
            // Blank input shows the warning dialog. Non-blank input is sent only when
            // carrieUserChargingCardId is non-null; otherwise the tap silently does nothing and no
            // progress HUD appears.
            if (content.isNotEmpty()) {
                currentItem?.carrieUserChargingCardId?.let {
                    showKProgressHUDDialog("")
                    myRechargeCardViewModel.getGiftCardByExchangeCode(content, it)
                }
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString("兑换码不能为空"),
                    getString(R.string.i_know),
                    bCancelable = true
                )
            }
        }
    }


    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val toScanActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val idCode = result.data?.getStringExtra("BUNDLE_CODE")
                // Rejects a missing extra, an empty string and the literal text "null", so a
                // stringified null from the scanner is not placed in the field.
                if (idCode.isNullOrEmpty() || idCode.equals("null")) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("请扫描正确二维码"),
                        getString(R.string.i_know),
                        bCancelable = true
                    )
                } else {
                    // Replaces any typed text with the trimmed scan result; the afterTextChanged
                    // watcher then shows the clear button.
                    binding.editCode.text = idCode.trim().toEditable()
                }
            }
        }

    override fun dataObserver() {
        super.dataObserver()

        myRechargeCardViewModel.getGiftCardByExchangeCodeLiveData.observe(this) {
            // Dismissed before any branch so the HUD from the next-step tap never stays up,
            // whatever the outcome.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // The code is rejected only when the response names a carrier that differs from
                // the current card's. An empty or null carrierId skips this check and goes on to
                // the msg test.
                if (!it.data?.carrierId.isNullOrEmpty() && it.data?.carrierId != currentItem?.carrierId) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("兑换码不正确"),
                        getString(R.string.i_know),
                        bCancelable = true
                    )
                } else {
                    // Only the exact msg "success" proceeds. Any other value, including null,
                    // shows the response tip, or an empty dialog when tip is null.
                    if (it.data?.msg == "success") {
                        val intent = Intent(this, ExchangeActivity::class.java)
                        // Passes the whole response object, not a card number, under this key,
                        // together with the original launch code, the card and an action flag of
                        // true.
                        intent.putExtra("BUNDLE_RECHARGE_CARD_NO", it.data)
                        intent.putExtra("BUNDLE_CODE", scanCode)
                        intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem)
                        intent.putExtra("BUNDLE_RECHARGE_CARD_ACTION", true)
                        startActivity(intent)
                    } else {
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString(it.data?.tip.orEmpty()),
                            getString(R.string.i_know),
                            bCancelable = true
                        )
                    }
                }
            } else {
                val message = it.message
                // the error message may carry a JSON body with "tip" or "message"
                if (!message.isNullOrEmpty() && message.startsWith("{")) {
                    val rspError = JSONObject(message)
                    var mResult = rspError.optString("tip")
                    // optString yields an empty string for a missing key. For example,
                    // {"message":"expired"} gives tip "" and so falls back to "expired".
                    if (mResult.isNullOrEmpty()) {
                        mResult = rspError.optString("message")
                    }
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString(mResult.orEmpty()),
                        getString(R.string.i_know),
                        bCancelable = true
                    )
                } else {
                    it.message?.run {
                        showToast(this)
                    }
                }
            }

        }


    }

    private fun showCardUI() {
        // With no card the header views keep their layout defaults.
        if (currentItem == null) return
        // Loads through the application context, so the request is not tied to this activity's
        // lifecycle. The logo is cropped to a circle, and the placeholder is shown while loading
        // or when logo is null.
        Glide.with(CustomApplication.inst).load(currentItem?.logo)
            .placeholder(R.mipmap.img_recharge_card_list_img_default)
            .apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            )
            .into(binding.imgType)

        binding.txvCardName.text = currentItem?.chargingCardName
        binding.txvCompany.text = currentItem?.carrierName
        binding.txvNumber.text = "NO." + currentItem?.chargingCardNo
        // Balance is formatted only when present; a null balance sets the text to null, leaving
        // the view empty.
        binding.txvMoney.text = currentItem?.balance?.toDouble()?.let { Utils.formatMoney5(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exrecharge_code
    }
}
