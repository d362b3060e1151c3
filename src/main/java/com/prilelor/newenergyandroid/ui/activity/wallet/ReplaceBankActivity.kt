/*
 * Lets the wallet owner replace the bank card bound to their electronic wallet. On creation it
 * requests the wallet owner's info, which fills the name, ID number and reserved phone labels. A
 * card number that is typed in or filled in by a camera scan triggers a bank-name lookup once it
 * is 15 to 19 characters long. The lookup result fills the bank label and is kept in nameByBankNo,
 * and submit later builds the change request from it. The change response posts a
 * "WalletChangeBank" bus event on success, then opens OpenResultActivity with a result type code
 * and closes this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.afollestad.inlineactivityresult.startActivityForResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityReplaceBankBinding
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.BankDistinguishRsp
import com.prilelor.newenergyandroid.model.NameByBankNo
import com.prilelor.newenergyandroid.model.WalletChangeBankRO
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraPreviewActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.VerificationCodeViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.WalletBindBankModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class ReplaceBankActivity : BaseActivity<ActivityReplaceBankBinding>() {

    @BindViewModel
    lateinit var walletBindBankModel: WalletBindBankModel

    /**
     * Card recognition result from the last successful scan; stays null until a scan returns data.
     */
    private var bankData: BankDistinguishRsp? = null

    private var walletChangeBankRO: WalletChangeBankRO? = null

    @BindViewModel
    lateinit var verificationCodeViewModel: VerificationCodeViewModel

    /**
     * Replaced by every lookup response, so it can become null; its id becomes the first field of
     * the change request.
     */
    private var nameByBankNo: NameByBankNo? = null

    /**
     * Id returned by the previous scan, sent back to the camera screen on the next scan; stays
     * empty until a scan returns a non-empty id.
     */
    private var relationIdBank = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The response comes back through findUserElectronicWalletInfoRspLiveData, observed in
        // dataObserver.
        walletBindBankModel.findUserElectronicWalletInfoRsp()
    }

    override fun dataObserver() {
        super.dataObserver()

        walletBindBankModel.findUserElectronicWalletInfoRspLiveData.observe(this) {
            binding.txvName.text = it.userRealName
            binding.txvIDCrad.text = it.identityNo
            // The phone shown here is what submit validates and sends, since there is no editable
            // phone field on this screen.
            binding.txvPhone.text = it.bankReservePhone
        }

        // A response without data clears the bank label, so unBank then shows the response message
        // as a snackbar.
        verificationCodeViewModel.findBankNameByBankNoLiveData.observe(this) {
            nameByBankNo = it.data
            binding.txvBankName.text = it.data?.bankName ?: ""
            unBank(it.message)
        }

        // Both branches close this screen; only the result type differs, "1" on success and "4" on
        // failure.
        walletBindBankModel.walletChangeBankLiveData.observe(this) {
            if (it.isSuccess) {
                //发消息通知
                LiveEventBus.get<String>("WalletChangeBank").post("success")

                val go = Intent(this, OpenResultActivity::class.java)
                go.putExtra("BUNDLE_RESULT_TYPE", "1")
                startActivity(go)

                finish()
            } else {
                val go = Intent(this, OpenResultActivity::class.java)
                go.putExtra("BUNDLE_RESULT_TYPE", "4")
                startActivity(go)

                finish()

                // A null message only skips the toast, because the result screen has already been
                // started.
                showToast(it.message ?: return@observe)
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // Each button ignores taps for 1500 ms after a click, so a double tap cannot start two
        // screens or two requests.
        binding.btnBank.also {
            it.setOnClickListener { _ ->
                it.isClickable = false
                startBankFront()
                it.postDelayed({ it.isClickable = true }, 1500)
            }
        }
        binding.btnSupportBank.also {
            it.setOnClickListener { _ ->
                it.isClickable = false
                supportedBank()
                it.postDelayed({ it.isClickable = true }, 1500)
            }
        }
        binding.btnSubmit.also {
            it.setOnClickListener { _ ->
                it.isClickable = false
                submit()
                it.postDelayed({ it.isClickable = true }, 1500)
            }
        }
        // Runs after every edit, including the setText from a scan, so each keystroke in the 15 to
        // 19 range sends a lookup.
        binding.editBankNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                bankName()
            }
        })
        binding.editBankNo.setOnFocusChangeListener { _, focus ->
            if (!focus) {
                bankName()
            }
        }
    }


    /**
     * Example: a 16-digit number sends a lookup, while a 14-digit one only clears the label.
     * Clearing the label leaves nameByBankNo as it was.
     */
    private fun bankName() {
        val bandNo = binding.editBankNo.text.toString()
        val len = bandNo.length
        if (len in 15..19) {
            verificationCodeViewModel.findBankNameByBankNo(bandNo)
        } else {
            binding.txvBankName.text = ""
        }
    }

    /**
     * Reads the label after the observer has set it, so a message is shown only when the lookup
     * found no bank name.
     */
    private fun unBank(message: String?) {
        val bankName = binding.txvBankName.text.toString()
        if (bankName.isEmpty()) {
            if (!message.isNullOrEmpty()) {
                SnackBarUtils().apply {
                    confirm(
                        binding.txvBankName,
                        message,
                        ContextCompat.getDrawable(
                            this@ReplaceBankActivity,
                            R.drawable.bg_charging_tips
                        )
                    )
                }.show()
            }
        }
    }

    /**
     * Opens the camera screen in bank-card-front mode with request code 70. On a positive result
     * it reads the recognized card data and copies the card number into the input.
     */
    @SuppressLint("InlinedApi")
    fun startBankFront() {
        val bundle = Bundle()
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", "BankCardFront")
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationIdBank)
        val intent = Intent(this, IDCameraPreviewActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 70) { result: Boolean, data: Intent ->
            if (result) {
                // From API 33 the typed getParcelableExtra overload is used; older versions use
                // the untyped call.
                bankData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA", BankDistinguishRsp::class.java)
                } else {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA")
                }
                //前置查询后返回ID和银行卡信息集合
                if (bankData != null && !bankData?.id.isNullOrEmpty()) {
                    relationIdBank = bankData?.id ?: ""
                }
                val bandNumber = bankData?.cardNumber ?: ""
                // Setting the text fires the TextWatcher, which starts the bank-name lookup for
                // the scanned number.
                binding.editBankNo.setText(bandNumber.toEditable())
            }
        }
    }

    fun supportedBank() {
        val go = Intent(this, SupportedBankActivity::class.java)
        startActivity(go)
    }

    /**
     * Checks run in this order: number not empty, length 15 to 19, bank recognized, phone not
     * empty, then phone format. The first check that fails shows a toast and stops the submit.
     */
    fun submit() {
        val bankNo = binding.editBankNo.text.toString()

        if (bankNo.isEmpty()) {
            showToast("银行卡号不能为空")
            return
        }

        val bankNoLen = bankNo.length
        if (bankNoLen !in 15..19) {
            showToast("银行卡号为15位到19位")
            return
        }

        val bankName = binding.txvBankName.text.toString()
        if (bankName.isEmpty()) {
            showToast("未识别出发卡银行")
            return
        }

        val phone = binding.txvPhone.text.toString()
        if (phone.isEmpty()) {
            showToast("手机号不能为空")
            return
        }

        if (!Utils.isPhone(phone)) {
            showToast("请输入正确11位手机号")
            return
        }

        // The id is null if no lookup has returned data.
        walletChangeBankRO = WalletChangeBankRO(
            nameByBankNo?.id,
            bankName,
            bankNo,
            phone
        )
        // The loading dialog is shown before the change request is sent.
        showKProgressHUDDialog(
            getString(R.string.label_loading_request)
        )
        walletBindBankModel.walletChangeBank(walletChangeBankRO ?: return)
    }

    /**
     * Layout inflated into ActivityReplaceBankBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_replace_bank
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_replace_bank
    }

    /**
     * Hides the line under the toolbar title.
     */
    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
