/*
 * Shows a station's evaluations in a bottom sheet and loads them page by page from
 * NicStationDetailViewModel. The first page is requested when the view is created, and each
 * load-more request asks for the next page. The observers in dataObserver handle each result: page
 * 1 replaces the list, later pages are appended, and the total from evaluationCountLiveData
 * decides when paging ends. The header starts with the count passed to the constructor and is
 * rewritten whenever the view model publishes a count.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.DialogNicShareCommentBinding
import com.prilelor.newenergyandroid.ui.adapter.StationEvaluationAdapter
import com.prilelor.newenergyandroid.ui.viewmodel.NicStationDetailViewModel
import com.zhan.mvvm.annotation.BindViewModel
import com.zhan.mvvm.mvvm.IMvmFragment

class NicShareCommentDialog(private val count: Int = 0, private val deviceId: String = "") :
    BottomSheetDialogFragment(), IMvmFragment {

    private lateinit var binding: DialogNicShareCommentBinding
    private lateinit var stationEvaluationAdapter: StationEvaluationAdapter
    /**
     * Holds the page most recently requested, starting at 1. It is raised before each load-more
     * request and lowered again if that request fails.
     */
    private var pageNum = 1

    @BindViewModel
    lateinit var detailViewModel: NicStationDetailViewModel

    override fun getLayoutId() = R.layout.dialog_nic_share_comment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogNicShareCommentBinding.bind(view)
        initView(view)
        // Made again by the system (screen turned or process restored), it has lost its pile, so it
        // closes itself instead of loading its comments.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        else detailViewModel.stationEvaluation(deviceId, pageNum)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initView(view: View) {
        val rvCommentList = view.findViewById<RecyclerView>(R.id.rvCommentList)
        rvCommentList.layoutManager = LinearLayoutManager(rvCommentList.context)
        stationEvaluationAdapter = StationEvaluationAdapter()
        stationEvaluationAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum += 1
            detailViewModel.stationEvaluation(deviceId, pageNum)
        }
        rvCommentList.adapter = stationEvaluationAdapter
        view.findViewById<View>(R.id.imvCloseDialog).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The close button stays unclickable for 1500 ms, so a second tap cannot call
                    // dismiss again while the first dismissal is still running.
                    isClickable = false
                    dismiss()
                    postDelayed({
                        isClickable = true
                    }, 1500)
                }
            })
        }
        // The count passed to the constructor is shown until evaluationCountLiveData delivers a
        // value.
        binding.txvCommentCount.text = getString(R.string.label_comment_count_2, count)
    }

    override fun dataObserver() {
        super.dataObserver()
        detailViewModel.stationEvaluationLiveData.observe(this) {
            if (it.isSuccess()) {
                // Only a result for page 1 replaces the whole list, and the empty view is attached
                // only when that first page comes back empty.
                if (pageNum == 1) {
                    if (it.data?.isEmpty() == true) {
                        stationEvaluationAdapter.setEmptyView(R.layout.view_empty_content)
                    }
                    stationEvaluationAdapter.setNewInstance(it.data?.toMutableList())
                } else {
                    it.data?.let { values ->
                        stationEvaluationAdapter.addData(values.toMutableList())
                    }
                }
                val maxCount = detailViewModel.evaluationCountLiveData.value ?: 0
                // For example, with maxCount 25 and pages of 10, two pages give 20 items and call
                // loadMoreComplete. A third page of 5 reaches 25 and calls loadMoreEnd. If no
                // count has arrived yet, maxCount is 0, so any successful result ends paging.
                if (stationEvaluationAdapter.data.size >= maxCount) {
                    stationEvaluationAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    stationEvaluationAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                stationEvaluationAdapter.loadMoreModule.loadMoreFail()
                // Undoes the increment from the load-more listener. If page 3 fails, pageNum goes
                // back to 2, so the next load-more asks for page 3 again.
                pageNum -= 1
                it.message?.let { msg -> showToast(msg) }
            }
        }
        detailViewModel.evaluationCountLiveData.observe(this) {
            binding.txvCommentCount.text = getString(R.string.label_comment_count_2, it)
        }
    }
}
