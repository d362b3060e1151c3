/*
 * Shows the user's feedback records and opens the conversation for the one tapped. Loading uses
 * the base class's LoadSir states. initView and onReload each show the loading state first and
 * then call myFeedbackList(). The result comes back through feedbackListLiveData. dataObserver
 * turns it into an error state, or into a success state plus new adapter data.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyFeedbackListBinding
import com.prilelor.newenergyandroid.ui.adapter.MyFeedbackListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerTalkViewModel
import com.prilelor.newenergyandroid.utils.navigateCustomerTalkActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * 我的反馈界面
 */
class MyFeedbackListActivity : BaseActivity<ActivityMyFeedbackListBinding>() {

    @BindViewModel
    lateinit var customerTalkViewModel: CustomerTalkViewModel

    /**
     * This is set in initView and read by the feedbackListLiveData observer.
     */
    private lateinit var myFeedbackListAdapter: MyFeedbackListAdapter

    /**
     * Returns the list view, which the base class uses for the loading, error and success states.
     */
    override fun initLoadSirView(): RecyclerView = binding.rvFeedbackList

    override fun initView() {
        super.initView()

        with(binding.rvFeedbackList) {
            // Adds a 12dp margin on all four sides of each item in the vertical list.
            addItemDecoration(
                LinearMarginDecoration(
                    12.dp2px,
                    12.dp2px,
                    12.dp2px,
                    12.dp2px,
                    RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@MyFeedbackListActivity)
            myFeedbackListAdapter = MyFeedbackListAdapter().apply {
                // Reads the tapped record and passes its id and recoverType to the conversation
                // screen.
                setOnItemClickListener { adapter, view, position ->
                    getItem(position).also {
                        navigateCustomerTalkActivity(
                            feedbackId = it.id,
                            recoverType = it.recoverType
                        )
                    }
                }
            }
            adapter = myFeedbackListAdapter
        }

        // 显示标准的加载状态
        showLoadSirLoading()
        customerTalkViewModel.myFeedbackList()
    }

    /**
     * Retries by repeating the steps in initView: show loading, then ask for the list again.
     */
    override fun onReload() {
        super.onReload()

        // 显示标准的加载状态
        showLoadSirLoading()

        customerTalkViewModel.myFeedbackList()
    }

    override fun dataObserver() {
        super.dataObserver()

        customerTalkViewModel.feedbackListLiveData.observe(this) {
            // A failed result shows the LoadSir error view, and the adapter keeps its old data.
            if (it.isFailure()) {
                showLoadSirError()
            } else {
                // 成功
                showLoadSirSuccess()

                // On a non-failure result, data is expected to be non-null; !! throws if it is
                // not. An empty list still counts as success and clears the adapter.
                it.data!!.also { list ->
                    myFeedbackListAdapter.setNewInstance(list.toMutableList())
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_feedback_list

    override fun getToolbarTitleId(): Int = R.string.title_my_feedback

}
