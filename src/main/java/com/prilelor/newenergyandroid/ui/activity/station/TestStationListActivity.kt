/*
 * Shows a paged list of stations with an ad banner as the list header, keyword search,
 * pull-to-refresh and automatic load-more. Two fields drive every station request: pageNum, the
 * page being asked for, and searchWord, which when non-null sends the keyword along. Search,
 * refresh and clearing the search box reset pageNum to 1, and load-more increments it before
 * asking. The station observer then reads pageNum to decide whether results replace the list or
 * append to it, and steps it back when a later page fails. Ad results only fill or hide the banner
 * header.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.databinding.ActivityTestStationListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.BannerTestAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestStationAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.TestStationListViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByAd
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * Requests go through the bound view model; results come back through the two LiveData observers
 * registered in dataObserver.
 */
class TestStationListActivity : BaseActivity<ActivityTestStationListBinding>() {

    @BindViewModel
    lateinit var testStationListViewModel: TestStationListViewModel

    private lateinit var testAdapter: TestStationAdapter

    /**
     * Starts at 1; page 1 means a fresh list in the observer, and any higher value means an
     * appended page.
     */
    private var pageNum = 1

    /**
     * Null means the plain nearby list; load-more passes it on, so later pages keep the same
     * keyword.
     */
    private var searchWord: String? = null

    private lateinit var bannerView: View

    private lateinit var banner: Banner<AdItem, BannerTestAdapter>

    private lateinit var bannerAdapter: BannerTestAdapter

    override fun getLayoutId() = R.layout.activity_test_station_list

    override fun showToolbar() = false

