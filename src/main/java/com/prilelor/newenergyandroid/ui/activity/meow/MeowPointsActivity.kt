/*
 * Shows the user's current points balance and three paged lists of point records (all, income,
 * outcome), one visible at a time behind a tab row. Each list has its own adapter and page
 * counter. Scrolling to a list's end bumps that counter and asks the view model for the next page.
 * Each of the view model's three LiveData feeds one adapter, either replacing the data on page 1
 * or appending on later pages, and the reported total decides whether loading more stops.
 * pointType holds the selected tab and is also the type sent with every load-more request.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowPointsBinding
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.MeowPoints
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.PointIncomeAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowPointsViewModel
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

/**
 * onCreate fires the three first-page requests, and the results reach the adapters through
 * dataObserver. The tab methods only swap which RecyclerView is visible.
 */
class MeowPointsActivity : BaseActivity<ActivityMeowPointsBinding>() {

    /**
     * Injected through the annotation rather than constructed here. Its allLiveData,
     * incomeLiveData and outcomeLiveData each drive exactly one of the adapters below.
     */
    @BindViewModel
    lateinit var meowPointsViewModel: MeowPointsViewModel
    /**
     * All three lists share the PointIncomeAdapter class. Only the outcome adapter is built with
     * an argument (2); the other two use the default constructor.
     */
    private lateinit var pointAllAdapter: PointIncomeAdapter  //积分全部适配器
    private lateinit var pointIncomeAdapter: PointIncomeAdapter  //积分收入适配器
    private lateinit var pointOutcomeAdapter: PointIncomeAdapter  //积分支出适配器

    /**
     * Only the show*UI methods change this, and only to 0, 1 or 2. It starts at 0, matching the
     * "all" list being the one visible at first.
     */
    private var pointType =  0//Type 0 全部 1 收入 2 支出
    /**
     * Each counter starts at 1. A response seen while its counter is 1 replaces the list; any
     * higher value appends.
     */
    private var allPageNum = 1
    private var incomePageNum = 1
    private var outcomePageNum = 1

    override fun initLoadSirView(): LinearLayout {
        return binding.llLayout
    }

