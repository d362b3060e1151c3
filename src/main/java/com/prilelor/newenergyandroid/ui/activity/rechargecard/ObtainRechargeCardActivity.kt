/*
 * Lists the recharge cards a user can claim and lets them claim one. The keyword, flag and scanned
 * code for the list come from the search box and the launching intent. Search, refresh and
 * clearing the search text all reload the list through obtainRechargeCardViewModel.searchList, and
 * listLiveData fills the adapter with the result. The two tappable views in each row send detail
 * requests whose replies arrive through detailReChargeLiveData or stationListLiveData. A progress
 * HUD is shown before each detail request and closed by the observer that receives its result.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityObtainRechargeCardBinding
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.ui.adapter.ObtainRechargeCardAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.StationListDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ObtainRechargeCardViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * 领取充电卡页面
 */
class ObtainRechargeCardActivity : BaseActivity<ActivityObtainRechargeCardBinding>() {

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    @BindViewModel
    lateinit var obtainRechargeCardViewModel: ObtainRechargeCardViewModel

    private lateinit var obtainAdapter: ObtainRechargeCardAdapter

    private var stationListDialog: StationListDialog? = null

    private var dialogKnow: CommonKnowDialog? = null

    /**
     * scanCode and flag are passed to every searchList call, and from is passed to the adapter;
     * initBefore overwrites all three from the intent.
     */
    private var scanCode = ""
    private var from = ""
    private var flag = "exchange"
    /**
     * The load-state views (loading, success) from showLoadSirLoading and showLoadSirSuccess are
     * placed over the swipe refresh layout.
     */
    override fun initLoadSirView() = binding.swipeRefreshLayout
    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string, except flag, which falls back to "exchange"
        // just like its field default.
        scanCode = intent.getStringExtra("BUNDLE_CODE") ?: ""
        from = intent.getStringExtra("BUNDLE_FROM") ?: ""
        flag = intent.getStringExtra("BUNDLE_FLAG") ?: "exchange"
    }

    override fun getLayoutId(): Int = R.layout.activity_obtain_recharge_card

    override fun getToolbarTitleId() = R.string.title_obtain_recharge_card

    override fun initView() {
        super.initView()
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ObtainRechargeCardActivity)

            // obtainAdapter is lateinit, so any observer or listener that reaches it before this
            // line runs would throw.
            obtainAdapter = ObtainRechargeCardAdapter(from)
            val emptyView =
                layoutInflater.inflate(
                    R.layout.view_empty_data,
                    null
                ).apply {
                    val txvEmptyTitle = this.findViewById<TextView>(R.id.txvEmptyTitle).apply {
                        toDrawableTop(R.mipmap.no_card)
                        text = "暂无数据～"
                        setTextColorEx(R.color.text_gray_1)
                    }
                }
            // This is only the first empty view; showEmpty replaces it after each successful list
            // load so the message matches the current keyword.
            obtainAdapter.setEmptyView(emptyView)

            addItemDecoration(LinearMarginDecoration(0, 6.dp2px, 0, 6.dp2px))
            // Tapping a row body only changes which item the adapter shows as selected; it sends
            // no request.
            obtainAdapter.setOnItemClickListener { _, _, position ->
                val loadData = obtainAdapter.data[position]
                obtainAdapter.updateSelectItem(loadData)
            }

            // Only these two view ids reach the child click listener below.
            obtainAdapter.addChildClickViewIds(R.id.btnObtain, R.id.txvNumber)
            obtainAdapter.setOnItemChildClickListener { _, view, position ->
                val item = obtainAdapter.data[position]
                when (view.id) {
                    R.id.btnObtain -> {
                        // An item with a null carrierId does nothing, and no HUD is shown, so no
                        // HUD is left open waiting for a result.
                        item.carrierId?.let {
                            showKProgressHUDDialog("")
                            // The reply arrives in detailReChargeLiveData, which dismisses the HUD
                            // and either opens the change screen or explains the refusal.
                            obtainRechargeCardViewModel.chargingCardRechargeDetail(it)
                        }
                    }

                    R.id.txvNumber -> {
                        item.carrierId?.let {
                            showKProgressHUDDialog("")
                            // The reply arrives in stationListLiveData, which dismisses the HUD
                            // and opens the station list dialog on success.
                            obtainRechargeCardViewModel.getStationCarrierDetailDTO(it)
                        }
                    }
                }
            }
            adapter = obtainAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        // The info text is disabled for 1.5 seconds after a tap so that fast repeated taps do not
        // stack several explanation dialogs.
        binding.txvInfo.setOnClickListener { view ->
            // block repeated clicks
            view.isClickable = false

            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                "充电卡说明",
                SpannableString("充电卡归属为运营商，请选择相应运营商，系统将自动为您领取专属于您的充电卡！"),
                "确定"
            )

            view.postDelayed({
                // allow the view to be clickable after 1.5 seconds
                view.isClickable = true
            }, 1500L)
        }
        binding.btnSearch.setOnClickListener { view ->
            // block repeated clicks
            view.isClickable = false

            searchData()

            view.postDelayed({
                // allow the view to be clickable after 1.5 seconds
                view.isClickable = true

            }, 1500L)
        }

        // Returning false leaves the editor's default action handling in place after the search
        // runs.
        binding.edtSearchWord.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData()
            }
            false
        }
        binding.edtSearchWord.setOnTextChangedListener(object : EditTextWithDel.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only a blank result triggers a reload, for example after the delete button clears
            // the box, so the full list comes back; non-blank text waits for the search button or
            // the keyboard action.
            override fun afterTextChanged(s: Editable?) {
                val wor = s.toString()
                if (TextUtils.isEmpty(wor.trim())) {
                    obtainRechargeCardViewModel.searchList(wor.trim(), flag, scanCode)
                }
            }

        })

        // A pull reuses the current trimmed keyword, and the listLiveData observer turns the
        // spinner off.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            //   仅仅是下拉刷新
            obtainRechargeCardViewModel.searchList(binding.edtSearchWord.text.toString().trim(), flag, scanCode)
        }
    }

    override fun initData() {
        // The loading state stays until the first listLiveData value arrives, whether or not that
        // load succeeds.
        showLoadSirLoading()
        obtainRechargeCardViewModel.searchList(binding.edtSearchWord.text.toString().trim(), flag, scanCode)
        super.initData()
    }

    override fun dataObserver() {
        super.dataObserver()
        // A new StationListDialog is built for each successful reply; a failed reply only closes
        // the HUD.
        obtainRechargeCardViewModel.stationListLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                stationListDialog = StationListDialog(
                    it.data?.toMutableList()
                )
                stationListDialog?.show(supportFragmentManager, "StationListDialog")
            }
        }
        // The success state is shown even when the load fails, so the loading view never stays
        // stuck; the refresh spinner is also stopped either way.
        obtainRechargeCardViewModel.listLiveData.observe(this) {
            showLoadSirSuccess()
            if (it.isSuccess()) {
                // The empty view is swapped before the new data is set, so an empty result shows
                // "not claimable" text for a keyword search and a plain no-data text otherwise.
                showEmpty()
                val mutableList = it.data?.toMutableList()
                obtainAdapter.setNewInstance(mutableList)
                // 加载完成
            }
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false;
            }

        }
        obtainRechargeCardViewModel.detailReChargeLiveData.observe(
            this
        ) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                // Only ifRecharge "1" or "3" opens ReChargeCardChangeActivity with the card id and
                // number. Any other value shows notRechargeReason, so a value of "2" with a null
                // reason shows nothing at all.
                if (data?.ifRecharge == "1" || data?.ifRecharge == "3") {
                    Intent(
                        this, ReChargeCardChangeActivity::class.java
                    ).apply { putExtra("BUNDLE_RECHARGE_CARD_ID", data?.carrierId); putExtra("BUNDLE_RECHARGE_CARD_NO", data?.chargingCardNo); startActivity(this) }
                } else {
                    data?.notRechargeReason?.let { reason ->
                       showDialog(reason)
                    }
                }
            } else {
                // On failure, the server message is shown in a single-button warm-tips dialog.
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager, getString(R.string.dialog_title_warm_tips), SpannableString(it.message),
                    getString(R.string.i_know), singleButton = true
                )
            }
        }

        // Any value posted on "EVENT_EX_CLOSE" closes this screen, whatever the Boolean is.
        LiveEventBus.get("EVENT_EX_CLOSE", Boolean::class.java).observe(this) {
            finish()
        }
    }

    /**
     * The previous know-dialog is dismissed first, so at most one is kept in dialogKnow. A literal
     * backslash-n in the reason becomes a real line break, so "a\nb" shows on two lines.
     */
    private fun showDialog(content: String){
        if (dialogKnow != null) {
            dialogKnow?.dismiss()
        }
        dialogKnow = CommonKnowDialog(
            R.mipmap.ic_recharge_card, content.replace("\\n", "\n")
        ).apply {
            setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
                override fun onDialogOK() {
                }
            })
            show(supportFragmentManager, "Know")
        }
    }

    private fun searchDataByWord(wor: String) {
        // A blank keyword returns quietly without searching, and the current list stays as it is.
        if (TextUtils.isEmpty(wor.trim())) {

            return
        }
        // An emoji in the keyword is rejected with a toast before any request is made.
        if (EmojiFilter.containsEmoji(wor)) {
            showToast("搜索内容不能包含表情符号")
            return
        }

        obtainRechargeCardViewModel.searchList(wor, flag, scanCode)
    }

    private fun showEmpty() {
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data, null).apply {
            val txvEmptyTitle = this.findViewById<TextView>(R.id.txvEmptyTitle).apply {
                toDrawableTop(R.mipmap.no_card)

                // The same text check runs on each successful load, so the message follows
                // whatever the box holds at that moment.
                text = if (binding.edtSearchWord.text.toString().trim().isNotEmpty()) {
                    "该站点/运营商暂不可领取"
                } else {
                    "暂无数据～"
                }
                setTextColorEx(R.color.text_gray_1)
            }
            obtainAdapter.setEmptyView(this)
        }
    }

    private fun showNetworkErrorFooter() {
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data, null).apply {
            val txvEmptyTitle = this.findViewById<TextView>(R.id.txvEmptyTitle).apply {
                toDrawableTop(R.drawable.no_station)
                text = getString(R.string.label_network_error)
            }
            obtainAdapter.setEmptyView(this)
        }
    }

    /**
     * The keyword is trimmed here before searchDataByWord sees it. The keyboard is hidden even
     * when the search is rejected for being blank or containing emoji.
     */
    fun searchData() {
        val searchWord = binding.edtSearchWord.text.toString().trim()
        // 可以关键字查询
        searchDataByWord(searchWord)
        hideSoftKeyboard(this)
    }

}
