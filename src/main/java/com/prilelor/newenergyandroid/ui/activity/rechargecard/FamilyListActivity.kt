/*
 * Shows the family numbers linked to one recharge card and lets the user delete one, open one for
 * editing, or add and share through a dialog. initBefore reads the card id and number from the
 * launching Intent and builds the list. onResume then asks the view model for the number limit,
 * the family list and the share info. The observers in dataObserver fill the screen as each reply
 * arrives. The list size, turned into text, is compared with the limit value to decide whether the
 * add button is greyed and whether it opens the dialog.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityFamilyListRechargeCardBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ShareFriends
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.RechargeFamilyListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.FamilyShareDialog
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.mvvm.annotation.BindViewModel

class FamilyListActivity : BaseActivity<ActivityFamilyListRechargeCardBinding>() {

    /**
     * Created in initList, which initBefore calls, so it exists before the list observer calls
     * setNewInstance on it.
     */
    private lateinit var rechargeFamilyListAdapter: RechargeFamilyListAdapter
    override fun getLayoutId(): Int = R.layout.activity_family_list_recharge_card

    /**
     * Replaced by a new instance on every showFamilyShareDialog call; onAdd dismisses it through
     * this field.
     */
    private var familyShareDialog: FamilyShareDialog? = null

    /**
     * Both card fields become an empty string when the extra is absent. They are sent with every
     * view model request and forwarded to the child screens.
     */
    lateinit var chargingCardNo: String
    lateinit var chargingCardId: String

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    /**
     * Stays null until a successful shareFriends reply arrives; onShare requests it again while it
     * is null.
     */
    var shareFriends: ShareFriends? = null

    /**
     * Set only by the info button, so only the limit reply that follows it opens the explanation
     * dialog. Limit replies triggered by onResume just update the label.
     */
    var btnFamilyInfoClick = false

    override fun getToolbarTitleId(): Int {
        return R.string.title_set_family_number
    }

    /**
     * Loading-state target: onCreate shows loading on this scroll view, and the first list reply
     * switches it to success.
     */
    override fun initLoadSirView(): NestedScrollView {
        return binding.scrollView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadSirLoading()
    }

    override fun initBefore() {
        super.initBefore()
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO") ?: ""
        chargingCardId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
        initList()
    }

    /**
     * Runs on every resume, so returning from the add, edit or share screens reloads the data. The
     * three requests are independent, and their replies can arrive in any order.
     */
    override fun onResume() {
        super.onResume()
        myRechargeCardViewModel.getFamilyNumberLimit()
        myRechargeCardViewModel.findFamilyNumberAppList(chargingCardId)
        myRechargeCardViewModel.shareFriends(chargingCardId)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Clears the HUD that onShare shows when it has to fetch share info. The reply is only
        // stored; it does not open any share dialog.
        myRechargeCardViewModel.shareFriendsLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                shareFriends = it.data
            }
        }

        myRechargeCardViewModel.findFamilyNumberAppListLiveData.observe(this) {
            // Switches to the success state whether or not the request succeeded.
            showLoadSirSuccess()
            if (it.isSuccess()) {
                // Only an empty list shows the empty state. Null data gives a null size, goes to
                // the else branch and hands null to the adapter.
                if (it.data?.size == 0) {
                    binding.txvEmptyTitle.visible()
                    binding.txvAddCard.visible()
                    binding.swipeRefreshLayout.gone()
                } else {
                    binding.txvEmptyTitle.gone()
                    binding.txvAddCard.gone()
                    binding.swipeRefreshLayout.visible()

                    // Example: with 3 items and limit "3" the button turns grey. If the limit has
                    // not arrived yet, "3" differs from the null value and the button stays blue.
                    if (it.data?.size.toString() == myRechargeCardViewModel.familyNumberLimitLiveData.value) {
                        binding.btnAdd.setTextColorEx(R.color.text_gray_2)
                    } else {
                        binding.btnAdd.setTextColorEx(R.color.text_blue_1)
                    }

                    rechargeFamilyListAdapter.setNewInstance(it.data?.toMutableList())
                }
            }

            // Stops the pull-to-refresh spinner for both successful and failed replies.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // After a successful delete, both the list and the share info are requested again.
        myRechargeCardViewModel.familyNumberUnbindingLiveData.observe(this) { res ->
            dismissKProgressHUDDialog()
            if (res.isSuccess()) {
                showToast("删除成功")
                myRechargeCardViewModel.findFamilyNumberAppList(chargingCardId)
                myRechargeCardViewModel.shareFriends(chargingCardId)
            }
        }

        // Handles every limit reply, including the ones started by onResume.
        myRechargeCardViewModel.familyNumberLimitLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (btnFamilyInfoClick) {
                btnFamilyInfoClick = false
                // Inflated with the application context and no parent, only to serve as the
                // dialog's content view.
                val view = LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_share_text2, null)
                val txvText = view.findViewById<TextView>(R.id.txvText)
                txvText.text = "4.同一张充电卡允许设置${it}个亲情号。"
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    title = "什么是亲情账号？",
                    btnConfirmText = "确定",
                    contentView = view,
                )
            }

            // The label is refreshed on every reply, whether or not the dialog was shown.
            val familyNumberLimit = it
            binding.txvLabLimit.text = "最多可以添加${familyNumberLimit}个亲情号"
        }

    }

    override fun initListener() {
        super.initListener()

        // Shows a HUD and fetches the limit fresh; the observer then opens the explanation dialog
        // because of the flag.
        binding.btnFamilyInfo.setOnSingleClickListener {
            btnFamilyInfoClick = true
            showKProgressHUDDialog("")
            myRechargeCardViewModel.getFamilyNumberLimit()
        }

        // Opens the dialog only when the size text differs from the limit. Example: 5 items with
        // limit "5" does nothing. If the list never loaded, the size is null, the text is "null",
        // and the dialog opens. The button text and colour changed here are restored by onAdd or
        // onClose.
        binding.btnAdd.setOnSingleClickListener {
            val findFamilyNumberAppList = myRechargeCardViewModel.findFamilyNumberAppListLiveData.value
            val familyNumberAppListSize = findFamilyNumberAppList?.data?.size
            if (familyNumberAppListSize.toString() != myRechargeCardViewModel.familyNumberLimitLiveData.value) {
                binding.btnAdd.text = "+添加亲情号"
                binding.btnAdd.setTextColorEx(R.color.text_gray_6)
                showFamilyShareDialog()
            }
        }

        // The empty-state link skips the dialog and goes straight to the share screen with both
        // card extras.
        binding.txvAddCard.setOnSingleClickListener {
            val intent = Intent(this, FamilyShareActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardId)
            intent.putExtra("BUNDLE_RECHARGE_CARD_NO", chargingCardNo)
            startActivity(intent)
        }

        // Pull-to-refresh reloads only the list, not the limit or the share info.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.findFamilyNumberAppList(chargingCardId)
        }
    }

    /**
     * Wires child clicks on the delete area and on the row content of each item.
     */
    private fun initList() {
        val rvList = binding.rvList
        rvList.layoutManager = LinearLayoutManager(this)
        rechargeFamilyListAdapter = RechargeFamilyListAdapter()
        rechargeFamilyListAdapter.addChildClickViewIds(R.id.rlDelStation, R.id.content)
        rechargeFamilyListAdapter.setOnItemChildClickListener { _, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }

            val item = rechargeFamilyListAdapter.data[position]
            when (view.id) {
                R.id.rlDelStation -> {

                    // The text before the phone is 10 characters long, so the span range 10 to 21
                    // fits an 11-character phone string. A phone string of another length shifts
                    // the highlight off it.
                    val spannableString =
                        SpannableString("确认删除此亲情号 (${item.desensitizationUserPhone}) 删除后将不共享本充电卡额度")
                    // highlight the masked phone number
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(rvList.context, R.color.text_black_2)),
                        10,
                        21,
                        0
                    )

                    DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                        title = "温馨提示",
                        contentSpannableStr = spannableString,
                        btnConfirmText = "确认",
                        btnCancelText = "取消",
                        onResultListener = object : IDialogResultListener<String> {
                            // Runs on confirm. The HUD shown here is cleared by the unbinding
                            // observer, which also reloads the list.
                            override fun onDataResult(result: String) {
                                showKProgressHUDDialog("")
                                item.id?.let {
                                    myRechargeCardViewModel.familyNumberUnbinding(it)
                                }
                            }
                        })
                }
                // Passes the family item's id to the edit screen under the card-id key.
                R.id.content -> {
                    val intent = Intent(this, EditFamilyActivity::class.java)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_ID", item.id)
                    startActivity(intent)
                }
            }
        }

        rvList.adapter = rechargeFamilyListAdapter
    }

    /**
     * A new dialog that cannot be cancelled is built on each call. Its three callbacks decide what
     * happens next.
     */
    fun showFamilyShareDialog() {
        familyShareDialog = FamilyShareDialog()
        familyShareDialog?.isCancelable = false
        familyShareDialog?.setOnDialogListener(object : FamilyShareDialog.OnDialogListener {
            override fun onShare() {
                // With no share info yet, it only fetches it behind a HUD. The user has to tap
                // share again once it arrives.
                if (shareFriends == null) {
                    showKProgressHUDDialog("")
                    myRechargeCardViewModel.shareFriends(chargingCardId)
                } else {
                    // Only an explicit false blocks sharing and shows noShareReason. A null
                    // ifCanShare goes on to the share confirmation.
                    if (shareFriends?.ifCanShare == false) {
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            title = "温馨提示",
                            contentSpannableStr = SpannableString(shareFriends?.noShareReason),
                            btnConfirmText = "知道了",
                            showImg = true,
                        )
                    } else {
                        // Asks for confirmation first; on confirm it builds the share link from
                        // the family-card web URL with shareId appended.
                        DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                            title = "温馨提示",
                            btnConfirmText = "确定分享",
                            btnCancelText = "取消分享",
                            contentView = LayoutInflater.from(CustomApplication.inst)
                                .inflate(R.layout.block_family_share, null),
                            onResultListener = object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    val shareDialog =
                                        ShareDialog(
                                            "充电喵-邀您一起充电",
                                            "共享充电卡，一人储值，亲友共用",
                                            Environments.getWebUrl(WebType.FAMILY_CARD_SHARE) + shareFriends?.shareId,
                                            "",
                                            false,
                                            "",
                                            R.mipmap.icon_family_card_share
                                        )
                                    shareDialog.show(supportFragmentManager, "shareDialog")
                                }
                            }
                        )
                    }
                }
            }

            // Restores the button, closes the dialog and opens the add screen with both card
            // extras. The resume that follows reloads the list.
            override fun onAdd() {
                binding.btnAdd.text = "添加"
                binding.btnAdd.setTextColorEx(R.color.text_blue_1)
                familyShareDialog?.dismiss()

                val intent = Intent(this@FamilyListActivity, AddRechargeCardFamilyActivity::class.java)
                intent.putExtra("BUNDLE_RECHARGE_CARD_NO", chargingCardNo)
                intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardId)

                startActivity(intent)
            }

            // Only restores the button text and colour; the dialog closes by itself.
            override fun onClose() {
                binding.btnAdd.text = "添加"
                binding.btnAdd.setTextColorEx(R.color.text_blue_1)
            }

        })
        familyShareDialog?.show(supportFragmentManager, "FamilyShareDialog")
    }
}
