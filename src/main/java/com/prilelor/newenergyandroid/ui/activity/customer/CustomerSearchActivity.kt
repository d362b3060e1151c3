/*
 * Searches FAQ entries by question title, shows them in a paged list, and opens a tapped entry's
 * detail page after checking that it still exists. Typing, the search button and the keyboard
 * search action all reset pageNum to 1 and request that page from CustomerViewModel. Scrolling to
 * the end raises pageNum and requests the next page using the current text. The faqListLiveData
 * observer reads pageNum to decide whether to replace or append rows, so pageNum is the state
 * shared between the request side and the result side. Taps go through faqJudge, whose observer
 * either opens the entry or reloads the first page.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCustomerSearchBinding
import com.prilelor.newenergyandroid.databinding.ViewEmptyContentBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.model.FaqRO
import com.prilelor.newenergyandroid.model.FaqRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.HelpItemAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerViewModel
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class CustomerSearchActivity : BaseActivity<ActivityCustomerSearchBinding>() {
    @BindViewModel
    lateinit var customerViewModel: CustomerViewModel

    private lateinit var helpItemAdapter: HelpItemAdapter

    /**
     * Page number of the last request. A value of 1 means the next result replaces the list, and
     * higher values mean it is appended. It is reset to 1 for each new search and lowered again
     * when a later page fails.
     */
    private var pageNum = 1

    override fun initView() {
        super.initView()
        setupUI(binding.llRootStationSearch)
        // Each text change runs a fresh search from page 1, so the results follow the typed text
        // without pressing search.
        binding.edtSearchWord.setOnTextChangedListener(object :
            EditTextWithDel.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val event = s.toString()
                if (event.isNotEmpty()) {
                    pageNum = 1
                    customerViewModel.findFaqPage(pageNum, FaqRO(questionTitle = event))
                } else {
                    // An empty box clears the rows and sets a blank View as the empty view, so no
                    // not-found message shows before anything is typed.
                    helpItemAdapter.setNewInstance(emptyList<FaqRsp>().toMutableList())
                    helpItemAdapter.setEmptyView(View(this@CustomerSearchActivity))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Handles the keyboard's search action. Every branch returns false, so the event is not
        // marked as consumed.
        binding.edtSearchWord.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = binding.edtSearchWord.text.toString()
                // An empty word is still sent, with an empty title, starting at page 1.
                if (searchWord.isEmpty()) {
                    pageNum = 1
                    customerViewModel.findFaqPage(pageNum, FaqRO(questionTitle = ""))
                    return@setOnEditorActionListener false
                }
                pageNum = 1
                customerViewModel.findFaqPage(pageNum, FaqRO(questionTitle = searchWord))
            }
            false
        }

        binding.rvSearchResult.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(binding.rvSearchResult.context, R.color.line_2),
                size = getDp2px(1),
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    // The lookup only runs while the list is drawn, and by then helpItemAdapter
                    // has been assigned below, so the late-initialised adapter is ready.
                    override fun shouldApplyDecoration(
                        itemPosition: Int,
                        itemCount: Int,
                    ): Boolean {
                        // Skips the divider on the position just past the data rows. With 5 rows,
                        // positions 0 to 4 get a divider and position 5 does not.
                        return itemPosition != helpItemAdapter.data.size
                    }
                }
            )
        )

        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)

        helpItemAdapter = HelpItemAdapter()
        helpItemAdapter.loadMoreModule.isEnableLoadMore = true
        helpItemAdapter.loadMoreModule.isAutoLoadMore = true
        // With this set to false, load-more is not started when the first page does not fill the
        // screen.
        helpItemAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Reads the current box text, so a later page follows whatever is typed now. pageNum rises
        // before the request and is lowered if that page fails.
        helpItemAdapter.loadMoreModule.setOnLoadMoreListener {
            val keyWord = binding.edtSearchWord.text.toString()
            pageNum++
            customerViewModel.findFaqPage(pageNum, FaqRO(questionTitle = keyWord))
        }
        // Checks the tapped entry with faqJudge before opening it. The progress dialog is
        // dismissed in the faqJudgeLiveData observer on both success and failure.
        helpItemAdapter.setOnItemClickListener { _, _, position ->
            val faqRsp = helpItemAdapter.data[position]
            showKProgressHUDDialog(null)
            customerViewModel.faqJudge(faqRsp.id)
        }
        binding.rvSearchResult.adapter = helpItemAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.setOnClickListener {
            finish()
        }
        binding.txvSearch.setOnClickListener {
            val keyWord = binding.edtSearchWord.text.toString()
            pageNum = 1
            customerViewModel.findFaqPage(pageNum, FaqRO(questionTitle = keyWord))
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        customerViewModel.faqListLiveData.observe(this) {
            if (it.isSuccess()) {
                showLoadSirSuccess()
                // The data is assumed to be non-null whenever the result is a success.
                val response = it.data!!
                val rspList = response.list
                // Page 1 replaces the adapter's rows, and an empty page 1 also installs the
                // not-found view. Later pages are appended.
                if (pageNum == 1) {
                    if (rspList.isEmpty()) {
                        helpItemAdapter.setNewInstance(rspList.toMutableList())
                        showEmptySearch()
                    } else {
                        helpItemAdapter.setNewInstance(rspList.toMutableList())
                    }
                } else {
                    helpItemAdapter.addData(rspList.toMutableList())
                }
                val total = response.total
                // Paging stops once the rows shown reach the server total. For example, with a
                // total of 25 and pages of 10, the third page brings the size to 25 and calls
                // loadMoreEnd.
                if (total <= helpItemAdapter.data.size) {
                    helpItemAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    helpItemAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure()) {
                // A failed first page shows the error state. A failed later page lowers pageNum so
                // the next load-more asks for the same page again; for example, a failed page 3
                // sets pageNum back to 2, and the next scroll requests page 3.
                if (pageNum == 1) {
                    showLoadSirError()
                } else {
                    pageNum--
                }
                helpItemAdapter.loadMoreModule.loadMoreFail()
            }
        }
        customerViewModel.faqJudgeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val id = it.data!!
                // 存在id
                if (id.isNotEmpty()) {
                    navigateCommonWebActivity(
                        this,
                        "",
                        String.format(Environments.getWebUrl(WebType.FAQ_DETAIL), id)
                    )
                } else {
                    showToast("该问题已删除，正在为您刷新列表")
                    val keyWord = binding.edtSearchWord.text.toString()
                    pageNum = 1
                    customerViewModel.findFaqPage(pageNum, FaqRO(questionTitle = keyWord))
                }
            } else {
                // On failure, a toast is shown only when a message is present.
                it.message?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * Builds a new empty-state view on each call, with grey title text and a drawable above it,
     * and sets it as the adapter's empty view.
     */
    private fun showEmptySearch() {
        val inflater = LayoutInflater.from(this)
        val emptyBinding = ViewEmptyContentBinding.inflate(inflater)
        emptyBinding.txvEmptyTitle.text = "十分抱歉，未找到合适的问题内容"
        emptyBinding.txvEmptyTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_gray_1
            )
        )
        emptyBinding.txvEmptyTitle.run {
            toDrawableTop(R.drawable.no_data)
        }
        helpItemAdapter.setEmptyView(emptyBinding.root)
    }

    override fun getLayoutId(): Int = R.layout.activity_customer_search
    override fun getToolbarTitleId(): Int = R.string.title_empty
    /**
     * The toolbar is hidden, and the layout supplies its own back button (imvBack) and search
     * button (txvSearch).
     */
    override fun showToolbar(): Boolean = false
}
