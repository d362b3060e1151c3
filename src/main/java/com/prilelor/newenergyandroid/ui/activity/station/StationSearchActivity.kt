/*
 * Drives a station search screen that switches between a flow list of past search words and a
 * mixed result list, with map place hits shown above station hits. A search can start from a
 * history tap, the search button or the keyboard's search key, and each one goes through
 * searchDataByWord, which records the word, empties the result list, resets paging and asks the
 * view model for page 1. The view model answers through separate live data for stations and for
 * places. Each observer rebuilds only its own rows and then bumps a shared counter, so the empty
 * view is judged once both answers are in. Further station pages load on scroll from pageNum and
 * lastSearchWord, and the history list is handed back to the view model on every pause.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationSearchBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.SearchResultMultiple
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.SearchResultAdapter
import com.prilelor.newenergyandroid.ui.adapter.SearchWordAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dvider.FlowLayoutManager
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.StationSearchViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * Also listens to the search field's text, so that clearing the field brings the history view
 * back.
 */
class StationSearchActivity : BaseActivity<ActivityStationSearchBinding>(),
    EditTextWithDel.OnTextChangedListener {

    /**
     * Public and late-initialised; it is assigned in onCreate from the local adapter, and the
     * word-list observer and onPause both read it, so it must be set before either runs.
     */
    lateinit var searchWordAdapter: SearchWordAdapter

    private lateinit var searchResultAdapter: SearchResultAdapter

    @BindViewModel
    lateinit var stationSearchViewModel: StationSearchViewModel

    /**
     * Station page currently requested: 1 means a fresh search whose station rows replace the old
     * ones, and higher values append; it is lowered again when a later page fails.
     */
    private var pageNum = 1

    /**
     * Counts answers received since the last search; checkEmptySearchResult acts only when it
     * reaches 2.
     */
    private var resultIndex = 0

    /**
     * Set only in searchDataByWord, after the blank and emoji checks have passed.
     */
    private var lastSearchWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootStationSearch)

        // 搜索历史
        val rvHotWords = binding.rvSearchHistory
        rvHotWords.addItemDecoration(SpaceItemDecoration(5.dp2px))
        rvHotWords.layoutManager = FlowLayoutManager()
        val searchWordAdapter = SearchWordAdapter().apply {
            // Tapping a history word fills the field and searches it; FastClickUtils drops rapid
            // repeat taps.
            setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }

                val word = data[position]
                binding.edtSearchWord.setText(word)
                searchDataByWord(word)
            }
        }

        rvHotWords.adapter = searchWordAdapter
        this.searchWordAdapter = searchWordAdapter

        // 搜索结果
        val rvSearchResult = binding.rvSearchResult
        val gridItemDecoration = LinearMarginDecoration(
            10.dp2px,
            10.dp2px,
            10.dp2px,
            10.dp2px,
            LinearLayoutManager.VERTICAL
        )
        rvSearchResult.addItemDecoration(gridItemDecoration)
        rvSearchResult.layoutManager = LinearLayoutManager(this)

        // Starts empty, and rows are added by the observers in dataObserver; only the distance
        // label and the member area receive child clicks.
        searchResultAdapter = SearchResultAdapter(emptyList()).apply {
            loadMoreModule.loadMoreView = CommonLoadMoreView()
            addChildClickViewIds(R.id.txvDistance,R.id.rlStationVip)
            setOnItemChildClickListener { adapter, view, position ->
                val item = data[position]

                when(view.id) {
                    // The member area opens a web page whose URL template is filled with the
                    // station id and then the station name; without a login, the login flow starts
                    // instead.
                    R.id.rlStationVip -> {
                        if (UserManager.isLogin()) {
                            val webUrl = String.format(
                                Environments.getWebUrl(WebType.STATION_MEMBER),
                                item.stationDto?.stationId,
                                item.stationDto?.stationName
                            )
                            navigateCommonWebActivity(this@StationSearchActivity, "", webUrl, true)
                        }else {
                            JVerificationManager.jVerificationLogin(this@StationSearchActivity)
                        }
                    }
                    // The distance label starts map navigation to the station only when the row
                    // carries station data.
                    R.id.txvDistance -> {
                        val item =item.stationDto
                        if (item != null) {
                            navigation(item)
                        }
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }

                val searchItem = data[position]

                // Station rows open a detail screen, and carriyType "7" sends them to the other
                // detail activity; any other row type is handled as a place hit.
                if (searchItem.itemType == SearchResultMultiple.STATION) {
                    val item = searchItem.stationDto

                    if (item != null) {
                        if ("7" == item.carriyType) {
                            rvSearchResult.context?.navigateNicStationDetailActivity(item.stationId)
                        }else {
                            rvSearchResult.context?.navigateStationDetailActivity(item.stationId)
                        }
                    }
                }else {
                    val aMapItem = searchItem.poiItem

                    // Place hits that have no location are ignored.
                    if (aMapItem?.location == null) {
                        return@setOnItemClickListener
                    }

                    val location = aMapItem.location
                    // The location string is read as longitude, then latitude, separated by a
                    // comma: "116.40,39.90" becomes LatLng(39.90, 116.40), which Gson serialises
                    // into the extra for StationMapActivity.
                    val locationArray = location?.split(",")

                    val intent = Intent(
                        this@StationSearchActivity,
                        StationMapActivity::class.java
                    )
                    intent.putExtra("BUNDLE_QUERY_WORD", aMapItem.name)
                    intent.putExtra(
                        "BUNDLE_QUERY_LOCATION", Gson().toJson(
                            LatLng(
                                locationArray?.get(1)?.toDouble() ?: 0.0,
                                locationArray?.get(0)?.toDouble() ?: 0.0
                            )
                        )
                    )
                    startActivity(intent)
                }
            }

            loadMoreModule.setOnLoadMoreListener {
                // The next page uses the word from the last search, not the text currently in the
                // field.
                pageNum++
                stationSearchViewModel.searchStationList(lastSearchWord, pageNum)
            }
        }

        rvSearchResult.adapter = searchResultAdapter
        // Loads the saved history words, which arrive through wordListLiveData.
        stationSearchViewModel.querySearchWords()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun dataObserver() {
        super.dataObserver()

        // 搜索历史词
        stationSearchViewModel.wordListLiveData.observe(this) { wordList ->
            if (wordList.isEmpty()) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_search_history, null)
                searchWordAdapter.setEmptyView(emptyView)
            }else {
                // More than 15 words are cut to the first 15, so 20 saved words show positions 0
                // to 14; an empty list only sets the empty view and leaves the current rows as
                // they are.
                if (wordList.size > 15) {
                    searchWordAdapter.setNewInstance(wordList.subList(0, 15))
                }else {
                    searchWordAdapter.setNewInstance(wordList.toMutableList())
                }
            }
        }

        stationSearchViewModel.stationListLiveData.observe(this) { resource ->
            if (resource.isSuccess()) {
                // A first page replaces only the station title and station rows, so place rows
                // already shown keep their spot above them.
                if (pageNum == 1) {
                    val removeList = ArrayList<SearchResultMultiple>()
                    searchResultAdapter.data.forEach { item ->
                        if (item.itemType == SearchResultMultiple.TILTE_STATION || item.itemType == SearchResultMultiple.STATION) {
                            removeList.add(item)
                        }
                    }

                    removeList.forEach { item ->
                        searchResultAdapter.remove(item)
                    }

                    // The title row is added only when page 1 has stations, and it takes the text
                    // that is in the field at that moment.
                    if (!resource.data.isNullOrEmpty()) {
                        searchResultAdapter.addData(SearchResultMultiple(
                            SearchResultMultiple.TILTE_STATION, null, null, binding.edtSearchWord.text.toString()))
                    }
                }

                val addList = resource.data?.map {
                    SearchResultMultiple(
                        SearchResultMultiple.STATION, null, it, null
                    )
                } ?: ArrayList<SearchResultMultiple>()

                searchResultAdapter.addData(addList)

                // When location permission and the location service are both available, the switch
                // to the result list is left to the place observer.
                if (!MyPermissionUtils.hasLocationPermissions() || !MyPermissionUtils.isLocServiceEnable(
                        CustomApplication.inst)) {
                    // 若没有定位权限或系统定位服务未开启，则直接显示
                    showSearchResult()
                }

                // A page of 10 or more stations keeps loading open, while fewer, for example 7,
                // marks the end of the list.
                if ((resource.data?.size ?: 0) >= 10) {
                    searchResultAdapter.loadMoreModule.loadMoreComplete()
                }else {
                    searchResultAdapter.loadMoreModule.loadMoreEnd()
                }

            }else {
                // On failure, a later page rolls pageNum back so the next scroll retries the same
                // page: a failed page 3 returns it to 2, and the retry asks for 3 again. A failed
                // first page stays at 1.
                if (pageNum > 1) {
                    pageNum--
                    searchResultAdapter.loadMoreModule.loadMoreFail()
                }else {
                    pageNum = 1
                }
            }

            // Runs on success and on failure alike, so the counter advances for every station
            // answer.
            checkEmptySearchResult()
        }

        // Each place answer replaces all earlier place rows, whatever page the stations are on.
        stationSearchViewModel.poiListLiveData.observe(this) { poiList ->
            val removeList = ArrayList<SearchResultMultiple>()
            searchResultAdapter.data.forEach { item ->
                if (item.itemType == SearchResultMultiple.TILTE_AMAP || item.itemType == SearchResultMultiple.AMAP) {
                    removeList.add(item)
                }
            }

            removeList.forEach { item ->
                searchResultAdapter.remove(item)
            }

            val addList = poiList?.map {
                SearchResultMultiple(
                    SearchResultMultiple.AMAP, it, null, null
                )
            } ?: ArrayList<SearchResultMultiple>()

            // Place rows go to the top, with the title at index 0 and the hits from index 1, ahead
            // of the station rows.
            if (addList.isNotEmpty()) {
                searchResultAdapter.addData(
                    0,
                    SearchResultMultiple(
                        SearchResultMultiple.TILTE_AMAP, null, null, binding.edtSearchWord.text.toString()))
                searchResultAdapter.addData(1, addList)
            }

            // A place answer always switches to the result list, even when it brought no rows.
            showSearchResult()
            checkEmptySearchResult()
        }
    }

    override fun onPause() {
        // Saving here stores the words added or cleared during the visit each time the screen is
        // paused.
        stationSearchViewModel.insertSearchWords(searchWordAdapter.data)
        super.onPause()
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // The button stays disabled for 1500 ms after a tap, so a second tap cannot
                    // call finish again.
                    isClickable = false
                    finish()

                    postDelayed({
                        isClickable = true
                    }, 1500)
                }
            })
        }

        binding.txvSearch.apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // Same 1500 ms lock as the back button; an empty field only shows a hint, and
                    // a real search also hides the keyboard.
                    isClickable = false
                    val searchWord = binding.edtSearchWord.text.toString()
                    if (searchWord.isEmpty()) {
                        showToast(R.string.hint_search_station)
                    } else {
                        searchDataByWord(searchWord)
                        hideSoftKeyboard(this@StationSearchActivity)
                    }

                    postDelayed({
                        isClickable = true
                    }, 1500)
                }
            })
        }

        // The keyboard's search key behaves like the search button but without the 1500 ms lock;
        // returning false leaves the event to default handling as well.
        binding.edtSearchWord.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = binding.edtSearchWord.text.toString()
                if (searchWord.isEmpty()) {
                    showToast(R.string.hint_search_station)
                } else {
                    searchDataByWord(searchWord)
                    hideSoftKeyboard(this@StationSearchActivity)
                }
            }
            false
        }

        binding.edtSearchWord.setOnTextChangedListener(this)

        binding.imvDeleteWords.apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    isClickable = false
                    // Empties the shown history at once and asks the view model to clear the
                    // stored words.
                    searchWordAdapter.setNewInstance(ArrayList())
                    stationSearchViewModel.clearSearchWord()

                    postDelayed({
                        isClickable = true
                    }, 1500)
                }
            })
        }
    }

    fun searchDataByWord(word: String) {
        // Input of only whitespace searches nothing and shows the history instead.
        if (TextUtils.isEmpty(word.trim())) {
            showSearchWords()
            return
        }

        // 判断字符串是否包含emoji表情
        if (EmojiFilter.containsEmoji(word)) {
            showToast("搜索内容不能包含表情符号")
            return
        }

        // A word already in the history keeps its position, while a new one goes to the front.
        if (!searchWordAdapter.data.contains(word)) {
            searchWordAdapter.addData(0, word)
        }

        // All result rows, places included, are dropped before the new request is sent.
        searchResultAdapter.data.clear()
        searchResultAdapter.notifyDataSetChanged()

        pageNum = 1
        lastSearchWord = word
        stationSearchViewModel.searchStationList(word, pageNum)

        // The counter is reset after the request is issued, so both answers for this word count
        // toward the empty check.
        resultIndex = 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Emptying the field, or leaving only spaces in it, returns to the history view without
        // touching the results.
        if (TextUtils.isEmpty(s.toString().trim())) {
            showSearchWords()
        }
    }

    private fun showSearchResult() {
        binding.linSearchHistoryTitle.visibility = View.GONE
        binding.rvSearchHistory.visibility = View.GONE
        binding.rvSearchResult.visibility = View.VISIBLE
    }

    private fun showSearchWords() {
        binding.linSearchHistoryTitle.visibility = View.VISIBLE
        binding.rvSearchHistory.visibility = View.VISIBLE
        binding.rvSearchResult.visibility = View.GONE
    }

    // 站点与地图两路结果都返回后再判断是否显示空页面
    private fun checkEmptySearchResult() {
        // Pre-increment: the first answer makes it 1 and is ignored, and the second makes it 2 and
        // runs the check. Later answers, such as extra pages, push it past 2 and never show the
        // empty view.
        if (++resultIndex == 2) {
            if (searchResultAdapter.data.isEmpty()) {
                val r = layoutInflater.inflate(R.layout.view_empty_content, null)
                r.findViewById<TextView>(R.id.txvEmptyTitle).text =
                    getString(R.string.label_search_result_empty)
                searchResultAdapter.setEmptyView(r)
            }
        }
    }

    /**
     * Hands the station's name and coordinates to the map navigation helper.
     */
    private fun navigation(item: StationItemNew) {
        navigateToAmap(this, item.stationName, item.latitude, item.longitude)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_station_search
    }
}
