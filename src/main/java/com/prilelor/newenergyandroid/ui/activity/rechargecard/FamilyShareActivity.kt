/*
 * Lets the user share a recharge card with family, or add a family phone number to it. Each
 * onResume asks the view model for the card's share info, and the observer keeps a successful
 * result in shareFriends. The share button works from that cached value. If nothing has loaded
 * yet, it shows a progress dialog and requests again. If sharing is refused, it shows the given
 * reason. Otherwise it asks for confirmation and then opens a share dialog whose link ends in the
 * share id. A true bus event for a family number being added closes the page.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityFamilyShareBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ShareFriends
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 亲情号转增=分享亲情卡
 * 分享亲情卡 + 添加亲情号 页面
 */
class FamilyShareActivity : BaseActivity<ActivityFamilyShareBinding>() {
    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel
    /**
     * Stays null until the first successful load. A failed load leaves the previous value in
     * place.
     */
    private var shareFriends: ShareFriends? = null
    private lateinit var chargingCardId: String
    private lateinit var chargingCardNo: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initBefore() {
        super.initBefore()
        // Missing extras become empty strings. These are passed unchanged to the view model and to
        // AddRechargeCardFamilyActivity.
        chargingCardId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes sharing eligibility after the user returns from
        // another screen, such as the add-number page.
        myRechargeCardViewModel.shareFriends(chargingCardId)
    }

    override fun dataObserver() {
        super.dataObserver()
        this.myRechargeCardViewModel.shareFriendsLiveData.observe(this) { r: Resource<ShareFriends> ->
            dismissKProgressHUDDialog()
            if (r.isSuccess()) {
                val friends = r.data
                shareFriends = friends
            }
        }
        LiveEventBus.get("EVENT_FAMILY_ADD_SUCCESS", Boolean::class.java).observe(this) {
            // Only a true payload finishes this page; false is ignored.
            if (it) {
                finish()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnShare.setOnSingleClickListener {
            if (shareFriends == null) {
                showKProgressHUDDialog("")
                myRechargeCardViewModel.shareFriends(chargingCardId)
            } else {
                // Compared with false explicitly, so a null ifCanShare counts as shareable and
                // falls to the confirm branch.
                if (shareFriends?.ifCanShare == false) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        "温馨提示",
                        tv2 = SpannableString(shareFriends?.noShareReason),
                        btnLeft = "知道了",
                        singleButton = true
                    )
                } else {
                    // Only the left button gets a listener here; it is the one that opens the
                    // share dialog.
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        "温馨提示",
                        btnLeft = "确定分享", btnRight = "取消分享",
                        leftClick = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                ShareDialog(
                                    "充电喵-邀您一起充电",
                                    "共享充电卡，一人储值，亲友共用",
                                    Environments.getWebUrl(WebType.FAMILY_CARD_SHARE) + shareFriends?.shareId,
                                    "",
                                    shareThumbImgInt = R.mipmap.icon_family_card_share,
                                ).show(supportFragmentManager, "shareDialog")
                            }
                        },
                        view = LayoutInflater.from(this@FamilyShareActivity)
                            .inflate(R.layout.block_family_share, null)
                    )
                }
            }
        }
        binding.btnAddPhone.setOnSingleClickListener {
            val intent =
                Intent(this@FamilyShareActivity, AddRechargeCardFamilyActivity::class.java)
            // Forwards the same card number and id this page received.
            intent.putExtra("BUNDLE_RECHARGE_CARD_NO", chargingCardNo)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardId)
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_share
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_set_family_number
    }
}
