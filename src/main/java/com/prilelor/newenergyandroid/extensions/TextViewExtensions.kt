/*
 * Extension functions that format and decorate TextViews: they build styled text from spans, set
 * one compound drawable from a resource id, render HTML with a branch on the platform version, and
 * fill the charging-schedule labels. The money formatters pick a format string by digit count and
 * then add spans. The plain one styles everything after the first character; the newer one styles
 * only a leading ¥. The two PersonalPileDetail overloads only read fields and pass them to the
 * overloads that take raw values, which set the text and visibility.
 */
package com.prilelor.newenergyandroid.extensions

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * @Description View拓展
 */



fun TextView.strikeThrough(text: String) {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(text)
    val strikethroughSpan = StrikethroughSpan()
    val where = spannableStringBuilder.length
    // The span covers the whole text, and the builder is wrapped in a SpannedString before being
    // assigned.
    spannableStringBuilder.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    spannableStringBuilder.setSpan(strikethroughSpan, where, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    this.text = SpannedString(spannableStringBuilder)
}

fun RoundTextView.setBackgroundColorEx(id: Int) {
    delegate.backgroundColor = ContextCompat.getColor(context, id)
}

fun TextView.setTextColorEx(id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

/**
 * A resId of 0 clears all four compound drawables, not only the right one. Otherwise bounds are
 * set to the drawable's minimum size, because setCompoundDrawables draws nothing for a drawable
 * without bounds. The other three sides are always reset to null.
 */
fun TextView.toDrawableRight(resId: Int) {
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    setCompoundDrawables(null, null, drawable, null)
}

fun TextView.toDrawableLeft(resId: Int) {
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.toDrawableTop(resId: Int) {
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    setCompoundDrawables(null, drawable, null, null)
}


fun TextView.toMoneyBoldAndRelativeSize(
    chargePrice: Double?,
    proportion: Float,
    isBold: Boolean = true,
    digit: Int = 4
) {
    // A null price shows the placeholder. Digits 1 and 2 have their own formats, and any other
    // value uses the four-digit format.
    val charge = if (chargePrice == null) {
        "¥-"
    } else {
        when (digit) {
            1 -> {
                context.getString(R.string.label_money_format_1_rmb, chargePrice)
            }
            2 -> {
                context.getString(R.string.label_money_format_2, chargePrice)
            }
            else ->
                context.getString(R.string.label_money_format_4_no_space, chargePrice)
        }
    }

    val info = SpannableString(charge)
    // Spans start at index 1, so the first character keeps the TextView's normal size and weight.
    // For example, "¥-" with proportion 1.5 enlarges only "-".
    if (isBold) {
        info.setSpan(StyleSpan(Typeface.BOLD), 1, charge.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    info.setSpan(
        RelativeSizeSpan(proportion),
        1,
        charge.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = info
}



/**
 * 写一个金额设置，单位小字，金额大字，单位大小和金额大小比例及字体颜色通过传参控制
 */
fun TextView.toMoneyBoldAndRelativeSizeNew(
    chargePrice: Double?,
    moneyUnit: Int? = 10,
    money: Int? = 24,
    id: Int? = R.color.text_black_4,
    digit: Int = 4,
){
    // Digits 3 and 4 share the four-digit format. Any other digit passes the Double's toString()
    // to label_money, so it is not rounded.
    val charge = if (chargePrice == null) {
        "¥-"
    } else {
        when (digit) {
            1 -> {
                context.getString(R.string.label_money_format_1_rmb, chargePrice)
            }
            2 -> {
                context.getString(R.string.label_money_format_2, chargePrice)
            }
            3 -> {
                context.getString(R.string.label_money_format_4_no_space, chargePrice)
            }
            4 -> {
                context.getString(R.string.label_money_format_4_no_space, chargePrice)
            }
            else ->
                context.getString(R.string.label_money, chargePrice.toString())
        }
    }
    val info = SpannableString(charge)
     // Only the first character is shrunk, and only when the text starts with ¥. Its size is
     // moneyUnit/money, with nulls falling back to 10 and 24. For example, the defaults give 10/24
     // ≈ 0.42 of the TextView's size while the amount stays at full size.
     if(charge.startsWith("¥")){
         info.setSpan(
             RelativeSizeSpan((moneyUnit?: 10) * 1.0F / (money?: 24)),
             0,
             1,
             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         )

         // A null id leaves the sign in the TextView's own color.
         id?.let {
             info.setSpan(
                 ForegroundColorSpan(ContextCompat.getColor(context, id)),
                 0,
                 1,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
             )
         }
     }
     text = info
}


fun TextView.fromHtml(source: String) {
    // On N and above, the legacy mode flag is passed explicitly. Older platforms only offer the
    // single-argument form.
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(source)
    }
}

fun TextView.fromHtml(source: String,imageGetter: Html.ImageGetter) {
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // imageGetter supplies drawables for img tags, and no tag handler is used.
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter,null)
    } else {
        Html.fromHtml(source,imageGetter,null)
    }
}
/**
 * 详情页 分时充电功能
 */
@SuppressLint("SetTextI18n", "StringFormatInvalid")
fun TextView.loadDetailDataTiming(data: PersonalPileDetail) {
    loadDetailDataTiming(data.appointmentCycleTime,data.appointmentCycle,data.appointmentTime,data.isAppointmentCharge)
}


/**
 * 扫码首页 分时充电功能
 */
@SuppressLint("SetTextI18n", "StringFormatInvalid")
fun TextView.loadDetailDataTimingHome(data: PersonalPileDetail) {
    loadDetailDataTimingHome(data.appointmentCycleTime,data.appointmentTime,data.isAppointmentCharge)
}

/**
 * 分时充电功能
 */
@SuppressLint("SetTextI18n", "StringFormatInvalid")
fun TextView.loadDetailDataTiming(appointmentCycleTime: String?,appointmentCycle:String?,appointmentTime:Long,isAppointmentCharge:Int) {
    // A recurring schedule takes precedence over a one-off appointment time. Both branches require
    // isAppointmentCharge == 1.
    if (appointmentCycleTime != null && isAppointmentCharge == 1) {
        // Only the exact string "1,2,3,4,5,6,7" counts as every day. Any other cycle is converted
        // to text by Utils, and a null cycle becomes the string "null".
        if (appointmentCycle == "1,2,3,4,5,6,7") {
            text = context.getString(R.string.label_every_day_time, appointmentCycleTime)
        } else {
            text = context.getString(
                R.string.label_day_time,
                Utils.appointmentCycleTimeToText(
                    appointmentCycle.toString()
                ), appointmentCycleTime
            )
        }
        visible()
    } else if (appointmentTime != 0L && isAppointmentCharge == 1) {
        // A time at or before Timestamp.endTime reads as today; any later one reads as tomorrow.
        val time = if (Timestamp.endTime.time >= appointmentTime) {
            context.getString(R.string.label_today)
        } else {
            context.getString(R.string.label_tomorrow)
        }
        text = context.getString(
            R.string.label_day_time, time, Timestamp.timeStamp2Date(appointmentTime, "HH:mm")
        )
        visible()
    } else {
        // Clearing the text as well as hiding the view avoids leaving a stale schedule.
        text = ""
        gone()
    }
}

/**
 * 扫码首页 分时充电功能
 */
@SuppressLint("SetTextI18n", "StringFormatInvalid")
fun TextView.loadDetailDataTimingHome(appointmentCycleTime: String?, appointmentTime: Long, isAppointmentCharge: Int) {
    // Both enabled branches show the same text and color. Unlike the detail version, the view is
    // made visible in every case, including "not enabled".
    if (appointmentCycleTime != null && isAppointmentCharge == 1) {
        text = "已开启"
        setTextColor(ContextCompat.getColor(context,R.color.text_yellow_4))
        visible()
    } else if (appointmentTime != 0L && isAppointmentCharge == 1) {
        text = "已开启"
        setTextColor(ContextCompat.getColor(context,R.color.text_yellow_4))
        visible()
    } else {
        text = "未开启"
        setTextColor(ContextCompat.getColor(context,R.color.text_gray_2))
        visible()
    }
}
