// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context?, listener: OnOptionsSelectListener?) {
    private val options = PickerOptions(requireNotNull(context)).apply { optionsSelectListener = listener }

    fun setTitleText(text: String) = apply { options.titleText = text }
    fun setContentTextSize(size: Int) = apply { options.textSizeContent = size }
    /**
     * Stored but never read in this stub, whose NumberPicker columns have no line spacing; the
     * library's WheelView uses it.
     */
    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }
    fun setCancelColor(color: Int) = apply { options.cancelColor = color }
    fun setSubmitColor(color: Int) = apply { options.submitColor = color }
    fun setTitleBgColor(color: Int) = apply { options.titleBgColor = color }
    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }
    fun setLayoutRes(res: Int, listener: CustomListener) = apply { options.layoutRes = res; options.customListener = listener }
    fun setOptionsSelectChangeListener(listener: OnOptionsSelectChangeListener) = apply { options.optionsSelectChangeListener = listener }
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }
    fun isDialog(isDialog: Boolean) = apply { options.isDialog = isDialog }
    fun setOutSideCancelable(cancelable: Boolean) = apply { options.outSideCancelable = cancelable }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)
}
