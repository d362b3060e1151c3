package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.databinding.FooterParkSpaceBinding
import com.prilelor.newenergyandroid.databinding.FooterPriceRuleBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AdSaveItem
import com.prilelor.newenergyandroid.model.GridData
import com.prilelor.newenergyandroid.model.StationConfig
import com.prilelor.newenergyandroid.model.StationTag
import com.prilelor.newenergyandroid.ui.adapter.PileAdapter
import com.prilelor.newenergyandroid.ui.adapter.PileTabListAdapter
import com.prilelor.newenergyandroid.ui.adapter.PriceRuleAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationConfigAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationEvaluationAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationParamTagAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.StationActDetailDialog
import com.prilelor.newenergyandroid.ui.dialog.StationOccupyDescDialog
import com.prilelor.newenergyandroid.ui.viewmodel.StationDetailViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.launch

/**
 * Station detail screen. It shows the station header, pile availability grid, price rules,
 * services, banners and evaluations, and switches between them through tabs.
 */
class StationDetailActivity : BaseActivity<ActivityStationDetailBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * 是否收藏
     */
    private var collection: Boolean = false

    /**
     * Created only when the coupons dialog is first shown. Check it is initialised before touching
     * it.
     */
    private lateinit var newCouponsDialog: NewCouponsDialog

    private lateinit var pileTabListAdapter: PileTabListAdapter
    private lateinit var pileAdapter: PileAdapter
    private lateinit var priceRuleAdapter: PriceRuleAdapter
    private lateinit var stationEvaluationAdapter: StationEvaluationAdapter
    private lateinit var stationConfigAdapter: StationConfigAdapter

    /**
     * 充电桩类型统计数据
     */
    private var gridList: List<GridData> = listOf()
    /**
     * Records when price rules last arrived with data.
     */
    private var currentPriceRuleTime = Timestamp.currentTime()
    /**
     * Evaluation page currently requested, starting at 1.
     */
    private var pageNum = 1

    @BindViewModel
    lateinit var stationDetailViewModel: StationDetailViewModel

    /**
     * tab 列表
     */
    private val tabsList = arrayListOf<String>()

    /**
     * 充电站id
     */
    lateinit var stationId: String

    /**
     * Full-size image URLs for the station gallery, rebuilt on each station load.
     */
    var imgList = arrayListOf<String>()

    /**
     * 记录埋点防止多次调用接口
     */
    private var mobHas = false

    /**
     * Wires every view-model stream to the views. Station reloads rerun the whole station
     * observer, so each step must tolerate being applied again.
     */
    override fun dataObserver() {
        super.dataObserver()
        // initPriceRule runs before rules are added. The time is refreshed only when a non-empty
        // rule list arrives, but the adapter's discharge and member flags are updated either way.
        stationDetailViewModel.priceRuleLiveData.observe(this, { res ->
            initPriceRule()
            if (!res.isNullOrEmpty()) {
                currentPriceRuleTime = Timestamp.currentTime()
                priceRuleAdapter.addData(res.toMutableList())
            }
            priceRuleAdapter.updateIsDischarge(
                stationDetailViewModel.hasDischarge(),
                stationDetailViewModel.memberStation(),
                stationDetailViewModel.carrierType(),
                stationDetailViewModel.stationCouponInfo(),
                binding.include2.rvPriceRule
            )
        })
        stationDetailViewModel.stationLiveData.observe(this, { res ->
            dismissKProgressHUDDialog()
            // On failure nothing below runs, so views keep whatever the previous load set.
            if (res.isFailure()) {
                showLoadSirError()
                res.message?.let { showToast(it) }
                return@observe
            } else {
                showLoadSirSuccess()
            }
            val data = res.data
            // The analytics point is sent only on the first successful load of this activity.
            // Later reloads, such as after picking a coupon or logging in, skip it.
            if (!mobHas) {
                mobHas = true
                data?.let { detail ->
                    detail.stationId?.also {
                        MobclickAgentUtil.createPoints(
                            this@StationDetailActivity,
                            lifecycleScope,
                            "station_detail",
                            "stationId", it,
                            "stationName", detail.stationName
                        )
                    }
                }
            }


            // The road-book button is only ever made visible here and never hidden again.
            if (!data?.stationRoadBookUrl.isNullOrEmpty()) {
                binding.include1.btnLookBook.visible()
            }
            // The pile list is refreshed with the station's opening hours before it is redrawn.
            pileAdapter.updateStationOpenTime(data?.openDuration)
            updatePileList()
            // Evaluations are requested with the current pageNum on every station load, including
            // reloads.
            stationDetailViewModel.stationEvaluation(stationId, pageNum)
            // The content background is reset to plain white first, so that only the active-member
            // branch ends up with the top-colour gradient.
            binding.include1.bgContent.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white),
                GradientDrawable.Orientation.TOP_BOTTOM.name
            )
            data?.userStationMemberStatusDTO?.let {
                binding.include1.flStationBorder.visible()
                binding.include1.spaceStationBorder.visible()
                // memberStatus 1 shows the active label with its expiry date. Status 2 shows the
                // expired label with a renew button, status 3 shows an open-membership button, and
                // any other value hides the member strip.
                when (it.memberStatus) {
                    1 -> {
                        binding.include1.txvStationVip.text = "场站会员 | 生效中"
                        binding.include1.txvStationVip.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.txt_able_color
                            )
                        )
                        Glide.with(this).load(R.mipmap.icon_station_vip)
                            .into(binding.include1.imvStationVip)
                        binding.include1.txvStationVipTime.text = "${it.invalidDate} 过期"
                        binding.include1.txvStationVipTime.visible()
                        binding.include1.btnStationVip.gone()

                        binding.include1.bgContent.delegate.setGradientDrawable(
                            ContextCompat.getColor(this, R.color.bgTopColor),
                            ContextCompat.getColor(this, R.color.white),
                            GradientDrawable.Orientation.TOP_BOTTOM.name
                        )
                    }
                    2 -> {
                        binding.include1.txvStationVip.text = "场站会员 | 已过期"
                        binding.include1.txvStationVip.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.txt_enable_color
                            )
                        )
                        Glide.with(this).load(R.mipmap.icon_station_vip_over)
                            .into(binding.include1.imvStationVip)
                        binding.include1.txvStationVipTime.gone()
                        binding.include1.btnStationVip.text = "立即续费"
                        binding.include1.btnStationVip.visible()
                    }
                    3 -> {
                        binding.include1.txvStationVip.text = "场站会员"
                        binding.include1.txvStationVip.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.txt_able_color
                            )
                        )
                        Glide.with(this).load(R.mipmap.icon_station_vip)
                            .into(binding.include1.imvStationVip)
                        binding.include1.txvStationVipTime.gone()
                        binding.include1.btnStationVip.text = "开通会员"
                        binding.include1.btnStationVip.visible()
                    }
                    else -> {
                        binding.include1.flStationBorder.gone()
                        binding.include1.spaceStationBorder.gone()
                    }
                }
            }
                ?: run {
                    binding.include1.flStationBorder.gone()
                    binding.include1.spaceStationBorder.gone()
                }

            //场站名称
            binding.include1.txvStationName.text = data?.stationName
            //场站图片
            if (!data?.attachmentList.isNullOrEmpty()) {
                binding.include1.rlStationImg.visible()
                // The first attachment supplies the cover. Its id is turned into a URL through
                // Utils.imgUrl when present; otherwise its url field is used.
                val imgUrl = data?.attachmentList?.get(0)?.id?.let {
                    Utils.imgUrl(it)
                } ?: "${data?.attachmentList?.get(0)?.url}"
                Glide.with(this).load(imgUrl)
                    .error(R.drawable.station)
                    .placeholder(R.drawable.station)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(binding.include1.imvStationImg)
                binding.include1.txvStationImgSize.text = "${data?.attachmentList?.size}"
                // The gallery list is rebuilt on every load using the same id-before-url rule, so
                // it matches the count shown in txvStationImgSize.
                imgList = ArrayList()
                data?.attachmentList?.forEach {
                    if (it.id != null) {
                        imgList.add(Utils.imgUrl(it.id!!))
                    } else {
                        imgList.add("${it.url}")
                    }
                }
            } else {
                binding.include1.rlStationImg.gone()
            }
            if (data?.carrierLogoURL != null) {
                //运营商Logo
                binding.include1.imvCarrierImg.setBackgroundColor(
                    ContextCompat.getColor(
                        this@StationDetailActivity,
                        android.R.color.transparent
                    )
                )
                // Values starting with "http" (which also covers "https") are used as given.
                // Anything else is treated as a path under BASE_IMAGE_URL.
                val carrierLogoURL = if (data.carrierLogoURL!!.startsWith("http")) {
                    data.carrierLogoURL
                } else {
                    Environments.BASE_IMAGE_URL + data.carrierLogoURL
                }
                Glide.with(this).load(carrierLogoURL)
                    .error(R.drawable.station)
                    .placeholder(R.drawable.station)
                    .into(binding.include1.imvCarrierImg)
            } else {
                binding.include1.imvCarrierImg.setImageResource(R.drawable.station)
            }
            //运营商名字
            if (!data?.carrierSimpleName.isNullOrEmpty()) {
                binding.include1.txvCarrierName.text = data?.carrierSimpleName
            } else {
                binding.include1.txvCarrierName.text = getString(R.string.label_carrier_name_default)
            }
            //运营商公司
            binding.include2.txvServiceCompany.text = data?.carrierName
            // The favourite flag follows the server on each load. A missing value means not
            // collected.
            collection = data?.isCollect ?: false
            val newServicePhones = data?.newServicePhone
            // newServicePhone is comma separated and only the first two numbers are shown.
            // Splitting a non-null string always yields at least one element, so index 0 is always
            // present.
            val serviceSplit = newServicePhones?.split(",")
            if (!serviceSplit.isNullOrEmpty()) {
                val servicePhone1 = serviceSplit[0]
                val spannableString1 = SpannableString(servicePhone1)
                val underlineSpan1 = UnderlineSpan()
                spannableString1.setSpan(
                    underlineSpan1,
                    0,
                    servicePhone1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.include2.txvStationPhone.text = spannableString1

                // The second phone view is only written when a second number exists. Otherwise it
                // keeps its earlier text.
                if (serviceSplit.size > 1) {
                    val servicePhone2 = serviceSplit[1]
                    val spannableString2 = SpannableString(servicePhone2)
                    val underlineSpan2 = UnderlineSpan()
                    spannableString2.setSpan(
                        underlineSpan2,
                        0,
                        servicePhone2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.include2.txvStationPhone2.text = spannableString2
                }
            }
            //发票服务商
            if (!data?.invoiceCarrierName.isNullOrEmpty()) {
                binding.include2.txvInvoiceService.text = data?.invoiceCarrierName
                binding.include2.llInvoiceService.visible()
            } else {
                binding.include2.llInvoiceService.gone()
            }
            if (!data?.platformName.isNullOrEmpty()) {
                binding.include2.llPlatformName.visible()
                binding.include2.txvPlatformName.text = data?.platformName
            } else {
                binding.include2.llPlatformName.gone()
            }
            // 评分
            binding.include1.txvStationScore.text =
                Utils.formatStationScore(this, data?.evaluationGrade)
            if (!data?.latestChargeTime.isNullOrEmpty()) {
                binding.include1.txvLatestChargeTime.text = getString(
                    R.string.label_neary_by_charge,
                    Timestamp.getTimeDistance(data?.latestChargeTime)
                )
                binding.include1.txvLatestChargeTime.visibility = View.VISIBLE
            } else {
                binding.include1.txvLatestChargeTime.visibility = View.GONE
            }
            binding.include1.txvStationAddress.text = "${data?.province}" + "${data?.city}" + "${data?.area}" + "${data?.placeAddress}"
            binding.include1.txvStationDistance.text = Utils.formatDistance(data?.myDistance)
            // 计算各充电桩类型的空闲数量和总数量
            val pile = stationDetailViewModel.stationLiveData.value?.data?.pileList
            // A pile counts toward a type's total by its chargeType alone: "6" for cell 1, "5" for
            // cell 2, "1" or "3" for cell 3, and "2" or "4" for cell 4.
            val dcTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "6"
            }
            // A pile is idle only when its first gun has workStatus 0 or 8. Other guns are
            // ignored, and a pile with no guns counts in the total but never as idle.
            val dcIdleCount = (pile?: listOf()).count { item ->
                item.chargeType == "6" && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            val acTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "5"
            }
            val acIdleCount = (pile?: listOf()).count { item ->
                item.chargeType == "5" && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            val slowChargeTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "1" || item.chargeType == "3"
            }
            val slowChargeIdleCount = (pile?: listOf()).count { item ->
                (item.chargeType == "1" || item.chargeType == "3") && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            val fastChargeTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "2" || item.chargeType == "4"
            }
            val fastChargeIdleCount = (pile?: listOf()).count { item ->
                (item.chargeType == "2" || item.chargeType == "4") && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            // 根据情况确定要显示的数据项
            val showList = mutableListOf<GridData>()

            // 判断各种类型充电桩是否存在
            val hasDcPile = dcTotalCount > 0
            val hasAcPile = acTotalCount > 0
            val hasSlowChargePile = slowChargeTotalCount > 0
            val hasFastChargePile = fastChargeTotalCount > 0

            // 计算种类数量
            val typeCount = listOf(
                hasDcPile,
                hasAcPile,
                hasSlowChargePile,
                hasFastChargePile
            ).count { it }

            // 根据种类数量添加数据
            when (typeCount) {
                // With three or four types present, all four cells are shown. When only three
                // exist, the missing type still appears with 0/0.
                3, 4 -> {
                    showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                    showList.add(GridData(2, acIdleCount, acTotalCount, false))
                    showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                    showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                }
                // With two types present, the shown pair follows the data. For example, piles of
                // type "6" and "1" give cells 1 and 3, while types "6" and "5" give cells 1 and 2.
                2 -> {
                    if (!hasDcPile && !hasAcPile) {
                        // 如果没有直流和交流充电桩，则只添加慢充和快充的数据
                        showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                        showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                    } else if (!hasSlowChargePile && !hasFastChargePile) {
                        // 如果没有慢充和快充充电桩，则只添加直流和交流的数据
                        showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                        showList.add(GridData(2, acIdleCount, acTotalCount, false))
                    } else {
                        // 否则添加直流或交流数据中存在的那一个
                        if (hasDcPile) {
                            showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                        }
                        if (hasAcPile) {
                            showList.add(GridData(2, acIdleCount, acTotalCount, false))
                        }
                        // 以及慢充或快充数据中存在的那一个
                        if (hasSlowChargePile) {
                            showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                        }
                        if (hasFastChargePile) {
                            showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                        }
                    }
                }
                // With a single type present, both cells of its group are shown, and the absent
                // one reads 0/0.
                1 -> {
                    // 只有一种类型时，显示它所在的直流/交流或慢充/快充两项
                    if (hasDcPile || hasAcPile) {
                        showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                        showList.add(GridData(2, acIdleCount, acTotalCount, false))
                    } else {
                        showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                        showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                    }
                }
                else -> {
                    // 没有充电桩时不显示
                    showList.clear()
                }
            }


            gridList = showList.toList()
            pileTabListAdapter.setNewInstance(gridList.toMutableList())
            val paramTagList = data?.couponUseDes
            val paramTagAdapter = StationParamTagAdapter(this@StationDetailActivity, paramTagList)
            val stationTagList = arrayListOf<StationTag>()
            if (!paramTagList.isNullOrEmpty()) {
                // The coupon-usage tag is inserted first, ahead of the station's own tags, with
                // empty text fields and -1.
                stationTagList.add(
                    StationTag(
                        "",
                        "",
                        paramTagList, -1, data?.timeCouponFlag
                    )
                )
            }
            val linearLayoutManager = LinearLayoutManager(this@StationDetailActivity)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            binding.include1.flStationParamList.layoutManager = linearLayoutManager
            if (!data?.stationTagList.isNullOrEmpty()) {
                data?.let {
                    data.stationTagList?.let { it1 ->
                        stationTagList.addAll(it1)
                    }
                }

            }
            if (stationTagList.isNotEmpty() == true) {
                paramTagAdapter.setNewData(stationTagList)
                binding.include1.flStationParamList.adapter = paramTagAdapter
                binding.include1.flStationParamList.visible()
            } else {
                binding.include1.flStationParamList.gone()
            }
            // The parking row is only made visible here, never hidden, so it stays shown once any
            // load has carried a remark.
            if (!data?.parkFeeRemark.isNullOrEmpty()) {
                binding.include2.llParking.visible()
                binding.include2.spaceParking.visible()
                binding.include2.txvParkingInfo.text = data?.parkFeeRemark
            }
            if (!data?.innerNoticeContent.isNullOrEmpty()) {
                binding.include1.llNoticeContent.visible()
                binding.include1.txvOpenNotice.text = data?.innerNoticeContent
                binding.include1.txvOpenNotice.isSelected = true
                // A jumpType above 0 makes the notice tappable and shows the arrow. Otherwise taps
                // are disabled.
                if (data != null && data.jumpType > 0) {
                    binding.include1.imvOpenNoticeArrow.visible()
                    binding.include1.llNoticeContent.isClickable = true
                } else {
                    binding.include1.imvOpenNoticeArrow.gone()
                    binding.include1.llNoticeContent.isClickable = false
                }
            } else {
                binding.include1.llNoticeContent.gone()
            }

            if (data?.stationDiscount == true && !data.stationDiscountContent.isNullOrEmpty()) {
                binding.include2.llStationDiscount.visible()
                binding.include2.llStationDiscountTitle.text = "充电折扣"
                binding.include2.llStationDiscountContent.text = data.stationDiscountContent
            } else {
                binding.include2.llStationDiscount.gone()
            }


            if (data?.stationAndMemberDiscountFlag == true && !data.stationAndMemberDiscountContent.isNullOrEmpty()) {
                binding.include2.llStationDiscount2.visible()
                binding.include2.llStationDiscountTitle2.text = "会员折上折"
                binding.include2.llStationDiscountContent2.text = data.stationAndMemberDiscountContent
            } else {
                binding.include2.llStationDiscount2.gone()
            }

            val openTime = Timestamp.openTimeToString(data?.openDuration)
            if (openTime == getString(R.string.label_open_outside_no)) {
                binding.include2.txvOpenTime.text = getString(R.string.label_open_outside_no)
            } else {
                binding.include2.txvOpenTime.text = openTime
            }
            showStationCouponInfo(data?.stationCouponInfo)
            showMeowBeanInfo(data?.mdRewardInfoList)
            updateTab()
            // Footers are cleared before the test-charge and occupancy footers are added again.
            // Without this, every reload of the station would stack more footers.
            priceRuleAdapter.removeAllFooterView()

            //测试充电
            data?.let {
                if (it.supportTest) {
                    val binding1 = FooterPriceRuleBinding.inflate(LayoutInflater.from(this))
                    priceRuleAdapter.addFooterView(binding1.root)
                    val unit =
                        if (it.testPlanCount > 1) "起/次" else "/次"
                    binding1.txvTestPriceUnit.text = unit
                    binding1.txvTestPrice.toMoneyBoldAndRelativeSizeNew(it.testPrice.toDouble(), relativeSize = 20)
                    binding1.txvTestOriginalPrice.text =
                        "(¥${getString(
                            R.string.label_money_format,
                            it.testOriginalPrice
                        )}/次)"
                    binding1.txvTestOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding1.txvTestOriginalPrice.paint.isAntiAlias = true
                    // The struck-through original price is hidden when it is 0 or not above the
                    // test price. invisible keeps its space in the layout.
                    if (it.testOriginalPrice == 0.0 ||
                        it.testOriginalPrice <= it.testPrice.toDouble()
                    ) {
                        binding1.txvTestOriginalPrice.invisible()
                    } else {
                        binding1.txvTestOriginalPrice.visible()
                    }
                    binding1.llTestPrice.setOnSingleClickListener {
                    }
                }
            }
            //广告图
            val stationDetailBannerList =
                data?.stationBannerList?.filter { it.bannerType == "STATION_DETAIL" }
            val stationPopupBannerList =
                data?.stationBannerList?.filter { it.bannerType == "STATION_POPUP" }
            //处理弹框数据
            val realPopupList = arrayListOf<AdItem>()
            if (!stationPopupBannerList.isNullOrEmpty()) {
                val temList = arrayListOf<AdSaveItem>()
                val localPopupStr = MMKVHelper.getBannerData("STATION_POPUP")
                if (!localPopupStr.isNullOrEmpty()) {
                    val adSaveList = Gson()
                        .fromJson<List<AdSaveItem>>(
                            localPopupStr,
                            object : TypeToken<List<AdSaveItem>>() {}.type
                        ).toMutableList()
                    // Each remote popup banner is compared with the stored list by id. This block
                    // runs once per stored entry, so the temList lookups make sure each remote
                    // banner is handled and recorded only once.
                    stationPopupBannerList.forEach { item1 ->
                        //远程数组和本地数组比较，看看是否有主动关闭弹窗逻辑
                        adSaveList.forEach { _ ->
                            val localItem = adSaveList.find { it.id == item1.id }
                            if (localItem == null) {
                                if (temList.find { it.id == item1.id } == null) {
                                    temList.add(
                                        AdSaveItem(
                                            id = item1.id,
                                            closeFlag = false,
                                            day = if (item1.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            bannerType = item1.bannerType
                                        )
                                    )
                                    realPopupList.add(item1)
                                }
                            } else {
                                if (temList.find { it.id == item1.id } == null) {
                                    if (!localItem.closeFlag) {
                                        // A stored banner that was not closed is shown again only
                                        // if its saved day is empty or is not today. For example,
                                        // a banner with num == 1 that was saved with today's date
                                        // stays hidden until the date changes.
                                        if (localItem.day == "" || localItem.day != Timestamp.currentTime(
                                                "yyyy-MM-dd"
                                            )
                                        ) {
                                            realPopupList.add(item1)
                                        }
                                    }
                                    // The closed flag is carried over from the stored entry, while
                                    // the day is recomputed. Only banners with num == 1 get
                                    // today's date, so other banners keep an empty day and can
                                    // show on every visit.
                                    temList.add(
                                        AdSaveItem(
                                            item1.id,
                                            localItem.closeFlag,
                                            day = if (item1.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            bannerType = item1.bannerType
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // With nothing stored, every popup banner is shown and recorded as not closed.
                    // Those with num == 1 are stamped with today's date.
                    stationPopupBannerList.forEach {
                        temList.add(
                            AdSaveItem(
                                id = it.id,
                                closeFlag = false,
                                day = if (it.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                bannerType = it.bannerType
                            )
                        )
                    }
                    realPopupList.addAll(stationPopupBannerList)
                }
                // The saved list is rebuilt from the current remote banners only, so stored
                // entries for banners that are no longer returned are dropped.
                val popupStr = Gson().toJson(temList)
                MMKVHelper.saveBannerData(popupStr, "STATION_POPUP")
            }
            if (realPopupList.isNotEmpty()) {
                lifecycleScope.launch {
                }
            }
            if (!stationDetailBannerList.isNullOrEmpty()) {
                loadAdBannerData(stationDetailBannerList.toMutableList())
            } else {
                binding.include2.bannerAd.gone()
            }
            // Hides the carousel when the station returns no banners of any type.
            if (data?.stationBannerList.isNullOrEmpty()) {
                binding.include2.bannerAd.gone()
            }
            if (data?.stationBenefitsVOList != null && data.stationBenefitsVOList!!.isNotEmpty()) {
                binding.include2.llStationBenefits.visible()
                binding.include2.spacellStationBenefits.visible()
                val benefiBuilder = StringBuffer()
                data.stationBenefitsVOList!!.forEach {
                    // Each benefit name is prefixed with "·" and has no other separator, so two
                    // benefits read "·A·B".
                    benefiBuilder.append("" + "·" + it.name )
                }
                binding.include2.txvStationBenefits.text = benefiBuilder.toString()

            } else {
                binding.include2.llStationBenefits.gone()
                binding.include2.spacellStationBenefits.gone()
            }
            // 生成一个新的 List 用于存放服务数据
            val newList = mutableListOf<StationConfig>()
            val assortTrueList = mutableListOf<StationConfig>()
            val assortFalseList = mutableListOf<StationConfig>()
            var existsAssortTrue = false
            data?.orgStationConfigList?.forEach {
                if (it.configType == "assort") {
                    if (it.flag) {
                        assortTrueList.add(it)
                        existsAssortTrue = true
                    } else {
                        assortFalseList.add(it)
                    }
                }
            }
            // Both groups are sorted by sort in descending order. Enabled services are listed
            // before disabled ones.
            assortTrueList.sortWith(compareByDescending { it.sort })
            assortFalseList.sortWith(compareByDescending { it.sort })
            if (existsAssortTrue) {
                binding.include2.spaceStationDetailConfig.visible()
                binding.include2.llStationDetailConfig.visible()
                // 塞入实际服务数据
                if (assortTrueList.isNotEmpty()) {
                    newList.addAll(assortTrueList)
                }
                if (assortFalseList.isNotEmpty()) {
                    newList.addAll(assortFalseList)
                }
                // 设置实际服务数据
                stationConfigAdapter.setNewInstance(newList)

                // 更改页头内容
                val nearbyText = newList.filter {it.flag == true}.joinToString(" | ") { item ->
                    item.name
                }
                // 去除最后一个分隔符并赋值
                val finalText = if (nearbyText.endsWith(" | ")) {
                    nearbyText.dropLast(1)
                } else {
                    nearbyText
                }
                binding.include1.txvNearby.text = finalText
                binding.include1.txvNearby.visible()
            } else {
                binding.include2.spaceStationDetailConfig.gone()
                binding.include2.llStationDetailConfig.gone()
                binding.include1.txvNearby.gone()
            }
            if (data?.stationOccupyPrice != null) {
                val binding1 =
                    FooterParkSpaceBinding.inflate(LayoutInflater.from(this@StationDetailActivity))
                priceRuleAdapter.addFooterView(binding1.root)
                // Every time slot is checked against the current time, and the last matching slot
                // wins. If no slot matches, the footer keeps its layout defaults.
                data.stationOccupyPrice!!.priceTimeList.forEach {
                    if (Timestamp.inTimeSlot(
                            Timestamp.currentTime(),
                            it.beginTime,
                            it.endTime
                        )
                    ) {
                        // The begin and end times must have at least five characters, or substring
                        // throws. For example, "08:00:00" and "22:00:00" show as "(08:00-22:00)".
                        binding1.txvParkTime.text = "(${it.beginTime.substring(
                            0,
                            5
                        )}" + "-" + "${it.endTime.substring(0, 5)})"
                        if (it.occupyPrice == 0.0) {
                            binding1.txvParkPriceUnit.gone()
                            binding1.txvParkPrice.text = "免费"
                            binding1.txvParkPriceDesc.text = ""
                            binding1.txvParkPriceDesc.gone()
                        } else {
                            binding1.txvParkPriceUnit.visible()
                            // A priceTime of 1 gives "/分钟". Any other value is spelled out, so 15
                            // gives "/15分钟".
                            val unit = if (it.priceTime == 1) "/分钟" else "/" + it.priceTime + "分钟"
                            binding1.txvParkPriceUnit.text = unit
                            binding1.txvParkPrice.toMoneyBoldAndRelativeSizeNew(it.occupyPrice, relativeSize = 20)
                            binding1.txvParkPriceDesc.text =
                                "(${data.stationOccupyPrice!!.remarks})"
                            binding1.txvParkPriceDesc.visible()
                        }
                    }
                }
                binding1.llTestPrice.setOnSingleClickListener {
                    StationOccupyDescDialog.newInstance(
                        data.stationOccupyPrice
                    ).show(supportFragmentManager, "StationOccupyDescDialog")
                }
            }
        })
        stationDetailViewModel.favLiveData.observe(this, { res ->
            val data = stationDetailViewModel.stationLiveData.value?.data
            data?.let {
                it.stationId?.also { stationId ->
                    MobclickAgentUtil.createPoints(
                        this@StationDetailActivity,
                        lifecycleScope,
                        "station_collect",
                        "stationId", stationId,
                        "stationName", it.stationName,
                        "status", "$res"
                    )
                }
            }
            // The local flag flips whatever res holds. res is only passed to the analytics event.
            collection = !collection
            // The new favourite state is broadcast so other screens listening on EVENT_STATION_FAV
            // can update.
            LiveEventBus.get("EVENT_STATION_FAV").post(collection)
        })
        stationDetailViewModel.stationEvaluationLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                if (pageNum == 1) {
                    if (res.data?.isEmpty() == true) {
                        binding.rvStaionEvaluation.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                android.R.color.transparent
                            )
                        )
                        // The empty view is set only when the first page comes back empty. Later
                        // empty pages leave the list as is.
                        stationEvaluationAdapter.setEmptyView(R.layout.view_empty_data_icon)
                    }
                    stationEvaluationAdapter.setNewInstance(res.data?.toMutableList())
                } else {
                    res.data
                        ?.let { stationEvaluationAdapter.addData(it.toMutableList()) }
                }
                // Loading more stops once the adapter holds at least the evaluation count. A
                // missing count is treated as 0, which ends paging at once.
                if (stationEvaluationAdapter.data.size >= (stationDetailViewModel.evaluationCountLiveData.value
                        ?: 0)
                ) {
                    stationEvaluationAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    stationEvaluationAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                stationEvaluationAdapter.loadMoreModule.loadMoreFail()
                // A failed page lowers pageNum by one, so the next load asks for the same page
                // number again.
                pageNum -= 1
                res.message?.let { showToast(it) }
            }
        })
        stationDetailViewModel.evaluationCountLiveData.observe(this, { res ->
            if (res > 0) {
                val cmmStr = getString(R.string.label_comment_count, res)
                // Index 2 of tabsList is replaced in place. The list must already hold at least
                // three tabs, or removeAt throws.
                tabsList.removeAt(2)
                tabsList.add(2, cmmStr)
                updateTab()
            }
        })
        stationDetailViewModel.actDetailLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                StationActDetailDialog(res.data!!).apply {
                    setOnDialogListener(object :
                        StationActDetailDialog.OnDialogListener {
                        override fun onConfirm() {
                        }
                    })
                }.show(supportFragmentManager, "StationActDetailDialog")
                // Records that the gift dialog has been shown today for this station, once the
                // details have loaded successfully.
                MMKVHelper.setStationNewGiftToday(stationId, true)
            } else {
                res.message?.let { showToast(it) }
            }
        })
        stationDetailViewModel.actGetLiveData.observe(this, { res ->
            dismissKProgressHUDDialog()
            if (res.isSuccess()) {
                showToast(R.string.toast_pick_copon_success)
                // After a coupon is picked up, the station is reloaded so coupon and price
                // information reflect it.
                requestStationDetail()
            } else {
                res.message?.let { showToast(it) }
            }
        })
        stationDetailViewModel.getCouponInfoLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                showNewCouponsDialog(res.data)
            }
        })

        stationDetailViewModel.getCouponLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                // The coupons dialog may never have been created on this path, so it is dismissed
                // only when initialised.
                if (::newCouponsDialog.isInitialized) {
                    newCouponsDialog.dismiss()
                }
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager = supportFragmentManager,
                    message = SpannableString(getString(R.string.dialog_message_coupons_success)),
                    rightBtnText = getString(R.string.i_know),
                    isHtml = true)
            } else {
                res.message?.let { showToast(it) }
            }
        })
        stationDetailViewModel.repairServiceDetailListLiveData.observe(
            this,
            { res ->
                dismissKProgressHUDDialog()
                if (res.isSuccess()) {
                    val data = res.data
                    // The old phone route is the fallback in three cases: no service entries, no
                    // entry with a phone or question category, or a single entry without a phone.
                    if (data.isNullOrEmpty()) {
                        takeOldPhone()
                    } else {
                        val repairServiceDetailList = data.filter {
                            !it.serivcePhone.isNullOrEmpty()
                                    || !it.questionCategoryList.isNullOrEmpty()
                        }
                        if (!repairServiceDetailList.isNullOrEmpty()) {
                            if (repairServiceDetailList.size == 1) {
                                val data0 = repairServiceDetailList[0]
                                if (!data0.serivcePhone.isNullOrEmpty()) {
                                    val phones = data0.serivcePhone.split(",")
                                    // Two or more numbers open a chooser for the first two
                                    // numbers. A single number goes straight to the dialer.
                                    // ACTION_DIAL only opens the dialer and needs no call
                                    // permission.
                                    if (phones.size > 1) {
                                        showCustomerPhone(phones[0], phones[1])
                                    } else {
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        intent.data = Uri.parse(
                                            "tel:${phones[0]}"
                                        )
                                        startActivity(intent)
                                    }
                                } else {
                                    takeOldPhone()
                                }
                            } else {
                                // 需要选择客服
                                showCustomerList(repairServiceDetailList.toMutableList())
                            }
                        } else {
                            takeOldPhone()
                        }

                    }
                }
            })
        /**
         *  登录成功
         */
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java)
            .observe(this,
                { res ->
                    if (res) {
                        // After login, station details are fetched again so user-specific fields
                        // such as favourite and membership are filled in.
                        showKProgressHUDDialog("")
                        requestStationDetail()
                    }
                })
    }
}
