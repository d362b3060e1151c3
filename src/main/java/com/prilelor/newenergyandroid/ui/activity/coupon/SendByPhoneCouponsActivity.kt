/*
 * Shows one coupon, passed in as JSON in the launch intent, as a styled card, and lets the user
 * give it to another registered user by phone number. initData decodes the coupon into
 * currentItem, and onCreate draws the card with showCouponUI only if an item is set by then. The
 * send button checks the number and asks the view model whether that phone is registered. The
 * answer's observer shows a confirm dialog whose confirm calls sendGiftCardToPhone, and the send
 * result's observer closes the screen on success. The arrow toggles isShowLimit through
 * updateShowLimit, and getRGBA turns the coupon style's "r,g,b,a" strings into colors, with
 * fallbacks.
 */
package com.prilelor.newenergyandroid.ui.activity.coupon

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCardSendByPhoneCouponsBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.MyCardTicketViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.CornerTransform
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel

/**
 * Screen for giving a single coupon to a phone number. Its layout is bound through
 * ActivityCardSendByPhoneCouponsBinding, which the base class supplies as binding.
 */
class SendByPhoneCouponsActivity :
    BaseActivity<ActivityCardSendByPhoneCouponsBinding>() {

    /**
     * Injected through the annotation. It carries both requests made here (the phone-existence
     * check and the gift send) and the two LiveData answers observed in dataObserver. As a
     * lateinit it must be assigned before initListener or dataObserver touch it.
     */
    @BindViewModel
    lateinit var myCardTicketViewModel: MyCardTicketViewModel

    /**
     * Today's date in the "yyyy.MM.dd" pattern, computed once when the activity object is built.
     * showCouponUI compares it with aucValidEndTime using the same pattern. A screen left open
     * past midnight keeps the earlier day.
     */
    private var todayDate = Timestamp.timeStamp2Date(System.currentTimeMillis(), "yyyy.MM.dd")

    //点击的优惠券Bean
    public var currentItem: CouponItem? = null

    //使用条件列表
    private var isShowLimit = false

    /**
     * Layout inflated into binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_card_send_by_phone_coupons
    }

    /**
     * Toolbar title resource for this screen.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.toast_send_friend
    }

    /**
     * The coupon arrives as a JSON string in the "BUNDLE_RECHARGE_CARD_ID" extra and is decoded
     * into CouponItem. Gson returns null for a null string, so a missing extra leaves currentItem
     * null, and onCreate then skips drawing the card.
     */
    @SuppressLint("WrongConstant")
    override fun initData() {
        super.initData()
        //点击的优惠券Bean
        currentItem = Gson().fromJson(
            intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID"),
            CouponItem::class.java
        )
    }

    /**
     * The card is drawn only after super.onCreate returns. initData is the only place here that
     * assigns currentItem, so it must have run by then for anything to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first so the base class can set up binding before showCouponUI writes to its
        // views.
        super.onCreate(savedInstanceState)
        if (currentItem != null) {
            showCouponUI()
        }
    }

    /**
     * Wires the three clicks: sending, expanding the usage rules, and the info dialog.
     */
    override fun initListener() {
        super.initListener()
        // The single-click guard keeps a double tap from firing two existence checks.
        binding.btnCard.setOnSingleClickListener {
            val telPhone = binding.editPhone.text.toString()
            // Checks run in order. Empty input gets "请输入手机号". Otherwise the input must be exactly
            // 11 characters and pass Utils.isPhone, or it gets "请输入正确的手机号". Example: a 10-digit
            // entry fails the length test before Utils.isPhone is consulted.
            if (telPhone.isNotEmpty()) {
                if (telPhone.length == 11 && Utils.isPhone(telPhone)) {
                    // The progress dialog opened here is closed by the userPhoneExistLiveData
                    // observer when the answer arrives.
                    showKProgressHUDDialog("")
                    myCardTicketViewModel.userPhoneExist(telPhone)
                } else {
                    showToast("请输入正确的手机号")
                }
            } else {
                showToast("请输入手机号")
            }
        }
        // Each tap flips isShowLimit and updates the arrow and rule text.
        binding.imvLimitArrow.setOnClickListener {
            updateShowLimit()
        }
        // Info-only dialog with a single button and no result listener.
        binding.btnInfo.setOnClickListener {
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString("注意，该优惠券被使用后，将无法被赠送"),
                getString(R.string.know),
                cancelable = true
            )
        }
    }

    /**
     * Both observers dismiss the progress dialog before looking at the result, so the spinner
     * opened at either request closes whether the call succeeded or not. A failed result does
     * nothing else here.
     */
    override fun dataObserver() {
        super.dataObserver()
        //赠送优惠券
        myCardTicketViewModel.sendGiftCardToPhoneLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                finish()
            }
        })
        //判断手机号是否存在
        myCardTicketViewModel.userPhoneExistLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // The payload is compared with the literal string "true". Any other value,
                // including null, takes the not-registered branch. A failed response shows no
                // dialog at all.
                if (it.data.equals("true")) {
                    // Second confirmation that repeats the entered number. Only the confirm result
                    // triggers the send.
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("请再次确认好友的手机号码\n${binding.editPhone.text}"),
                        getString(R.string.confirm),
                        getString(R.string.cancle),
                        resultListener = object : IDialogResultListener<String> {
                            // Opens a new progress dialog, which the sendGiftCardToPhoneLiveData
                            // observer closes. The phone number is read from the field again at
                            // confirm time. If currentItem or its aucId is null, no request is
                            // made.
                            override fun onDataResult(result: String) {
                                showKProgressHUDDialog("")
                                currentItem?.aucId?.let { aucId ->
                                    myCardTicketViewModel.sendGiftCardToPhone(
                                        aucId,
                                        binding.editPhone.text.toString()
                                    )
                                }
                            }
                        },
                        cancelable = true
                    )
                } else {
                    // Registered-check failed: tells the user the number has no account and sends
                    // nothing.
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("此亲友(${binding.editPhone.text})未注册\n充电喵账户！"),
                        getString(R.string.i_know),
                        cancelable = true
                    )
                }
            }
        })
    }

    /*****************************************
     * 方法
     ***********************************************/

    @SuppressLint("WrongConstant", "SetTextI18n")
    private fun showCouponUI() {
        //设置一个Shadow
        ShadowDrawable.setShadowDrawable(
            binding.rlRootItem,
            Color.parseColor("#FFFFFF"), getDp2px(15),
            Color.parseColor("#0A666666"), getDp2px(1),
            getDp2px(1), getDp2px(2)
        )
        // Picks the headline by aucType. 1 shows a currency amount with a threshold line, and 2
        // shows a discount figure with a maximum-deduction line. Any other value, or a null item,
        // leaves txvMoneyAccount and txvCouponMode as the layout set them.
        when (currentItem?.aucType) {
            1 -> {
                // The span starts at index 1 so the "¥" sign stays normal size and only the figure
                // is enlarged. Example: if the formatted amount is "10", the text is "¥10" and
                // indices 1 to 3 ("10") become 1.5 times larger.
                val moneyDiscount = "¥" + Utils.replaceDoubleZero(currentItem?.aucDeductAmount)
                val weightSpan = SpannableString(moneyDiscount)
                weightSpan.setSpan(
                    RelativeSizeSpan(1.5f),
                    1,
                    moneyDiscount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.txvMoneyAccount.text = weightSpan
                // A null threshold and a threshold of exactly 0.0 both give "无门槛". Any other value
                // gives "满…元可用" with the formatted threshold.
                val moneyMoreZero = if (currentItem?.aucThresholdAmount != null) {
                    if (currentItem?.aucThresholdAmount != 0.0) {
                        "满" + Utils.replaceDoubleZero(currentItem?.aucThresholdAmount) + "元可用"
                    } else {
                        "无门槛"
                    }
                } else {
                    "无门槛"
                }
                binding.txvCouponMode.text = moneyMoreZero
                binding.txvCouponMode.visible()
            }

            // Discount coupon. The fractional part decides how the rate is printed.
            2 -> {
                //优惠折扣
                val discountString = currentItem?.aucDiscount?.minus(
                    currentItem?.aucDiscount?.toInt() ?: 0
                )
                // A whole number prints without decimals, for example 8.0 becomes "8折". Otherwise
                // it prints one decimal, for example 8.5 becomes "8.5折".
                val discountCoupon = if (discountString == 0.0) {
                    "${currentItem?.aucDiscount?.toInt()}折"
                } else {
                    String.format("%.1f", currentItem?.aucDiscount) + "折"
                }
                val weightSpan = SpannableString(discountCoupon)
                // Enlarges everything except the final "折" character. Example: "8.5折" has length
                // 4, so the span covers indices 0 to 3, that is "8.5".
                weightSpan.setSpan(
                    RelativeSizeSpan(1.5f),
                    0,
                    discountCoupon.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.txvMoneyAccount.text = weightSpan
                // Ceiling on what the discount can take off, shown under the rate.
                val cMax = "最高抵扣" + Utils.replaceDoubleZero(currentItem?.aucMaxDiscountAmount) + "元"
                binding.txvCouponMode.text = cMax
                binding.txvCouponMode.visible()
            }
        }
        // Caps the usage text at 250dp.
        binding.txvCouponUsage.setMaxWidth(getDp2px(250))
        binding.txvCouponUsage.text = currentItem?.couponUsage
        val startDate = currentItem?.aucValidStartTime
        val endDate = currentItem?.aucValidEndTime
        binding.txvValidTime.text = "$startDate~$endDate"
        //使用条件  couponRuleItemDTOList
        if (currentItem?.couponRuleItemDTOList != null && currentItem?.couponRuleItemDTOList!!.isNotEmpty()) {
            // Builds a numbered list such as "1.a\n2.b". A newline goes after every item except
            // the last, found by comparing the index with size minus one, so the text never ends
            // in a blank line.
            val strBuffer = StringBuffer()
            currentItem?.couponRuleItemDTOList?.forEachIndexed { index, item ->
                strBuffer.append("${index + 1}.${item.ruleItemContent}")
                if (index != (currentItem?.couponRuleItemDTOList?.size ?: 0) - 1) {
                    strBuffer.append("\n")
                }
            }
            binding.txvCouponLimit.text = strBuffer.toString()
            if (strBuffer.isNotEmpty()) {
                binding.txvCouponLimit.visible()
                binding.imvLimitArrow.visible()
            } else {
                binding.txvCouponLimit.gone()
                binding.imvLimitArrow.gone()
            }
        } else {
            // With a null or empty rule list, both the rule text and its arrow are hidden, so the
            // toggle cannot be reached.
            binding.txvCouponLimit.gone()
            binding.imvLimitArrow.gone()
        }


        // Local copy of the field, compared against the coupon's end date.
        val todayDate = todayDate
        // Null when the coupon has no end time. Null matches none of the day counts below, so it
        // falls to the else branch.
        val overtimeDate = currentItem?.aucValidEndTime?.let {
            Timestamp.betweenDays(todayDate, it, "yyyy.MM.dd")
        }
        // A day count of 0 to 3 replaces the validity range with a near-expiry label. Example: 2
        // shows "后天过期" and hides txvValidTime. Any other count, or null, shows the range and hides
        // the label.
        when (overtimeDate) {
            0L -> {
                binding.txvTodayOver.visible()
                binding.txvTodayOver.text = "今天过期"
                binding.txvValidTime.gone()
            }

            1L -> {
                binding.txvTodayOver.visible()
                binding.txvTodayOver.text = "明天过期"
                binding.txvValidTime.gone()
            }

            2L -> {
                binding.txvTodayOver.visible()
                binding.txvTodayOver.text = "后天过期"
                binding.txvValidTime.gone()
            }

            3L -> {
                binding.txvTodayOver.visible()
                binding.txvTodayOver.text = "3天后过期"
                binding.txvValidTime.gone()
            }

            else -> {
                binding.txvValidTime.visible()
                binding.txvTodayOver.gone()
            }
        }

        // 叠加券
        //是否可叠加抵扣
        if (currentItem?.aucIsDeductMany == 1) {
            // Only aucIsDeductMany equal to 1 shows the stackable label and the deduction panel
            // and hides the dashed divider. Any other value, or null, does the reverse.
            binding.txvIsDeductMany.visible()
            binding.lineCoupon.gone()
            binding.llIsDeductMany.visible()
        } else {
            binding.txvIsDeductMany.gone()
            binding.lineCoupon.visible()
            binding.llIsDeductMany.gone()
        }

        // Default colors for the expiry label. The couponStyle block further down overwrites them
        // when a style is present.
        binding.txvTodayOver.delegate.setBackgroundColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.bg_yellow_12
            )
        )
        binding.txvTodayOver.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.text_red_7
            )
        )
        // The type tag is shown fully opaque. A getType of 12 adds the plus logo.
        binding.rlCouponTypeTag.alpha = 1f
        binding.imvCouponPlusLogo.visibility =
            if (currentItem?.getType == 12) View.VISIBLE else View.GONE

        // The third argument is true when aucUseTimeLimit has text. The !! holds because
        // showCouponUI is only called from onCreate after currentItem was checked for null.
        binding.txvCouponTypeName.text = currentItem?.couponType?.let {
            Utils.getCouponTypeStrNew(
                it,
                currentItem?.couponGetType ?: "",
                currentItem!!.aucUseTimeLimit.isNullOrEmpty() != true
            )
        }
        // With getType 12 the logo sits at the left, so the left padding is dropped and only the
        // right 8dp is kept.
        if (currentItem?.getType == 12) {
            binding.txvCouponTypeName.setPadding(0, 0, getDp2px(8), 0)
        } else {
            binding.txvCouponTypeName.setPadding(getDp2px(8), 0, getDp2px(8), 0)
        }

        // A used status of 4 hides the whole type tag.
        if (currentItem?.aucUsedStatus == 4) {
            binding.rlCouponTypeTag.gone()
        } else {
            binding.rlCouponTypeTag.visible()
        }

        // Default colors for the stackable panel, overridden in the style block when a style
        // exists.
        binding.llIsDeductMany.setBackgroundColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.bg_gray_12
            )
        )
        binding.txvIsDeductMany.delegate.setBackgroundColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.bg_green_10
            )
        )
        binding.txvIsDeductMany.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.text_green_10
            )
        )

        binding.txvHasDeductAmount.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.text_gray_1
            )
        )
        binding.txvAvailableAmount.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.text_gray_1
            )
        )
        // "已抵扣：" is 4 characters, so the colored span runs from index 4 up to length minus 1 and
        // leaves the trailing "元" plain. Example: "已抵扣：5元" has length 6, so indices 4 to 5 color
        // "5".
        val hasDeduct = "已抵扣：${currentItem?.hasDeductAmount}元"
        val weightSpannableHas = SpannableString(hasDeduct)
        // With a style present, the highlight color comes from
        // multipleDeductViewHighlightTextColor, falling back to text_gray_1 when it is empty or
        // malformed. Without a style it is text_red_7.
        val highlightTextColor = if (currentItem?.couponStyle != null) {
            val multipleDeductViewHighlightTextColor =
                currentItem?.couponStyle?.multipleDeductViewHighlightTextColor ?: ""
            getRGBA(
                multipleDeductViewHighlightTextColor,
                ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1)
            )
        } else {
            ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
        }
        // Flag 0 is passed as the span flags.
        weightSpannableHas.setSpan(
            ForegroundColorSpan(highlightTextColor),
            4,
            weightSpannableHas.length - 1,
            0
        )
        binding.txvHasDeductAmount.text = weightSpannableHas
        // "剩余可抵扣：" is 6 characters, so the span starts at 6 and again stops before "元". Example:
        // "剩余可抵扣：20元" has length 9, so indices 6 to 8 color "20".
        val remainDeduct = "剩余可抵扣：${currentItem?.aucAvailableAmount}元"
        val weightSpannableRemain =
            SpannableString(remainDeduct)
        // Same color choice as the deducted amount, so both figures always match.
        val remainTextColor = if (currentItem?.couponStyle != null) {
            val multipleDeductViewHighlightTextColor =
                currentItem?.couponStyle?.multipleDeductViewHighlightTextColor ?: ""
            getRGBA(
                multipleDeductViewHighlightTextColor,
                ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1)
            )
        } else {
            ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
        }
        weightSpannableRemain.setSpan(
            ForegroundColorSpan(remainTextColor),
            6,
            weightSpannableRemain.length - 1,
            0
        )
        binding.txvAvailableAmount.text = weightSpannableRemain

        // 有新样式的赋值新样式
        if (currentItem?.couponStyle != null) {
            // Style block. Each color comes from the coupon's style string through getRGBA, with
            // the same default used in the unstyled path, so a missing or malformed entry falls
            // back rather than failing.
            val itemBackground = getRGBA(
                currentItem?.couponStyle?.backgroundColor ?: "",
                ContextCompat.getColor(CustomApplication.inst, R.color.white)
            )
            binding.rlRootItem.delegate.setBackgroundColor(itemBackground)
            binding.bgImg.visible()
            // The same background image goes to two views. bgImg gets 12dp rounded corners and a
            // placeholder. updateShowLimit later shows only one of the two at a time.
            Glide.with(CustomApplication.inst)
                .load(currentItem?.couponStyle?.backgroundImageUrl)
                .placeholder(R.drawable.station_big)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(getDp2px(12))))
                .into(binding.bgImg)
            // bgImgBottom loads the same URL as a bitmap, shaped by CornerTransform with 12dp and
            // the given corner flags, then fitCenter.
            binding.bgImgBottom.visible()
            val cornerTransform =
                CornerTransform(
                    CustomApplication.inst,
                    getDp2px(12).toFloat()
                )
            cornerTransform.setNeedCorner(true, true, false, false)
            val options = RequestOptions()
                .skipMemoryCache(false)
                .transform(cornerTransform)
            Glide.with(CustomApplication.inst)
                .asBitmap()
                .load(currentItem?.couponStyle?.backgroundImageUrl)
                .apply(options)
                .fitCenter()
                .into(binding.bgImgBottom)
            // For getType 12 the tag keeps its layout background and only the text color is
            // styled.
            if (currentItem?.getType != 12) {
                binding.rlCouponTypeTag.delegate.setBackgroundColor(
                    getRGBA(
                        currentItem?.couponStyle?.typeLabelBackgroundColor,
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.bg_yellow_10
                        )
                    )
                )
            }
            binding.txvCouponTypeName.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.typeLabelTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_4)
                )
            )
            binding.txvCouponUsage.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.nameTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_4)
                )
            )
            binding.txvMoneyAccount.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.preferentialTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                )
            )
            binding.txvCouponMode.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.serviceConditionTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                )
            )
            binding.txvValidTime.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.validityTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1)
                )
            )
            binding.txvTodayOver.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.nearExpiredLabelTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                )
            )
            binding.txvTodayOver.delegate.setBackgroundColor(
                getRGBA(
                    currentItem?.couponStyle?.nearExpiredLabelBackgroundColor,
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.bg_yellow_12
                    )
                )
            )
            binding.txvIsDeductMany.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.multipleDeductLabelTextColor,
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_green_10
                    )
                )
            )
            binding.txvIsDeductMany.delegate.setBackgroundColor(
                getRGBA(
                    currentItem?.couponStyle?.multipleDeductLabelBackgroundColor,
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.bg_green_10
                    )
                )
            )
            binding.llIsDeductMany.setBackgroundColor(
                getRGBA(
                    currentItem?.couponStyle?.multipleDeductViewBackgroundColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_12)
                )
            )
            binding.txvHasDeductAmount.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.multipleDeductViewNormalTextColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1)
                )
            )
            binding.multipleDeductViewPartingLine.setBackgroundColor(
                getRGBA(
                    currentItem?.couponStyle?.multipleDeductViewPartingLineColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.skin1_unknown)
                )
            )
            // The dashed divider is drawn with the view on a software layer.
            binding.lineCoupon.setLayerType(
                View.LAYER_TYPE_SOFTWARE,
                null
            )
            // Casts the view's existing background. The layout must give lineCoupon a
            // GradientDrawable, or this cast throws ClassCastException.
            val stroke = binding.lineCoupon.background as GradientDrawable
            stroke.shape = GradientDrawable.LINE
            // 1px line in the style's dotted-line color, with 3dp dashes and 2dp gaps.
            stroke.setStroke(
                1, getRGBA(
                    currentItem?.couponStyle?.partingDottedLineColor,
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.bg_gray_1
                    )
                ), getDp2px(3).toFloat(), getDp2px(2).toFloat()
            )
            binding.lineCoupon.background = stroke
            binding.imvLimitArrow.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.serviceRegulationColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2)
                )
            )
            binding.txvCouponLimit.setTextColor(
                getRGBA(
                    currentItem?.couponStyle?.serviceRegulationColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2)
                )
            )
            // The arrow reflects isShowLimit at draw time. On first draw the flag is false, so a
            // down arrow is shown.
            val rightToUpDrawable =
                CustomApplication.inst.resources.getDrawable(
                    if (isShowLimit) R.drawable.arrow_up else R.drawable.arrow_down,
                    null
                )
            // The arrow is tinted with questionImageColor and bounded to its minimum size.
            // setCompoundDrawables draws nothing sensible unless bounds have been set.
            val drawableUp = DrawableCompat.wrap(rightToUpDrawable)
            DrawableCompat.setTint(
                drawableUp,
                getRGBA(
                    currentItem?.couponStyle?.questionImageColor,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2)
                )
            )
            rightToUpDrawable.setBounds(
                0,
                0,
                rightToUpDrawable.minimumWidth,
                rightToUpDrawable.minimumHeight
            )
            binding.imvLimitArrow.setCompoundDrawables(null, null, rightToUpDrawable, null)
            // In the styled card, rules and the bottom image start hidden, and bgImg stays visible
            // until the arrow is tapped.
            if (isShowLimit) {
                binding.txvCouponLimit.visible()
                binding.bgImgBottom.visible()
            } else {
                binding.txvCouponLimit.gone()
                binding.bgImgBottom.gone()
            }
        }
    }

    /**
     * Flips isShowLimit and syncs the views. Up arrow with rules shown when expanding, down arrow
     * with rules hidden when collapsing. In a styled card it also swaps the images: expanded shows
     * bgImgBottom and hides bgImg, collapsed does the opposite. Without a style only the arrow and
     * the rule text change.
     */
    public fun updateShowLimit() {
        isShowLimit = !isShowLimit
        //优惠券使用条件
        if (isShowLimit) {
            if (currentItem?.couponStyle == null) {
                binding.imvLimitArrow.toDrawableRight(
                    R.drawable.arrow_up
                )
            } else {
                val rightToUpDrawable =
                    CustomApplication.inst.resources.getDrawable(R.drawable.arrow_up, null)
                val drawableUp = DrawableCompat.wrap(rightToUpDrawable)
                DrawableCompat.setTint(
                    drawableUp,
                    getRGBA(
                        currentItem?.couponStyle?.questionImageColor,
                        ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2)
                    )
                )
                rightToUpDrawable.setBounds(
                    0,
                    0,
                    rightToUpDrawable.minimumWidth,
                    rightToUpDrawable.minimumHeight
                )
                binding.imvLimitArrow.setCompoundDrawables(null, null, rightToUpDrawable, null)
                // Expanded styled card: the bottom image replaces the top one.
                binding.bgImg.gone()
                binding.bgImgBottom.visible()
            }

            binding.txvCouponLimit.visible()
        } else {
            if (currentItem?.couponStyle == null) {
                binding.imvLimitArrow.toDrawableRight(
                    R.drawable.arrow_down
                )
            } else {
                val rightToUpDrawable =
                    CustomApplication.inst.resources.getDrawable(R.drawable.arrow_down, null)
                val drawableUp = DrawableCompat.wrap(rightToUpDrawable)
                DrawableCompat.setTint(
                    drawableUp,
                    getRGBA(
                        currentItem?.couponStyle?.questionImageColor,
                        ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2)
                    )
                )
                rightToUpDrawable.setBounds(
                    0,
                    0,
                    rightToUpDrawable.minimumWidth,
                    rightToUpDrawable.minimumHeight
                )
                binding.imvLimitArrow.setCompoundDrawables(null, null, rightToUpDrawable, null)
                // Collapsed styled card: back to the top image.
                binding.bgImg.visible()
                binding.bgImgBottom.gone()
            }

            binding.txvCouponLimit.gone()
        }
    }

    /**
     * Parses "r,g,b,a", where r, g and b are integers and a is a fraction that is multiplied by
     * 255. Example: "255, 0, 0, 0.5" gives alpha 127 (0.5 × 255 = 127.5, truncated) and red 255.
     * Spaces around parts are trimmed. Null, empty, a count other than four parts (such as
     * "255,255,255"), or any part that fails to parse returns defaultColor.
     */
    private fun getRGBA(rgba: String?, defaultColor: Int): Int {
        try {
            return if (!rgba.isNullOrEmpty() && rgba.trim().split(",")
                    .toTypedArray().size == 4
            ) {
                android.graphics.Color.argb(
                    (rgba.trim().split(",")[3].trim()
                        .toFloat() * 255).toInt(),
                    rgba.trim().split(",")[0].trim().toInt(),
                    rgba.trim().split(",")[1].trim().toInt(),
                    rgba.trim().split(",")[2].trim().toInt()
                )
            } else {
                defaultColor
            }
        } catch (e: Exception) {
            // A NumberFormatException from any part lands here, so a malformed style string falls
            // back to the default.
            return defaultColor
        }

    }
}
