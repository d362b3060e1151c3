/*
 * Shows the list of complaint subjects and opens the complaint form for the one the user taps.
 * initView adds the card shadow, builds the list and its adapter, then asks the view model for
 * complaint types. The results come back through complaintTypesData, which dataObserver sends to
 * the adapter. A tap passes the chosen item to CustomerComplaintActivity as JSON. When that screen
 * reports success, this one closes too.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCustomerSubjectBinding
import com.prilelor.newenergyandroid.ui.adapter.SubjectAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class CustomerSubjectActivity : BaseActivity<ActivityCustomerSubjectBinding>() {

    @BindViewModel
    lateinit var customerViewModel: CustomerViewModel

    /**
     * This is lateinit and is set only inside initView. The complaintTypesData callback reads it,
     * so it must be set before any data arrives.
     */
    private lateinit var subjectAdapter: SubjectAdapter

    override fun initView() {
        super.initView()

        // 投诉意见部分的阴影效果
        ShadowDrawable.setShadowDrawable(
            binding.llComplaint,
            ContextCompat.getColor(this, R.color.white),
            15.dp2px,
            ContextCompat.getColor(this, R.color.bg_shadow_a6),
            0.dp2px,
            2.dp2px,
            2.dp2px
        )

        // 投诉事由
        with(binding.rvSubjectList) {
            // Draws a 1dp light-blue divider between rows in the vertical list.
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.bg_blue_light_2),
                    size = 1.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            val llm = LinearLayoutManager(this@CustomerSubjectActivity)
            layoutManager = llm
            subjectAdapter = SubjectAdapter().apply {
                // When FastClickUtils.isFastClick() returns true, the tap does nothing and no
                // complaint screen is started.
                setOnItemClickListener { _, _, position ->
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                    val bundle = Bundle().apply {
                        // The whole subject object is turned into JSON under the key
                        // BUNDLE_CUSTOMER_SUBJECT. The complaint screen must read it back with the
                        // same key and type.
                        putString("BUNDLE_CUSTOMER_SUBJECT", Gson().toJson(data[position]))
                    }
                    // The callback runs when the complaint screen returns. success decides whether
                    // this list closes as well, so a completed complaint does not come back to the
                    // subject picker.
                    startActivityForResult(Intent(this@CustomerSubjectActivity, CustomerComplaintActivity::class.java).putExtras(bundle), 1000){ success, _ ->
                        if (success) finish()
                    }
                }
            }
            adapter = subjectAdapter
        }

        // The list is filled later by the complaintTypesData observer, not by this call's return
        // value.
        customerViewModel.complaintTypeList()
    }

    override fun dataObserver() {
        super.dataObserver()

        customerViewModel.complaintTypesData.observe(this) {
            // Each emission replaces the adapter's whole dataset with a mutable copy.
            subjectAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_customer_subject

    override fun getToolbarTitleId(): Int = R.string.title_complaint

}
