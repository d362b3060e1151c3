/*
 * Lists the fault codes handed over by the doctor screen, enriching each with cached details where
 * they exist. initBefore reads the device id and the integer fault list from the intent. initView
 * builds the RecyclerView and, only for a non-empty list, fills it through showDataContent. The
 * bottom buttons either dial a phone number stored in settings or report that uploading is
 * unavailable, both guarded by a 1500 ms tap lock.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityNicFaultQueryBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.NicFaultCode
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.NicFaultAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class NicFaultQueryActivity : BaseThemeActivity<ActivityNicFaultQueryBinding>() {

    private lateinit var nicFaultAdapter: NicFaultAdapter
    private lateinit var myAppTheme: ParentTheme
    private lateinit var deviceId: String
    private lateinit var faultList: ArrayList<Int>

    override fun syncTheme(appTheme: AppTheme) {
        this.myAppTheme = appTheme as ParentTheme
        commonSync(this.myAppTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.instance.currentTheme

    override fun getLayoutId(): Int = R.layout.activity_nic_fault_query

    override fun getToolbarTitleId(): Int = R.string.title_nic_fault_query

    override fun initBefore() {
        super.initBefore()
        // Missing extras fall back to an empty id and an empty list, so a launch without extras
        // shows no rows instead of failing on the lateinit fields.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        faultList = intent.getIntegerArrayListExtra("BUNDLE_FAULT_LIST") ?: arrayListOf()
    }

    override fun initView() {
        super.initView()
        binding.rvFaultQuery.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(it.context, R.color.text_gray_1),
                    1.dp2px,
                    0,
                    15.dp2px,
                    0,
                    15.dp2px,
                    RecyclerView.VERTICAL,
                    false,
                    object : DecorationLookup {
                        // The divider under the last row is skipped by comparing against the
                        // adapter's data size rather than itemCount. With 3 rows, positions 0 and
                        // 1 get a divider and position 2 does not. The lookup reads
                        // nicFaultAdapter lazily, which works because the adapter is assigned just
                        // below, before any drawing.
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position != nicFaultAdapter.data.size - 1
                        }
                    }
                ))
            nicFaultAdapter = NicFaultAdapter()
            it.adapter = nicFaultAdapter
        }
        // An empty list leaves the views as the layout defines them, since showDataContent is the
        // only code here that hides txvEmptyFault.
        if (faultList.isNotEmpty()) showDataContent()
    }

    override fun initListener() {
        super.initListener()
        binding.txvContactUs.let {
            it.setOnClickListener {
                // 快速点击限制
                it.isClickable = false
                navigatePhone(this@NicFaultQueryActivity, MMKVHelper.getSystemSettingItem("PersonalPilePhone"))
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.isClickable = true
                    }
                }, 1500)
            }
        }
        binding.txvUploadFault.let {
            it.setOnClickListener {
                // 快速点击限制
                it.isClickable = false
                showToast(getString(R.string.toast_func_not_open))
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.isClickable = true
                    }
                }, 1500)
            }
        }
    }

    private fun showDataContent() {
        gone(binding.txvEmptyFault)
        visible(binding.llBottomLayout)
        visible(binding.txvFaultTip)
        visible(binding.llFaultQuery)
        val list = arrayListOf<NicFaultCode>()
        val nicFaultCodeList = MMKVHelper.getNicFaultList()
        // Rows keep the order of faultList. Each code is compared as a decimal string with every
        // cached factoryCode, and all matches are added, so duplicate codes or duplicate cache
        // entries yield repeated rows.
        faultList.forEach { faultCode ->
            var isInsert = false
            // 本地缓存的故障数据
            nicFaultCodeList.forEach {
                if (faultCode.toString() == it.factoryCode) {
                    list.add(it)
                    isInsert = true
                }
            }
            // Unmatched codes still appear, as a placeholder with "-" fields and the code as its
            // third argument. For example, faultList [3, 7] with only "3" cached gives the cached
            // entry first, then a placeholder for 7.
            if (!isInsert) list.add(
                NicFaultCode(
                    "-",
                    "-",
                    faultCode.toString(),
                    "-"
                )
            )
        }
        // The adapter data is replaced in one step, and the divider lookup later reads the new
        // size.
        nicFaultAdapter.setNewInstance(list)
    }
}
