/*
 * Collects identity, address and bank details to open an electronic wallet, then submits them.
 * Camera screens return recognized ID card front, ID card back and bank card data, which fill the
 * form and the relation ids sent back on the next scan. The province, city and county picker reads
 * lists built from the province data observed in dataObserver. Entering a card number looks up its
 * issuing bank. submit checks the form in a fixed order, builds a WalletOpenRO and calls
 * walletOpen; the result either opens the result screen and posts "walletOpen", which finishes
 * this screen, or opens SMS verification.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityOpenElectronicWalletBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.BankDistinguishRsp
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.prilelor.newenergyandroid.model.NameByBankNo
import com.prilelor.newenergyandroid.model.WalletOpenRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraPreviewActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyUserInfoViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.VerificationCodeViewModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.SpannableStringUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class OpenElectronicWalletActivity : BaseActivity<ActivityOpenElectronicWalletBinding>() {

    /**
     * Set from the front scan and empty until one succeeds; submit treats an empty value as "front
     * not uploaded".
     */
    private var identityCardNo = ""
    /**
     * Taken from the back scan's enddate; submit treats an empty value as "back not uploaded".
     */
    private var endDate = ""
    /**
     * Id from the latest ID scan, front or back, passed to the camera as BUNDLE_ID_RELATION_ID so
     * both sides share it; kept unchanged when a result carries no id.
     */
    private var relationId = ""
    /**
     * Same role as relationId, but only for bank card scans.
     */
    private var relationIdBank = ""

    // 身份证
    private var frontData: IdDistinguishRsp? = null
    private var backData: IdDistinguishRsp? = null

    // 银行卡
    private var bankData: BankDistinguishRsp? = null

    /**
     * Parallel picker data: options1Items[i] is province i, options2Items[i] holds its city names
     * and options3Items[i][j] holds the county names of city j.
     */
    private var options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Picker selections read by submit for region codes and names; each stays null until picked,
     * and city or county can be null for a placeholder entry.
     */
    private var provinceSelect: CityRO? = null
    private var citySelect: CityRO? = null
    private var countySelect: CityRO? = null

    /**
     * Result of the last bank lookup; submit takes bankId and bankName from it.
     */
    private var nameByBankNo: NameByBankNo? = null
    private var walletOpenRO: WalletOpenRO? = null

    /**
     * Toggled by agreeOr; submit goes on only when it is exactly true.
     */
    private var agree: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.activity_open_electronic_wallet
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_open_electronic_wallet
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    @BindViewModel
    lateinit var myUserInfoViewModel: MyUserInfoViewModel

    @BindViewModel
    lateinit var verificationCodeViewModel: VerificationCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link movement method is required, otherwise the clickable spans below get no taps.
        binding.txvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Each setClick pairs a span with one agreement title, and its onClick opens that
        // agreement's web page from Environments.getWebUrl.
        binding.txvAgreement.text = SpannableStringUtils.Builder(binding.txvAgreement.text.toString())
            .setForegroundColor(ContextCompat.getColor(this, R.color.text_gray_2))
            .setClick(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateCommonWebActivity(
                        "",
                        Environments.getWebUrl(WebType.ELECTRONIC_WALLET_NOTICE)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Default span styling is applied first, then the color is changed to blue and
                    // the underline removed.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@OpenElectronicWalletActivity, R.color.text_blue_4)
                    ds.isUnderlineText = false
                }
            }, "《电子钱包开户个人信息收集告知与承诺》、")
            .setClick(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateCommonWebActivity(
                        "",
                        Environments.getWebUrl(WebType.PERSONAL_RMB)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@OpenElectronicWalletActivity, R.color.text_blue_4)
                    ds.isUnderlineText = false
                }
            }, "《个人银行电子账户服务协议》、")
            .setClick(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateCommonWebActivity(
                        "",
                        Environments.getWebUrl(WebType.ELECTRONIC_WALLET_PROMISES)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@OpenElectronicWalletActivity, R.color.text_blue_4)
                    ds.isUnderlineText = false
                }
            }, "《中国工商银行电子银行个人客户服务协议》")
            .create()

        // 查询最新市区树
        myUserInfoViewModel.cityTree()
    }

    override fun dataObserver() {
        super.dataObserver()
        // submit shows the progress dialog, so it is dismissed for every outcome. Data equal to
        // "success" means the wallet opened directly; any other data is passed to
        // VerificationCodeActivity as BUNDLE_VERIFICATION_SMS along with the entered phone.
        verificationCodeViewModel.walletOpenLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess) {
                if (resource.data == "success") {
                    // This post also reaches the "walletOpen" observer registered in initListener,
                    // which finishes this activity.
                    LiveEventBus
                        .get<String>("walletOpen")
                        .post("success")

                    startActivity(Intent(this, OpenResultActivity::class.java).apply {
                        putExtra("BUNDLE_RESULT_TYPE", "0")
                    })
                } else {
                    startActivity(Intent(this, VerificationCodeActivity::class.java).apply {
                        putExtra("BUNDLE_VERIFICATION_CODE", "0")
                        putExtra("BUNDLE_VERIFICATION_PHONE",
                            binding.editPhone.text.toString())
                        putExtra("BUNDLE_VERIFICATION_SMS", resource.data)
                    })
                }
            } else {
                showToast("${resource.message}")
            }
        }

        // Flattens the province tree into the three picker lists, keeping the same indices as the
        // province list so modifyCity can map picked positions back to CityRO objects.
        myUserInfoViewModel.provinceListLiveData.observe(this) {
            options1Items.clear()
            it.forEach { province ->
                options1Items.add(province.name)
                val thisCountries = ArrayList<String>()
                val listCity = ArrayList<ArrayList<String>>()
                province.children.forEach { city ->
                    thisCountries.add(city.name)
                    val cityChildren = ArrayList<String>()
                    city.children.forEach { streets ->
                        cityChildren.add(streets.name)
                    }
                    listCity.add(cityChildren)
                }
                // A province with no cities gets [""] for cities and [[""]] for counties, so each
                // province has at least one entry in every column. Picking it yields an empty city
                // name, and citySelect becomes null through getOrNull.
                if (thisCountries.isEmpty()) {
                    thisCountries.add("")
                }
                if (listCity.isEmpty()) {
                    listCity.add(arrayListOf(""))
                }
                options2Items.add(thisCountries)
                options3Items.add(listCity)
            }
        }

        // The lookup result is stored even when null, and the bank name is then blanked; unBank
        // shows the server message only in that blank case.
        verificationCodeViewModel.findBankNameByBankNoLiveData.observe(this) { resource ->
            nameByBankNo = resource.data
            binding.txvBankName.text = resource.data?.bankName ?: ""
            unBank(resource.message)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnPositive.setOnClickListener {
            // The button stays unclickable for 1.5 seconds so a quick double tap can't start the
            // action twice; the same pattern guards each button below.
            it.isClickable = false
            startAuthIDFront()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        binding.btnBack.setOnClickListener {
            it.isClickable = false
            startAuthIDBack()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        binding.txvArea.setOnClickListener {
            it.isClickable = false
            modifyCity()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        binding.btnBank.setOnClickListener {
            it.isClickable = false
            startBankFront()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        binding.btnSupportBank.setOnClickListener {
            it.isClickable = false
            supportedBank()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        binding.btnAgree.setOnClickListener {
            it.isClickable = false
            agreeOr()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        binding.btnSubmit.setOnClickListener {
            it.isClickable = false
            submit()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        // Every edit reruns bankName, but a server lookup only happens when the length is between
        // 15 and 19.
        binding.editBankNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                bankName()
            }
        })
        // Losing focus reruns the lookup as well.
        binding.editBankNo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                bankName()
            }
        }
        // Any string posted to "walletOpen" closes this screen, including the post this activity
        // makes on success.
        LiveEventBus
            .get("walletOpen", String::class.java)
            .observe(this) {
                finish()
            }
    }

    private fun unBank(message: String?) {
        // The snack bar appears only when no bank name was found and a message is present.
        if (binding.txvBankName.text.toString().isEmpty() && !message.isNullOrEmpty()) {
            with(SnackBarUtils()) {
                confirm(binding.txvBankName, message, ContextCompat.getDrawable(this@OpenElectronicWalletActivity, R.drawable.bg_charging_tips))
                show()
            }
        }
    }

    /**
     * 查询银行卡
     */
    private fun bankName() {
        val bankNo = binding.editBankNo.text.toString()
        // A 16-digit number triggers a lookup. A 14-digit number clears the bank name, so submit
        // later stops at 未识别出发卡银行.
        if (bankNo.length in 15..19) {
            verificationCodeViewModel.findBankNameByBankNo(bankNo)
        } else {
            binding.txvBankName.text = ""
        }
    }

    /**
     * 身份证正面
     */
    private fun startAuthIDFront() {
        val bundle = Bundle()
        // Tells the camera screen this is the front side, and passes the current relationId so the
        // scan is linked to earlier ones.
        bundle.putBoolean("IsUnLimited", true)
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", "IdCardFront")
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationId)
        startActivityForResult(
            Intent(this, IDCameraActivity::class.java).putExtras(bundle),
            70) { resultCode, data ->
            if (resultCode) {
                // On API 33 and later the typed getParcelableExtra is used; older versions fall
                // back to the untyped call.
                frontData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA", IdDistinguishRsp::class.java)
                } else {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA")
                }
                val idCardFilePath = data.getStringExtra("BUNDLE_ID_CARD_FILE")
                // relationId changes only when the result has a non-empty id, so an earlier id is
                // not overwritten with a blank.
                if (frontData != null && !frontData!!.id.isNullOrEmpty()) {
                    relationId = frontData?.id ?: ""
                }
                // A missing result leaves name and identityCardNo empty, and submit then rejects
                // the form.
                val name = frontData?.name ?: ""
                identityCardNo = frontData?.idcardno ?: ""
                binding.txvName.text = name
                binding.txvIDCrad.text = identityCardNo
                Glide.with(this@OpenElectronicWalletActivity).load(idCardFilePath).into(binding.imvPositive)
                binding.imvPositiveTake.gone()
            }
        }
    }

    /**
     * 身份证反面
     */
    private fun startAuthIDBack() {
        val bundle = Bundle()
        bundle.putBoolean("IsUnLimited", true)
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", "IdCardReverse")
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationId)
        startActivityForResult(
            Intent(this, IDCameraActivity::class.java).putExtras(bundle),
            70) { resultCode, data ->
            if (resultCode) {
                // Same flow as the front scan; the back supplies begindate, enddate and gov to the
                // request.
                backData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA", IdDistinguishRsp::class.java)
                } else {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA")
                }
                val idCardFilePath = data.getStringExtra("BUNDLE_ID_CARD_FILE")
                if (backData != null && !backData!!.id.isNullOrEmpty()) {
                    relationId = backData?.id ?: ""
                }
                endDate = backData?.enddate ?: ""
                Glide.with(this@OpenElectronicWalletActivity).load(idCardFilePath).into(binding.imvBack)
                binding.imvBackTake.gone()
            }
        }
    }

    /**
     * 修改所在地
     */
    private fun modifyCity() {
        // The callback receives the three picked indices, which index the parallel lists built in
        // dataObserver.
        val pvOptions = OptionsPickerBuilder(this
        ) { options1, options2, options3, _ ->
            //返回的分别是三个级别的选中位置
            val tx1 = if (options1Items.size > 0) {
                options1Items[options1]
            } else {
                ""
            }
            // Each level is guarded by size checks so empty lists give "" instead of an index
            // error.
            val tx2 = if (options2Items.size > 0 && options2Items[options1].size > 0) {
                options2Items[options1][options2]
            } else {
                ""
            }
            val tx3 = if (options2Items.size > 0 && options3Items[options1].size > 0 &&
                options3Items[options1][options2].size > 0 && options3Items[options1][options2][options3] != null) {
                options3Items[options1][options2][options3]
            } else {
                ""
            }
            // CityRO objects are read from the province list with the same indices. getOrNull lets
            // placeholder positions give null instead of throwing.
            provinceSelect = myUserInfoViewModel.provinceListLiveData.value?.get(options1)
            citySelect = myUserInfoViewModel.provinceListLiveData.value?.get(options1)?.children?.getOrNull(options2)
            countySelect = myUserInfoViewModel.provinceListLiveData.value?.get(options1)?.children?.getOrNull(options2)?.children?.getOrNull(options3)
            // The names are joined with no separator; for example, province A, city B and county C
            // display as "ABC". submit only checks that this text is non-empty.
            val txx = tx1 + tx2 + tx3
            binding.txvArea.text = txx
        }.setTitleText(getString(R.string.label_chioce_city))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
            .build<Any>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        (pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout).setBackgroundResource(R.drawable.picker_title_corner)
        pvOptions.show()
    }

    /**
     * 银行卡
     */
    private fun startBankFront() {
        val bundle = Bundle()
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", "BankCardFront")
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationIdBank)
        // Bank cards go through IDCameraPreviewActivity rather than IDCameraActivity, with
        // relationIdBank as the relation id.
        startActivityForResult(
            Intent(this, IDCameraPreviewActivity::class.java).putExtras(bundle),
            70) { resultCode, data ->
            if (resultCode) {
                bankData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA", BankDistinguishRsp::class.java)
                } else {
                    data.getParcelableExtra("BUNDLE_ID_CARD_DATA")
                }
                if (bankData != null && !bankData!!.id.isNullOrEmpty()) {
                    relationIdBank = bankData?.id ?: ""
                }
                // Setting the text fires the TextWatcher, so the recognized number is looked up at
                // once; a null result empties the field.
                binding.editBankNo.text = (bankData?.cardNumber ?: "").toEditable()
            }
        }
    }

    /**
     * 支持的银行卡
     */
    private fun supportedBank() {
        startActivity(Intent(this, SupportedBankActivity::class.java))
    }

    /**
     * 同意...
     */
    private fun agreeOr() {
        // A null or false value becomes true and shows the checked image; true goes back to false
        // with the normal image.
        agree = if (agree == true) {
            binding.imvAgree.setImageResource(R.mipmap.skin1_ic_cb_yellow_normal)
            false
        } else {
            binding.imvAgree.setImageResource(R.mipmap.skin1_ic_cb_yellow_checked)
            true
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns, so only one problem is
     * reported per tap.
     */
    private fun submit() {
        if (identityCardNo.isEmpty()) {
            showToast("请上传身份证正面")
            return
        }
        if (endDate.isEmpty()) {
            showToast("请上传身份证反面")
            return
        }
        // txvName is filled only by the front scan, so this fails when the recognized name was
        // empty.
        if (binding.txvName.text.toString().isEmpty()) {
            showToast("姓名不能为空")
            return
        }
        if (binding.txvArea.text.toString().isEmpty()) {
            showToast("请选择所在（省、市、区）")
            return
        }
        val bankNo = binding.editBankNo.text.toString()
        if (bankNo.isEmpty()) {
            showToast("银行卡号不能为空")
            return
        } else if (bankNo.length !in 15..19) {
            showToast("银行卡号为15位到19位")
            return
        }
        if (binding.txvBankName.text.toString().isEmpty()) {
            showToast("未识别出发卡银行")
            return
        }
        val phone = binding.editPhone.text.toString()
        if (phone.isEmpty()) {
            showToast("手机号不能为空")
            return
        } else if (!Utils.isPhone(phone)) {
            showToast("请输入正确11位手机号")
            return
        }

        if (agree != true) {
            showToast("请同意相关协议")
            return
        }

        // Combines the front scan (address, birthday, idcardno, name, nation, sex), the back scan
        // (begindate, enddate, gov), the bank lookup, the typed card number and phone, and the
        // picked region. Any missing part is sent as null.
        walletOpenRO = WalletOpenRO(
            address = frontData?.address,
            bankId = nameByBankNo?.id,
            bankName = nameByBankNo?.bankName,
            bankNo = bankNo,
            bankReservePhone = phone,
            begindate = backData?.begindate,
            birthday = frontData?.birthday,
            cityCode = citySelect?.code,
            cityName = citySelect?.name,
            countyCode = countySelect?.code,
            countyName = countySelect?.name,
            enddate = backData?.enddate,
            gov = backData?.gov,
            idcardno = frontData?.idcardno,
            name = frontData?.name,
            nation = frontData?.nation,
            provinceName = provinceSelect?.name,
            provinceCode = provinceSelect?.code,
            sex = frontData?.sex
        )

        // The dialog stays up until the walletOpenLiveData observer dismisses it.
        showKProgressHUDDialog(getString(R.string.label_loading_request))
        verificationCodeViewModel.walletOpen(walletOpenRO!!)
    }
}
