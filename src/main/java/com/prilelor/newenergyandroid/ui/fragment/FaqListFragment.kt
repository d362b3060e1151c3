/*
 * Shows a paged list of FAQ entries for the category id passed in the fragment arguments, and
 * opens an entry's detail page when it is tapped. onViewCreated sets up the list and its load-more
 * listener, then asks for page 1. The faqListLiveData observer in dataObserver either replaces or
 * appends rows depending on pageNum, then closes or reopens paging by comparing the total with the
 * loaded count. pageNum is shared by the load-more listener, both observers and the reload path. A
 * tap first calls faqJudge for the item's document id: a non-empty id opens the web page, and an
 * empty one reloads the list from page 1.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentFaqListBinding
import com.prilelor.newenergyandroid.databinding.ViewEmptyContentBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.model.FaqRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.HelpItemAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerViewModel
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class FaqListFragment : BaseFragment<FragmentFaqListBinding>() {

    private lateinit var name: String
    private lateinit var id: String

    /**
     * Request filter built once in onCreate from the id with an empty second field, and reused for
     * every page request.
     */
    private lateinit var faqRO: FaqRO

    /**
     * Page number of the latest request, counted from 1; it goes up before each load-more, back
     * down when a later page fails, and back to 1 when a tapped item has no document id.
     */
    private var pageNum = 1

    @BindViewModel
    lateinit var customerViewModel: CustomerViewModel

    private lateinit var helpItemAdapter: HelpItemAdapter

    override fun initLoadSirView(): RecyclerView {
        return binding.rvHelpList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Calling toString on a null String gives the text "null", so a missing argument becomes
        // "null" instead of throwing.
        id = arguments?.getString(KEY_FAQ_ID).toString()
        name = arguments?.getString(KEY_FAQ_NAME).toString()

        faqRO = FaqRO(id, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The predicate leaves out any position equal to data.size, such as a trailing load-more
        // footer. With 5 rows, position 5 gets no divider. helpItemAdapter is assigned below,
        // which works because the lambda only reads it while drawing.
        binding.rvHelpList.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(binding.rvHelpList.context, R.color.line_2),
                1.dp2px,
                orientation = RecyclerView.VERTICAL
            ) { position, _ -> position != helpItemAdapter.data.size }
        )
        binding.rvHelpList.layoutManager = LinearLayoutManager(requireContext())

        helpItemAdapter = HelpItemAdapter()
        helpItemAdapter.loadMoreModule.isEnableLoadMore = true
        helpItemAdapter.loadMoreModule.isAutoLoadMore = true
        helpItemAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request so the observer can tell an appended page (pageNum >
            // 1) from a first load.
            pageNum++
            customerViewModel.findFaqPage(pageNum, faqRO)
        }
        helpItemAdapter.setOnItemClickListener { _, _, position ->
            val helpItem = helpItemAdapter.data[position]
            // The progress dialog is dismissed in the faqJudgeLiveData observer, on success and on
            // failure.
            showKProgressHUDDialog(null)
            customerViewModel.faqJudge(helpItem.id)
        }

        binding.rvHelpList.adapter = helpItemAdapter

        customerViewModel.findFaqPage(pageNum, faqRO)
    }

    override fun dataObserver() {
        super.dataObserver()

        customerViewModel.faqListLiveData.observe(this) {
            if (it.isSuccess) {
                showLoadSirSuccess()
                val list = it.data?.list
                // Page 1 replaces the adapter contents; later pages are appended only when their
                // list is non-null.
                if (pageNum == 1) {

                    // An empty first page also installs the empty-content view, while a null list
                    // goes to setNewInstance as null.
                    if (list != null && list.isEmpty()) {
                        helpItemAdapter.setNewInstance(list.toMutableList())
                        showEmptySearch()
                    } else {
                        helpItemAdapter.setNewInstance(list?.toMutableList())
                    }
                } else if (list != null) {
                    helpItemAdapter.addData(list.toMutableList())
                }
                val data = it.data
                // Paging stops once the loaded count reaches the total. For example, total 25
                // with 25 loaded ends paging, while 20 loaded keeps it open.
                if (data != null && data.total <= helpItemAdapter.data.size) {
                    helpItemAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    helpItemAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure) {
                if (pageNum == 1) {
                    showLoadSirError()
                } else {
                    // Rolling back lets the next load-more ask for the same page again.
                    pageNum--
                }
                helpItemAdapter.loadMoreModule.loadMoreFail()
            }
        }

        customerViewModel.faqJudgeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val docId = it.data
                // A null or empty id means the item is gone, so the list is fetched again from
                // page 1, and the observer above then replaces the rows.
                if (docId != null && docId.isNotEmpty()) {
                    navigateCommonWebActivity(
                        requireActivity(),
                        "",
                        String.format(Environments.getWebUrl(WebType.FAQ_DETAIL), docId)
                    )
                } else {
                    showToast("该问题已删除，正在为您刷新列表")
                    pageNum = 1
                    customerViewModel.findFaqPage(pageNum, faqRO)
                }
            } else {
                it.message?.let { error -> showToast(error) }
            }
        }
    }

    /**
     * Builds a new empty view on each call, with the no_data drawable above a gray title.
     */
    private fun showEmptySearch() {
        val viewEmptyContentBinding =
            ViewEmptyContentBinding.inflate(LayoutInflater.from(requireContext()))
        viewEmptyContentBinding.txvEmptyTitle.text = "十分抱歉，未找到合适的问题内容"
        viewEmptyContentBinding.txvEmptyTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_gray_1
            )
        )
        viewEmptyContentBinding.txvEmptyTitle.toDrawableTop(R.drawable.no_data)
        helpItemAdapter.setEmptyView(viewEmptyContentBinding.root)
    }

    companion object {

        private const val KEY_FAQ_NAME = "KEY_FAQ_NAME"
        private const val KEY_FAQ_ID = "KEY_FAQ_ID"

        fun newInstance(id: String, name: String): FaqListFragment {
            return FaqListFragment().apply {
                // The 1 is only an initial capacity; the bundle still holds both entries.
                arguments = Bundle(1).apply {
                    putString(KEY_FAQ_NAME, name)
                    putString(KEY_FAQ_ID, id)
                }
            }
        }
    }
}
