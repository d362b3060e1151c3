/*
 * Shows charging curve data for one order in two line charts, fetched through ChargingViewModel
 * and redrawn whenever its LiveData emits. initData reads the order code, gun code and flags from
 * the intent; onCreate builds a ChargeChartManager for each chart and picks the toolbar title.
 * onResume and pull-to-refresh both request the curve, and the observer either shows the empty
 * texts or hands the same list to both managers with different index arguments.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargingChartBinding
import com.prilelor.newenergyandroid.manager.ChargeChartManager
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

class ChargeChartActivity : BaseActivity<ActivityChargingChartBinding>() {

    /**
     * One manager per chart view; both receive the same curve list but with different index
     * arguments.
     */
    private lateinit var chargeChartManager: ChargeChartManager
    private lateinit var chargeChartManager2: ChargeChartManager
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel
    /**
     * When true, the first chart is drawn with index 5 and its axis label shows only the
     * temperature unit; otherwise index 6 is used with an SOC / temperature label.
     */
    private var isPersonalPileProtocol = false
    /**
     * Only assigned when the order code extra is present, so readers must check isInitialized
     * before use.
     */
    private lateinit var mainOrderCode: String
    private lateinit var gunCode: String

    /**
     * 是否是放电展示
     */
    private var isDischarge = false

    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.srlRefresh
    }

    override fun initData() {
        super.initData()
        // If the order code extra is missing, none of these fields are assigned and no curve
        // request is ever made.
        intent.getStringExtra("BUNDLE_ORDER_CODE")?.let {
            mainOrderCode = it
            isPersonalPileProtocol = intent.getBooleanExtra("BUNDLE_CHARGE_TEST_ING", false)
            isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
            // A missing gun extra becomes an empty string rather than null.
            gunCode = intent.getStringExtra("BUNDLE_ORDER_GUN").orEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chargeChartManager = ChargeChartManager(binding.mpLineChart)
        chargeChartManager.initChartUI()
        chargeChartManager2 = ChargeChartManager(binding.mpLineChart2)
        chargeChartManager2.initChartUI()

        // This relies on initData having already set isDischarge by this point.
        val title = if (isDischarge) {
            getString(R.string.title_dis_chart)
        } else {
            getString(R.string.title_chart)
        }
        updateToolbarTitle(title)
    }

    override fun onResume() {
        super.onResume()
        // The loading state is shown on every resume, but a request is sent only for a non-empty
        // order code.
        showLoadSirLoading()
        if (::mainOrderCode.isInitialized && mainOrderCode.isNotEmpty()) {
            chargingViewModel.chargingCurve(mainOrderCode, gunCode)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = true
            if (::mainOrderCode.isInitialized) chargingViewModel.chargingCurve(mainOrderCode, gunCode)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Every emission ends both the loading state and the pull-to-refresh spinner, whether or
        // not it carries data.
        chargingViewModel.chargingCurveLiveData.observe(this) { it ->
            showLoadSirSuccess()
            binding.srlRefresh.isRefreshing = false
            //是否有数据
            if (it.isNullOrEmpty()) {
                // INVISIBLE keeps the charts' layout space while the empty texts are shown.
                binding.mpLineChart.visibility = View.INVISIBLE
                binding.mpLineChart2.visibility = View.INVISIBLE
                binding.txvEmpty1.visible()
                binding.txvEmpty2.visible()
            } else {
                binding.mpLineChart.visibility = View.VISIBLE
                binding.mpLineChart2.visibility = View.VISIBLE
                binding.txvEmpty1.gone()
                binding.txvEmpty2.gone()
                // For example, a personal-pile order passes 5 to both the label and the first
                // chart; any other order passes 6.
                if (isPersonalPileProtocol) {
                    showChartLab(it, 5)
                    chargeChartManager.setData(it, 5)
                } else {
                    showChartLab(it, 6)
                    chargeChartManager.setData(it, 6)
                }
                // The second chart always uses index 1, whichever protocol flag is set.
                chargeChartManager2.setData(it, 1)
            }
        }
    }

    /**
     * 显示坐标轴
     */
    private fun showChartLab(curveList: List<ChargingCurveItem>, index: Int) {
        if (curveList.isNullOrEmpty()) {
            binding.mpLeftLab.gone()
            binding.mpRightLab.gone()
            binding.mpLeftLab2.gone()
            binding.mpRightLab2.gone()
        } else {
            binding.mpLeftLab.visible()
            binding.mpRightLab.visible()
            binding.mpLeftLab2.visible()
            binding.mpRightLab2.visible()

            // Any index other than 5 or 6 leaves the left label's text as it was.
            when (index) {
                5 -> {
                    binding.mpLeftLab.text = "(\u2103)"
                }

                6 -> {
                    binding.mpLeftLab.text = "(SOC / \u2103)"
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_chart
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_chart
    }

}
