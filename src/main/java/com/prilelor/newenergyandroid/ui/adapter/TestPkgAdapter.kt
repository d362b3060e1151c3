/*
 * Shows selectable test packages as cards, and turns the last element of the list into a tips
 * footer. convert binds the name, the price, an optional battery note and a struck-through
 * original price. It paints the card as selected when the item's planId matches choiceTest.
 * updateChoiceTest changes the selection and rebinds all rows, while setTestNode supplies the
 * footer text that is read when the last row is bound.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Paint
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/**
 * 套餐列表adapter
 * @ClassName TestPkgAdapter
 */
class TestPkgAdapter :
    BaseQuickAdapter<TestStationSetDevicePlanInfoDTO, BaseViewHolder>(R.layout.item_test_pkg) {

    /**
     * The JVM getter is renamed to choiceTestValue so it does not clash with the explicit
     * getChoiceTest() below. Because the setter is private, updateChoiceTest is the only way to
     * change the selection.
     */
    @get:JvmName("choiceTestValue") var choiceTest: TestStationSetDevicePlanInfoDTO? = null
        private set

    private var testNoteStr: String = ""

    fun getChoiceTest() : TestStationSetDevicePlanInfoDTO? {
        return choiceTest
    }

    override fun convert(holder: BaseViewHolder, item: TestStationSetDevicePlanInfoDTO) {
        // The row at the last index hides the card and shows only the tip text, so the final
        // element of data serves as the footer rather than as a package.
        if (getItemPosition(item) == data.size - 1) {
            holder.setGone(R.id.rlRoot, true)
            holder.setText(R.id.txvInfo, "温馨提示： \n" + testNoteStr)
            holder.setVisible(R.id.txvInfo, true)
        } else {
            holder.setVisible(R.id.rlRoot, true)
            holder.setGone(R.id.txvInfo, true)
        }

        // 套餐名称
        holder.setText(R.id.txvItem, item.planName)
        // 套餐价格
        holder.setText(R.id.txvPrice, Utils.replaceDoubleZero(item.deviceTestPrice))
        // 套餐备注
        if (item.batteryNote.isNullOrEmpty()) {
            holder.setGone(R.id.lineTestPkgTips, true)
            holder.setGone(R.id.txvTestPkgTips, true)
        } else {
            holder.setVisible(R.id.lineTestPkgTips, true)
            holder.setVisible(R.id.txvTestPkgTips, true)
            holder.setText(R.id.txvTestPkgTips, item.batteryNote)
        }
        // 检测提示
        holder.getView<TextView>(R.id.txvTestPkgTips).setOnClickListener {
            holder.getView<TextView>(R.id.txvTestPkgTips).apply {
                // 展开
                if (maxLines == 1) {
                    holder.getView<TextView>(R.id.iconTestPkgTips).toDrawableRight(R.drawable.arrow_up)
                    maxLines = Integer.MAX_VALUE
                } else {
                    // 收起
                    holder.getView<TextView>(R.id.iconTestPkgTips).toDrawableRight(R.drawable.arrow_down)
                    maxLines = 1
                }
            }
        }
        // 套餐原价
        val txvTestOriginalPrice = holder.getView<TextView>(R.id.txvTestOriginalPrice)
        // A null current price is compared as 0.0. So with no current price, any original price
        // above zero is shown, for example 10.0.
        if (item.testOriginalPrice != null && item.testOriginalPrice!! > (item.deviceTestPrice
                ?: 0.0)
        ) {
            holder.setText(
                R.id.txvTestOriginalPrice,
                context.getString(
                    R.string.label_test_original_price,
                    Utils.replaceDoubleZero(item.testOriginalPrice)
                )
            )
                .setGone(R.id.txvTestOriginalPrice, false)

            txvTestOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            txvTestOriginalPrice.paint.isAntiAlias = true
        } else {
            holder.setGone(R.id.txvTestOriginalPrice, true)
        }
        // Selection is matched by planId, not by object identity, so a rebuilt item with the same
        // planId still shows as chosen.
        if (choiceTest != null && item.planId == choiceTest?.planId) {
            // 选中
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_checked)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.strokeColor =
                ContextCompat.getColor(context, R.color.text_yellow_12)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.backgroundColor =
                ContextCompat.getColor(context, R.color.bg_red_1)
        } else {
            // 未选中
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_normal)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.strokeColor =
                ContextCompat.getColor(context, R.color.text_gray_2)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.backgroundColor =
                ContextCompat.getColor(context, R.color.white)
        }
    }

    /**
     * Passing the item that is already chosen clears the choice, any other item replaces it, and
     * null clears it. For example, choosing A and then A again leaves nothing selected, while
     * choosing A and then B leaves B.
     */
    fun updateChoiceTest(car: TestStationSetDevicePlanInfoDTO?) {
        if (car != null && car.planId == choiceTest?.planId) {
            choiceTest = null
        } else {
            choiceTest = car
        }
        notifyDataSetChanged()
    }

    /**
     * A null note is ignored and the earlier text is kept. The footer shows new text only once the
     * last row is bound again.
     */
    fun setTestNode(testNote: String?) {
        if (testNote != null) {
            testNoteStr = testNote
        }
    }

}
