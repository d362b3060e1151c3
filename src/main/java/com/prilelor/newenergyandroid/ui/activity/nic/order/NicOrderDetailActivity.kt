/*
 * Shows the detail page for one charging order and fills it from the view model's order data. An
 * order code comes from the launch intent, either from a push-notification JSON payload or a plain
 * extra, and is stored in orderCode. The order request, the charging-curve request and the
 * privacy-phone binding all read that field. Each successful order emission fills the layout and
 * then requests the curve, whose list feeds the two chart managers built in initView. Clicking the
 * owner name fetches a privacy number and dials it when it arrives, while the earnings row expands
 * or collapses the fee breakdown.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPersonalPileOrderDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.manager.NicChartManager
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.NicOrder
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.ChargePeriodDialog
import com.prilelor.newenergyandroid.ui.viewmodel.NicOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.zhan.mvvm.annotation.BindViewModel
import org.json.JSONObject

/**
 * 用电订单详情
 */
class NicOrderDetailActivity : BaseThemeActivity<ActivityPersonalPileOrderDetailBinding>() {
    /**
     * Every request on this screen goes to this view model, and dataObserver observes its three
     * LiveData streams: order, curve and privacy phone.
     */
    @BindViewModel
    lateinit var nicOrderDetailViewModel: NicOrderDetailViewModel
    /**
     * Stays empty until getMyIntent finds a code, and an empty string is what the loads and the
     * phone binding then receive.
     */
    var orderCode: String = ""
    /**
     * Starts collapsed, so the first click on the earnings row shows the breakdown rows; every
     * click flips it.
     */
    private var isShowAmountDetails = false
    /**
     * Wraps orderLineChart1 and orderLineChart2, and the curve observer feeds them with series
     * selector 1 and 2. It is lateinit because the binding is only ready in initView.
     */
    private lateinit var chargeChartManager1: NicChartManager
    private lateinit var chargeChartManager2: NicChartManager

    /**
     * Drives chart styling and text colours; id() 0 enables the arc header and id() 1 picks the
     * skin background and the extra top line. syncTheme replaces it.
     */
    private var myAppTheme: ParentTheme = BlackTheme()

    /**
     * Enabled from creation so system back always goes through checkTask, the same path the
     * toolbar home button takes.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun getStartTheme(): AppTheme = BlackTheme(false)

    /**
     * Re-reads the extras when this instance receives a new intent. Only a push payload with a
     * non-empty orderCode sends a new request here; the plain-extra branch just stores the code.
     */
    override fun onNewIntent(intent: Intent?) {
        intent?.let { getMyIntent(intent) }
        super.onNewIntent(intent)
    }

    /**
     * The toolbar home arrow is consumed here so it runs checkTask instead of the default up
     * navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                checkTask()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initBefore() {
        super.initBefore()
        if (intent != null) {
            val mIntent = intent
            getMyIntent(mIntent)
        }
    }

    /**
     * handleOnClick-style parsing: a non-empty payload is read as JSON and optString returns an
     * empty string when orderCode is absent, so no request is sent then. Without a payload the
     * code falls back to the BUNDLE_ORDER_CODE extra, or stays empty.
     */
    private fun getMyIntent(mIntent: Intent) {
        val content = JPushExtras.handleOpenClick(mIntent)
        if (!content.isNullOrEmpty()) {
            orderCode = JSONObject(content).optString("orderCode")
            // A push launch requests the order here as soon as the code is known.
            if (orderCode.isNotEmpty()) nicOrderDetailViewModel.nicOrderDetail(orderCode)
        } else if (mIntent.getStringExtra("BUNDLE_ORDER_CODE") != null) {
            orderCode = mIntent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        }
    }

    override fun initView() {
        super.initView()
        // Registered with this activity as lifecycle owner, so the callback only acts while the
        // activity is alive.
        onBackPressedDispatcher.addCallback(this, onBackPress) // 注册回调
        binding.root.findViewById<View>(R.id.viewStatusBar).setBackgroundColor(
            ContextCompat.getColor(this, android.R.color.transparent)
        )
        binding.root.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            ContextCompat.getColor(this, android.R.color.transparent)
        )
        // The order observer later replaces this loading state with success, error or the no-order
        // view.
        this.showLoadSirLoading()
        // The same yellow colour is passed for both arguments of setColor.
        if (myAppTheme.id() == 0) {
            binding.arcHeaderView.visible()
            binding.arcHeaderView.setColor(
                ContextCompat.getColor(this, R.color.text_yellow_4),
                ContextCompat.getColor(this, R.color.text_yellow_4)
            )
        }

