/*
 * Shows a bottom sheet that lists the coupons of a TaskItem, with a close button. onViewCreated
 * makes the sheet container transparent and then calls initView, which sets up the list and its
 * adapter. The choice is held in ReChangeCouponAdapter: a tap on an item's btnEx view sends that
 * position to updateChoiceTest.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.TaskItem
import com.prilelor.newenergyandroid.ui.adapter.ReChangeCouponAdapter

class ReChangeCouponsDialog( private val itemCoupons:TaskItem) : BottomSheetDialogFragment() {

    private lateinit var reChangeCouponAdapter: ReChangeCouponAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_re_change_coupons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //bottom sheet dialog的阴影主要在这里控制
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        initView(view)
    }

    private fun initView(view:View){
        val ivClose = view.findViewById<View>(R.id.imvCloseDialog)
        ivClose.setOnSingleClickListener {
            dismiss()
        }

        val rvmessageList = view.findViewById<RecyclerView>(R.id.rvList)
        rvmessageList.layoutManager = LinearLayoutManager(rvmessageList.context)
        reChangeCouponAdapter = ReChangeCouponAdapter().apply {
            // Child clicks fire only for view ids registered here, so without this call btnEx taps
            // would not reach the listener below.
            addChildClickViewIds(R.id.btnEx)
            setOnItemChildClickListener { adapter, view, position ->
                reChangeCouponAdapter.updateChoiceTest(position)
            }

            rvmessageList.adapter = this
        }
        // toMutableList gives the adapter a new copy of the coupon list, so changes the adapter
        // makes to it do not touch the TaskItem's list.
        reChangeCouponAdapter.setNewInstance(itemCoupons.taskCouponInfoList?.toMutableList())

    }

}
