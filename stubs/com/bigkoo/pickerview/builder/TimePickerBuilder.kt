// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context?, listener: OnTimeSelectListener?) {
    private val options = PickerOptions(requireNotNull(context)).apply { timeSelectListener = listener }

    /** Which of year, month, day, hour, minute, second are shown. */
    fun setType(type: BooleanArray) = apply { options.type = type }
    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) =
        apply { options.labels = arrayOf(year, month, day, hours, mins, seconds) }
    fun setDate(date: Calendar?) = apply { options.date = date }
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply { options.startDate = startDate; options.endDate = endDate }
    fun setTitleText(text: String) = apply { options.titleText = text }
    fun setContentTextSize(size: Int) = apply { options.textSizeContent = size }
    /**
     * Stored and never read in this stub, like the visible-item count and alpha gradient below,
     * since the columns are NumberPickers; the library's WheelView uses all three.
     */
    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }
    fun setItemVisibleCount(count: Int) = apply { options.itemsVisibleCount = count }
    fun isAlphaGradient(gradient: Boolean) = apply { options.isAlphaGradient = gradient }
    fun setCancelColor(color: Int) = apply { options.cancelColor = color }
    fun setSubmitColor(color: Int) = apply { options.submitColor = color }
    fun setTitleBgColor(color: Int) = apply { options.titleBgColor = color }
    fun setLayoutRes(res: Int, listener: CustomListener) = apply { options.layoutRes = res; options.customListener = listener }
    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener) = apply { options.timeSelectChangeListener = listener }
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }
    fun isDialog(isDialog: Boolean) = apply { options.isDialog = isDialog }
    /**
     * Never read in this stub; the library uses it as the color around the picker.
     */
    fun setOutSideColor(color: Int) = apply { options.outSideColor = color }
    fun setOutSideCancelable(cancelable: Boolean) = apply { options.outSideCancelable = cancelable }

    fun build(): TimePickerView = TimePickerView(options)
}
