/*
 * Binds the time-slot cells for a shared reservation day, showing the slot range, its price and a
 * color scheme that depends on the slot's state. pricePattern chooses between two price layouts: a
 * combined money-plus-score price shown beside the original price, or the original price alone.
 * The colors come from one of five branches checked in order: reserved by the user, reserved
 * otherwise, selected, reservable, and the remaining case. Each branch sets the root's background
 * and stroke, four text colors and the divider, so a recycled cell never keeps another state's
 * colors.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.SharedTimeItemRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class SharedDateSelectAdapter :
    BaseQuickAdapter<SharedTimeItemRsp, BaseViewHolder>(R.layout.item_share_date_select) {
    override fun convert(holder: BaseViewHolder, item: SharedTimeItemRsp) {
        // The label is the start and end time joined by a hyphen; for example, 08:00 and 09:00
        // give 08:00-09:00.
        holder.setText(R.id.txvItem, item.startTime + "-" + item.endTime)
        // Pattern 2 hides the single price and shows the combined price together with the original
        // price. A null pattern, or any other value, shows only the original price in the
        // single-price view.
        if (item.pricePattern != null && item.pricePattern == 2) {
            holder.setGone(R.id.txvSinglePrice, true)
            holder.setVisible(R.id.llOldPrice, true)
            // The combined price is the label_money text around formatMoney5(scorePrice), then a
            // plus sign, then the score passed through replaceDoubleZero, then a fixed suffix
            // literal.
            holder.setText(
                R.id.txvPrice,
                context.getString(
                    R.string.label_money,
                    Utils.formatMoney5(item.scorePrice)
                ) + "+" + Utils.replaceDoubleZero(
                    item.score
                ) + "积分"
            )
            // The original price is shown as the label_money text after a fixed prefix literal.
            holder.setText(
                R.id.txvOldPrice,
                "原价:" + context.getString(R.string.label_money, Utils.replaceDoubleZero(item.originalPrice))
            )
        } else {
            // Both views are toggled on each bind, so a recycled cell that last used the other
            // layout switches back to this one.
            holder.setVisible(R.id.txvSinglePrice, true)
            holder.setGone(R.id.llOldPrice, true)
            holder.setText(
                R.id.txvSinglePrice,
                context.getString(R.string.label_money, Utils.replaceDoubleZero(item.originalPrice))
            )
        }
        // reserved is checked before selected, so a reserved slot ignores its selected flag.
        // Within the reserved case, selfReserve 1 picks the blue scheme and any other value picks
        // the gray one.
        if (item.reserved == 1) {
            if (item.selfReserve == 1) {
                // The user's own reservation uses text_blue_10 for both fill and stroke, with
                // text_blue_1 for all text and the divider.
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_10)
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_10)
                holder.setTextColor(
                    R.id.txvItem,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1)
                )
                holder.setTextColor(
                    R.id.txvSinglePrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1)
                )
                holder.setTextColor(
                    R.id.txvPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1)
                )
                holder.setTextColor(
                    R.id.txvOldPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1)
                )
            } else {
                // A slot reserved otherwise gets bg_gray_9 fill and stroke with bg_gray_10 text
                // and divider, the same colors as the final branch below.
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_9)
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_9)
                holder.setTextColor(
                    R.id.txvItem,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setTextColor(
                    R.id.txvSinglePrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setTextColor(
                    R.id.txvPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setTextColor(
                    R.id.txvOldPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
            }
        } else {
            // An unreserved selected slot gets a text_yellow_9_small fill with text_yellow_9 for
            // the stroke, the text and the divider. For example, reserved 0 and selected true give
            // this look even when canReserve is 0.
            if (item.selected) {
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9_small)
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                holder.setTextColor(
                    R.id.txvItem,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                )
                holder.setTextColor(
                    R.id.txvSinglePrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                )
                holder.setTextColor(
                    R.id.txvPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                )
                holder.setTextColor(
                    R.id.txvOldPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                )
            } else if (item.canReserve == 1) {
                // This branch is reached only when the slot is neither reserved nor selected.
                // canReserve 1 gives text_black_2 text and divider on bg_gray_9, except that the
                // original price uses text_gray_1.
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_9)
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_9)
                holder.setTextColor(
                    R.id.txvItem,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
                )
                holder.setTextColor(
                    R.id.txvSinglePrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
                )
                holder.setTextColor(
                    R.id.txvPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
                )
                holder.setTextColor(
                    R.id.txvOldPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
                )
            } else {
                // This covers a slot that is not reserved, not selected and has canReserve other
                // than 1. It is drawn with the same bg_gray_9 and bg_gray_10 colors as a slot
                // reserved otherwise.
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_9)
                holder.getView<RoundRelativeLayout>(R.id.rootItem).delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_9)
                holder.setTextColor(
                    R.id.txvItem,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setTextColor(
                    R.id.txvSinglePrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setTextColor(
                    R.id.txvPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setTextColor(
                    R.id.txvOldPrice,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
                holder.setBackgroundColor(
                    R.id.line,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_10)
                )
            }
        }
    }
}
