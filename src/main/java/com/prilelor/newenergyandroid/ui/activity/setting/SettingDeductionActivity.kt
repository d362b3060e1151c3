/*
 * Shows and saves auto-deduction settings: an on/off switch, a horizontal list of coupon options
 * and a drag-sortable list of accounts. onCreate sets up both lists and then asks the view model
 * for the "AutoDeduct" parameter group. dataObserver passes the "AccountSetting" item to
 * initAccountSort. The init methods keep their UserParamItem so that later user actions can save
 * under its aupId. Each change goes back through settingViewModel.deductParam as a string: "1" or
 * "0" for the switch, one key for the coupon choice, or a comma-joined key list for the account
 * order.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AupOptions
import com.prilelor.newenergyandroid.model.UserParamItem
import com.prilelor.newenergyandroid.ui.adapter.AccountSortAdapter
import com.prilelor.newenergyandroid.ui.adapter.CouponSettingAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.SettingViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.android.synthetic.main.activity_setting_deduction.*

/**
 * 扣款设定 Activity
 */
class SettingDeductionActivity : BaseActivity<ViewBinding>(), OnItemDragListener {

    private lateinit var accountSortAdapter: AccountSortAdapter
    private lateinit var couponSettingAdapter: CouponSettingAdapter
    // These hold the items whose aupId each save uses; being lateinit, each must be assigned by
    // its init method before the matching listener or drag end reads it.
    private lateinit var deductItem: UserParamItem
    private lateinit var couponItem: UserParamItem
    private lateinit var accountSortItem: UserParamItem

    @BindViewModel
    lateinit var settingViewModel: SettingViewModel

    override fun getLayoutId(): Int = R.layout.activity_setting_deduction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设定账户扣款排序的 RecyclerView 设定
        rvAccountSort.apply {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.bg_blue_light_2),
                    size = 1.dp2px,
                    leftMargin = 15.dp2px,
                    orientation = LinearLayoutManager.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@SettingDeductionActivity)
            accountSortAdapter = AccountSortAdapter()
            // Enabling drag lets the user reorder accounts; the listener is this activity, and
            // only onItemDragEnd does any work.
            accountSortAdapter.draggableModule.isDragEnabled = true
            accountSortAdapter.draggableModule.setOnItemDragListener(this@SettingDeductionActivity)
            adapter = accountSortAdapter
        }

        // 枠取り設定一覧 RecyclerView 設定
        rvCouponList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    5.dp2px, 5.dp2px, 5.dp2px, 5.dp2px,
                    RecyclerView.HORIZONTAL
                )
            )
            layoutManager = LinearLayoutManager(this@SettingDeductionActivity, RecyclerView.HORIZONTAL, false)
            couponSettingAdapter = CouponSettingAdapter()
            // A tap saves the tapped option's key under couponItem's aupId, then marks that same
            // key string as selected, the same form initCouponSetting passes from aupsrVal.
            couponSettingAdapter.setOnItemClickListener { _, _, position ->
                // 枠取り設定方法が選択された場合
                val aupOptions = couponSettingAdapter.data[position]
                settingViewModel.deductParam(couponItem.aupId, aupOptions.bddKeyValue.toString())
                // 画面反映
                couponSettingAdapter.updateSelect(aupOptions.bddKeyValue.toString())
            }
            adapter = couponSettingAdapter
        }

        // The reply arrives asynchronously through userParamLiveData, which dataObserver handles.
        settingViewModel.userParam("AutoDeduct")
    }

    override fun dataObserver() {
        super.dataObserver()

        settingViewModel.apply {
            userParamLiveData.observe(this@SettingDeductionActivity, {
                for (item in it) {
                    // Items with any other aupCode are ignored here.
                    when (item.aupCode) {
                        "AccountSetting" -> {
                            // アカウント扣款順序
                            initAccountSort(item)
                        }
                    }
                }
            })
        }
    }

    override fun initListener() {
        super.initListener()

        swDeductSetting.setOnCheckedChangeListener { _, checked ->
            // 自動扣款設定
            val deductType = if (checked) {
                txvCouponTitle.visibility = View.VISIBLE
                rvCouponList.visibility = View.VISIBLE
                "1"
            } else {
                txvCouponTitle.visibility = View.GONE
                rvCouponList.visibility = View.GONE
                "0"
            }
            // 扣款状态を更新して保存
            settingViewModel.deductParam(deductItem.aupId, deductType)
        }
    }

    /**
     * アカウント扣款順序設定
     */
    private fun initAccountSort(data: UserParamItem) {
        accountSortItem = data
        txvAccoutSortTitle.text = data.aupName

        // A null aupsrVal means nothing was saved, so options keep the order they arrive in.
        if (data.aupsrVal == null) {
            // 保存された値がない場合、オプションを初期値に設定
            accountSortAdapter.setNewInstance(data.aupOptions.toMutableList())

        } else {
            // 保存された値があれば、値でソートしセットする
            val sortOptions = ArrayList<AupOptions>()
            // The saved string is the comma-joined key order written by onItemDragEnd. For
            // example, "3,1,2" with options keyed 1, 2 and 3 lists them as 3, 1, 2. Options
            // missing from the string are dropped, and a repeated key adds its option twice.
            data.aupsrVal?.split(",")?.let {
                for (item in it) {
                    for (option in data.aupOptions) {
                        // toInt throws NumberFormatException if a saved part is not a whole
                        // number.
                        if (item.toInt() == option.bddKeyValue) {
                            sortOptions.add(option)
                        }
                    }
                }
                accountSortAdapter.setNewInstance(sortOptions)
            }
        }
    }

    /**
     * 自動扣款設定
     */
    private fun initDeductSetting(data: UserParamItem) {
        deductItem = data
        txvDeductSetting.text = data.aupName

        if (data.aupsrVal == null) {
            // 保存された値がない場合、デフォルトに設定
            swDeductSetting.isChecked = data.aupDefault != "0"
        } else {
            // 保存された値があれば、aupsrValを優先し、設定する
            swDeductSetting.isChecked = data.aupsrVal != "0"
        }
    }

    /**
     * 枠取り設定方法
     */
    private fun initCouponSetting(data: UserParamItem) {
        couponItem = data
        couponSettingAdapter.setNewInstance(data.aupOptions.toMutableList())

        // 値が選択されたら、選択を更新する
        data.aupsrVal?.let {
            // Only a saved value marks a selection; with none, nothing is selected.
            couponSettingAdapter.updateSelect(it)
        }
    }

    // These callbacks are required by OnItemDragListener and do nothing.
    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

    /**
     * アカウント扣款順序の変更
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // The adapter data already holds the order after the drag, so the keys collected here come
        // out like "3,1,2", the format initAccountSort parses back.
        val newSort = ArrayList<String>()
        for (item in accountSortAdapter.data) {
            newSort.add(item.bddKeyValue.toString())
        }

        // 画面に反映した後、セッティングに保存
        settingViewModel.deductParam(accountSortItem.aupId, newSort.joinToString(","))
    }

    override fun getToolbarTitleId(): Int = R.string.title_setting_deduction
}
