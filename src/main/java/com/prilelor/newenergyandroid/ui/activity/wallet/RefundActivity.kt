/*
 * Shows the wallet refund screen and keeps it in step with RefundViewModel. Each time the screen
 * resumes it reloads the refund info, and one observer fills in the amounts, the refund list and
 * the state of the one-click button from the result. The one-click button asks for confirmation
 * before calling oneClickRefund, and each later emission of refundSuccessLiveData opens
 * RefundDetailActivity. The custom-refund link and the refund-record menu item each just open
 * their own screen. refundAdapter is lateinit and is set in onCreate, so the observer depends on
 * onCreate having run before any data arrives.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRefundBinding
import com.prilelor.newenergyandroid.extensions.updateMeneTitleAndColor
import com.prilelor.newenergyandroid.ui.adapter.RefundAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RefundViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

/**
 * 退款
 */
class RefundActivity : BaseActivity<ActivityRefundBinding>() {

    /**
     * Built once in onCreate; every refund-info emission replaces its whole item list rather than
     * appending.
     */
    private lateinit var refundAdapter: RefundAdapter

    /**
     * Never assigned in this class, so it must be set before onResume and dataObserver first touch
     * it.
     */
    @BindViewModel
    lateinit var refundViewModel: RefundViewModel

    override fun getLayoutId(): Int = R.layout.activity_refund

    override fun getToolbarTitleId(): Int = R.string.title_refund

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // Assigning flags replaces every existing paint flag, anti-aliasing included, with
            // underline only, which is why anti-aliasing is switched back on next.
            txvRefundCustom.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            txvRefundCustom.paint.isAntiAlias = true
            // The 50dp value is passed as the divider's left margin, so each 1dp line starts
            // indented from the left edge.
            val dividerFitPx = 50.dp2px
            // color, size, left margin, top margin, right margin, bottom margin, orientation
            rvRefundList.addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(rvRefundList.context, R.color.colorDivider),
                    1.dp2px,
                    dividerFitPx,
                    0,
                    0,
                    0,
                    RecyclerView.VERTICAL
                )
            )
            rvRefundList.layoutManager = LinearLayoutManager(this@RefundActivity)
            refundAdapter = RefundAdapter(false)
            rvRefundList.adapter = refundAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not only on create, refreshes the amounts after returning
        // from the custom-refund, record or detail screens.
        refundViewModel.refundInfo()
    }

    override fun initListener() {
        super.initListener()

        // Disable the view while handling a click and re-enable it after a short delay
        binding.txvRefundCustom.apply {
            setOnClickListener {
                // Blocking further clicks stops a quick double tap from opening the custom-refund
                // screen twice; clicking comes back after 1500 ms whether or not that screen is
                // still open.
                isClickable = false
                toRefundCustom()
                postDelayed({ isClickable = true }, 1500L)
            }
        }

        binding.txvOneClickRefund.apply {
            setOnClickListener {
                // The same 1500 ms guard keeps repeated taps from stacking several confirmation
                // dialogs.
                isClickable = false
                toOneClickRefund()
                postDelayed({ isClickable = true }, 1500L)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        refundViewModel.refundInfoLiveData.observe(this) {
            binding.txvRefundMoney.text = getString(R.string.label_money_format, it.totalRefundableAmount)
            binding.txvBalance.text = Utils.formatMoney2(this, it.balance)
            binding.txvNonRefundableAmount.text = Utils.formatMoney2(this, it.nonRefundableAmount)
            // Passes the adapter a mutable copy of the received list.
            refundAdapter.setNewInstance(it.refundDTOList.toMutableList())

            // Exact comparison with 0.0: any positive amount, even 0.01, takes the else branch and
            // enables the button.
            if (it.totalRefundableAmount == 0.0) {
                binding.txvNoRefundOrder.visibility = View.VISIBLE
                binding.rvRefundList.visibility = View.GONE
                with(binding.txvOneClickRefund) {
                    isEnabled = false
                    // Passing the same disabled colour as start, middle and end gives a flat fill
                    // in place of the gradient.
                    delegate.setGradientDrawable(
                        ContextCompat.getColor(this@RefundActivity, R.color.btn_enable_color)         ,
                        ContextCompat.getColor(this@RefundActivity, R.color.btn_enable_color),
                        ContextCompat.getColor(this@RefundActivity, R.color.btn_enable_color),
                        "LEFT_RIGHT")
                    setTextColor(ContextCompat.getColor(this@RefundActivity, R.color.txt_enable_color))
                }

            } else {
                binding.txvNoRefundOrder.visibility = View.GONE
                binding.rvRefundList.visibility = View.VISIBLE
                with(binding.txvOneClickRefund) {
                    isEnabled = true
                    // Restores the three-colour left-to-right gradient that marks the button as
                    // active.
                    delegate.setGradientDrawable(
                        ContextCompat.getColor(this@RefundActivity, R.color.btnStartColor)         ,
                        ContextCompat.getColor(this@RefundActivity, R.color.btnMiddleColor),
                        ContextCompat.getColor(this@RefundActivity, R.color.btnEndColor),
                        "LEFT_RIGHT")
                    setTextColor(ContextCompat.getColor(this@RefundActivity, R.color.text_black_4))
                }
            }
        }

        // The emitted value is ignored; every emission starts a new detail screen.
        refundViewModel.refundSuccessLiveData.observe(this) {
            startActivity(Intent(this, RefundDetailActivity::class.java))
        }
    }

    /**
     * 退款记录按钮
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refund, menu)
        val menuItem = menu.findItem(R.id.refund)

        val label = getString(R.string.label_refund_record)
        menuItem.updateMeneTitleAndColor(this, label, R.color.text_black_1)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.refund -> {
                toRefundRecord()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 退款记录页
     */
    private fun toRefundRecord() {
        startActivity(Intent(this, RefundRecordActivity::class.java))
    }

    /**
     * 定制退款页
     */
    internal fun toRefundCustom() {
        startActivity(Intent(this, RefundCustomActivity::class.java))
    }

    /**
     * 一键退款
     */
    internal fun toOneClickRefund() {
        //判断退款金额为0时
        if (refundViewModel.refundInfoLiveData.value?.totalRefundableAmount == 0.0) {
            showToast(R.string.toast_cannot_refundable)
            return
        }

        // If refund info has not loaded yet, the value is null, the zero check above is false, and
        // the confirmation is still shown.
        val dialog = MaterialDialog(this)
        dialog.message(res = R.string.dialog_message_refund)
        dialog.positiveButton(R.string.ok) {
            // The refund request runs only from the positive button; cancelling just closes the
            // dialog without calling the view model.
            refundViewModel.oneClickRefund()
        }
        dialog.negativeButton(R.string.cancle)
        dialog.show()
    }


}
