/*
 * Binds feedback entries into item_my_feedback_list rows. Each row gets a title with the recovery
 * type name in brackets followed by the name, plus the content, the handling time and a status
 * badge. Statuses 1, 2 and 3 each set the badge text, text colour, background and stroke. For the
 * first two the stroke matches the text colour, and for the third it matches the background.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.model.FeedbackContent
import com.prilelor.newenergyandroid.widget.RoundTextView

class MyFeedbackListAdapter : BaseQuickAdapter<FeedbackContent, BaseViewHolder>(R.layout.item_my_feedback_list) {
    override fun convert(holder: BaseViewHolder, item: FeedbackContent) {
        // With a recoverTypeName of "A" and a name of "B", the title reads "【A】B".
        holder.setText(R.id.txvFeedbackTitle, "【${item.recoverTypeName}】${item.name}")
        holder.setText(R.id.txvFeedbackContent, item.content)
        holder.setText(R.id.txvFeedbackTime, item.handleTime)
        val view = holder.getView<RoundTextView>(R.id.txvFeedbackStatus)
        val viewDelegate = view.delegate
        when (item.status) {
            1 -> {
                view.setText("待处理")
                view.setTextColorEx(R.color.text_yellow_13)
                view.setBackgroundColorEx(R.color.white)
                viewDelegate.strokeColor = ContextCompat.getColor(context, R.color.text_yellow_13)
            }
            2 -> {
                view.setText("处理中")
                view.setTextColorEx(R.color.charge_chart_line_blue)
                view.setBackgroundColorEx(R.color.white)
                viewDelegate.strokeColor = ContextCompat.getColor(context, R.color.charge_chart_line_blue)
            }
            3 -> {
                view.setText("已处理")
                // This status sets its text colour from a literal ARGB string through
                // Color.parseColor instead of from a resource.
                view.setTextColor(Color.parseColor("#FF6C6E73"))
                view.setBackgroundColorEx(R.color.bg_gray_9)
                viewDelegate.strokeColor = ContextCompat.getColor(context, R.color.bg_gray_9)
            }
        }
    }
}
