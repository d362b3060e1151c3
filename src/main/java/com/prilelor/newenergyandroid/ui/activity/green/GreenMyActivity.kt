/*
 * Shows a user's point totals and a paged list of point records for the activity id passed in the
 * intent, inside a screen with an animated wave header. onCreate sizes the header views, builds
 * the list adapter and requests both the totals and page 1. The load-more listener and the record
 * observer share pageNum: the listener advances it before each request, and the observer reads it
 * to choose between replacing and appending rows, or rolls it back on failure. Scrolling fades the
 * custom title bar's colours, and the wave runs only between onResume and onPause.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityGreenMyBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.ui.adapter.GreenRecordAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.GreenMyViewModel
import com.prilelor.newenergyandroid.utils.WaveHelper
import com.prilelor.newenergyandroid.widget.loadmore.GreenLoadMoreView
import com.zhan.mvvm.annotation.BindViewModel

class GreenMyActivity : BaseActivity<ActivityGreenMyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_green_my

    override fun getToolbarTitleId(): Int = R.string.label_green_home_lab

    override fun showToolbar(): Boolean {
        return false
    }

    @BindViewModel
    lateinit var greenViewModel: GreenMyViewModel
    private lateinit var activityId: String
    private var mWaveHelper: WaveHelper? = null
    private lateinit var greenRecordAdapter: GreenRecordAdapter
    var pageNum = 1

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string, so the id is never null when it is passed to
        // the view model.
        activityId = intent.getStringExtra("BUNDLE_ID") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The built-in toolbar is hidden by showToolbar, so the title is set on the layout's own
        // title text view.
        binding.txvToolbarTitle.text = "我的积分"
        initUI()
        mWaveHelper = WaveHelper(binding.waveView)
        greenViewModel.getUserIntegral(activityId)
        greenViewModel.greenRecordPage(activityId, pageNum)
    }

    private fun initUI() {
        val point = CustomApplication.inst.resources.displayMetrics
        val width = point.widthPixels

        // Sizes scale with screen width using integer math; at 1080 px wide the wave box is
        // 1080*170/375 = 489 px square with a 325 px top margin.
        val layoutParams: RelativeLayout.LayoutParams =
            binding.rlWave.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width * 170 / 375
        layoutParams.height = layoutParams.width
        layoutParams.setMargins(0, width * 113 / 375, 0, 0)
        binding.rlWave.layoutParams = layoutParams

        val params: RelativeLayout.LayoutParams =
            binding.imvLightning.layoutParams as RelativeLayout.LayoutParams
        params.width = width * 10 / 375
        params.height = width * 36 / 375
        params.setMargins(0, 0, 0, width * 12 / 375)
        binding.imvLightning.layoutParams = params

        binding.rcList.layoutManager = LinearLayoutManager(this)
        greenRecordAdapter = GreenRecordAdapter()
        binding.rcList.adapter = greenRecordAdapter
        greenRecordAdapter.loadMoreModule.loadMoreView = GreenLoadMoreView()
        greenRecordAdapter.loadMoreModule.isEnableLoadMore = true
        greenRecordAdapter.loadMoreModule.isAutoLoadMore = true
        // Runs when the list nears its end; pageNum is bumped first so the observer sees a value
        // other than 1 and appends instead of replacing.
        greenRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            greenViewModel.greenRecordPage(activityId, pageNum)
        }

    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            txvTitleBack.setOnClickListener {
                // Disabling the view for 1500 ms keeps repeated taps from running the handler
                // again.
                txvTitleBack.isClickable = false
                finish()
                txvTitleBack.postDelayed({ txvTitleBack.isClickable = true }, 1500)
            }
            waveView.setOnClickListener {
                waveView.isClickable = false
                waveView.postDelayed({ waveView.isClickable = true }, 1500)
            }

            val colorFrom =
                ContextCompat.getColor(this@GreenMyActivity, R.color.transparent)
            val colorFrom2 = ContextCompat.getColor(this@GreenMyActivity, R.color.white)
            val colorTo =
                ContextCompat.getColor(this@GreenMyActivity, R.color.bg_gray)
            // These animators are never started; the scroll listener seeks them by setting
            // currentPlayTime, so each colour follows the scroll position.
            val statusBgColorAnimator = ObjectAnimator.ofObject(
                viewStatusBar, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo
            ).apply {
                duration = 500
            }
            val titleBarColorAnimator = ObjectAnimator.ofObject(
                titleBar, "backgroundColor", ArgbEvaluator(), colorFrom, colorFrom2
            ).apply {
                duration = 500
            }
            nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                val fraction: Float = 1f.coerceAtMost(scrollY.toFloat() / 500)
                val playTime = (fraction * 500).toLong()
                titleBarColorAnimator.currentPlayTime = playTime
                statusBgColorAnimator.currentPlayTime = playTime
            }

        }
    }


    override fun dataObserver() {
        super.dataObserver()
        greenViewModel.apply {
            getUserIntegralLiveData.observe(this@GreenMyActivity) { res ->
                if (res.isSuccess()) {
                    res.data?.let {
                        binding.apply {
                            txvMyValue.text = paoShowValue(it.totalIntegral)
                            txvChargeValue.text = paoShowValue(it.totalChargingIntegral)
                            txvPhotovoltaicValue.text = paoShowValue(it.totalPhotovoltaicIntegral)
                            txvShareValue.text = paoShowValue(it.totalShareIntegral)
                        }
                    }
                }
            }
            greenRecordLiveData.observe(this@GreenMyActivity) { res ->
                if (res.isSuccess()) {
                    showLoadSirSuccess()
                    val list = res.data?.list
                    // pageNum is read when the response arrives, so page 1 replaces the adapter
                    // data and any later page is appended.
                    if (pageNum == 1) {
                        greenRecordAdapter.setNewInstance(list?.toMutableList())

                        // The empty view is built only when page 1 comes back as a non-null, empty
                        // list; a null list installs nothing.
                        if (list != null && list.size == 0) {
                            val inflate: View =
                                layoutInflater.inflate(R.layout.view_empty_content, null)
                            inflate.findViewById<TextView>(R.id.txvEmptyTitle).setTextColor(
                                ContextCompat.getColor(
                                    CustomApplication.inst,
                                    R.color.text_green_13
                                )
                            )
                            inflate.findViewById<TextView>(R.id.txvEmptyTitle)
                                .toDrawableTop(R.drawable.no_data_green)
                            greenRecordAdapter.setEmptyView(inflate)
                        }

                    } else if (list != null) {
                        greenRecordAdapter.addData(list.toMutableList())
                    }
                    // Fewer than 10 rows, or no list, marks the end so auto-load stops; 10 or more
                    // allows another page.
                    if (list != null && list.size >= 10) {
                        greenRecordAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        greenRecordAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // On failure the increment from the load-more listener is undone, with a floor
                    // of 1; only a failed first page shows the error screen, while later pages
                    // show the adapter's retry footer.
                    val failedFirstPage = pageNum == 1
                    pageNum--
                    if (pageNum < 1) {
                        pageNum = 1
                    }
                    if (failedFirstPage) {
                        showLoadSirError()
                    }
                    greenRecordAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The wave helper is created in onCreate, which runs before the first onResume, so start
        // and cancel pair with the visible lifecycle.
        mWaveHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        mWaveHelper?.cancel()
    }

    /**
     * Values above 10000 are shown as whole ten-thousands plus one truncated digit and the 万
     * suffix: 25300 gives one = 2, two = 5, "2.5万"; 20500 gives two = 0, "2万"; 29999 gives "2.9万";
     * exactly 10000 prints "10000".
     */
    private fun paoShowValue(value: String? = ""): String {
        return value?.toInt()?.let {
            if (it > 10000) {
                val one: Int = it / 10000
                val two: Int = it % 10000 / 1000
                if (two == 0) {
                    "$one" + "万"
                } else {
                    "$one" + "." + "$two" + "万"
                }
            } else {
                "$it"
            }

        } ?: "$value"
    }
}
