/*
 * Builds the confirmation dialog for a chosen test plan, showing the plan name, its price, the
 * coupon deduction and the amount left to pay. The dialog is shown by the builder first, and the
 * text is filled in afterwards on the same inflated view. The cancel and confirm buttons get
 * TestCancelClickListener and TestOkClickListener, which hold the listeners and the shown dialog.
 * getDialog returns that dialog already on screen.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import java.math.BigDecimal

/**
 * 该对话框显示点击”自助质检“时，显示所选的检查方案，
 * 质检价格、优惠卷、还有实际付款金额
 */
class TestConfirmDialog(
    private val choiceTest: TestStationSetDevicePlanInfoDTO?,
    private val currentCoupon: CouponItem?,
    private val couponNum: Int?,
    private val cancelListener: IDialogResultListener<String>?,
    private val resultListener: IDialogResultListener<String>?
) : CommonDialogFragment.OnCallDialog {
    // 返回具体的对话框
    override fun getDialog(context: Context?): Dialog {
        // 解析界面布局
        val view:View = LayoutInflater.from(context).inflate(R.layout.dialog_test_confirm, null)
        // 加载圆角布局
        val rLayout = view.findViewById<RoundRelativeLayout>(R.id.rLayout)
        // 获取布局参数
        val slayout = rLayout.layoutParams
        // The rounded container is 311/375 of the screen width, using integer math: on a 1080 px
        // screen, 1080*311 = 335880, and 335880/375 truncates to 895 px.
        slayout.width =
            DisplayUtils.getScreenWidthPixels(context ?: CustomApplication.getInst()) * 311 / 375
        rLayout.layoutParams = slayout

        // When context is null, the application instance is used both for the builder and for the
        // screen width.
        val dialog = AlertDialog.Builder(context ?: CustomApplication.getInst()).setView(view).show()

        // 质检套餐
        val txvTestPlan = view.findViewById<TextView>(R.id.txvTestPlan)
        // 质检价格
        val txvChargeTestPrice = view.findViewById<TextView>(R.id.txvChargeTestPrice)
        // 选中优惠卷
        val txvTestCoupons = view.findViewById<TextView>(R.id.txvTestCoupons)
        // 实际支付
        val txvChargeTestPay = view.findViewById<TextView>(R.id.txvChargeTestPay)

        // 设置显示选中的测试套餐名称
        val item = choiceTest
        val planName = "（" + item?.planName + "）"
        txvTestPlan.text = planName
        // 设置测试套餐价格
        txvChargeTestPrice.text =
            context?.getString(
                R.string.label_money_format_2, item?.deviceTestPrice
            )
        // 设置该测试选中的测试卷
        if (currentCoupon == null) {
            // With no coupon chosen, the gray placeholder "-¥0.00" shows when couponNum is null or
            // any non-zero count. Only a count of exactly 0 shows the no-coupons label.
            if (couponNum == null || couponNum != 0) {
                txvTestCoupons.text = "-¥0.00"
                ContextCompat.getColor(
                    CustomApplication.getInst(), R.color.text_gray_2
                ).also { txvTestCoupons.setTextColor(it) }
            } else {
                txvTestCoupons.text = CustomApplication.getInst().getString(R.string.label_un_coupons)
                ContextCompat.getColor(
                    CustomApplication.getInst(), R.color.text_gray_2
                ).also { txvTestCoupons.setTextColor(it) }
            }
        } else {
            // 实际优惠的金额
            txvTestCoupons.text =
                "-" + CustomApplication.getInst().getString(R.string.label_money_format_2, currentCoupon.useAmount)
            // A chosen coupon's amount is drawn in black, so it stands apart from the gray
            // placeholder text.
            ContextCompat.getColor(
                CustomApplication.getInst(), R.color.text_black_2
            ).also { txvTestCoupons.setTextColor(it) }
        }
        // 设置实际支付的金额
        var actualAmount: BigDecimal = if(currentCoupon == null) {
            // The price is passed to BigDecimal through its string form, so the decimal digits
            // shown are kept exactly. A null price gives 0.
            if(item?.deviceTestPrice == null) BigDecimal(0) else BigDecimal(item.deviceTestPrice.toString())
        } else {
            // Amount to pay is price minus the coupon's useAmount, for example 30.00 - 5.00 =
            // 25.00. A null useAmount subtracts 0, and a null price yields 0 whatever the coupon
            // is.
            if(item?.deviceTestPrice == null) BigDecimal(0) else
                BigDecimal(item.deviceTestPrice.toString()).subtract(if(currentCoupon.useAmount == null)  BigDecimal(0)else
                    BigDecimal(currentCoupon.useAmount.toString()))
        }
        // The BigDecimal goes back to a double for formatMoney2, and that text is then passed to
        // newBigPrice with 1.
        txvChargeTestPay.text = Utils.newBigPrice(
            Utils.formatMoney2(CustomApplication.getInst(), actualAmount.toDouble()), 1
        )

        // 获取取消按钮
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        // 获取运行按钮
        val btnOk = view.findViewById<TextView>(R.id.btnOk)
        // 点击取消按钮，不进行质检
        btnCancel.setOnClickListener(
            TestCancelClickListener(
                btnCancel, cancelListener, dialog
            )
        )
        // 点击运行按钮，通知结果监听
        btnOk.setOnClickListener(
            TestOkClickListener(
                btnOk, resultListener, dialog
            )
        )
        // The returned dialog is already showing because show() was called on the builder.
        return dialog
    }

}
