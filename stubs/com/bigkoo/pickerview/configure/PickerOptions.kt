// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.configure

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/** What the builders collect and the picker views read. */
class PickerOptions(val context: Context) {
    var optionsSelectListener: OnOptionsSelectListener? = null
    var optionsSelectChangeListener: OnOptionsSelectChangeListener? = null
    var timeSelectListener: OnTimeSelectListener? = null
    var timeSelectChangeListener: OnTimeSelectChangeListener? = null
    var layoutRes = 0
    var customListener: CustomListener? = null
    var decorView: ViewGroup? = null
    /**
     * No view in this stub reads this flag, nor lineSpacingMultiplier, itemsVisibleCount,
     * isAlphaGradient or outSideColor; the library uses them.
     */
    var isDialog = false
    var outSideCancelable = true
    var outSideColor: Int? = null
    var titleText = ""
    var titleBgColor: Int? = null
    var cancelColor: Int? = null
    var submitColor: Int? = null
    var textSizeContent = 18
    var textColorCenter: Int? = null
    var lineSpacingMultiplier = 1.6f
    var itemsVisibleCount = 7
    var isAlphaGradient = false
    var type = BooleanArray(6) { true }
    var labels = Array(6) { "" }
    var date: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
}
