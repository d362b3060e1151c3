/*
 * Shows a drop-down menu of strings below an anchor view and reports the tapped row's position to
 * an OnPopItemClick listener. showPop builds the popup, the adapter and the list on its first
 * call, so it must run before setData, addMsg or removeMsg, which all use the lateinit adapter.
 * Later showPop calls only dismiss the existing popup and do not show it again. The builder-style
 * methods return this so calls can be chained.
 */
package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.adapter.CommonMenuAdapter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.getDp2px
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class CommonMenuPop(private val context: Context) {
    private lateinit var popupWindow: PopupWindow
    private lateinit var commonMenuAdapter: CommonMenuAdapter
    private var onPopItemClick: OnPopItemClick ?= null

    fun setOnPopItemClick(onPopItemClick: OnPopItemClick) {
        this.onPopItemClick=onPopItemClick
    }

    private fun init(v: View) {
        val convertView = LayoutInflater.from(context).inflate(R.layout.popup_common_menu, null)
        val mRecyclerView: RecyclerView = convertView.findViewById(R.id.rvPopupList)
        val mRecyclerViewDecoration = LinearDividerDecoration.create(
                color = ContextCompat.getColor(mRecyclerView.context, R.color.colorDivider),
                size = getDp2px(1),
                leftMargin = getDp2px(12),                 // in pixels
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    // Draws the 1 px divider under every row but the last: with 3 items, positions
                    // 0 and 1 get one and position 2 does not.
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        return position != itemCount - 1
                    }
                })
        mRecyclerView.addItemDecoration(mRecyclerViewDecoration)
        commonMenuAdapter= CommonMenuAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        // Taps are ignored while FastClickUtils.isFastClick() reports true. Otherwise the popup is
        // dismissed before the listener gets the row index, and a tap while the popup is not
        // showing does nothing.
        commonMenuAdapter.setOnItemClickListener { _, _, i ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                onPopItemClick?.itemClick(i)
            }
        }
        mRecyclerView.adapter = commonMenuAdapter
        // The popup is sized to its content, an outside touch dismisses it, and it is shown as
        // soon as it is built.
        popupWindow = PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(v)
    }

    fun showPop(v: View):CommonMenuPop {
        if (this::popupWindow.isInitialized) {
            popupWindow.dismiss()
        } else {
            init(v)
        }
        return this
    }

    fun setData(list: Array<String>): CommonMenuPop {
        commonMenuAdapter.setNewInstance(list.toMutableList())
        return this
    }
    /**
     * Replaces the rows with the given list, then marks addMsg as a tip index through the adapter.
     */
    fun setData(list: ArrayList<String>,addMsg:Int): CommonMenuPop {
        commonMenuAdapter.setNewInstance(list)
        addMsg(addMsg)
        return this
    }

    fun addMsg(index: Int): CommonMenuPop {
        commonMenuAdapter.addTipsIndex(index)
        return this
    }
    fun removeMsg(index: Int) {
        commonMenuAdapter.removeTipsIndex(index)
    }

    interface OnPopItemClick{
        fun itemClick(position:Int)
    }
}
