/*
 * Binds message entries into item_msg rows with load-more support. The time and title are set as
 * plain text, while the content and the optional prompt are rendered from HTML through the
 * fromHtml extension. The title dot is hidden when the status is 1.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.MessageContent

class MsgAdapter : BaseQuickAdapter<MessageContent, BaseViewHolder>(R.layout.item_msg),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageContent) {
        holder.run {
            setText(R.id.txvMsgTime, item.bmSendTime)
            setText(R.id.txvMsgTitle, item.bmTitle)
            // 状态为1时隐藏标题红点
            setGone(R.id.imvMsgTitleDot, item.bmStatus == 1)
            // A null content is rendered as an empty string, so a recycled row still has its old
            // text replaced.
            getView<TextView>(R.id.txvMsgContent).fromHtml(item.bmContent ?: "")
            // The prompt text and its divider line are shown or hidden together, and the non-null
            // assertion below depends on this check.
            if (!item.bmPrompt.isNullOrEmpty()) {
                setGone(R.id.txvMsgDesc, false)
                setGone(R.id.lineDesc, false)
                getView<TextView>(R.id.txvMsgDesc).fromHtml(item.bmPrompt!!)
            } else {
                setGone(R.id.txvMsgDesc, true)
                setGone(R.id.lineDesc, true)
            }

        }
    }
}