    override fun initLoadSirView() = binding.rvTestStationList

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)
        val rvTestStationList = binding.rvTestStationList
        rvTestStationList.layoutManager = LinearLayoutManager(this)
        testAdapter = TestStationAdapter()
        // 给 recyclerview 的每一项四周添加 10dp 的间距
        val decoration =
            LinearMarginDecoration(10.dp2px, 10.dp2px, 10.dp2px, 10.dp2px, RecyclerView.VERTICAL)
        rvTestStationList.addItemDecoration(decoration)
        // Taps that FastClickUtils counts as too fast are dropped, so one tap opens the detail
        // screen only once.
        testAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val data = testAdapter.data
            val stationItem = data[position]
            navigateStationDetailActivity(this, stationItem.stationId)
        }
        // Only these two child ids reach the child-click listener below.
        testAdapter.addChildClickViewIds(R.id.txvDistance, R.id.rlStationVip)
        testAdapter.setOnItemChildClickListener { _, view, position ->
            val data = testAdapter.data
            val stationItem = data[position]
            when (view.id) {
                R.id.rlStationVip -> {
                    // Logged-in users get the member web page, filled with the station's id and
                    // name; others are sent to the login flow instead.
                    if (UserManager.isLogin()) {
                        // 已登录，打开站点会员页面
                        val stationMemberUrl = String.format(
                            Environments.getWebUrl(WebType.STATION_MEMBER),
                            stationItem.stationId, stationItem.stationName
                        )
                        navigateCommonWebActivity(
                            this, "", stationMemberUrl, true
                        )
                    } else {
                        JVerificationManager.jVerificationLogin(this)
                    }
                }
                R.id.txvDistance -> {
                    navigateToAmap(
                        this, stationItem.stationName,
                        stationItem.latitude, stationItem.longitude
                    )
                }
            }
        }
        testAdapter.loadMoreModule.isAutoLoadMore = true
        testAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number goes up before the request, and the observer rolls it back if that
            // page fails.
            pageNum++
            val word = searchWord
            if (word == null) {
                testStationListViewModel.nearbyStation(pageNum)
            } else {
                testStationListViewModel.nearbyStation(pageNum, word)
            }
        }
        rvTestStationList.adapter = testAdapter
        initAdBanner()
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.setOnClickListener {
            // The button stays unclickable for 1500 ms, so repeated taps during the exit are
            // ignored.
            binding.imvBack.isClickable = false
            finish()
            binding.imvBack.postDelayed({ binding.imvBack.isClickable = true }, 1500)
        }
        binding.btnSearch.setOnClickListener {
            // The same 1500 ms lock keeps rapid taps from sending duplicate searches.
            binding.btnSearch.isClickable = false
            searchData()
            binding.btnSearch.postDelayed({ binding.btnSearch.isClickable = true }, 1500)
        }
        binding.edtSearchWord.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData()
            }
            // Returning false does not consume the action, so the default editor handling still
            // runs after the search.
            false
        }
        binding.edtSearchWord.setOnTextChangedListener(object :
            EditTextWithDel.OnTextChangedListener {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box, or leaving only spaces, drops the keyword and reloads page 1
                // of the unfiltered list.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    pageNum = 1
                    searchWord = null
                    testStationListViewModel.nearbyStation(pageNum)
                }
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh always returns to the unfiltered first page, even while a keyword was
            // active, and reloads the ads as well.
            binding.swipeRefreshLayout.isRefreshing = true
            pageNum = 1
            searchWord = null
            testStationListViewModel.nearbyStation(pageNum)
            testStationListViewModel.advertisingList()
        }
    }

    override fun initData() {
        super.initData()
        // The loading state is cleared by showLoadSirSuccess at the top of the station observer,
        // whatever the result.
        showLoadSirLoading()
        testStationListViewModel.nearbyStation(pageNum)
        testStationListViewModel.advertisingList()
    }

    override fun dataObserver() {
        super.dataObserver()
        testStationListViewModel.stationListLiveData.observe(this) {
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val list = it.data?.list?.toMutableList()
                // Any footer is removed before results are applied, so an old one does not stay
                // under new data.
                if (testAdapter.hasFooterLayout()) {
                    testAdapter.removeAllFooterView()
                    testAdapter.notifyDataSetChanged()
                }
                // On page 1 the list is replaced; on page 3 with 4 items the 4 are appended, and
                // an empty later page changes nothing.
                if (pageNum == 1) {
                    testAdapter.setNewInstance(list)
                    // The empty view is set only for a non-null empty list; a null list still
                    // replaces the data, but no empty message is set.
                    if (list != null && list.isEmpty()) {
                        // 返回的数据为空，页脚显示空布局
                        showEmptyFooter()
                    }
                } else {
                    if (!list.isNullOrEmpty()) {
                        testAdapter.addData(list)
                    }
                }
                // This reads as (size or 0) >= 10: a size of 10 or more leaves load-more open,
                // while 7 or a missing value ends it.
                if (it.data?.size ?: 0 >= 10) {
                    testAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    testAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                // A failed first page shows the network-error view; a failed later page keeps the
                // list and lets load-more retry.
                if (pageNum == 1) {
                    // 网络错误，显示网络错误布局
                    showNetworkErrorFooter()
                } else {
                    // Stepping back makes the retry ask for the same page again.
                    pageNum--
                    testAdapter.loadMoreModule.loadMoreFail()
                }
            }
            // The spinner is stopped here for both success and failure, after each refresh.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        testStationListViewModel.adListLiveData.observe(this) {
            loadAdBannerData(it)
        }
    }

    private fun loadAdBannerData(dataList: List<AdItem>?) {
        // With no ads, the header is hidden rather than removed, so a later refresh can show it
        // again.
        if (dataList.isNullOrEmpty()) {
            bannerView.gone()
            return
        }
        bannerView.visible()
        bannerAdapter.setDatas(dataList)
    }

    /**
     * 初始化 Banner
     */
    private fun initAdBanner() {
        bannerView = View.inflate(this, R.layout.header_test_banner, null)
        banner = bannerView.findViewById(R.id.bannerIndex)
        val dm = resources.displayMetrics
        // The width is the screen width minus 20dp, and the height keeps a 352:145 ratio; for
        // example 1020 px wide gives 1020 * 145 / 352 = 420 px, after integer division.
        val bannerWidth = dm.widthPixels - 20.dp2px
        val bannerHeight = bannerWidth * 145 / 352
        val lp = banner.layoutParams
        lp.width = bannerWidth
        lp.height = bannerHeight
        // Ties the banner to this activity's lifecycle so auto-play follows the screen.
        banner.addBannerLifecycleObserver(this)
        banner.setLoopTime(3000)
        banner.isAutoLoop(true)
        // Starts empty; loadAdBannerData fills it once the ad list arrives.
        bannerAdapter = BannerTestAdapter(this, ArrayList(), 50)
        banner.setAdapter(bannerAdapter)
        //设置指示器
        banner.setIndicator(RectangleIndicator(this))
        banner.setIndicatorSelectedColorRes(R.color.colorWhite)
        banner.setIndicatorNormalColorRes(R.color.hint_color_1)
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(6f))
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(16f))
        banner.setIndicatorSpace(BannerUtils.dp2px(10f))
        banner.setIndicatorRadius(BannerUtils.dp2px(6f))
        banner.setBannerRound(50f)
        banner.setIndicatorHeight(BannerUtils.dp2px(6f))

        // Taps on video ads do not navigate; only other ads open their target.
        banner.setOnBannerListener { _, position ->
            val adItemData = bannerAdapter.getData(position)
            if (!bannerAdapter.isVideoAd(adItemData)) {
                navigateToActivityByAd(this, adItemData)
            }
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Turning to another page stops any video that is playing and turns auto-play back
                // on.
                resetVideoAd()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Index 0 places the banner above the stations, so it scrolls with them; testAdapter must
        // already exist, which is why initView calls this last.
        testAdapter.addHeaderView(bannerView, 0)
        // Auto-play stays off while a video plays, until resetVideoAd turns it back on.
        bannerAdapter.setOnVideoPlayListener {
            // 开始播放视频，停止 banner 轮播
            banner.isAutoLoop(false)
        }
    }

    /**
     * Does nothing unless a video holder is current. Otherwise it stops playback, shows the cover
     * and play icon again, clears the holder and restarts auto-play.
     */
    fun resetVideoAd() {
        val videoHolder = bannerAdapter.currentVideoHolder
        if (videoHolder != null) {
            videoHolder.videoView.stopPlayback()
            videoHolder.imvStartPlay.visibility = View.VISIBLE
            videoHolder.imvVideoCover.visibility = View.VISIBLE
            bannerAdapter.currentVideoHolder = null
            // 重置完成后，打开 banner 轮播
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    /**
     * 根据关键字搜索站点
     */
    private fun searchDataByWord(word: String) {
        // Blank input is ignored, so the current list and page stay as they are.
        if (TextUtils.isEmpty(word.trim())) return
        // Input with emoji shows a toast and sends no request.
        if (EmojiFilter.containsEmoji(word)) {
            showToast("搜索内容不能包含表情符号")
            return
        }
        // A new keyword always starts again from page 1.
        pageNum = 1
        searchWord = word
        testStationListViewModel.nearbyStation(pageNum, word)
    }

    /**
     * Used only when page 1 comes back empty; it shows the no-station message as the adapter's
     * empty view.
     */
    private fun showEmptyFooter() {
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data, null)
        val emptyTextView = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
        emptyTextView.toDrawableTop(R.drawable.no_station)
        emptyTextView.text = "没有搜索到站点"
        testAdapter.setEmptyView(emptyView)
    }

    /**
     * Uses the same layout and icon as the empty case; only the text changes to the network-error
     * string.
     */
    private fun showNetworkErrorFooter() {
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data, null)
        val emptyTextView = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
        emptyTextView.toDrawableTop(R.drawable.no_station)
        emptyTextView.text = getString(R.string.label_network_error)
        testAdapter.setEmptyView(emptyView)
    }

    /**
     * Shared by the search button and the keyboard's search action; the keyboard is hidden even
     * when the input is rejected.
     */
    fun searchData() {
        searchDataByWord(binding.edtSearchWord.text.toString())
        hideSoftKeyboard(this)
    }
}
