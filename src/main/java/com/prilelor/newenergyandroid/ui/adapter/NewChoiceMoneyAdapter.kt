/*
 * Turns a list of amount strings into selectable recharge cells and styles them in one of five
 * layouts chosen at construction. convert writes each cell's text first. It adds the unit as a
 * prefix unless the item holds the custom label, then hands off to a loadThemeN method. Each
 * loadThemeN compares selectMoneyIndex with the holder's layoutPosition and reads the current
 * ParentTheme id to choose colours. The selection and unit are shared state: updateSelectMoney and
 * updateUnit change them and redraw every row, and selectIndex reads the selection back.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.zhan.ktwing.ext.getSp2px

/**
 * theme picks which loadThemeN runs; a value outside 0..4 leaves each cell with only the text set
 * in convert.
 */
class NewChoiceMoneyAdapter(
    unit: String = CustomApplication.inst.getString(R.string.label_unit_yuan_global),
    // -1 表示未选中
    selectIndex: Int = -1,
    private var theme:Int = 0
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choice_money_new) {

    /**
     * Compared directly with layoutPosition, so it holds an adapter position; -1 or any
     * out-of-range value matches no row and every cell draws unselected.
     */
    private var selectMoneyIndex: Int
    private var rechargeUnit: String
    /**
     * Reassigned from ThemeManager on every bind, so a skin change shows up on the next redraw
     * without rebuilding the adapter.
     */
    private lateinit var myAppTheme: ParentTheme

    init {
        rechargeUnit = unit
        selectMoneyIndex = selectIndex
    }
    override fun convert(helper: BaseViewHolder, item: String) {

        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)

        // Items containing the custom label are shown as they are; any other item gets the unit in
        // front, so with unit U the item "50" displays as U followed by "50".
        if (item.contains("自定义")){
            txvRechargeMoney.text = item
        }else{
            txvRechargeMoney.text = rechargeUnit + item
        }
        // There is no else branch, so unknown theme values skip all selection styling.
        when (theme) {
            0 -> {//样式1
                loadTheme0(helper, item)
            }
            1 -> {//样式2
                loadTheme1(helper, item)
            }
            2 -> {//样式3
                loadTheme2(helper, item)
            }
            3 -> {//样式4
                loadTheme3(helper, item)
            }
            4 -> {//样式5
                loadTheme4(helper, item)
            }
        }
    }

    /**
     * Style 5 replaces the text written in convert with the bare item, so no unit prefix is shown,
     * and the body view is visible only on the selected cell.
     */
    private fun loadTheme4(helper: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        val rlMoney = helper.getView<RelativeLayout>(R.id.rlMoney)
        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)
        if (selectMoneyIndex == helper.layoutPosition) {
            txvRechargeMoney.setTextColor(ContextCompat.getColor(context, R.color.text_yellow_12))
            rlMoney.background = ContextCompat.getDrawable(context,R.drawable.bg_money_selected)
            helper.setGone(R.id.body,false)
        } else {
            txvRechargeMoney.setTextColor(ContextCompat.getColor(context, R.color.text_black_2))
            rlMoney.background = ContextCompat.getDrawable(context,R.drawable.bg_money_normal)
            helper.setGone(R.id.body,true)
        }
        // 6sp is converted to pixels and set with COMPLEX_UNIT_PX so the size follows the user's
        // font scale.
        txvRechargeMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, 6.getSp2px())
        val builder = SpannableString(item)
        val sizeSpan = RelativeSizeSpan(1.5f)
        // The span starts at index 1, so the first character keeps the base size and the rest is
        // enlarged 1.5 times; for "100", "1" shows at 6sp and "00" at 9sp.
        builder.setSpan(sizeSpan,1,item.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.txvRechargeMoney,builder)
    }

    /**
     * Style 1 styles the outline only: the selected cell gets a yellow stroke and text, the others
     * gray. The stroke width is 1 in both branches, so a cell does not change size when the
     * selection moves.
     */
    private fun loadTheme0(helper: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        val rlMoney = helper.getView<RoundRelativeLayout>(R.id.rlMoney)
        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)

        if (selectMoneyIndex == helper.layoutPosition) {
            // A skin id of 1 uses the text_yellow_4 shade; any other id uses text_yellow_6.
            txvRechargeMoney.setTextColor(ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6))
            rlMoney.delegate.strokeColor =
                ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6)
            rlMoney.delegate.strokeWidth = 1
        } else {
            txvRechargeMoney.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_gray_1
                )
            )
            rlMoney.delegate.strokeColor =
                ContextCompat.getColor(context, R.color.text_gray_light_2)
            rlMoney.delegate.strokeWidth = 1
        }

    }

    /**
     * Style 2 marks the selection with the fill colour and text colour only; it sets no stroke.
     */
    private fun loadTheme1(helper: BaseViewHolder, item: String){
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        val rlMoney = helper.getView<RoundRelativeLayout>(R.id.rlMoney)
        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)

        if (selectMoneyIndex == helper.layoutPosition) {
            txvRechargeMoney.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6
                )
            )
            rlMoney.delegate.setBackgroundColor(ContextCompat.getColor(context,if(myAppTheme.id() ==1) R.color.text_black_4 else R.color.bg_blue_light_4))

        } else {
            txvRechargeMoney.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_gray_1
                )
            )
            rlMoney.delegate.setBackgroundColor(ContextCompat.getColor(context,if(myAppTheme.id() ==1) R.color.skin1_item_bg else R.color.bg_blue_light_1))
        }

    }

    /**
     * Style 3 fills the selected cell with yellow and switches its text to the unselected
     * background colour, which reverses the normal look.
     */
    private fun loadTheme2(helper: BaseViewHolder, item: String){
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        val rlMoney = helper.getView<RoundRelativeLayout>(R.id.rlMoney)
        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)

        if (selectMoneyIndex == helper.layoutPosition) {
            txvRechargeMoney.setTextColor(ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.skin1_item_bg else android.R.color.white))
            rlMoney.delegate.setBackgroundColor(ContextCompat.getColor(context,if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6))
            rlMoney.delegate.strokeColor =
                ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6)
            rlMoney.delegate.strokeWidth = 1
        } else {
            txvRechargeMoney.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_gray_1
                )
            )
            rlMoney.delegate.setBackgroundColor(ContextCompat.getColor(context,if(myAppTheme.id() ==1) R.color.skin1_item_bg else android.R.color.white))
            rlMoney.delegate.strokeColor =
                ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.skin1_item_bg else R.color.text_gray_light_2)
            rlMoney.delegate.strokeWidth = 1
        }

    }

    /**
     * Style 4 combines fill, stroke and a check icon; imvSelect is shown only on the selected row.
     */
    private fun loadTheme3(helper: BaseViewHolder, item: String){
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        val rlMoney = helper.getView<RoundRelativeLayout>(R.id.rlMoney)
        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)

        if (selectMoneyIndex == helper.layoutPosition) {
            txvRechargeMoney.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6
                )
            )
            rlMoney.delegate.setBackgroundColor(ContextCompat.getColor(context,if(myAppTheme.id() ==1) R.color.skin1_text_color7 else R.color.bg_blue_light_5))

            rlMoney.delegate.strokeColor =
                ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.text_yellow_4 else R.color.text_yellow_6)
            rlMoney.delegate.strokeWidth = 1
            helper.setGone(R.id.imvSelect, false)
        } else {
            txvRechargeMoney.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_gray_1
                )
            )
            rlMoney.delegate.setBackgroundColor(ContextCompat.getColor(context,if(myAppTheme.id() ==1) R.color.skin1_item_bg else R.color.bg_blue_light_1))

            rlMoney.delegate.strokeColor =
                ContextCompat.getColor(context, if(myAppTheme.id() ==1) R.color.skin1_item_bg else R.color.bg_blue_light_1)
            rlMoney.delegate.strokeWidth = 1
            helper.setGone(R.id.imvSelect, true)
        }
        // The icon resource is set on every row whatever its visibility, so recycled views always
        // carry the current skin's icon.
        helper.setImageResource(
            R.id.imvSelect,
            if(myAppTheme.id() ==1) R.mipmap.skin1_select else R.drawable.select
        )

    }

    /**
     * A full refresh is needed because both the old and the new selected rows must restyle;
     * passing -1 clears the selection.
     */
    fun updateSelectMoney(index: Int) {
        selectMoneyIndex = index
        notifyDataSetChanged()
    }

    // 选择的选项
    fun selectIndex(): Int {
        return selectMoneyIndex
    }
    /**
     * Changes the prefix and the selection together, so one refresh redraws every row with both
     * applied.
     */
    fun updateUnit(unit: String, selectIndex: Int) {
        rechargeUnit = unit
        selectMoneyIndex = selectIndex
        notifyDataSetChanged()
    }

}