        // Both charts are styled with the current theme before any curve data exists, so setData
        // later only supplies points.
        chargeChartManager1 = NicChartManager(binding.orderLineChart1)
        chargeChartManager1.initOrderUI(myAppTheme)
        chargeChartManager2 = NicChartManager(binding.orderLineChart2)
        chargeChartManager2.initOrderUI(myAppTheme)
    }

    /**
     * The scroll view holding the whole order page is the area the loading, error and success
     * states apply to.
     */
    override fun initLoadSirView(): NestedScrollView = binding.svOrder

    override fun initData() {
        super.initData()
        // Requests the order with the code captured in initBefore; for a push launch getMyIntent
        // has already sent one request, so this sends another.
        nicOrderDetailViewModel.nicOrderDetail(orderCode)
    }

    override fun initListener() {
        super.initListener()

        // Each click disables the view and re-enables it after 1500 ms, so rapid taps cannot open
        // several dialogs; the same pattern guards the other two listeners.
        binding.txvChargePeriod.setOnClickListener {
            binding.txvChargePeriod.isClickable = false
            val value = nicOrderDetailViewModel.orderLiveData.value
            if (value != null && !value.isFailure()) {
                // True for any isPersonalShare other than 0, including a null field or null data.
                val shouldStopPersonalPile = !(value.data?.isPersonalShare == 0)

                val chargePeriodListData = value.data?.chargePeriodList
                // No dialog is shown when data or its period list is null; the click is then just
                // swallowed.
                val dialogFragment = if (value.data != null && chargePeriodListData != null) {
                    ChargePeriodDialog(shouldStopPersonalPile, chargePeriodListData, myAppTheme)
                } else {
                    null
                }
                dialogFragment?.show(supportFragmentManager, "ChargePeriodDialog")
            }
            binding.txvChargePeriod.postDelayed({ binding.txvChargePeriod.isClickable = true }, 1500)
        }
        //私桩
        binding.txvUserName.setOnClickListener {
            binding.txvUserName.isClickable = false
            // The loading HUD is shown only when a phone number exists, and the privacy-phone
            // observer dismisses it whatever the result.
            nicOrderDetailViewModel.orderLiveData.value?.let { orderResource ->
                orderResource.data?.let { nicOrder: NicOrder ->
                    nicOrder.chargeUserPhone?.let { chargeUserPhone ->
                        showKProgressHUDDialog("加载中")
                        nicOrderDetailViewModel.bindPrivacyPhone(chargeUserPhone, orderCode)
                    }
                }
            }
            binding.txvUserName.postDelayed({ binding.txvUserName.isClickable = true }, 1500)
        }

        binding.txvOrderEarning.setOnClickListener {
            binding.txvOrderEarning.isClickable = false
            // The four breakdown rows and the arrow direction follow isShowAmountDetails, which
            // flips after the views change.
            if (isShowAmountDetails) {
                binding.lineOrderAmount.gone()
                binding.llChargeFee.gone()
                binding.llOrderService.gone()
                binding.llOrderTip.gone()
                binding.txvOrderEarning.toDrawableRight(R.drawable.arrow_down)
            } else {
                binding.lineOrderAmount.visible()
                binding.llChargeFee.visible()
                binding.llOrderService.visible()
                binding.llOrderTip.visible()
                binding.txvOrderEarning.toDrawableRight(R.drawable.arrow_up)
            }
            isShowAmountDetails = !isShowAmountDetails
            binding.txvOrderEarning.postDelayed({ binding.txvOrderEarning.isClickable = true }, 1500)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        nicOrderDetailViewModel.orderLiveData.observe(this, Observer { orderResource: Resource<NicOrder?> ->
            if (orderResource.isFailure()) {
                // This exact server message switches to the no-order view instead of the generic
                // error page.
                if ("数据不存在" == orderResource.message) {
                    this.showNoOrder()
                } else {
                    this.showLoadSirError()
                    // findViewById may return null here, and then the error title keeps its
                    // default colour.
                    findViewById<TextView>(R.id.txvEmptyTitle)?.setTextColor(myAppTheme.activityTitleTextColor(this))
                }
                return@Observer
            }
            this.showLoadSirSuccess()
            orderResource.data?.startChargeTime?.let {
                // The time string is converted to milliseconds once and formatted twice, as a
                // "MM月dd日" date and an "HH:mm" clock time.
                val stamp = Timestamp.timeToStamp(it)
                binding.txvStartDate.text = Timestamp.timeStamp2Date(stamp, "MM月dd日")
                binding.txvStartTime.text = Timestamp.timeStamp2Date(stamp, "HH:mm")
            }

            orderResource.data?.endChargeTime?.let {
                val stamp = Timestamp.timeToStamp(it)
                binding.txvEndDate.text = Timestamp.timeStamp2Date(stamp, "MM月dd日")
                binding.txvEndTime.text = Timestamp.timeStamp2Date(stamp, "HH:mm")
            }
            // isPersonalShare 0 shows only the user account row. Any other value, including null,
            // shows the owner row with avatar, name, 24-hour check and earnings.
            if (orderResource.data?.isPersonalShare == 0) {
                binding.llUserAccount.visible()
                binding.llUserName.gone()
                binding.txvUserAccount.text = orderResource.data?.userAccount
            } else {
                binding.llUserAccount.gone()
                binding.llUserName.visible()
                var headUrl: String?
                val headImage = orderResource.data?.chargeUserHeadImage
                if (headImage != null) {
                    headUrl = Environments.getHeaderUrl(headImage.id).toString()
                } else {
                    headUrl = orderResource.data?.chargeUserWxHeadImage
                }
                Glide.with(this).load(headUrl)
                    .error(R.drawable.ic_avatar_default)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.imvHeader)
                // The age check uses the end time when it is present and falls back to the create
                // time.
                val time = if (orderResource.data?.endChargeTime.isNullOrEmpty()) {
                    orderResource.data?.createTime
                } else {
                    orderResource.data?.endChargeTime
                }
                // After 24 hours the name can no longer be clicked to call and its arrow is
                // removed.
                val orderPass24Hour = isOrderPass24Hour(time)
                if (orderPass24Hour) {
                    binding.txvUserName.isClickable = false
                    binding.txvUserName.toDrawableRight(0)
                }
                binding.txvUserName.text = orderResource.data?.chargeUserName
                binding.llOrderEarning.visible()
                // This text is always overwritten by one of the branches below.
                binding.txvOrderEarning.text = Utils.formatMoney2Zero(this, orderResource.data?.orderRevenue ?: 0.0)
                // A null or 0.0 revenue counts as unsettled: the earnings label turns blue, the
                // fee shows "--", and service amount and charge fee are still filled.
                if (orderResource.data?.orderRevenue == null || orderResource.data?.orderRevenue == 0.0) {
                    binding.txvOrderEarning.text = "未结算"
                    binding.txvOrderEarning.setTextColorEx(R.color.text_blue_4)
                    binding.txvOrderService.text = Utils.formatMoney2Zero(this, (orderResource.data?.pileOwnerServiceAmount ?: 0.0))
                    binding.txvOrderTip.text = "--"
                    binding.txvChargeFee.text = Utils.formatMoney2Zero(this, (orderResource.data?.chargeFee ?: 0.0))
                } else {
                    binding.txvOrderEarning.text = Utils.formatMoney2Zero(this, (orderResource.data?.orderRevenue ?: 0.0))
                    binding.txvOrderEarning.setTextColorEx(R.color.text_yellow_4)
                    binding.txvOrderEarning.setTextSize(18f)
                    binding.txvOrderEarning.getPaint().setFakeBoldText(true)
                    binding.txvOrderService.text = Utils.formatMoney2Zero(this, (orderResource.data?.pileOwnerServiceAmount ?: 0.0))

                    // A non-zero handling amount is shown as a deduction, such as "-" followed by
                    // the formatted 0.6; a null or 0.0 amount shows ¥0.
                    binding.txvOrderTip.text = if (orderResource.data?.payHandlingAmount == null
                        || orderResource.data?.payHandlingAmount == 0.0
                    ) {
                        "¥0"
                    } else {
                        "-" + Utils.formatMoney2Zero(this, (orderResource.data?.payHandlingAmount ?: 0.0))
                    }
                    binding.txvChargeFee.text = Utils.formatMoney2Zero(this, (orderResource.data?.chargeFee ?: 0.0))
                }

                // A settleStatus of -1 together with a revenue of exactly 0.0 overrides the
                // unsettled state: all four amounts read ¥0, in the settled yellow bold style.
                if (orderResource.data?.settleStatus != null
                    && orderResource.data?.settleStatus == -1
                    && orderResource.data?.orderRevenue != null && orderResource.data?.orderRevenue == 0.0
                ) {
                    binding.txvOrderEarning.text = "¥0"
                    binding.txvOrderEarning.setTextColorEx(R.color.text_yellow_4)
                    binding.txvOrderEarning.setTextSize(18f) // sp
                    binding.txvOrderEarning.getPaint().setFakeBoldText(true)
                    binding.txvOrderService.text = "¥0"
                    binding.txvOrderTip.text = "¥0"
                    binding.txvChargeFee.text = "¥0"
                }
            }

            // The charge-period row is only revealed for a non-empty list and is never hidden
            // again by this observer.
            if ((orderResource.data?.chargePeriodList != null
                    && orderResource.data?.chargePeriodList?.isNotEmpty() == true)
            ) {
                binding.llChargePeriod.visible()
            }

            // The span covers every character but the last, so the value is enlarged 1.5 times and
            // the final character keeps normal size.
            val s = getString(R.string.label_charge_capacity, orderResource.data?.chargeCapacity)
            val spannable = SpannableString(s)
            spannable.setSpan(RelativeSizeSpan(1.5f), 0, s.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txvChargeCapacity.text = spannable

            // The raw value is divided by 60 before splitting, so it is treated as seconds; 5430
            // gives 90 minutes, shown as 1小时30分, and leftover seconds are dropped.
            val chargeTime = (orderResource.data?.chargeTime ?: 0L) / 60
            val hours = chargeTime / 60
            val mins = chargeTime % 60
            val h = SpannableString("$hours" + "小时")
            val m = SpannableString("$mins" + "分")
            // Only the digits are enlarged, using each number's string length, so the 小时 and 分
            // units keep normal size.
            h.setSpan(RelativeSizeSpan(1.5f), 0, hours.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            m.setSpan(RelativeSizeSpan(1.5f), 0, mins.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val charge = TextUtils.concat(h, m)
            binding.txvChargeTime.text = charge

            val stopReason = orderResource.data?.stopReason
            when {
                stopReason != null -> {
                    binding.txvStopReason.text = stopReason
                    // Reasons starting with 异常结束 are shown in red and all others in gray; a null
                    // reason clears the text.
                    val colorRes = when (stopReason.startsWith("异常结束")) {
                        true -> R.color.text_red_2
                        else -> R.color.text_gray_2
                    }
                    binding.txvStopReason.setTextColor(ContextCompat.getColor(this, colorRes))
                }
                else -> {
                    binding.txvStopReason.text = ""
                    binding.txvStopReason.setTextColor(ContextCompat.getColor(this, R.color.text_red_2))
                }
            }

            binding.txvDeviceName.text = orderResource.data?.deviceName
            // A null deviceChargeType becomes the string "null" before it reaches
            // Utils.chargeMethod.
            binding.txvChargeType.text = Utils.chargeMethod(orderResource.data?.deviceChargeType.toString())
            binding.txvStartSource.text = Utils.startSource(orderResource.data?.startSource)
            binding.txvStartWay.text = Utils.startWay(orderResource.data?.startWay)
            binding.txvPlateNumber.text = orderResource.data?.plateNumber ?: ""
            binding.txvOrderCode.text = orderResource.data?.orderCode
            binding.txvCreateTime.text = orderResource.data?.createTime

            // The curve is requested after every successful order emission, so each order reload
            // also refetches the charts.
            nicOrderDetailViewModel.nicOrderCurve(orderCode)
        })

        // A failure or an empty list returns early and leaves the unit labels and both charts as
        // they were.
        nicOrderDetailViewModel.orderCureLiveData.observe(this, Observer { listResource: Resource<List<ChargingCurveItem>> ->
            if (listResource.isFailure()) {
                return@Observer
            }
            if ((listResource.data?.isNotEmpty() == true)) {
                binding.txvUnitVoltage.visible()
                binding.txvUnitCurrent.visible()
                binding.txvUnitPower1.visible()
                binding.txvUnitPower2.visible()
                chargeChartManager1.setData(listResource.data, 1)
                chargeChartManager2.setData(listResource.data, 2)
            }
        })
        //获取隐私号码
        nicOrderDetailViewModel.privacyPhoneLiveData.observe(this, Observer { stringResource: Resource<String?> ->
            dismissKProgressHUDDialog()
            // Only a successful result dials, and a null number is passed as an empty string.
            if (stringResource.isSuccess()) {
                navigatePhone(this, stringResource.data ?: "")
            }
        })
    }


    /**
     * Reveals the page through the success state but hides both chart titles and charts, since an
     * order that does not exist has no curve to show.
     */
    private fun showNoOrder() {
        this.showLoadSirSuccess()
        binding.txvChartTitle1.gone()
        binding.txvChartTitle2.gone()
        binding.orderLineChart1.gone()
        binding.orderLineChart2.gone()
    }

    /**
     * 判断订单时间是否已经超出24小时
     */
    private fun isOrderPass24Hour(createTime: String?): Boolean {
        // The threshold is 86,400,000 ms, and exactly 24 hours does not count as passed because
        // the comparison is strict.
        val stamp: Long = Timestamp.timeToStamp(createTime)
        val currentTimeStamp = System.currentTimeMillis()
        return currentTimeStamp - stamp > 1000 * 3600 * 24
    }


    override fun syncTheme(appTheme: AppTheme) {
        // The appTheme argument is not used: myAppTheme always becomes a new BlackTheme before
        // commonSync and the recolouring below.
        myAppTheme = BlackTheme()
        commonSync(myAppTheme)
        // Theme id 1 uses the skin mipmap as the info background, and any other id uses the
        // default drawable.
        binding.rlOrderInfoBg.background = ContextCompat.getDrawable(
            this,
            if (myAppTheme.id() == 1) R.mipmap.skin1_order_info else R.drawable.order_info
        )

        // Labels and dates take the sub text colour, while the main values take the title or text
        // colour; the pairs below follow the same split.
        binding.txvStartDate.setTextColor(myAppTheme.activitySubTextColor(this)) // 开始时间
        binding.txvStartTime.setTextColor(myAppTheme.activityTitleTextColor(this))

        binding.txvEndDate.setTextColor(myAppTheme.activitySubTextColor(this)) //结束时间
        binding.txvEndTime.setTextColor(myAppTheme.activityTitleTextColor(this))

        binding.txvChargeCapacityLab.setTextColor(myAppTheme.activitySubTextColor(this)) //充电电量
        binding.txvChargeCapacity.setTextColor(myAppTheme.activityTitleTextColor(this))

        binding.txvChargeTimeLab.setTextColor(myAppTheme.activitySubTextColor(this)) //充电时长
        binding.txvChargeTime.setTextColor(myAppTheme.activityTitleTextColor(this))

        binding.txvDeviceName.setTextColor(myAppTheme.activityTextColor(this)) // 设备名称
        binding.txvChargeType.setTextColor(myAppTheme.activitySubTextColor(this)) //充电方式
        binding.txvStartSource.setTextColor(myAppTheme.activitySubTextColor(this)) //启动来源
        binding.txvStartWay.setTextColor(myAppTheme.activitySubTextColor(this)) //启动方式

        binding.txvUserAccountLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvUserAccount.setTextColor(myAppTheme.activityTextColor(this))
        binding.imvHeaderLab.setTextColor(myAppTheme.activitySubTextColor(this)) // 车主头像
        binding.txvUserName.setTextColor(myAppTheme.activityTextColor(this)) // 车主昵称

        binding.txvPlateNumberLab.setTextColor(myAppTheme.activitySubTextColor(this)) //车牌号
        binding.txvPlateNumber.setTextColor(myAppTheme.activityTextColor(this)) //车牌号

        binding.txvOrderCodeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvOrderCode.setTextColor(myAppTheme.activityTextColor(this)) //订单编号

        binding.txvChargePeriod.setTextColor(myAppTheme.activityTextColor(this)) //充电时段

        binding.txvCreateTimeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvCreateTime.setTextColor(myAppTheme.activityTextColor(this)) //下单时间

        binding.txvOrderAmountLab.setTextColor(myAppTheme.activitySubTextColor(this)) //订单金额
        binding.txvOrderAmount.setTextColor(myAppTheme.activityTextColor(this))

        binding.txvChargeFee.setTextColor(myAppTheme.activityTextColor(this)) //充电费用
        binding.txvServiceFee.setTextColor(myAppTheme.activityTextColor(this)) //服务费用

        binding.txvOrderServiceLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvOrderService.setTextColor(myAppTheme.activityTextColor(this)) //服务费

        binding.txvOrderTipLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvOrderTip.setTextColor(myAppTheme.activityTextColor(this)) //支付手续费

        binding.txvChargePeriodLab.setTextColor(myAppTheme.activitySubTextColor(this)) //充电时段

        binding.txvChartTitle1.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChartTitle2.setTextColor(myAppTheme.activityTextColor(this))

        // The info block background reuses the theme's status-bar colour.
        binding.llInfoBg.setBackgroundColor(myAppTheme.viewStatusBarColor(this))

        // The extra top divider is visible only for theme id 1.
        binding.contentTopLine2.visibility =
            if (myAppTheme.id() == 1) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_pile_order_detail
    }

    override fun getToolbarTitleId(): Int = R.string.title_my_order_detail
    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
