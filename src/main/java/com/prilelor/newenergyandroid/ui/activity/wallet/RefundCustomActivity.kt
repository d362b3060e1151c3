/*
 * Shows a customer's recharge refund screen: a summary line of amounts, a tappable list of
 * refundable orders and a read-only list of non-refundable ones. onCreate builds both
 * RecyclerViews and their adapters, and onResume asks RefundCustomViewModel for both data sets.
 * The observers registered in dataObserver then write the summary text and replace each adapter's
 * contents. Because onResume runs after onCreate, the lateinit adapters are set before any data is
 * requested. Tapping a refundable row opens its detail screen, and the menu item opens the refund
 * record screen.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRefundCustomBinding
import com.prilelor.newenergyandroid.ui.adapter.NonRefundableAdapter
import com.prilelor.newenergyandroid.ui.adapter.RefundAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RefundCustomViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearDividerDecoration

/**
 * 客户充值金额退款
 */
class RefundCustomActivity : BaseActivity<ActivityRefundCustomBinding>() {
    @BindViewModel
    lateinit var refundCustomViewModel: RefundCustomViewModel
    private lateinit var refundAdapter: RefundAdapter
    private lateinit var nonRefundableAdapter: NonRefundableAdapter
    override fun getLayoutId(): Int = R.layout.activity_refund_custom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 可退款list
        val context = this
        binding.rvRefundableList.run {
            // Draws a 1dp divider between rows, inset 55dp from the left.
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(this.context, R.color.colorDivider),
                    size = 1.dp2px,
                    leftMargin = 55.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(context)
            refundAdapter = RefundAdapter()
            adapter = refundAdapter

            refundAdapter.setOnItemClickListener { _, _, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                // position indexes the adapter's current data, which the observer replaces on each
                // refresh.
                val refundDTO = refundAdapter.data[position]
                val intent = Intent(context, RefundCustomDetailActivity::class.java)
                // Only the tapped order's id is passed, under the key BUNDLE_REFUND_ID.
                intent.putExtra("BUNDLE_REFUND_ID", refundDTO.id)
                context.startActivity(intent)
            }
        }
        // 不可退款list
        binding.rvNonRefundableList.run {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(this.context, R.color.colorDivider),
                    size = 1.dp2px,
                    leftMargin = 55.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(context)
            nonRefundableAdapter = NonRefundableAdapter()
            adapter = nonRefundableAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so returning from the detail or record screen reloads
        // the summary and both lists.
        refundCustomViewModel.refundInfo()
        refundCustomViewModel.nonRefundableList()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Observers use this activity as lifecycle owner and only deliver while it is active.
        refundCustomViewModel.refundInfoLiveData.observe(this) {
            binding.run {
                // All three amounts go through Utils.changeF2Y before being joined into one
                // summary string.
                txvRefundMoney.text = "可退款¥${Utils.changeF2Y(it.totalRefundableAmount)}，" +
                        "余额¥${Utils.changeF2Y(it.balance)}，不可退款¥${Utils.changeF2Y(it.nonRefundableAmount)}"
            }
            // An empty result clears the list and sets an empty view with its own message; the
            // list is filled only when items exist.
            if (it.refundDTOList.isEmpty()) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_data, null)
                emptyView.findViewById<TextView>(R.id.txvEmptyTitle).text = "没有我的充值订单"
                refundAdapter.setNewInstance(null)
                refundAdapter.setEmptyView(emptyView)
            } else refundAdapter.setNewInstance(it.refundDTOList.toMutableList())
        }
        refundCustomViewModel.nonRefundableLiveData.observe(this) {
            // Unlike the refundable list, this check also treats a null list as empty.
            if (it.isNullOrEmpty()) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_data, null)
                emptyView.findViewById<TextView>(R.id.txvEmptyTitle).text = "没有不可退款充值订单"
                // Clearing the data before setting the empty view stops stale rows from an earlier
                // load from remaining visible.
                nonRefundableAdapter.setNewInstance(null)
                nonRefundableAdapter.setEmptyView(emptyView)
            } else nonRefundableAdapter.setNewInstance(it.toMutableList())
        }
    }

    /**
     * 菜单初始化
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu layout must contain an item with id refund, because findItem returns null
        // otherwise and item.title would throw.
        menuInflater.inflate(R.menu.menu_refund, menu)
        val item = menu.findItem(R.id.refund)
        val span = SpannableString("退款记录")
        // The colour span covers the whole title, from 0 to span.length, so the label keeps one
        // colour across its full length.
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black_1)),
            0,
            span.length,
            0
        )
        item.title = span
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.refund) {
            //退款记录
            startActivity(Intent(this, RefundRecordActivity::class.java))
        }
        // The refund item is not consumed here, so after the record screen starts, selection still
        // goes on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun getToolbarTitleId(): Int = R.string.title_custom_refund

}
