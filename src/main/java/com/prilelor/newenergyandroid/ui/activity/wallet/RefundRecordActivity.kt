/*
 * Lists refund records in a paged RecyclerView and opens a detail screen when a record is tapped.
 * onCreate sets up the divider decoration and the load-more and click listeners, then requests
 * page 0 from the view model. Each result arrives through recordListLiveData in dataObserver,
 * which replaces or appends adapter data depending on the shared page counter. The load-more
 * listener increments page before it sends the request, so the observer always sees the page of
 * the latest request. A tapped record is passed to RefundRecordDetailActivity as an Intent extra
 * under BUNDLE_REFUND_RECORD.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRefundRecordBinding
import com.prilelor.newenergyandroid.ui.adapter.RefundRecordAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RefundRecordViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class RefundRecordActivity : BaseActivity<ActivityRefundRecordBinding>() {

    @BindViewModel
    lateinit var refundRecordViewModel: RefundRecordViewModel
    private lateinit var refundRecordAdapter: RefundRecordAdapter

    /**
     * Zero-based page index, written by the load-more listener and read by the observer to choose
     * between replacing and appending the data.
     */
    private var page = 0

    override fun getLayoutId(): Int =
         R.layout.activity_refund_record

    override fun getToolbarTitleId(): Int =
         R.string.title_refund_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding.rvRefundRecord) {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.colorDivider),
                    size = 1.dp2px,
                    leftMargin = 55.dp2px,
                    orientation = LinearLayoutManager.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(
                            currentPosition: Int,
                            itemCount: Int
                        ): Boolean {
                            // Draws a divider at every position except data.size + 1, so with 10
                            // records loaded only position 11 is skipped. The adapter is read here
                            // only at draw time, after it has been created and attached below.
                            return currentPosition != (refundRecordAdapter.data.size + 1)
                        }
                    },

                    )
            )
            layoutManager = LinearLayoutManager(this@RefundRecordActivity)
            refundRecordAdapter = RefundRecordAdapter()
            refundRecordAdapter.loadMoreModule.setOnLoadMoreListener {
                // Incremented before the request, so the observer treats the result as a follow-up
                // page and appends it.
                page++
                refundRecordViewModel.refundRecord(page)
            }

            refundRecordAdapter.setOnItemClickListener { _, _, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }
                val item = refundRecordAdapter.data[position]
                Intent(
                    this@RefundRecordActivity,
                    RefundRecordDetailActivity::class.java
                ).apply {
                    // The detail screen reads this key back as a Parcelable RefundRecord, and its
                    // null assertion throws if the extra is absent.
                    putExtra(
                        "BUNDLE_REFUND_RECORD",
                        item
                    )
                }.also { startActivity(it) }
            }
            adapter = refundRecordAdapter
        }

        refundRecordViewModel.refundRecord(page)
    }

    override fun dataObserver() {
        super.dataObserver()
        refundRecordViewModel.recordListLiveData.observe(this) {
            if (page == 0) {
                // An empty first page shows the empty view and returns before the load-more state
                // is updated.
                if (it.isEmpty()) {
                    val emptyView =
                        LayoutInflater.from(this).inflate(R.layout.view_empty_content, null)
                    refundRecordAdapter.setEmptyView(emptyView)
                    return@observe
                } else {
                    refundRecordAdapter.setNewInstance(it.toMutableList())
                }
            } else {
                refundRecordAdapter.addData(it)
            }
            // fewer than a full page (10) means there is nothing more to load
            if (it.size < 10) {
                refundRecordAdapter.loadMoreModule.loadMoreEnd()
            } else {
                refundRecordAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
