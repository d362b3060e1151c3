/*
 * Lets the user redeem a charging gift card by typing a four-character security code. Card details
 * arrive either as a parcelable extra or, when "from" is "scan", through a lookup of the scanned
 * exchange code in RechargeCardListViewModel. Either way showUI draws the card into a success or
 * failure panel and records its detail id. The OK button sends the detail id and the code to
 * giftCardToChargingCard, and dataObserver answers the result by opening ExCodeSuccessfulActivity
 * and finishing, or by showing the server message in a dialog; tapping the info text loads the
 * carrier's station list through ObtainRechargeCardViewModel.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.text.SpannableString
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityExrechargeBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.model.GiftCardRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.StationListDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ObtainRechargeCardViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import org.json.JSONObject

class ExchangeActivity : BaseActivity<ActivityExrechargeBinding>() {

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel
    /**
     * Card handed in through BUNDLE_RECHARGE_CARD_NO in non-scan mode. Its giftCardDetailId,
     * denomination and carrierId drive redemption, the result price and the station lookup.
     */
    var currentData: GiftCardRsp? = null
    /**
     * Read only after a successful redemption, where a non-empty carrierId decides which extras
     * the result screen receives.
     */
    private var currentCard: ChargingCardRsp? = null
    /**
     * Filled by showUI from the displayed card and sent only on the scan path, so it stays empty
     * until a lookup has succeeded.
     */
    var giftCardDetailId = ""
    private var stationListDialog: StationListDialog? = null
    /**
     * Exchange code taken from BUNDLE_CODE and passed to the lookup when the screen is opened from
     * a scan.
     */
    private var scanCode: String? = ""
    /**
     * "scan" switches the card source, the station query source and the money source. Any other
     * value, including the empty default, uses currentData.
     */
    var from = ""

    @BindViewModel
    lateinit var obtainRechargeCardViewModel: ObtainRechargeCardViewModel

    override fun getLayoutId() = R.layout.activity_exrecharge

    override fun getToolbarTitleId() = R.string.title_ex_recharge

    override fun initLoadSirView() = binding.mNestedScrollView

    override fun initBefore() {
        super.initBefore()
        scanCode = intent.getStringExtra("BUNDLE_CODE")
        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated untyped call. Both give null when the extra is missing.
        currentData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_RECHARGE_CARD_NO", GiftCardRsp::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra("BUNDLE_RECHARGE_CARD_NO")
        }
        currentCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_RECHARGE_CARD_ID", ChargingCardRsp::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra("BUNDLE_RECHARGE_CARD_ID")
        }
        from = intent.getStringExtra("BUNDLE_FROM") ?: ""
    }

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)
        // In scan mode the loading state stays up until the getGiftCardByExchangeCodeLiveData
        // observer calls showLoadSirSuccess.
        if (from == "scan") {
            showLoadSirLoading()
            myRechargeCardViewModel.getGiftCardByExchangeCode(
                scanCode
            )
        } else {
            // Without a scan the card is already in hand: it is drawn at once, and the switch to
            // the success state is deferred by 300 ms through delayedLaunchWhenResumed.
            lifecycleScope.delayedLaunchWhenResumed(300L) {
                showLoadSirSuccess()
            }
            currentData?.let {
                showUI(it)
            }
        }
        val dm = resources.displayMetrics
        // Both code panels span the screen minus equal side margins. For example, at 1080 px wide
        // and density 3, 29 dp is 87 px, so w = 1080 - 174 = 906, and w1 = 1080 - 192 = 888.
        val w = dm.widthPixels - 29.getDp2px() * 2
        val w1 = dm.widthPixels - 32.getDp2px() * 2
        val relativeParams = binding.rlCode.layoutParams as ViewGroup.LayoutParams
        val relativeParams1 = binding.rlCode2.layoutParams as ViewGroup.LayoutParams

        relativeParams.width = w
        // Multiplying before dividing keeps the integer aspect ratio accurate: 906 * 195 / 317 =
        // 557, and 888 * 192 / 311 = 548 for the second panel.
        relativeParams.height = w * 195 / 317

        relativeParams1.width = w1
        relativeParams1.height = w1 * 192 / 311

        binding.rlCode.layoutParams = relativeParams
        binding.rlCode2.layoutParams = relativeParams1

        // Assigning flags replaces every existing paint flag with the underline alone, which also
        // clears anti-aliasing, so the next line turns it back on.
        binding.getHelp.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.getHelp.paint.isAntiAlias = true

        binding.txvInfo.fromHtml(getString(R.string.label_card_app_sites))

        // The help web dialog opens only while the flag is false. Setting it straight after means
        // later passes skip the dialog for as long as the flag stays true.
        if (!MMKVHelper.cardWebDialog) {
            DialogFragmentHelper.showWebViewDialog(
                supportFragmentManager, null, Environments.getWebUrl(WebType.HELP_CHARGING_CARD)
            )
            MMKVHelper.cardWebDialog = true
        }

    }

    override fun initListener() {
        super.initListener()

        binding.getCode.setOnSingleClickListener {
            DialogFragmentHelper.showImageDialog(supportFragmentManager, null, R.mipmap.get_code)
        }

        // The carrier id comes from the looked-up card in scan mode, otherwise from currentData.
        // When carrierId is null, no request is sent and no HUD is shown. The stationListLiveData
        // observer dismisses the HUD.
        binding.txvInfo.setOnSingleClickListener {
            if (from == "scan") {
                myRechargeCardViewModel.getGiftCardByExchangeCodeLiveData.value?.data?.let { info ->
                    info.carrierId?.let {
                        showKProgressHUDDialog("")
                        obtainRechargeCardViewModel.getStationCarrierDetailDTO(it)
                    }
                }
            } else if (currentData !== null) {
                currentData?.let {
                    it.carrierId?.let { it1 ->
                        showKProgressHUDDialog("")
                        obtainRechargeCardViewModel.getStationCarrierDetailDTO(it1)
                    }
                }

            } else {
                // Reached when there is no card at all in non-scan mode.
                showToast("暂无数据")
            }
        }

        binding.btnCancel.setOnSingleClickListener {
            finish()
        }

        binding.btnOk.setOnSingleClickListener {
            val editText = binding.editCode.text.toString()
            // An empty code and a code whose length is not exactly 4 each get a warning dialog,
            // and no request is sent. Only a four-character code goes on to redemption.
            if (editText.isNotEmpty()) {
                if (editText.length != 4) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("请输入正确的安全码！"),
                        getString(R.string.i_know),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                    )
                } else {
                    showKProgressHUDDialog("")
                    // The scan path sends the giftCardDetailId field set by showUI, so it is empty
                    // if the lookup never succeeded.
                    if (from == "scan") {
                        myRechargeCardViewModel.giftCardToChargingCard(
                            giftCardDetailId, null, editText
                        )
                    } else {
                        // The HUD shown above would otherwise stay up, because with no detail id
                        // no request is sent and the result observer never fires.
                        if (currentData?.giftCardDetailId == null) dismissKProgressHUDDialog()
                        currentData?.giftCardDetailId?.let {
                            myRechargeCardViewModel.giftCardToChargingCard(
                                it, null, editText
                            )
                        }
                    }
                }

            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString("请输入安全码!"),
                    getString(R.string.i_know),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }
        }
        binding.getHelp.setOnSingleClickListener {
            navigateCommonWebActivity(
                context = this, title = "", url = Environments.getWebUrl(WebType.HELP_CHARGING_CARD) + "?noHead=true"
            )
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        myRechargeCardViewModel.apply {
            // Each redemption result closes the HUD first, whether it succeeded or failed.
            giftCardToChargingCardLiveData.observe(this@ExchangeActivity) { resource ->
                dismissKProgressHUDDialog()
                if (resource.isSuccess()) {
                    var money = 0.0
                    if (from == "scan") {
                        // The price label uses the looked-up card's denomination in scan mode and
                        // currentData's otherwise, falling back to 0.0 when either is missing.
                        money = myRechargeCardViewModel.getGiftCardByExchangeCodeLiveData.value?.data?.denomination
                            ?: 0.0
                        //关闭扫码兑换
                        LiveEventBus.get<Boolean>("EVENT_EX_CLOSE").post(true)
                    } else {
                        money = currentData?.denomination ?: 0.0
                    }

                    // With a non-empty currentCard carrierId, the result screen gets that carrier
                    // id and the charging card number. Otherwise it gets the looked-up card's
                    // carrier id and no BUNDLE_CODE.
                    if (currentCard?.carrierId.isNullOrEmpty().not()) {
                        Intent(this@ExchangeActivity, ExCodeSuccessfulActivity::class.java).apply {
                            putExtra("BUNDLE_FLAG", currentCard?.carrierId)
                            putExtra("BUNDLE_CODE", currentCard?.chargingCardNo)
                            putExtra(
                                "BUNDLE_PRICE_NAME", CustomApplication.inst.getString(
                                    R.string.label_money_format, money
                                )
                            )
                        }.also {
                            startActivity(it)
                        }
                    } else {
                        Intent(this@ExchangeActivity, ExCodeSuccessfulActivity::class.java).apply {
                            putExtra(
                                "BUNDLE_FLAG",
                                myRechargeCardViewModel.getGiftCardByExchangeCodeLiveData.value?.data?.carrierId
                            )
                            putExtra(
                                "BUNDLE_PRICE_NAME", CustomApplication.inst.getString(
                                    R.string.label_money_format, money
                                )
                            )
                        }.also {
                            startActivity(it)
                        }
                    }
                    // Finishing after starting the result screen keeps this form off the back
                    // stack.
                    finish()
                } else {
                    // An error message that begins with "{" is parsed as a JSON object, and only
                    // its "message" field is shown. If that field is missing, no dialog appears.
                    // Any other message is shown as it is.
                    if (resource.message?.startsWith("{") == true) {
                        val json = JSONObject(resource.message)
                        if (json.has("message")) {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                getString(R.string.dialog_title_warm_tips),
                                SpannableString(json.getString("message")),
                                getString(R.string.i_know),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                true
                            )
                        }
                    } else {
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString(resource.message),
                            getString(R.string.i_know),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            true
                        )
                    }

                }
            }
        }

        // Lookup result for the scanned code. On failure the invalid-card panel is hidden, and the
        // no-network panel shows the returned message instead.
        myRechargeCardViewModel.getGiftCardByExchangeCodeLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            showLoadSirSuccess()
            if (resource.isSuccess()) {
                resource.data?.let {
                    showUI(it)
                }
            } else {
                binding.rlFail.gone()
                binding.rlNoNetwork.visible()
                binding.txvEmptyTitle.text = resource.message
            }
        }

        obtainRechargeCardViewModel.stationListLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess()) {
                // Each successful station load builds a new dialog from a mutable copy of the list
                // and replaces the earlier reference.
                stationListDialog = StationListDialog(resource.data?.toMutableList())
                stationListDialog?.show(supportFragmentManager, "StationListDialog")
            }

        }
    }


    /**
     * Chooses the panel from data.msg. "success" shows llSuccess with the card image. "已充值" and
     * "未激活" show rlFail with a matching title and subtitle. Any other value is treated as an
     * invalid card.
     */
    private fun showUI(data: GiftCardRsp) {
        var showing = false
        when (data.msg) {
            "success" -> {
                binding.llSuccess.visible()
                showing = true
                Glide.with(this).load(data.giftCardPic).error(R.drawable.station_big).placeholder(
                    R.drawable.station_big
                ).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            15.getDp2px()
                        )
                    )
                ).into(binding.rlCodeImg)
            }

            "已充值" -> {
                binding.rlFail.visible()
                showing = true
                Glide.with(this).load(data.giftCardPic).error(R.drawable.station_big).placeholder(
                    R.drawable.station_big
                ).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            15.getDp2px()
                        )
                    )
                ).into(binding.rlCodeImg2)


                binding.txvMsg.text = "已充值"
                binding.txvMsg2.text = "该充电礼品卡已被充值"
            }

            "未激活" -> {
                binding.rlFail.visible()
                showing = true
                Glide.with(this).load(data.giftCardPic).error(R.drawable.station_big).placeholder(
                    R.drawable.station_big
                ).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            15.getDp2px()
                        )
                    )
                ).into(binding.rlCodeImg2)


                binding.txvMsg.text = "未激活"
                binding.txvMsg2.text = "该充电礼品卡未被激活"
            }

            else -> {
                showing = false
            }
        }
        // The invalid-card case uses a different placeholder with no error drawable and hides the
        // second money row, which the other failure states leave visible.
        if (!showing) {
            binding.rlFail.visible()
            Glide.with(this).load(data.giftCardPic).placeholder(R.mipmap.bg_recharge_card_fail)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            15.getDp2px()
                        )
                    )
                ).into(binding.rlCodeImg2)
            binding.txvMsg.text = "无效卡"
            binding.txvMsg2.text = "该充电礼品卡不可用"
            binding.rlMoney2.gone()
        }
        // The code and money fields of both panels are filled whichever panel is visible. A null
        // denomination leaves the money text empty.
        giftCardDetailId = data.giftCardDetailId.toString()
        binding.txvCode.text = "兑换码：${data.exchangeCode}"
        binding.txvMoneyCode.text = data.denomination?.let { Utils.formatMoney5(it) }

        binding.txvCode2.text = "兑换码：${data.exchangeCode}"
        binding.txvMoneyCode2.text = data.denomination?.let { Utils.formatMoney5(it) }
    }
}