    override fun initView() {
        super.initView()
        // All three lists get the same setup: a vertical 1dp divider in line_2 (15dp second size
        // argument), a vertical LinearLayoutManager, and an adapter with automatic load-more using
        // CommonLoadMoreView as the footer.
        binding.rvPointAllList.run {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    getDp2px(1),
                    getDp2px(15),
                    orientation = LinearLayoutManager.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        // The divider is skipped only at position data.size, the load-more
                        // footer. With 10 records, position 10 gets none.
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position != pointAllAdapter.data.size
                        }
                    }
                )
            )
            layoutManager = LinearLayoutManager(this@MeowPointsActivity)
            pointAllAdapter = PointIncomeAdapter()
            pointAllAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
            pointAllAdapter.loadMoreModule.isEnableLoadMore = true
            pointAllAdapter.loadMoreModule.isAutoLoadMore = true //自动加载更多
            // The page is bumped before the request. If the request fails, the observer rolls it
            // back so the retry asks for the same page again. The request sends pointType, which
            // is 0 whenever this list is the visible one.
            pointAllAdapter.loadMoreModule.setOnLoadMoreListener {
                allPageNum += 1
                meowPointsViewModel.meowPointsList(pageNum = allPageNum, pointType)
            }
            adapter = pointAllAdapter
        }

        binding.rvPointIncomeList.run {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    getDp2px(1),
                    getDp2px(15),
                    orientation = LinearLayoutManager.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            // Same footer rule as the "all" list, checked against this adapter's
                            // own data size.
                            return position != pointIncomeAdapter.data.size
                        }
                    }
                )
            )
            layoutManager = LinearLayoutManager(this@MeowPointsActivity)
            pointIncomeAdapter = PointIncomeAdapter()
            pointIncomeAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
            pointIncomeAdapter.loadMoreModule.isEnableLoadMore = true
            pointIncomeAdapter.loadMoreModule.isAutoLoadMore = true //自动加载更多
            // Bumps incomePageNum and sends the current pointType (1 while this list is shown).
            pointIncomeAdapter.loadMoreModule.setOnLoadMoreListener {
                incomePageNum += 1
                meowPointsViewModel.meowPointsList(pageNum = incomePageNum, pointType)
            }
            adapter = pointIncomeAdapter
        }

        binding.rvPointOutcomeList.run {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    getDp2px(1),
                    getDp2px(15),
                    orientation = LinearLayoutManager.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position != pointOutcomeAdapter.data.size
                        }
                    }
                )
            )
            layoutManager = LinearLayoutManager(this@MeowPointsActivity)
            // The only adapter constructed with an explicit argument.
            pointOutcomeAdapter = PointIncomeAdapter(2)
            pointOutcomeAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
            pointOutcomeAdapter.loadMoreModule.isEnableLoadMore = true
            pointOutcomeAdapter.loadMoreModule.isAutoLoadMore = true //自动加载更多
            // Bumps outcomePageNum and sends the current pointType (2 while this list is shown).
            pointOutcomeAdapter.loadMoreModule.setOnLoadMoreListener {
                outcomePageNum += 1
                meowPointsViewModel.meowPointsList(pageNum = outcomePageNum, pointType)
            }
            adapter = pointOutcomeAdapter
        }
    }

    override fun initData() {
        super.initData()
        // The balance is passed in by the caller as a string extra. If the extra is absent, "0" is
        // shown.
        binding.txvCurrentPoint.text = intent.getStringExtra("BUNDLE_MEOW_CURRENT_POINT") ?: "0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading state is cleared only by the outcome observer, through showLoadSirSuccess.
        showLoadSirLoading()
        // Three first-page requests, one per type. Here allPageNum is 1 and pointType is still 0,
        // so the types sent are 0, 1 and 2.
        meowPointsViewModel.meowPointsList(pageNum = allPageNum, pointType)
        meowPointsViewModel.meowPointsList(pageNum = incomePageNum, 1)
        meowPointsViewModel.meowPointsList(pageNum = outcomePageNum, 2)
    }

    override fun dataObserver() {
        super.dataObserver()
        meowPointsViewModel.allLiveData.observe(this, Observer {
            // Failure handling and the end-of-data check are the same in all three observers.
            if (it.isSuccess()) {
                val newData: List<MeowPoints>? = it.data?.list
                if (allPageNum == 1) {
                    // A non-null empty first page sets an empty list and attaches the empty view.
                    // A null list falls to the else branch and is passed as null to
                    // setNewInstance.
                    if (newData != null && newData.isEmpty()) {
                        pointAllAdapter.setNewInstance(newData.toMutableList())
                        showEmptyView(pointAllAdapter)
                    } else {
                        pointAllAdapter.setNewInstance(newData?.toMutableList())
                    }
                } else {
                    //上拉加载更多
                    if (newData != null && newData.isNotEmpty()) {
                        // On later pages, a null or empty response adds nothing, but the total
                        // check below still runs.
                        pointAllAdapter.addData(newData.toMutableList())
                    }
                }
                val total: Int? = it.data?.total
                // Compares the reported total with rows held. For example, with total 25 and 25
                // rows loaded, loadMoreEnd stops further loads; with 20 rows, loadMoreComplete
                // allows another auto load. A null total never equals the size, so loading never
                // ends in that case.
                if (total == pointAllAdapter.data.size) {
                    pointAllAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    pointAllAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure()) {
                // Undoes the increment from the load-more listener. The clamp covers a failed
                // first-page request: 1 becomes 0, then is reset to 1.
                allPageNum -= 1
                if (allPageNum < 1) {
                    allPageNum = 1
                }
                pointAllAdapter.loadMoreModule.loadMoreFail()
            }
        })
        // Same flow as the "all" observer, using incomePageNum and pointIncomeAdapter.
        meowPointsViewModel.incomeLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                val newData: List<MeowPoints>? = it.data?.list
                if (incomePageNum == 1) {
                    if (newData != null && newData.isEmpty()) {
                        pointIncomeAdapter.setNewInstance(newData.toMutableList())
                        showEmptyView(pointIncomeAdapter)
                    } else {
                        pointIncomeAdapter.setNewInstance(newData?.toMutableList())
                    }
                } else {
                    //上拉加载更多
                    if (newData != null && newData.isNotEmpty()) {
                        pointIncomeAdapter.addData(newData.toMutableList())
                    }
                }
                val total: Int? = it.data?.total
                if (total == pointIncomeAdapter.data.size) {
                    pointIncomeAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    pointIncomeAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure()) {
                incomePageNum -= 1
                if (incomePageNum < 1) {
                    incomePageNum = 1
                }
                pointIncomeAdapter.loadMoreModule.loadMoreFail()
            }
        })
        // Same flow again, for outcomePageNum and pointOutcomeAdapter.
        meowPointsViewModel.outcomeLiveData.observe(this, Observer {
            // Runs for every outcome result, success or failure. The loading state therefore ends
            // when the outcome response arrives, whatever the state of the other two requests.
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val newData: List<MeowPoints>? = it.data?.list
                if (outcomePageNum == 1) {
                    if (newData != null && newData.isEmpty()) {
                        pointOutcomeAdapter.setNewInstance(newData.toMutableList())
                        showEmptyView(pointOutcomeAdapter)
                    } else {
                        pointOutcomeAdapter.setNewInstance(newData?.toMutableList())
                    }
                } else {
                    //上拉加载更多
                    if (newData != null && newData.isNotEmpty()) {
                        pointOutcomeAdapter.addData(newData.toMutableList())
                    }
                }
                val total: Int? = it.data?.total
                if (total == pointOutcomeAdapter.data.size) {
                    pointOutcomeAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    pointOutcomeAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure()) {
                // Rolls back the outcome page so a retry re-requests it. Clamped at 1 as in the
                // other observers.
                outcomePageNum -= 1
                if (outcomePageNum < 1) {
                    outcomePageNum = 1
                }
                pointOutcomeAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    /**
     * Inflates a new empty view on each call, with no parent. Sets the no_point drawable on top of
     * the title, sets the text and gray color, then hands the view to the given adapter.
     */
    private fun showEmptyView(myAdapter: PointIncomeAdapter) {
        val myView = LayoutInflater.from(this@MeowPointsActivity).inflate(R.layout.view_empty_content, null)
            val emptyTitleTv: TextView = myView.findViewById(R.id.txvEmptyTitle)
            emptyTitleTv.toDrawableTop(R.drawable.no_point)
            emptyTitleTv.text = "暂无喵豆记录"
            emptyTitleTv.setTextColorEx(R.color.text_gray_1)
            myAdapter.setEmptyView(myView)
    }

    override fun initListener() {
        super.initListener()
        // The "all" tab uses a plain click listener while the other two use the single-click
        // variant. Repeated taps on an already selected tab do nothing anyway, because of the
        // early return in each show*UI method.
        binding.rlAll.setOnClickListener {
            showPointAllUI()
        }
        binding.rlIncome.setOnSingleClickListener {
            showPointIncomeUI()
        }
        binding.rlOutcome.setOnSingleClickListener {
            showPointOutcomeUI()
        }
        binding.imvPointRule.setOnSingleClickListener {
            // Opens the common web page with the rule title and the URL that Environments returns
            // for CAT_INTEGRAL_RULE.
            navigateCommonWebActivity(this@MeowPointsActivity, getString(R.string.label_meow_rule), Environments.getWebUrl(WebType.CAT_INTEGRAL_RULE))
        }
    }

    /**
     * Returns early if this tab is already selected. Otherwise the selected label is set to 17f
     * bold with its underline visible, and the other two to 14f normal with their underlines gone.
     * The lists are only shown or hidden, so each keeps its loaded data and page counter across
     * switches.
     */
    private fun showPointAllUI() {
        if (pointType == 0) {
            return
        }
        binding.txvPointAll.textSize = 17f
        binding.txvPointAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.txvAllLine.visible()
        binding.txvPointIncome.textSize = 14f
        binding.txvPointIncome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.txvIncomeLine.gone()
        binding.txvPointOutcome.textSize = 14f
        binding.txvPointOutcome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.txvOutcomeLine.gone()

        pointType = 0
        binding.rvPointAllList.visible()
        binding.rvPointIncomeList.gone()
        binding.rvPointOutcomeList.gone()
    }

    /**
     * Same pattern for the income tab. Setting pointType to 1 also makes later load-more requests
     * send type 1.
     */
    private fun showPointIncomeUI() {
        if (pointType == 1) {
            return
        }
        binding.txvPointAll.textSize = 14f
        binding.txvPointAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.txvAllLine.gone()
        binding.txvPointIncome.textSize = 17f
        binding.txvPointIncome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.txvIncomeLine.visible()
        binding.txvPointOutcome.textSize = 14f
        binding.txvPointOutcome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.txvOutcomeLine.gone()

        pointType = 1
        binding.rvPointAllList.gone()
        binding.rvPointIncomeList.visible()
        binding.rvPointOutcomeList.gone()
    }

    /**
     * Same pattern for the outcome tab, with pointType set to 2.
     */
    private fun showPointOutcomeUI() {
        if (pointType == 2) {
            return
        }
        binding.txvPointAll.textSize = 14f
        binding.txvPointAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.txvAllLine.gone()
        binding.txvPointIncome.textSize = 14f
        binding.txvPointIncome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.txvIncomeLine.gone()
        binding.txvPointOutcome.textSize = 17f
        binding.txvPointOutcome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.txvOutcomeLine.visible()

        pointType = 2
        binding.rvPointAllList.gone()
        binding.rvPointIncomeList.gone()
        binding.rvPointOutcomeList.visible()
    }

    /**
     * Layout passed to the base activity; binding is assumed to come from it.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_meow_points
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_meow_point
    }
}
