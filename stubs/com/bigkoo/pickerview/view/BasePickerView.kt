// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions

/**
 * The picker is a top bar (id `rv_topbar`: cancel, title, confirm) above a row of NumberPicker
 * columns (id [wheelsIdName]), or the caller's custom layout with the columns put into its view of
 * that id (else appended). It shows in a bottom Dialog, or inside options.decorView when one is set.
 * The ids are the app's resources, looked up by name.
 */
abstract class BasePickerView(protected val options: PickerOptions, wheelsIdName: String) {
    protected val context = options.context
    private val contentContainer: ViewGroup
    private val wheels: ViewGroup
    val dialogContainerLayout = FrameLayout(context)

    /**
     * The stub never reads options.isDialog: without a decorView it always uses this bottom
     * dialog, whereas the library, for false, puts the picker into the activity's window.
     */
    val dialog: Dialog by lazy {
        Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogContainerLayout)
            setCanceledOnTouchOutside(options.outSideCancelable)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    init {
        val wheelsId = idOf(wheelsIdName)
        if (options.layoutRes != 0) {
            val custom = LayoutInflater.from(context).inflate(options.layoutRes, dialogContainerLayout, false)
            contentContainer = custom as? ViewGroup ?: FrameLayout(context).apply { addView(custom) }
            wheels = custom.findViewById(wheelsId) ?: LinearLayout(context).also { contentContainer.addView(it) }
            options.customListener?.customLayout(custom)
        } else {
            wheels = LinearLayout(context).apply { id = wheelsId; gravity = Gravity.CENTER; setBackgroundColor(Color.WHITE) }
            contentContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(topBar(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        if (options.decorView == null) dialogContainerLayout.addView(contentContainer)
    }

    private fun idOf(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    private fun topBar() = RelativeLayout(context).apply {
        id = idOf("rv_topbar")
        setBackgroundColor(options.titleBgColor ?: Color.WHITE)
        val pad = (12 * resources.displayMetrics.density).toInt()
        fun label(text: String, color: Int?, rule: Int) = addView(TextView(context).apply {
            this.text = text
            setTextColor(color ?: Color.BLACK)
            setPadding(pad, pad, pad, pad)
        }, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(rule) })
        label(context.getString(android.R.string.cancel), options.cancelColor, RelativeLayout.ALIGN_PARENT_START)
        label(options.titleText, null, RelativeLayout.CENTER_IN_PARENT)
        label(context.getString(android.R.string.ok), options.submitColor, RelativeLayout.ALIGN_PARENT_END)
        getChildAt(0).setOnClickListener { dismiss() }
        getChildAt(2).setOnClickListener { returnData(it); dismiss() }
    }

    /** Adds one column. */
    protected fun wheel(): NumberPicker = NumberPicker(context).apply {
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // NumberPicker accepts a text size and color only from API 29, so older devices ignore
        // both options here, unlike the library's WheelView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSize = options.textSizeContent * resources.displayMetrics.scaledDensity
            options.textColorCenter?.let { textColor = it }
        }
        wheels.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Hands the selection to the select listener; [submit] is the confirm view. */
    protected abstract fun returnData(submit: View)

    fun show() = show(true)

    /**
     * withAnim is ignored here; the library animates the picker in when it is true.
     */
    fun show(withAnim: Boolean) {
        val decorView = options.decorView
        if (decorView != null) {
            if (contentContainer.parent == null) decorView.addView(contentContainer)
        } else {
            dialog.show()
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun dismiss() {
        val decorView = options.decorView
        if (decorView != null) decorView.removeView(contentContainer) else dialog.dismiss()
    }

    fun isShowing() = if (options.decorView != null) contentContainer.parent != null else dialog.isShowing

    fun setKeyBackCancelable(cancelable: Boolean) {
        if (options.decorView == null) dialog.setCancelable(cancelable)
    }

    /**
     * The !! throws when no view has that id, whereas the library returns null.
     */
    fun <T : View> findViewById(id: Int): T = contentContainer.findViewById<T>(id)!!
}
