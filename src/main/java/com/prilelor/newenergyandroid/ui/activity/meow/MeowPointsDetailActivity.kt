/*
 * Shows one MeowPoints record that arrives in the intent extra "BUNDLE_MEOW_POINT". initBefore
 * stores the record in the point field, and initData then fills the bound views from it. initData
 * therefore relies on initBefore having run first; if point is still null, no view is filled. The
 * point text and its colors depend on paymentType, and each detailsInfo entry becomes one
 * key/value row added to llOrderInfo.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowPointsDetailBinding
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.MeowPoints
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class MeowPointsDetailActivity : BaseActivity<ActivityMeowPointsDetailBinding>() {
    private var point: MeowPoints? = null
    override fun initBefore() {
        super.initBefore()
        // Without this extra, point stays null and the layout keeps its default content.
        if (intent.hasExtra("BUNDLE_MEOW_POINT")) {
            // On API 33 and above the typed overload is used, and older versions use the untyped
            // one; in both branches !! throws if the lookup returns null.
            point = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "BUNDLE_MEOW_POINT",
                    MeowPoints::class.java
                )!!
            } else {
                intent.getParcelableExtra("BUNDLE_MEOW_POINT")!!
            }
        }
    }

    override fun initData() {
        super.initData()
        point?.let { point ->
            binding.txvChangeTypeName.text = point.changeTypeName
            // A paymentType of 1 gets a "+" prefix and can show the friend's phone, so integral 20
            // reads "+20". Any other value shows integral as it is and turns the type label red on
            // a tinted background.
            if (point.paymentType == 1) {
                binding.txvPoint.text = "+${point.integral}"
                val userPhone = point.userPhone
                // The nickname row is made visible only for a non-empty phone; otherwise it keeps
                // the visibility the layout gives it.
                if (!userPhone.isNullOrEmpty()) {
                    binding.txvNickname.text = "好友：${point.userPhone}"
                    binding.txvNickname.visible()
                }
            } else {
                binding.txvPoint.text = "${point.integral}"
                binding.txvChangeTypeName.setTextColorEx(R.color.text_red_7)
                binding.txvChangeTypeName.delegate.backgroundColor = Color.parseColor("#14fe4823")
            }
            binding.txvCreateTime.text = "生成时间：${point.createTime}"
            binding.txvTableName.text = point.tabName ?: ""
            // Each entry is inflated with no parent and appended, so rows appear in list order; a
            // null detailsInfo adds no rows.
            point.detailsInfo?.forEach { pointInfo ->
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_meow_points_detail_info, null, false)
                val txvKey = view.findViewById<TextView>(R.id.txvOrderKey)
                val txvValue = view.findViewById<TextView>(R.id.txvOrderValue)
                txvKey.text = pointInfo.key
                txvValue.text = pointInfo.value
                binding.llOrderInfo.addView(view)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_points_detail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_meow_point_detail
    }
}
