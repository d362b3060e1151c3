// Stand-in for ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller), not served by any
// registry: the app uses it only as a view type, so a vertical LinearLayout is enough.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ConsecutiveScrollerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
