/*
 * Binds a list of recharge amount strings into rows, appending a unit label to each amount and
 * highlighting the one selected row. The unit, selected position and a numeric style code come in
 * through the constructor. The unit and selected position can later be changed with updateUnit or
 * updateSelectMoney. On every bind, convert sets the row text and then hands off to one of five
 * style routines picked by that code. Each style routine reads the current app theme and colours
 * the row as selected or unselected by comparing its layout position with the stored index.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.zhan.ktwing.ext.dp2px

/**
 *   充值金额选择 适配器
 */
class ChoiceMoneyAdapter constructor(unit: String = CustomApplication.inst.getString(R.string.label_unit_yuan),
                                     selectIndex: Int = -1, theme: Int = 0) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choice_money) {

    /**
     * Layout position of the highlighted row. The init block sets it from the constructor
     * argument; the default of -1 matches no bound row, so nothing is highlighted.
     */
    private var selectMoneyIndex = -1
    // 金额单位
    private var rechargeUnit: String = CustomApplication.inst.getString(R.string.label_unit_yuan)
    /**
     * Style code that picks which loadThemeN routine colours the rows. Values other than 0 to 4
     * leave the row text set but apply no colours.
     */
    private var theme: Int = 0
    /**
     * Reassigned from ThemeManager at the start of every loadThemeN call before any read, so a
     * theme switch shows on the next bind.
     */
    private lateinit var myAppTheme: ParentTheme

    /**
     * Copies the constructor arguments over the field defaults, so the defaults only matter if
     * these assignments are removed.
     */
    init {
        this.rechargeUnit = unit
        this.selectMoneyIndex = selectIndex
        this.theme = theme
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvContent: TextView = holder.getView(R.id.txvRechargeMoney)
        // Entries whose text contains 自定义 are shown as given with no unit. Any other entry gets
        // the unit appended, for example "50" with unit "X" shows "50X".
        if (item.contains("自定义")) {
            tvContent.text = item
        } else {
            tvContent.text = item + rechargeUnit
        }

        // The same row layout is reused for every style, so each branch must set every property it
        // relies on, since recycled views keep earlier values.
        when (theme) {
            0 -> {
                loadTheme0(holder, item)
            }
            1 -> {
                loadTheme1(holder, item)
            }
            2 -> {
                loadTheme2(holder, item)
            }
            3 -> {
                loadTheme3(holder, item)
            }
            4 -> {
                loadTheme4(holder, item)
            }
        }
    }

    /**
     * Outline-only style: a selected row gets a yellow text and stroke (a darker shade when the
     * theme id is 1), and others get gray text with a light gray stroke.
     */
    private fun loadTheme0(holder: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.instance.currentTheme as ParentTheme
        val rlMoney: RoundRelativeLayout = holder.getView(R.id.rlMoney)
        val tvContent: TextView = holder.getView(R.id.txvRechargeMoney)

        // Because convert runs for every visible row, each row compares its own position here, and
        // only the one equal to selectMoneyIndex takes the selected branch.
        if (selectMoneyIndex == holder.layoutPosition) {
            tvContent.setTextColor(
                    ContextCompat.getColor(context, if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6))
            rlMoney.delegate.apply {
                strokeColor = ContextCompat.getColor(context, if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6)
                strokeWidth = 1
            }
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_gray_1))
            rlMoney.delegate.apply {
                strokeColor = ContextCompat.getColor(context, R.color.text_gray_light_2)
                strokeWidth = 1
            }
        }
    }

    /**
     * Fill-only style: selection is shown by the text colour and the background colour alone, and
     * the stroke is left as the layout defines it.
     */
    private fun loadTheme1(holder: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.instance.currentTheme as ParentTheme
        val rlMoney: RoundRelativeLayout = holder.getView(R.id.rlMoney)
        val tvContent: TextView = holder.getView(R.id.txvRechargeMoney)

        if (selectMoneyIndex == holder.layoutPosition) {
            tvContent.setTextColor(
                    ContextCompat.getColor(context, if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6))
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.text_black_4 else R.color.bg_blue_light_4)
            }
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_gray_1))
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.skin1_item_bg else R.color.bg_blue_light_1)
            }
        }
    }

    /**
     * Solid style: the selected row is filled and outlined in yellow with light text. With theme
     * id 1, unselected rows use the item background for fill and stroke so the border blends in.
     */
    private fun loadTheme2(holder: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.instance.currentTheme as ParentTheme
        val rlMoney: RoundRelativeLayout = holder.getView(R.id.rlMoney)
        val tvContent: TextView = holder.getView(R.id.txvRechargeMoney)

        if (selectMoneyIndex == holder.layoutPosition) {
            tvContent.setTextColor(
                    ContextCompat.getColor(context, if (myAppTheme.id() == 1) R.color.skin1_item_bg else android.R.color.white))
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6)
                strokeColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6)
                strokeWidth = 1
            }
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_gray_1))
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.skin1_item_bg else android.R.color.white)
                strokeColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.skin1_item_bg else R.color.text_gray_light_2)
                strokeWidth = 1
            }
        }
    }

    /**
     * Tinted style with a check mark: the selected row gets a yellow stroke and text and shows
     * imvSelect. Unselected rows hide the mark and use the same colour for fill and stroke.
     */
    private fun loadTheme3(holder: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.instance.currentTheme as ParentTheme
        val rlMoney: RoundRelativeLayout = holder.getView(R.id.rlMoney)
        val tvContent: TextView = holder.getView(R.id.txvRechargeMoney)

        if (selectMoneyIndex == holder.layoutPosition) {
            tvContent.setTextColor(
                    ContextCompat.getColor(context, if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6))
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.skin1_text_color7 else R.color.bg_blue_light_5)
                strokeColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6)
                strokeWidth = 1
            }
            // Passing false to setGone shows the mark, and the else branch passes true to hide it.
            // Both branches are needed because recycled rows keep the last state.
            holder.setGone(R.id.imvSelect, false)
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_gray_1))
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.skin1_item_bg else R.color.bg_blue_light_1)
                strokeColor = ContextCompat.getColor(context,
                        if (myAppTheme.id() == 1) R.color.skin1_item_bg else R.color.bg_blue_light_1)
                strokeWidth = 1
            }
            holder.setGone(R.id.imvSelect, true)
        }

        // The mark image is set after the branch in both cases, so a theme-1 change of the icon
        // also reaches hidden marks that are shown later.
        holder.setImageResource(R.id.imvSelect,
                if (myAppTheme.id() == 1) R.mipmap.skin1_select else R.drawable.select)
    }

    /**
     * Background-only style with no text colouring: a yellow fill when selected, a gray fill
     * otherwise.
     */
    private fun loadTheme4(holder: BaseViewHolder, item: String) {
        myAppTheme = ThemeManager.instance.currentTheme as ParentTheme
        val rlMoney: RoundRelativeLayout = holder.getView(R.id.rlMoney)

        if (selectMoneyIndex == holder.layoutPosition) {
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        R.color.text_yellow_4)
            }
        } else {
            rlMoney.delegate.apply {
                backgroundColor = ContextCompat.getColor(context,
                        R.color.bg_gray_7)
            }
        }

        // Sets the corner radius on every bind by converting 1 dp to pixels, so it also overrides
        // any radius the layout defines for this style.
        rlMoney.delegate.cornerRadius = 1.dp2px
    }

    /**
     * 更改选中状态
     *
     * @param index 选中位置
     */
    fun updateSelectMoney(index: Int) {
        // Refreshes the whole list rather than one item, so the previously highlighted row is
        // redrawn as unselected in the same pass.
        selectMoneyIndex = index
        notifyDataSetChanged()
    }

    /**
     * 获取被选中的索引
     *
     * @return 被选中的索引
     */
    fun selectIndex(): Int {
        // Returns the stored position as is, so -1 is returned when nothing was selected.
        return selectMoneyIndex
    }

    /**
     * 更改单位
     * @param unit 单位
     * @param selectIndex 选中位置
     */
    fun updateUnit(unit: String, selectIndex: Int) {
        // Sets the unit and the selection together, so a single full refresh redraws every amount
        // with the new unit and the new highlight.
        this.rechargeUnit = unit
        this.selectMoneyIndex = selectIndex
        notifyDataSetChanged()
    }
}
