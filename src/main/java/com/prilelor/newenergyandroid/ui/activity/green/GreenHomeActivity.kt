/*
 * Drives the green-electricity activity home screen: it reads an activity id and a station id from
 * the intent, asks GreenViewModel for the activity info, and redraws the page from each GreenRsp
 * that comes back. The first load goes through greenElectricityGetActivityInfo and fills the three
 * charge bubbles outright. Later loads go through greenUIActivityInfo and keep each charge bubble
 * in its slot via replaceDifferentItemsInTables; these come from resume, pull-to-refresh, the
 * refresh event and a failed claim. Both info observers store the response in homeData and then
 * request the ranking page, whose observer puts the user's own row first. Five floating bubbles
 * bob on endless animators, run countdowns whose timers live in view tags, and fly off with a fade
 * when a claim succeeds; onDestroy cancels the timers and the animators.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityGreenHomeBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ChargingIntegralVo
import com.prilelor.newenergyandroid.model.GreenRank
import com.prilelor.newenergyandroid.model.GreenRsp
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.model.PhotovoltaicIntegralVo
import com.prilelor.newenergyandroid.model.ShareIntegralVo
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.GreenRankAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.GreenSelectDialog
import com.prilelor.newenergyandroid.ui.dialog.GreenStationDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.GreenViewModel
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

class GreenHomeActivity : BaseActivity<ActivityGreenHomeBinding>() {
    /**
     * 绿电活动
     */
    var activityId: String = ""

    /**
     * 绿电场站
     */
    var stationId: String = ""

    /**
     * True until the end of the first onResume, so that resume does not repeat the request
     * onCreate has just made.
     */
    private var isFirst = true

    /**
     * Populated through the BindViewModel annotation rather than in this class; every load here
     * goes through it, and the results arrive on the LiveData fields observed in dataObserver.
     */
    @BindViewModel
    lateinit var greenViewModel: GreenViewModel

    /**
     * Built once, on the first greenStationLiveData emission, from that emission's list; later
     * emissions show the same instance again, so its list is not rebuilt here.
     */
    var greenSelectDialog: GreenSelectDialog? = null
    /**
     * Same once-only rule as greenSelectDialog; showEmptyFooter and showNetworkErrorFooter work on
     * its adapter and do nothing while it is null.
     */
    var greenStationDialog: GreenStationDialog? = null
    /**
     * Set when a share is reported as successful and consumed by the next onResume, which shows
     * the toast once and resets the flag.
     */
    private var needShareToast = false
    /**
     * Holds every bob animator started by createRandomShakeAnimation; they repeat INFINITE times,
     * so onDestroy must cancel them from this list.
     */
    private val shakeAnimators = mutableListOf<ValueAnimator>()

    /**
     * 列表刷新页数
     */
    var pageNumSelect = 1
    var pageNumStation = 1

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string, and that empty id is what the view-model
        // requests then send.
        activityId = intent.getStringExtra("BUNDLE_ID") ?: ""
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_green_home
    }

    override fun getToolbarTitleId(): Int {
        return R.string.label_green_home_lab
    }

    /**
     * The base toolbar is off; the layout's own title bar is used instead, which is why onCreate
     * sets txvToolbarTitle and the scroll listener tints titleBar.
     */
    override fun showToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the request at the end of onCreate because it assigns greenRankAdapter and
        // emptyView, both lateinit and read by the observers and by updateUI.
        initUI()
        binding.txvToolbarTitle.text = getString(R.string.label_green_home_lab)

        // The bob animations are started only here; later refreshes change visibility, scale and
        // alpha but never restart them.
        startPao()
        // First load: its observer calls updateUI with isAll = true, which fills all three charge
        // slots from the list order instead of merging.
        greenViewModel.greenElectricityGetActivityInfo(activityId, stationId)
    }

    override fun onResume() {
        super.onResume()
        // Later resumes use the merge path (isAll = false), so charge bubbles keep their positions
        // when the user comes back to the page.
        if (!isFirst) {
            // 获取活动信息
            greenViewModel.greenUIActivityInfo(activityId, stationId)
        }
        isFirst = false
        // The flag is set by the share-success observer; the toast waits for the first resume
        // after that and then the flag is cleared so it appears only once.
        if (needShareToast) {
            showToast("分享成功")
        }
        needShareToast = false
    }

    override fun onDestroy() {
        // Timers are stored in view tags, so each countdown view is cancelled one by one;
        // txvPaoCountdown4 and txvPaoTime4 both belong to the fourth bubble.
        clearCountDown(binding.txvPaoTime1)
        clearCountDown(binding.txvPaoTime2)
        clearCountDown(binding.txvPaoTime3)
        clearCountDown(binding.txvPaoCountdown4)
        clearCountDown(binding.txvPaoTime4)
        shakeAnimators.forEach { it.cancel() }
        shakeAnimators.clear()
        super.onDestroy()
    }

    private fun startPao() {
        // Each bubble bobs 80 px down and back; the alternating 2000 and 2500 ms periods keep
        // neighbouring bubbles out of step.
        createRandomShakeAnimation(binding.llPao1, 80f, 2000)
        createRandomShakeAnimation(binding.llPao2, 80f, 2500)
        createRandomShakeAnimation(binding.llPao3, 80f, 2000)
        createRandomShakeAnimation(binding.llPao4, 80f, 2500)
        createRandomShakeAnimation(binding.llPao5, 80f, 2000)
    }

    private fun initUI() {
        // Sizes scale a 375-unit-wide design to the real screen width, multiplying by widthPixels
        // before dividing by 375 so integer division does not truncate early. On a 1080 px screen
        // the tree is 300 × 1080 / 375 = 864 px wide, with a bottom margin of 43 px.
        val displayMetrics: DisplayMetrics =
            CustomApplication.inst.getResources().displayMetrics
        val screenWidthPx: Int = displayMetrics.widthPixels
        val layoutParamsTree: RelativeLayout.LayoutParams =
            binding.ivTree.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParamsTree.width = 300 * screenWidthPx / 375
        layoutParamsTree.setMargins(0, 0, 0, 15 * screenWidthPx / 375)
        binding.ivTree.setLayoutParams(layoutParamsTree)

        val layoutParamsStation: RelativeLayout.LayoutParams =
            binding.ivStation.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParamsStation.width = 343 * screenWidthPx / 375
        binding.ivStation.setLayoutParams(layoutParamsStation)

        val layoutParamsGreenEnd: LinearLayout.LayoutParams =
            binding.imvGreenEnd.getLayoutParams() as LinearLayout.LayoutParams
        layoutParamsGreenEnd.width = 62 * screenWidthPx / 375
        binding.imvGreenEnd.setLayoutParams(layoutParamsGreenEnd)

        val layoutParamsGreenEndll: RelativeLayout.LayoutParams =
            binding.llGreenEnd.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParamsGreenEndll.setMargins(0, 122 * screenWidthPx / 375, 0, 0)
        binding.llGreenEnd.setLayoutParams(layoutParamsGreenEndll)

        val layoutParamsPao: RelativeLayout.LayoutParams =
            binding.ivPao1.getLayoutParams() as RelativeLayout.LayoutParams
        // One LayoutParams object is handed to all five bubble images, so they share that instance
        // and its width; on a 1080 px screen 48 × 1080 / 375 truncates to 138 px.
        layoutParamsPao.width = 48 * screenWidthPx / 375
        binding.ivPao1.setLayoutParams(layoutParamsPao)
        binding.ivPao2.setLayoutParams(layoutParamsPao)
        binding.ivPao3.setLayoutParams(layoutParamsPao)
        binding.ivPao4.setLayoutParams(layoutParamsPao)
        binding.ivPao5.setLayoutParams(layoutParamsPao)

        val layoutParamsTopButton: RelativeLayout.LayoutParams =
            binding.rlTop.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParamsTopButton.setMargins(0, 112 * screenWidthPx / 375, 0, 0)
        binding.rlTop.setLayoutParams(layoutParamsTopButton)


        val rvNestedList: RecyclerView = binding.rcList
        rvNestedList.setLayoutManager(LinearLayoutManager(this))
        greenRankAdapter = GreenRankAdapter()
        rvNestedList.setAdapter(greenRankAdapter)
        // Inflated without a parent and kept in emptyView, so updateUI, greenEndUI and
        // greenUnStartUI can change its title to match the activity state.
        val emptyRankView: View = getLayoutInflater().inflate(R.layout.view_empty_green_rank, null)
        emptyView = emptyRankView
        greenRankAdapter.setEmptyView(emptyView)
        // Starts the ranking list empty, so the empty view shows until the ranking observer fills
        // it.
        greenRankAdapter.setNewInstance(mutableListOf())
    }

    override fun initListener() {
        super.initListener()

        // Pull-to-refresh uses greenUIActivityInfo, so updateUI merges the charge slots rather
        // than replacing them.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            // 刷新
            greenViewModel.greenUIActivityInfo(activityId, stationId)
        }

        // Each handler is its own listener class built with its view and this activity. llPao1 to
        // llPao3 and llPao5 get separate bubble handlers, and llPao4 gets the photovoltaic one.
        binding.txvTitleBack.setOnClickListener(FinishOnClickListener(binding.txvTitleBack, this))
        binding.rlTopLeft.setOnClickListener(OpenMyActivityClickListener(binding.rlTopLeft, this))
        binding.rlTopRight.setOnClickListener(StationIntegralPageClickListener(binding.rlTopRight, this))

        binding.llPao1.setOnClickListener(Pao1ClickListener(binding.llPao1, this))
        binding.llPao2.setOnClickListener(Pao2ClickListener(binding.llPao2, this))
        binding.llPao3.setOnClickListener(Pao3ClickListener(binding.llPao3, this))
        binding.llPao4.setOnClickListener(PhotovoltaicClickListener(binding.llPao4, this))
        binding.llPao5.setOnClickListener(Pao5ClickListener(binding.llPao5, this))

        binding.ivTree.setOnClickListener(TreeClickListener(binding.ivTree, this))

        binding.btnToCharge.setOnClickListener(NearbyStationClickListener(binding.btnToCharge, this))
        binding.btnToPlan.setOnClickListener(OpenWebClickListener(binding.btnToPlan, this))

        binding.rlTopHot.setOnClickListener(SelectIntegralPageClickListener(binding.rlTopHot, this))

        binding.btnToShare.setOnClickListener(ToShareClickListener(binding.btnToShare, this))

        // Initialize colors
        val colorStart = ContextCompat.getColor(this, R.color.transparent)
        val colorEndHeader = ContextCompat.getColor(this, R.color.white)
        val colorEndHeaderView = ContextCompat.getColor(this, R.color.bg_gray)

        // Prepare animators for background color change
        val headerViewAnimator = ObjectAnimator.ofObject(
            binding.viewStatusBar,
            "backgroundColor",
            ArgbEvaluator(),
            colorStart,
            colorEndHeaderView
        ).apply {
            this.duration = 500L
        }
        val headerAnimator = ObjectAnimator.ofObject(
            binding.titleBar,
            "backgroundColor",
            ArgbEvaluator(),
            colorStart,
            colorEndHeader
        ).apply {
            this.duration = 500L
        }
        // Apply scroll change listener for scroll-based animation
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val animationDuration = 500L
                // The two colour animators are never started; setCurrentPlayTime seeks them, so
                // the header colour follows the scroll. The expression reduces to min(scrollY,
                // 500). A scrollY of 250 seeks to 250 ms, halfway from transparent to the end
                // colour, and any scroll of 500 px or more gives the full colour.
                val fractionalScroll =
                    min(1f, scrollY.toFloat() / animationDuration).times(animationDuration)
                headerAnimator.setCurrentPlayTime(fractionalScroll.toLong())
                headerViewAnimator.setCurrentPlayTime(fractionalScroll.toLong())
            }
        )
    }

    override fun dataObserver() {
        super.dataObserver()

        greenViewModel.greenElectricityGetActivityInfoLiveData.observe(this) {
            // loadHomeExtras is launched before the result is checked, so it runs on every
            // emission, successful or not.
            lifecycleScope.launch {
                loadHomeExtras()
            }
            // homeData changes only on success; the ranking request below is sent either way, and
            // its observer reads homeData to build the user's own row.
            if (it.isSuccess) {
                homeData = it.data
                if (it.data != null) {
                    updateUI(it.data, true)
                }
            }

            // 获取排名数据
            greenViewModel.greenElectricityFindRankingPage(activityId)
        }

        greenViewModel.greenRankingLiveData.observe(this) {
            if (it.isSuccess) {
                var list = it.data?.list?.toMutableList()
                // The user's row is added only when homeData is set and the page has at least one
                // entry; otherwise the list goes to the adapter as it came, null included.
                homeData?.let { home ->
                    when {
                        list.isNullOrEmpty() -> {
                        }

                        else -> {
                            // Missing values fall back to placeholder labels; GreenRank takes its
                            // fields by position, with 0 passed in the second slot.
                            val ranking = home.ranking ?: "未上榜"
                            val totalIntegral = home.totalIntegral
                            val url = home.userHeadImage
                            val userId = UserManager.personal?.userId ?: "游客"
                            val userShowName = home.userShowName ?: "游客"
                            val idSecond = home.headImgAttach
                            val rank = GreenRank(
                                ranking,
                                0,
                                totalIntegral,
                                url,
                                userId,
                                userShowName,
                                idSecond
                            )

                            // The user's row goes first, then every row is renumbered from 0. A
                            // page of three ranks becomes four rows with index 0 to 3, and
                            // setLastPosition receives 4.
                            list.add(0, rank)
                            list.forEachIndexed { index, item ->
                                item.index = index
                            }
                            greenRankAdapter.setLastPosition(list.size)
                        }
                    }
                }

                // Hands the adapter a new mutable copy; a null list is passed on as null.
                greenRankAdapter.setNewInstance(list?.toMutableList())
            }
        }

        greenViewModel.greenStationLiveData.observe(this) {
            // The dialog is built only on the first emission. Later emissions reuse it and its
            // first list, then show it again under the same tag.
            if (greenSelectDialog == null) {
                var stationList = emptyList<GreenStationIntegral>().toMutableList()
                if (!it.data?.list.isNullOrEmpty()) {
                    stationList = it.data?.list as MutableList<GreenStationIntegral>
                }
                greenSelectDialog = GreenSelectDialog(stationList).apply {
                    setOnDialogListener(SelectDialogListener(this@GreenHomeActivity))
                }
            }
            greenSelectDialog?.show(supportFragmentManager, "greenSelectDialog")
            lifecycleScope.launch {
                loadStationExtras(it)
            }
            dismissKProgressHUDDialog()
        }

        greenViewModel.stationListLiveData.observe(this) {
            if (greenStationDialog == null) {
                var stationList = emptyList<StationItemNew>().toMutableList()
                if (!it.data.isNullOrEmpty()) {
                    // toMutableList gives the dialog its own copy of the response list and falls
                    // back to the empty list.
                    stationList = it.data?.toMutableList() ?: stationList
                }
                greenStationDialog = GreenStationDialog(stationList)
                greenStationDialog?.setOnDialogListener(
                    StationDialogListener(this@GreenHomeActivity)
                )
            }
            greenStationDialog?.show(supportFragmentManager, "greenStationDialog")
            lifecycleScope.launch {
                loadStationListExtras(it)
            }
            dismissKProgressHUDDialog()
        }

        greenViewModel.greenElectricityShareLiveData.observe(this) {
            // Dismissed before any check, so the progress HUD also closes on failure or empty
            // data.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val data = it.data
                if (data == null) {
                    showToast("分享信息为空")
                } else {
                    // 统计
                    MobclickAgentUtil.createPoints(
                        this,
                        lifecycleScope,
                        "green_share",
                        "stationId",
                        stationId,
                        "activityId",
                        activityId
                    )

                    // 分享
                    val checkData =
                        greenViewModel.greenElectricityGetActivityInfoLiveData.value?.data
                    // The share URL needs the activity's start and end times, taken from the last
                    // first-load info response. When that is null no dialog opens, but the
                    // analytics point above has already been recorded.
                    if (checkData != null) {
                        val shareTitle = data.shareTitle
                        val shareContent = data.shareSubtitle
                        // String.format fills the GREEN_SHARE web template with startTime and then
                        // endTime, in argument order.
                        val shareUrl = String.format(
                            Environments.getWebUrl(WebType.GREEN_SHARE),
                            checkData.startTime,
                            checkData.endTime
                        )
                        ShareDialog(
                            shareTitle,
                            shareContent,
                            shareUrl,
                            data.h5ShareUrl,
                            onDialogListener = ShareDialogListener(this@GreenHomeActivity)
                        ).show(supportFragmentManager, "ShareDialog")
                    }
                }
            }
        }

        // 获取算力
        greenViewModel.greenElectricityReceiveIntegralLiveData.observe(this) {
            // On success data.type selects the bubble that flies off: "1" is a charge bubble
            // picked by index 0 to 2, "2" the photovoltaic bubble and "3" the share bubble. Other
            // types or indexes do nothing.
            if (it.isSuccess) {
                val data = it.data
                if (data != null && data.type != null) {
                    when (data.type) {
                        "1" -> {
                            if (data.index == 0) {
                                // The slot is emptied only if it still holds the claimed id, so a
                                // slot already refilled by a merge keeps its item. The animation
                                // and the countdown cancel happen either way.
                                if (chargePaoList[0].id == data.id) chargePaoList[0] =
                                    ChargingIntegralVo()
                                // Each bubble flies to its own end point: x offsets 100, 50, 0,
                                // -50 and -100 for bubbles 1 to 5, all with a y of 300.
                                fadeAndMoveAnimation(binding.llPao1, 100f, 300f)
                                clearCountDown(binding.txvPaoTime1)
                            } else if (data.index == 1) {
                                if (chargePaoList[1].id == data.id) chargePaoList[1] =
                                    ChargingIntegralVo()
                                fadeAndMoveAnimation(binding.llPao2, 50f, 300f)
                                clearCountDown(binding.txvPaoTime2)
                            } else if (data.index == 2) {
                                if (chargePaoList[2].id == data.id) chargePaoList[2] =
                                    ChargingIntegralVo()
                                fadeAndMoveAnimation(binding.llPao3, 0f, 300f)
                                clearCountDown(binding.txvPaoTime3)
                            }
                        }

                        "2" -> {
                            fadeAndMoveAnimation(binding.llPao4, -50f, 300f)
                            // The photovoltaic bubble owns two countdown views, and both are
                            // cancelled.
                            clearCountDown(binding.txvPaoCountdown4)
                            clearCountDown(binding.txvPaoTime4)
                        }

                        "3" -> {
                            fadeAndMoveAnimation(binding.llPao5, -100f, 300f)
                        }
                    }
                }
            } else {
                // On failure the server message, when present, shows as a snackbar anchored to the
                // tree. The page then reloads through the merge path so the bubbles match the
                // server again.
                it.message?.let { message ->
                    SnackBarUtils().apply {
                        confirm(
                            binding.ivTree, message,
                            ContextCompat.getDrawable(this@GreenHomeActivity, R.drawable.bg_charging_tips)
                        )
                    }.show()
                }
                greenViewModel.greenUIActivityInfo(activityId, stationId)
            }
        }

        // 分享成功
        greenViewModel.greenElectricityShareSuccessLiveData.observe(this) {
            if (it.isSuccess) {
                needShareToast = true
            }
        }

        // Same flow as the first-load observer, but it runs refreshHomeExtras and calls updateUI
        // with isAll = false, so charge bubbles keep their slots.
        greenViewModel.greenUIActivityInfoLiveData.observe(this) {
            lifecycleScope.launch {
                refreshHomeExtras()
            }
            if (it.isSuccess) {
                homeData = it.data
                if (it.data != null) {
                    updateUI(it.data, false)
                }
            }

            // 获取排名数据
            greenViewModel.greenElectricityFindRankingPage(activityId)
        }
        // Any post to EVENT_GREEN_REFRESH triggers refreshOnEvent, whatever its Boolean value.
        LiveEventBus.get("EVENT_GREEN_REFRESH", Boolean::class.java).observe(this) {
            lifecycleScope.launch {
                refreshOnEvent()
            }
        }
    }

    /**
     * Gives the station dialog's list an empty view whose title carries the no-station icon on
     * top; does nothing while greenStationDialog is null.
     */
    fun showEmptyFooter() {
        val emptyFooterView: View =
            layoutInflater.inflate(R.layout.view_empty_data, null)
                .apply {
                    findViewById<TextView>(R.id.txvEmptyTitle).apply {
                        toDrawableTop(R.drawable.no_station)
                    }
                }
        greenStationDialog?.adapter?.setEmptyView(emptyFooterView)
    }

    fun showNetworkErrorFooter() {
        greenStationDialog?.adapter?.notifyDataSetChanged()
        // Existing footers are removed first, so repeated errors leave a single footer with the
        // network-error label.
        if (greenStationDialog?.adapter?.hasFooterLayout() == true) {
            greenStationDialog?.adapter?.removeAllFooterView()
        }
        val emptyFooterView = LayoutInflater.from(this)
            .inflate(R.layout.footer_nearby_station_empty, null).apply {
                findViewById<TextView>(R.id.txvNoStation).apply {
                    text = getString(R.string.label_network_error)
                }
            }
        greenStationDialog?.adapter?.addFooterView(emptyFooterView)
    }

    /**
     * Latest successful response from either info observer; null until one succeeds.
     */
    var homeData: GreenRsp? = null
    /**
     * Both lateinit fields are assigned in initUI; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var greenRankAdapter: GreenRankAdapter
    lateinit var emptyView: View

    /**
     * Always three slots, drawn into llPao1 to llPao3 in order; every assignment in updateUI and
     * replaceDifferentItemsInTables keeps that size. A default-constructed ChargingIntegralVo
     * fills a free slot.
     */
    private var chargePaoList: MutableList<ChargingIntegralVo> =
        mutableListOf(ChargingIntegralVo(), ChargingIntegralVo(), ChargingIntegralVo())

    private fun updateUI(data: GreenRsp?, isAll: Boolean) {
        // Scale is reset first because a claim animation leaves a bubble at 0.3 scale; the
        // per-bubble helpers below restore alpha.
        initAnimation()

        // A null data or a status other than 1, 2 or 3 skips every branch. The station name, user
        // count, share text, stationId and avatar below are still set.
        when (data?.activityStatus) {
            1 -> {
                // 未开始
                greenUnStartUI()
            }

            3 -> {
                // 结束
                binding.txvActivityCredits.text = data?.totalIntegral ?: "-"
                greenEndUI()
            }

            2 -> {
                // 活动中
                emptyView.findViewById<TextView>(R.id.txvEmptyTitle).text = getString(R.string.label_green_start_rank)

                binding.imvNo.visible()
                binding.rlNo.visible()
                binding.rlStrategy.visible()
                // This load targets the same view as the circle-cropped load at the end of
                // updateUI, which replaces it.
                Glide.with(this)
                    .load(data!!.userHeadImage)
                    .error(R.mipmap.img_pile_default_style_faceplate)
                    .into(binding.imvUserAvatar)
                binding.txvActivityCredits.text = data.totalIntegral ?: "-"

                // 更新算力泡泡
                if (!data.chargingIntegralVoList.isNullOrEmpty()) {
                    val dataList = data.chargingIntegralVoList!!
                    // The size branches differ only on the isAll path: one item fills slot 0, two
                    // fill slots 0 and 1, and three or more fill all three and drop the rest. The
                    // merge path makes the same call in every branch.
                    when (dataList.size) {
                        1 -> {
                            chargePaoList = if (isAll) {
                                mutableListOf(dataList[0], ChargingIntegralVo(), ChargingIntegralVo())
                            } else {
                                replaceDifferentItemsInTables(chargePaoList, dataList)
                            }
                        }

                        2 -> {
                            chargePaoList = if (isAll) {
                                mutableListOf(dataList[0], dataList[1], ChargingIntegralVo())
                            } else {
                                replaceDifferentItemsInTables(chargePaoList, dataList)
                            }
                        }

                        else -> {
                            chargePaoList = if (isAll) {
                                mutableListOf(dataList[0], dataList[1], dataList[2])
                            } else {
                                replaceDifferentItemsInTables(chargePaoList, dataList)
                            }
                        }
                    }
                } else {
                    // No charge items: all three slots are reset, their bubbles are hidden and
                    // their timers are cancelled right away, without waiting for the delayed
                    // redraw.
                    chargePaoList =
                        mutableListOf(ChargingIntegralVo(), ChargingIntegralVo(), ChargingIntegralVo())
                    binding.llPao1.invisible()
                    binding.llPao2.invisible()
                    binding.llPao3.invisible()
                    clearCountDown(binding.txvPaoTime1)
                    clearCountDown(binding.txvPaoTime2)
                    clearCountDown(binding.txvPaoTime3)
                }
                // The slot views are redrawn from chargePaoList 300 ms later. The coroutine runs
                // in lifecycleScope, so it is cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(300)
                    updateChargePao()
                }

                photovoltaicPao(
                    binding.llPao4,
                    binding.txvPaoValue4,
                    binding.txvPaoCountdown4,
                    binding.llPaoCountdown4,
                    binding.txvPaoLabel4,
                    data.photovoltaicIntegralVo
                )

                sharePao(
                    binding.llPao5,
                    binding.txvPaoValue5,
                    binding.txvPaoLabel5,
                    data.shareIntegralVo
                )
            }
        }

        binding.txvSelected.text = data?.stationName
        binding.txvUserNumber.text = data?.userNum
        binding.txvShareValue.text = "绿电分享(" + data?.shareNum + "/" + data?.totalShareNum + ")"

        // stationId follows the response, so later requests and share statistics send the station
        // the server returned.
        data?.let { stationId = it.stationId.toString() }


        // With an attachment the avatar URL is built from the base URL and its id; otherwise the
        // user's head image or the default drawable is used. The type is Any because Glide's load
        // accepts both a String and a resource Int.
        val iconAvatar: Any = data?.headImgAttach?.let {
            Environments.getRealBaseUrl() + "/app/member/personal/center/logo/" + it.id
        } ?: kotlin.run {
            data?.userHeadImage ?: R.drawable.ic_avatar_default
        }
        Glide.with(this)
            .load(iconAvatar)
            .error(R.drawable.ic_avatar_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.imvUserAvatar)
    }

    private fun initAnimation() {
        binding.llPao1.scaleX = 1.0f
        binding.llPao1.scaleY = 1.0f
        binding.llPao2.scaleX = 1.0f
        binding.llPao2.scaleY = 1.0f
        binding.llPao3.scaleX = 1.0f
        binding.llPao3.scaleY = 1.0f
        binding.llPao4.scaleX = 1.0f
        binding.llPao4.scaleY = 1.0f
        binding.llPao5.scaleX = 1.0f
        binding.llPao5.scaleY = 1.0f
    }

    /**
     * Draws one charge bubble. An item with no id hides the bubble and stops its timer. Otherwise
     * the bubble is made opaque, shown only when integral parses above 0, tagged with the item id
     * and labelled. It also gets a countdown when surplusSeconds parses above 0.
     */
    private fun chargePao(
        llPao: LinearLayout,
        txvPaoValue: TextView,
        txvPaoLabel: TextView,
        txvPaoTime: TextView,
        item: ChargingIntegralVo?
    ) {
        if (item?.id.isNullOrEmpty()) {
            llPao.invisible()
            clearCountDown(txvPaoTime)
        } else {
            llPao.alpha = 1f
            if (item?.integral != null && item.integral!!.toInt() > 0) llPao.visible() else llPao.invisible()
            llPao.tag = item?.id
            txvPaoValue.text = paoShowValue(item?.integral)
            txvPaoLabel.text = item?.typeName
            if (item?.surplusSeconds != null && item.surplusSeconds!!.toInt() > 0) {
                txvPaoTime.visible()
                startCountDown(txvPaoTime, item.surplusSeconds)
            } else {
                txvPaoTime.invisible()
                clearCountDown(txvPaoTime)
            }
        }

    }

    /**
     * Slot i of chargePaoList always draws into bubble i + 1, which lets the merge keep an item in
     * the same place on screen.
     */
    private fun updateChargePao() {
        chargePao(
            binding.llPao1,
            binding.txvPaoValue1,
            binding.txvPaoLabel1,
            binding.txvPaoTime1,
            chargePaoList[0]
        )
        chargePao(
            binding.llPao2,
            binding.txvPaoValue2,
            binding.txvPaoLabel2,
            binding.txvPaoTime2,
            chargePaoList[1]
        )
        chargePao(
            binding.llPao3,
            binding.txvPaoValue3,
            binding.txvPaoLabel3,
            binding.txvPaoTime3,
            chargePaoList[2]
        )
    }

    /**
     * Status "0" hides the bubble. "1" shows it at half opacity, with the countdown row replacing
     * the value while surplusSeconds is above 0. "2" shows the value at full opacity. Other
     * statuses keep the current visibility but still update the texts, and a null item hides the
     * bubble.
     */
    private fun photovoltaicPao(
        llPao: LinearLayout,
        txvPaoValue: TextView,
        txvPaoCountdown: TextView,
        llPaoCountdown: LinearLayout,
        txvPaoLabel: TextView,
        item: PhotovoltaicIntegralVo?
    ) {
        if (item != null) {
            when (item.status) {
                "0" -> {
                    llPao.invisible()
                    clearCountDown(txvPaoCountdown)
                }

                "1" -> {
                    llPao.visible()
                    llPao.alpha = 0.5f
                    if (item.surplusSeconds != null && item.surplusSeconds!!.toInt() > 0) {
                        llPaoCountdown.visible()
                        txvPaoValue.invisible()
                        // The only flag is true here, while charge bubbles use the default false.
                        startCountDown(
                            txvPaoCountdown,
                            item.surplusSeconds,
                            true
                        )
                    } else {
                        txvPaoValue.visible()
                        llPaoCountdown.invisible()
                        clearCountDown(txvPaoCountdown)
                    }
                }

                "2" -> {
                    llPao.visible()
                    llPaoCountdown.invisible()
                    txvPaoValue.visible()
                    llPao.alpha = 1f
                    clearCountDown(txvPaoCountdown)
                }
            }
            txvPaoValue.text = paoShowValue(item.integral)
            txvPaoLabel.text = item.typeName
        } else {
            llPao.invisible()
            clearCountDown(txvPaoCountdown)
        }
    }

    /**
     * The share bubble has no countdown; it shows only when integral parses above 0. The texts are
     * set before the visibility check, so a hidden bubble still holds the latest value.
     */
    private fun sharePao(
        llPao: LinearLayout,
        txvPaoValue: TextView,
        txvPaoLabel: TextView,
        item: ShareIntegralVo?
    ) {
        if (item == null) {
            llPao.invisible()
        } else {
            llPao.alpha = 1f
            txvPaoValue.text = paoShowValue(item.integral)
            txvPaoLabel.text = item.typeName
            if (item.integral != null && item.integral!!.toInt() > 0) llPao.visible() else llPao.invisible()
        }
    }

    /**
     * Ended state: shows the end banner, takes all five bubbles out of layout with gone, and
     * cancels every countdown.
     */
    private fun greenEndUI() {
        emptyView.findViewById<TextView>(R.id.txvEmptyTitle).text = getString(R.string.label_green_start_rank)
        Glide.with(this).load(R.mipmap.icon_green_end).into(binding.imvGreenEnd)
        binding.txvGreenEnd.text = "活动已结束"
        binding.txvGreenEndInfo.text = getString(R.string.label_green_end)
        binding.llGreenEnd.visible()
        binding.llPao1.gone()
        binding.llPao2.gone()
        binding.llPao3.gone()
        binding.llPao4.gone()
        binding.llPao5.gone()
        binding.rlNo.gone()
        binding.rlStrategy.gone()
        binding.imvNo.invisible()
        clearCountDown(binding.txvPaoTime1)
        clearCountDown(binding.txvPaoTime2)
        clearCountDown(binding.txvPaoTime3)
        clearCountDown(binding.txvPaoCountdown4)
        clearCountDown(binding.txvPaoTime4)
    }

    /**
     * Differs from greenEndUI only in the banner image, the banner texts and the empty-ranking
     * title.
     */
    private fun greenUnStartUI() {
        emptyView.findViewById<TextView>(R.id.txvEmptyTitle).text = getString(R.string.label_green_un_start_rank)
        Glide.with(this).load(R.mipmap.icon_green_un_start).into(binding.imvGreenEnd)
        binding.txvGreenEnd.text = "活动未开始"
        binding.txvGreenEndInfo.text = getString(R.string.label_green_un_start)
        binding.llGreenEnd.visible()
        binding.llPao1.gone()
        binding.llPao2.gone()
        binding.llPao3.gone()
        binding.llPao4.gone()
        binding.llPao5.gone()
        binding.rlNo.gone()
        binding.rlStrategy.gone()
        binding.imvNo.invisible()
        clearCountDown(binding.txvPaoTime1)
        clearCountDown(binding.txvPaoTime2)
        clearCountDown(binding.txvPaoTime3)
        clearCountDown(binding.txvPaoCountdown4)
        clearCountDown(binding.txvPaoTime4)
    }

    // count down
    private fun clearCountDown(txvPaoTime: TextView) {
        // A view with no timer under R.id.tag_second is a no-op. The tag still holds the timer
        // after cancel, and the next startCountDown on that view overwrites it.
        val countDownTimer = txvPaoTime.getTag(R.id.tag_second) as? CountDownTimer
        countDownTimer?.cancel()
    }

    private fun startCountDown(
        txvPaoTime: TextView,
        surplusSeconds: String?,
        only: Boolean? = false
    ) {
        // Any earlier timer on this view is cancelled first, so one view never runs two
        // countdowns. A surplusSeconds of 90 gives a 90,000 ms timer, and a value that is not a
        // decimal integer makes toInt throw.
        clearCountDown(txvPaoTime)
        if (surplusSeconds != null && surplusSeconds.toInt() > 0) {
            val startSecond = surplusSeconds.toInt()
            val countDownTimer =
                PaoCountDownTimer((startSecond * 1000).toLong(), only, txvPaoTime)
            txvPaoTime.setTag(R.id.tag_second, countDownTimer)
            countDownTimer.start()
        }
    }

    /**
     * Moves the view between its translationY at call time and that value plus distance, reversing
     * each cycle without end; the listener writes translationY on every frame.
     */
    private fun createRandomShakeAnimation(view: View, distance: Float, duration: Long) {
        val startY = view.translationY
        val animator = ValueAnimator.ofFloat(startY, startY + distance)
        animator.duration = duration
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener { animation ->
            view.translationY = animation.animatedValue as Float
        }
        shakeAnimators.add(animator)
        animator.start()
    }

    private fun fadeAndMoveAnimation(view: View, finalX: Float, finalY: Float) {
        // Over 1000 ms the view shrinks to 30%, fades to 0 and moves to (finalX, finalY).
        // Translation animators given one value start from the view's current translation.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f)
        val fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        fadeOutAnimator.interpolator

        val moveXAnimator = ObjectAnimator.ofFloat(view, "translationX", finalX)
        val moveYAnimator = ObjectAnimator.ofFloat(view, "translationY", finalY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            scaleXAnimator,
            scaleYAnimator,
            fadeOutAnimator,
            moveXAnimator,
            moveYAnimator
        )
        animatorSet.duration = 1000 // duration of the animation in milliseconds
        animatorSet.start()

        // The tree animation starts 700 ms in, while the 1000 ms flight is still running.
        lifecycleScope.launch {
            delay(700)
            binding.ivTree.playAnimation()
        }

        lifecycleScope.launch {
            fadeAndMoveAnimationEnd(view, this@GreenHomeActivity)
        }
    }

    /**
     * Values above 10000 are shown in units of 10,000 with one truncated decimal. 12345 gives
     * 1.2万, 20500 gives 2万 because its thousands digit is 0, and 10000 itself stays 10000. A
     * non-null value must parse with toInt, or it throws.
     */
    private fun paoShowValue(value: String? = ""): String {
        return value?.toInt()?.let {
            if (it > 10000) {
                "${it / 10000}${if ((it % 10000) / 1000 == 0) "万" else ".${(it % 10000) / 1000}万"}"
            } else {
                "$it"
            }
        } ?: value.toString()
    }

    /**
     * Builds the next set of charge-bubble slots so that each bubble keeps its on-screen position
     * across refreshes. The result always has tableOld.size entries. For each old slot, the slot
     * keeps its item if the new list still holds that id. When the id matches, the slot takes the
     * new object. Otherwise the slot takes the first new item whose id is in neither the old table
     * nor the slots already filled. If nothing qualifies, the slot keeps its old item. Example:
     * old [A, B, C] and new [B, D] give [D, B, C].
     */
    private fun replaceDifferentItemsInTables(
        tableOld: List<ChargingIntegralVo>,
        tableB: List<ChargingIntegralVo>
    ): MutableList<ChargingIntegralVo> {
        val resultTableA = mutableListOf<ChargingIntegralVo>()

        // Slots are visited in order, so an earlier slot takes the first unmatched new item. Old
        // [A, B, C] with new [D, E] gives [D, E, C].
        for (i in tableOld.indices) {
            val itemA = tableOld[i]

            // Check if itemA is present in tableB
            val itemB = tableB.firstOrNull { it.id == itemA.id }
                ?: tableB.firstOrNull {
                    // A fallback candidate must be new to both the old slots and the slots filled
                    // so far, so one new item cannot fill two slots.
                    tableOld.firstOrNull { old -> old.id == it.id } == null
                            && resultTableA.firstOrNull { item -> item.id == it.id } == null
                }
            val item: ChargingIntegralVo = if (itemB != null) {
                itemB
            } else {
                itemA
            }

            // Ensure no duplicate IDs in resultTable, using an empty item otherwise
            if (!item.id.isNullOrEmpty()) {
                if (resultTableA.firstOrNull { it.id == item.id } == null) {
                    resultTableA.add(item)
                } else {
                    resultTableA.add(ChargingIntegralVo())
                }
            } else {
                resultTableA.add(ChargingIntegralVo())
            }

        }

        return resultTableA
    }
}
