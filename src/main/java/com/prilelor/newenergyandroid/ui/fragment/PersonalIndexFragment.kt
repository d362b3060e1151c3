/*
 * Builds the personal-center screen: a profile header, a horizontally paged car carousel, balance
 * rows and server-driven service blocks, all fed by PersonalIndexViewModel LiveData and refreshed
 * from onResume through updatePage. Taps on the rows registered in initListener go through
 * onClick, which sends logged-out users to login before routing to an activity or web page.
 * Requests such as share, cat open and service list post their results to LiveData, and
 * dataObserver turns those results into view updates, dialogs or navigation. updateUserInfo
 * redraws the header from whichever profile snapshot the caller selects. Several LiveEventBus
 * events trigger the same refreshes or flows from outside this screen.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentPersonalIndexBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CatOpenRO
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.ServiceSection
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.MsgCenterActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoActivity
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.car.MyCarListActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.MyCardTicketActivity
import com.prilelor.newenergyandroid.ui.activity.customer.CustomerServiceActivity
import com.prilelor.newenergyandroid.ui.activity.iccard.MyICCardListActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MyFriendActivity
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyRechargeCardActivity
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.ui.activity.station.MyStationCollectActivity
import com.prilelor.newenergyandroid.ui.activity.station.TestReportListActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.MyTransactionsRecordActivity
import com.prilelor.newenergyandroid.ui.adapter.MyCar2Adapter
import com.prilelor.newenergyandroid.ui.adapter.MyListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.dialog.MeowShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalIndexViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.UpdateViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.prilelor.newenergyandroid.utils.navigateMeowCodeActivity
import com.prilelor.newenergyandroid.utils.navigateMeowIntegralActivity
import com.prilelor.newenergyandroid.utils.navigateMeowPointsActivity
import com.prilelor.newenergyandroid.utils.navigateMeowWalletActivity
import com.prilelor.newenergyandroid.utils.navigateMyRechargeCardActivity
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigateToActivityByServiceItem
import com.prilelor.newenergyandroid.utils.navigateWXMiniProgram
import com.prilelor.newenergyandroid.utils.setOnSingleClickListener
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself, so the single onClick below handles every view
 * registered with setOnClickListener(this).
 */
class PersonalIndexFragment :
    BaseFragment<FragmentPersonalIndexBinding>(),
    View.OnClickListener {

    @BindViewModel
    lateinit var personalIndexViewModel: PersonalIndexViewModel

    /**
     * Only its upgradeLiveData is read here, to toggle the new-version tag on the settings row.
     */
    @BindViewModel
    lateinit var updateViewModel: UpdateViewModel

    /**
     * Only ever written in the logged-out branch of updateUserInfo, where it is reset to false.
     */
    var userIdentifyShow = false
    /**
     * Profile snapshot last applied by updateUserInfo, taken from personalLiveData or
     * shareLiveData depending on that method's action argument.
     */
    private var userInfo: PersonalRsp? = null
    /**
     * Assigned in onViewCreated. The myCarLiveData observer and the car click handlers read it,
     * and reading it before assignment throws.
     */
    private lateinit var myCar2Adapter: MyCar2Adapter
    /**
     * Holds whichever MeowShareDialog was shown last; each show helper replaces it.
     */
    private var dialog: MeowShareDialog? = null
    /**
     * One MyListAdapter per service block built by updateSelectionUI. The list is cleared when the
     * blocks are rebuilt and notified on each profile update so item views rebind.
     */
    val myIndexAdapterList: MutableList<MyListAdapter> = mutableListOf()

    /**
     * Sets up the car carousel and card shadows; listeners and observers are registered separately
     * in initListener and dataObserver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // anchor : My car List
        val rvMyCarList = binding.rvMyCarList
        // Transparent 10dp dividers act only as spacing between car cards.
        rvMyCarList.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(rvMyCarList.context, android.R.color.transparent),
                size = 10.dp2px,
                orientation = RecyclerView.HORIZONTAL
            )
        )
        val manager = LinearLayoutManager(rvMyCarList.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvMyCarList.layoutManager = manager
        myCar2Adapter = MyCar2Adapter()
        myCar2Adapter.addChildClickViewIds(R.id.btnApply)
        // Tapping btnApply inside a card opens IDCameraActivity for that card's car. It passes the
        // car id, the whole car serialized to JSON with Gson, a false list flag and a fixed string
        // extra.
        myCar2Adapter.setOnItemChildClickListener { _, _, position ->
            val carList = myCar2Adapter.data
            val myCar = carList[position]
            val intent = Intent(rvMyCarList.context, IDCameraActivity::class.java)
            intent.putExtra("BUNDLE_MY_CAR_ID", myCar.id)
            intent.putExtra("BUNDLE_MY_CAR_DETAIL", Gson().toJson(myCar))
            intent.putExtra("BUNDLE_MY_CAR_LIST", false)
            intent.putExtra("BUNDLE_ID_FRONT_OR_BACK", "Vermicelli")
            startActivity(intent)
        }
        // Tapping elsewhere on a card opens AddCarActivity with only the car id. The tap is
        // dropped when FastClickUtils.isFastClick() returns true.
        myCar2Adapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val carList = myCar2Adapter.data
            val myCar = carList[position]
            val intent = Intent(rvMyCarList.context, AddCarActivity::class.java)
            intent.putExtra("BUNDLE_MY_CAR_ID", myCar.id)
            startActivity(intent)
        }

        // Keeps the page counter in step with swiping. With the first visible card at position 2
        // the label reads 3, shown next to the "/5" total that the myCarLiveData observer writes.
        // An empty list yields NO_POSITION (-1), which shows 0.
        rvMyCarList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                binding.txvMyCarIndex.text = (position + 1).toString()
            }
        })

        rvMyCarList.adapter = myCar2Adapter
        // PagerSnapHelper makes each swipe settle on a single card, so the first-visible index
        // used by the counter matches the card in view.
        PagerSnapHelper().attachToRecyclerView(binding.rvMyCarList)

        // The car card and the action card backgrounds get the same shadow parameters.
        ShadowDrawable.setShadowDrawable(
            binding.rlBgCar,
            Color.parseColor("#FFFFFF"), 1.dp2px, Color.parseColor("#0A0C1D42"),
            5.dp2px, 2.dp2px, 4.dp2px
        )
        ShadowDrawable.setShadowDrawable(
            binding.rlBgAction,
            Color.parseColor("#FFFFFF"), 1.dp2px, Color.parseColor("#0A0C1D42"),
            5.dp2px, 2.dp2px, 4.dp2px
        )
    }

    /**
     * Views registered with this all go through onClick and its login check. The customer,
     * settings, wallet and code buttons below have their own listeners and open their screens
     * without that check.
     */
    override fun initListener() {
        super.initListener()
        binding.imvMemberGrade.setOnClickListener(this)
        binding.imvPlusMember.setOnClickListener(this)
        binding.rlDosingPackage.setOnClickListener(this)
        binding.llOpenPlusMember.setOnClickListener(this)
        // personal
        binding.rlTitleMsg.setOnClickListener(this)
        binding.imvUserAvatar.setOnClickListener(this)
        binding.txvUsername.setOnClickListener(this)
        binding.imvMeowType0.setOnClickListener(this)
        binding.imvShareFriend.setOnClickListener(this)
        binding.rlRevenueSharing.setOnClickListener(this)
        binding.rlIntegral.setOnClickListener(this)
        binding.txvMeow.setOnClickListener(this)
        binding.rlMyFriend.setOnClickListener(this)
        binding.rlMyCoupon.setOnClickListener(this)

        binding.txvAddMyCar.setOnClickListener(this)
        binding.txvCarCountInfo.setOnClickListener(this)

        binding.rlChargeOrder.setOnClickListener(this)
        binding.rlWallet.setOnClickListener(this)
        binding.rlCar.setOnClickListener(this)
        binding.rlCollection.setOnClickListener(this)
        binding.rlTransactionRecord.setOnClickListener(this)
        binding.rlGuarantee.setOnClickListener(this)
        binding.rlPile.setOnClickListener(this)
        binding.rlCardManage.setOnClickListener(this)
        binding.rlInvoice.setOnClickListener(this)
        binding.rlRechargeCard.setOnClickListener(this)
        // Opens customer service whether or not the user is logged in.
        binding.rlTitleCustomer.setOnClickListener {
            startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
        // context?.let skips the launch when the fragment has no context.
        binding.rlSetting.setOnSingleClickListener {
            context?.let {
                startActivity(
                    Intent(
                        it,
                        SettingActivity::class.java
                    )
                )
            }
        }

        // activity?.let skips the navigation when the fragment has no host activity; the same
        // applies to the code button below.
        binding.btnMWallet.setOnSingleClickListener {
            activity?.let { navigateMeowWalletActivity(it) }
        }

        binding.btnMCode.setOnSingleClickListener {
            activity?.let { navigateMeowCodeActivity(it) }
        }
    }

    /**
     * Refreshes all data each time the fragment resumes, so changes made in screens opened from
     * here show up on return.
     */
    override fun onResume() {
        super.onResume()
        updatePage()
    }

    /**
     * Central tap handler for the rows registered in initListener. A null view is ignored and a
     * logged-out user is sent to login, so every branch below runs only with a session.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (!UserManager.isLogin) {
            navigateLoginActivity(requireActivity())
            return
        }
        when (v.id) {
            // The avatar and the username both open the user info screen.
            R.id.imvUserAvatar -> {
                startActivity(
                    Intent(
                        activity,
                        MyUserInfoActivity::class.java
                    )
                )
            }

            R.id.txvUsername -> {
                startActivity(
                    Intent(
                        activity,
                        MyUserInfoActivity::class.java
                    )
                )
            }

            // Shows a progress HUD. The shareLiveData observer dismisses it and picks the
            // destination from the response.
            R.id.imvShareFriend -> {
                showKProgressHUDDialog("")
                personalIndexViewModel.shareLiveData()
            }

            // Starts the open flow; its result arrives in catOpenLiveData, whose observer
            // dismisses the HUD shown by openMeow.
            R.id.imvMeowType0 -> {
                openMeow()
            }

            R.id.rlTitleMsg -> {
                startActivity(
                    Intent(
                        context,
                        MsgCenterActivity::class.java
                    )
                )
            }

            // The plus banner and the plus icon open the same web page.
            R.id.llOpenPlusMember, R.id.imvPlusMember -> {
                navigateCommonWebActivity(
                    requireContext(), "", Environments.getWebUrl(WebType.PLUS_MEMBER)
                )
            }

            R.id.rlDosingPackage -> {
                navigateCommonWebActivity(
                    requireContext(), "", Environments.getWebUrl(WebType.PLUS_MEMBER_DOSING_PACKAGE)
                )
            }

            R.id.imvMemberGrade -> {
                navigateCommonWebActivity(
                    requireContext(), "", Environments.getWebUrl(WebType.MEMBER_LEVEL), false, true, "#212129"
                )
            }

            // Passes the meow integral balance from the last homeCount result, converted to a
            // string.
            R.id.txvMeow -> {
                navigateMeowPointsActivity(
                    requireActivity(),
                    personalIndexViewModel.homeCountLiveData.value?.mkIntegralBalance.toString()
                )
            }

            R.id.rlRevenueSharing -> {
                navigateCommonWebActivity(
                    requireActivity(), "", Environments.getWebUrl(WebType.WITHDRAWAL), true
                )
            }

            // Passes the integral text currently shown on the row, plus the expiring amount and
            // expiry time. These default to 0 and an empty string before homeCount has answered.
            R.id.rlIntegral -> {
                navigateMeowIntegralActivity(
                    requireActivity(),
                    binding.rlIntegral.getContent(),
                    personalIndexViewModel.homeCountLiveData.value?.expireIntegral ?: 0,
                    personalIndexViewModel.homeCountLiveData.value?.integralExpireTime ?: ""
                )
            }

            R.id.rlMyFriend -> {
                startActivity(Intent(context, MyFriendActivity::class.java))
            }

            R.id.rlMyCoupon -> {
                val intent = Intent(
                    context,
                    MyCardTicketActivity::class.java
                )
                startActivity(intent)
            }

            R.id.txvAddMyCar -> {
                val intent = Intent(
                    activity,
                    AddCarActivity::class.java
                )
                startActivity(intent)
            }

            R.id.txvCarCountInfo -> {
                val intent = Intent(
                    context,
                    MyCarListActivity::class.java
                )
                startActivity(intent)
            }

            // The wallet row opens the recharge card screen through
            // navigateMyRechargeCardActivity, while rlRechargeCard below starts
            // MyRechargeCardActivity directly.
            R.id.rlWallet -> {
                navigateMyRechargeCardActivity(requireContext())
            }

            R.id.rlChargeOrder -> {
                startActivity(
                    Intent(
                        activity,
                        MyOrderActivity::class.java
                    )
                )
            }

            // rlCar and txvCarCountInfo both open the car list.
            R.id.rlCar -> {
                startActivity(
                    Intent(
                        context,
                        MyCarListActivity::class.java
                    )
                )
            }

            R.id.rlCollection -> {
                startActivity(Intent(context, MyStationCollectActivity::class.java))
            }

            R.id.rlTransactionRecord -> {
                startActivity(
                    Intent(
                        activity,
                        MyTransactionsRecordActivity::class.java
                    )
                )
            }

            R.id.rlGuarantee -> {
                startActivity(Intent(context, EquipFailureActivity::class.java))
            }

            R.id.rlPile -> {
                startActivity(Intent(context, NicListActivity::class.java))
            }

            R.id.rlCardManage -> {
                startActivity(
                    Intent(
                        activity,
                        MyICCardListActivity::class.java
                    )
                )
            }

            R.id.rlInvoice -> {
                navigateCommonWebActivity(
                    requireActivity(),
                    "",
                    Environments.getWebUrl(WebType.INVOICE)
                )
            }

            R.id.rlRechargeCard -> {
                startActivity(Intent(context, MyRechargeCardActivity::class.java))
            }
        }
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so LiveData delivers updates only while
     * the fragment is at least started.
     */
    override fun dataObserver() {
        super.dataObserver()
        // Fills the balance rows and the employee wallet from the count summary.
        personalIndexViewModel.homeCountLiveData.observe(this) {
            binding.rlRevenueSharing.setContent(
                getString(
                    R.string.label_money_format,
                    it.personalPileShareBalance
                )
            )

            // The employee wallet and its app shortcut are shown only when employeeId is non-empty
            // and employeeStatus is exactly "1". Any other combination, for example status "0",
            // hides the wallet and disables the shortcut.
            if (it.employeeId.isNullOrEmpty() || it.employeeStatus != "1") {
                binding.rlMWallet.gone()
                UserManager.enableDisableShortcut(requireContext(), "shortcut_code", false)
            } else {
                binding.rlMWallet.visible()
                binding.txvMBlance.text = Utils.formatMoney5(it.employeeIntegralTotal)
                UserManager.enableDisableShortcut(requireContext(), "shortcut_code", true)
            }

            // Appends " >" after the number. txvMeow is hidden again in the logged-out branch of
            // updateUserInfo.
            binding.txvMeow.text = getString(
                R.string.label_meow_mkIntegralBalance, it.mkIntegralBalance.toString() + " >"
            )
            binding.txvMeow.visible()
            binding.rlIntegral.setContent(it.integralBalance.toString())
            binding.rlMyCoupon.setContent(it.useableCouponCount.toString())

            // canOperate == 1 shows the charging card amount on the wallet row. Any other value,
            // including 0, shows the plain user balance.
            if (it.canOperate == 1) {
                binding.rlWallet.setContent(
                    getString(
                        R.string.label_money_format,
                        it.chargingCardAmount
                    )
                )
            } else {
                binding.rlWallet.setContent(
                    getString(
                        R.string.label_money_format,
                        it.userBalance
                    )
                )
            }
            // Red tags carry tip text from the server; the logged-out reset passes empty strings
            // to these same setters.
            binding.rlWallet.setRedTag(it.chargingCardTip)
            binding.rlRevenueSharing.setRedTag(it.personalPileShareTip)
            binding.rlIntegral.setRedTag(it.mkIntegralTip)
            binding.rlMyCoupon.setRedTag(it.useableCouponTip)
        }

        // On each profile update, this redraws the header from the new snapshot and passes a
        // non-null profile to bindJPush. It then calls notifyDataSetChanged on every service block
        // adapter.
        personalIndexViewModel.personalLiveData.observe(this) {
            updateUserInfo(0)
            it?.let { it1 -> personalIndexViewModel.bindJPush(it1) }
            lifecycleScope.launch {
                if (it != null) {
                    myIndexAdapterList.forEach { adapter -> adapter.notifyDataSetChanged() }
                }
            }
        }

        // Result of the share request started by the share button or by EVENT_INVITATION_BUY_PILE.
        // The HUD is always dismissed first; a null result does nothing else.
        personalIndexViewModel.shareLiveData.observe(this) {
            dismissKProgressHUDDialog()
            it?.let { shareData ->
                if (shareData.mkFlag == 0) {
                    navigateCommonWebActivity(
                        requireContext(), "", Environments.getWebUrl(WebType.OPEN_CAT_CUSTOMERS)
                    )
                } else if (shareData.mkFlag == 2) {
                    showShareCheckDialog()
                } else if (shareData.activityEndState == 0) {
                    val snackBarUtils = SnackBarUtils()
                    snackBarUtils.confirm(
                        binding.rlTitleMsg,
                        "喵客分享好友活动已结束",
                        context?.let { ContextCompat.getDrawable(it, R.drawable.bg_charging_tips) }
                    )
                    snackBarUtils.show()
                    personalIndexViewModel.personal()
                } else {
                    navigateCommonWebActivity(
                        requireContext(),
                        getString(R.string.label_share_gift),
                        Environments.getWebUrl(WebType.CAT_SHARE_GIFT)
                    )
                }
                // Redraws the header from this share response, which updateUserInfo stores as the
                // current PersonalRsp.
                updateUserInfo(1)
            }
        }

        // Result of catGuestOpen or openCat. Status 1 shows the admin check dialog. Status 2 shows
        // the confirm dialog, whose OK calls openCat with the same data. Status 3 shows a success
        // snackbar and reloads the profile, and any other status only dismisses the HUD.
        personalIndexViewModel.catOpenLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                when (it.data?.status) {
                    1 -> {
                        showAdminCheckDialog()
                    }

                    2 -> {
                        showOpenCheckDialog(it.data)
                    }

                    3 -> {
                        val snackBarUtils = SnackBarUtils()
                        snackBarUtils.confirm(
                            binding.rlTitleMsg, "开通成功",
                            context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.bg_charging_tips) }
                        )
                        snackBarUtils.show()
                        personalIndexViewModel.personal()
                    }
                }
            } else {
                // On failure only a non-null message is shown.
                it.message?.let { it1 -> showToast(it1) }
            }
        }

        // An empty list hides the carousel, counter and divider and shows the empty state. A
        // non-empty list shows them with the total: 3 cars give "/3" and a visible pager label,
        // while 1 car hides the pager label.
        personalIndexViewModel.myCarLiveData.observe(this) {
            if (it.isEmpty()) {
                binding.llEmptyCar.visible()
                binding.rlMyCarList.gone()
                binding.txvCarCountInfo.gone()
                binding.viewLine.gone()
                binding.txvCarCountInfo.text = ""
            } else {
                binding.llEmptyCar.gone()
                binding.txvCarCountInfo.visible()
                binding.viewLine.visible()
                binding.rlMyCarList.visible()
                binding.txvCarCountInfo.text =
                    getString(R.string.label_car_count, it.size)
                binding.txvMyCarCouter.text = "/${it.size}"
                if (it.size > 1) {
                    binding.llCarPageNo.visible()
                } else {
                    binding.llCarPageNo.gone()
                }
                // Adapter data is replaced only in the non-empty branch, so an empty result leaves
                // the previous cards in the hidden carousel.
                myCar2Adapter.setNewInstance(it.toMutableList())
            }
        }

        // Rebuilds the whole service area on every successful load. A failed load leaves the
        // existing blocks and adapters untouched.
        personalIndexViewModel.serviceLiveData.observe(this) { resource ->
            lifecycleScope.launch {
                if (resource.isSuccess) {
                    binding.llServiceBlock.removeAllViews()
                    myIndexAdapterList.clear()
                    // each block starts with a header section followed by its items
                    var block = ArrayList<ServiceSection>()
                    // Splits the flat list at header sections: H1,a,b,H2,c become [H1,a,b] and
                    // [H2,c]. Items before the first header form their own block, whose first item
                    // then takes the header slot in updateSelectionUI.
                    resource.data?.forEach { section ->
                        if (section.isHeader && block.isNotEmpty()) {
                            updateSelectionUI(block)
                            block = ArrayList()
                        }
                        block.add(section)
                    }
                    // Flushes the last block, which no later header closes.
                    if (block.isNotEmpty()) {
                        updateSelectionUI(block)
                    }
                }
            }
        }

        // The settings tag is on only for a successful response with hasUpgradeVersion == 1; a
        // failed response clears it.
        updateViewModel.upgradeLiveData.observe(this) { resource ->
            val mayUpgrade = if (resource.isSuccess) resource.data?.hasUpgradeVersion == 1 else false
            lifecycleScope.launch {
                binding.rlSetting.showNewTag(mayUpgrade)
            }
        }
        // After a login reported on the event bus, this reloads the profile and then the whole
        // page.
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this) {
            if (it) {
                personalIndexViewModel.personal()
                updatePage()
            }
        }
        // Logout redraws the header, which for a logged-out user resets it to defaults.
        personalIndexViewModel.logoutLiveData.observe(this) {
            updateUserInfo(0)
        }
        // An unread message count posted on the event bus drives the title badge.
        LiveEventBus.get("EVENT_MESSAGE_COUNT", Int::class.javaObjectType).observe(this) {
            updateMsgCount(it)
        }

        // Reloads the service list, with the same isInitialized guard as updatePage.
        LiveEventBus.get("EVENT_MSG_NUM_WEB", Boolean::class.java).observe(this) {
            if (::personalIndexViewModel.isInitialized) {
                personalIndexViewModel.serviceList()
            }
        }

        // Uses the same login check, HUD and share request as tapping the share button.
        LiveEventBus.get("EVENT_INVITATION_BUY_PILE", Boolean::class.java).observe(this) {
            if (!UserManager.isLogin) {
                navigateLoginActivity(requireActivity())
                return@observe
            }
            showKProgressHUDDialog("")
            personalIndexViewModel.shareLiveData()
        }

        // Opens the test report list directly, after the same login check as onClick.
        LiveEventBus.get("EVENT_TEST_ORDER", Boolean::class.java).observe(this) {
            if (!UserManager.isLogin) {
                navigateLoginActivity(context)
                return@observe
            }
            startActivity(Intent(activity, TestReportListActivity::class.java))
        }

        // Result of a test order list request, and the HUD is dismissed in every case. A present
        // but empty list opens the test instructions page with index=1. A non-empty list, or a
        // null list, opens the report list.
        personalIndexViewModel.testOrderListLiveData.observe(this) { it ->
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                if (it.data?.list?.toMutableList()?.isEmpty() == true) {
                    navigateCommonWebActivity(
                        requireContext(), "", Environments.getWebUrl(WebType.TEST_INSTRUCTIONS) + "?index=1"
                    )
                } else {
                    startActivity(Intent(activity, TestReportListActivity::class.java))
                }
            } else {
                it.message?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * Action sheet offering two phone numbers read from stored system settings under CustomerPhone
     * and PersonalPilePhone. It is reached from the OK button of the share check dialog.
     */
    private fun showCustomerPhone() {
        ActionSheetDialog(requireActivity()).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(
                getString(R.string.label_customer_phone_station),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                navigatePhone(
                    requireContext(), MMKVHelper.getSystemSettingItem("CustomerPhone")
                )
            }.addSheetItem(
                getString(R.string.label_customer_phone_nic),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                navigatePhone(requireContext(), MMKVHelper.getSystemSettingItem("PersonalPilePhone"))
            }
            .show()
    }

    /**
     * Reloads the page, and returns early until the view model is assigned. Profile, cars, counts
     * and the stored unread count are requested only when logged in. The header is redrawn and the
     * service list requested in both states.
     */
    fun updatePage() {
        if (!::personalIndexViewModel.isInitialized) return
        if (UserManager.isLogin) {
            personalIndexViewModel.personal()
            personalIndexViewModel.myCarList()
            personalIndexViewModel.homeCount()
            updateMsgCount(MMKVHelper.getMsgUnreadCount())
        }
        updateUserInfo(0)
        lifecycleScope.launch {
            personalIndexViewModel.serviceList()
        }
    }

    /**
     * The badge is visible only for a positive count; 0 or a negative count hides it.
     */
    private fun updateMsgCount(msgCont: Int) {
        if (msgCont > 0) {
            binding.rtMsg.visible()
        } else {
            binding.rtMsg.gone()
        }
    }

    /**
     * Redraws the header. action 0 takes the snapshot from personalLiveData and any other value
     * takes it from shareLiveData. When logged out, action is ignored and every user-specific view
     * and value is reset.
     */
    private fun updateUserInfo(action: Int) {
        if (UserManager.isLogin) {
            userInfo = if (action == 0) {
                personalIndexViewModel.personalLiveData.value
            } else {
                personalIndexViewModel.shareLiveData.value
            }
            binding.txvUsername.text = userInfo?.userNickname

            // Avatar sources in priority order: an attached image id builds a URL on the real base
            // URL (id 42 gives base + "/app/member/personal/center/logo/42"). Next comes
            // headImageUrl, then the default drawable, which also serves as the error image. The
            // result is always cropped to a circle.
            Glide.with(this)
                .load(
                    when {
                        userInfo?.headImgAttach != null -> Environments.getRealBaseUrl() +
                            "/app/member/personal/center/logo/" + userInfo?.headImgAttach?.id

                        userInfo?.headImageUrl != null -> userInfo?.headImageUrl
                        else -> R.drawable.ic_avatar_default
                    }
                )
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.imvUserAvatar)

            // mkFlag 0 shows the text entry with a tinted right arrow and hides the status icon
            // and share button. mkFlag 1 or 2 shows the on or off icon, and shows the share button
            // only while activityEndState is 1. A null or other mkFlag leaves these views
            // unchanged.
            when (userInfo?.mkFlag) {
                0 -> {
                    val drawableStart =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.arrow_right_y
                        )
                    val wrappedDrawable = drawableStart?.let { DrawableCompat.wrap(it) }
                    wrappedDrawable?.let {
                        DrawableCompat.setTint(
                            it,
                            ContextCompat.getColor(
                                CustomApplication.getInst(),
                                R.color.text_yellow_10
                            )
                        )
                    } // 指定新的颜色
                    drawableStart?.setBounds(
                        0,
                        0,
                        drawableStart.minimumWidth,
                        drawableStart.minimumHeight
                    ) // 设置drawable的边界
                    binding.imvMeowType0.setCompoundDrawables(null, null, drawableStart, null)

                    wrappedDrawable?.let {
                        DrawableCompat.setTint(
                            it,
                            ContextCompat.getColor(
                                CustomApplication.getInst(),
                                R.color.text_yellow_10
                            )
                        )
                    } // 指定新的颜色
                    drawableStart?.setBounds(
                        0,
                        0,
                        drawableStart.minimumWidth,
                        drawableStart.minimumHeight
                    ) // 设置drawable的边界
                    binding.imvMeowType0.setCompoundDrawables(null, null, drawableStart, null)

                    binding.imvMeowType0.visible()
                    binding.imvMeowType.gone()
                    binding.imvShareFriend.gone()
                }

                1 -> {
                    binding.imvMeowType0.gone()
                    binding.imvMeowType.visible()
                    binding.imvMeowType.setImageResource(R.mipmap.icon_personal_meow_on)
                    if (userInfo?.activityEndState == 1) {
                        binding.imvShareFriend.visible()
                    } else {
                        binding.imvShareFriend.gone()
                    }
                }

                2 -> {
                    binding.imvMeowType0.gone()
                    binding.imvMeowType.visible()
                    binding.imvMeowType.setImageResource(R.mipmap.icon_personal_meow_off)

                    if (userInfo?.activityEndState == 1) {
                        binding.imvShareFriend.visible()
                    } else {
                        binding.imvShareFriend.gone()
                    }
                }
            }

            // Levels L1 to L5 each pick a badge. Any other value keeps the previous image, yet the
            // badge is still made visible.
            when (userInfo?.userMemberLevel) {
                "L1" -> binding.imvMemberGrade.setImageResource(R.drawable.grade_1)
                "L2" -> binding.imvMemberGrade.setImageResource(R.drawable.grade_2)
                "L3" -> binding.imvMemberGrade.setImageResource(R.drawable.grade_3)
                "L4" -> binding.imvMemberGrade.setImageResource(R.drawable.grade_4)
                "L5" -> binding.imvMemberGrade.setImageResource(R.drawable.grade_5)
            }
            binding.imvMemberGrade.visible()

            // null, 2 and 1 all hide the open-plus banner. State 0 shows it only when a positive
            // saving is predicted, and the banner text carries that amount.
            when (userInfo?.userMemberPlusIdentification) {
                null, 2 -> {
                    binding.imvPlusMember.setImageResource(R.drawable.plus_not_open)
                    binding.rlOpenPlusMember.gone()
                }

                0 -> {
                    binding.imvPlusMember.setImageResource(R.drawable.plus_not_open)
                    if ((userInfo?.predictProvinceAmount ?: 0.0) > 0) {
                        binding.rlOpenPlusMember.visible()
                    } else {
                        binding.rlOpenPlusMember.gone()
                    }
                    binding.txvPlusSave.text = "预计本月可省￥" +
                        Utils.subZeroAndDot((userInfo?.predictProvinceAmount ?: 0.0).toString())
                }

                1 -> {
                    binding.imvPlusMember.setImageResource(R.drawable.plus_opened)
                    binding.rlOpenPlusMember.gone()
                }
            }

            // Plus icon visibility depends only on the predicted amount, not on the plus state. A
            // member with state 1 and amount 0.0 gets plus_opened set, but the icon stays hidden.
            if ((userInfo?.predictProvinceAmount ?: 0.0) > 0) {
                binding.imvPlusMember.visible()
            } else {
                binding.imvPlusMember.gone()
            }
            binding.llUserMemberContent.visible()
        } else {
            // The logged-out reset restores the default avatar and login prompt and the empty car
            // state. It also hides all member and meow views, zeroes the balance rows, clears the
            // tags and removes the message badge.
            userIdentifyShow = false
            binding.imvUserAvatar.setImageResource(
                R.drawable.ic_avatar_default
            )
            binding.txvUsername.text = getString(R.string.label_to_login)

            binding.llEmptyCar.visible()
            binding.rlMyCarList.gone()
            binding.viewLine.gone()
            binding.txvCarCountInfo.gone()

            binding.imvShareFriend.gone()
            binding.imvMeowType.gone()
            binding.imvMeowType0.gone()
            binding.rlOpenPlusMember.gone()
            binding.imvMemberGrade.gone()
            binding.imvPlusMember.gone()
            binding.llUserMemberContent.gone()
            binding.rlMWallet.gone()
            binding.txvMeow.gone()

            binding.rlIntegral.setContent("0")
            binding.rlRevenueSharing.setContent("0.00")
            binding.rlMyCoupon.setContent("0")
            binding.rlWallet.setContent("0.00")
            binding.rlWallet.setRedTag("")
            binding.rlRevenueSharing.setRedTag("")
            binding.rlIntegral.setRedTag("")
            binding.rlMyCoupon.setRedTag("")
            updateMsgCount(0)
        }
    }

    /**
     * Shows a HUD that the catOpenLiveData observer dismisses.
     */
    private fun openMeow() {
        showKProgressHUDDialog("")
        personalIndexViewModel.catGuestOpen()
    }

    /**
     * Each dialog helper builds a MeowShareDialog with a mode of 0, 1 or 2, stores it in dialog
     * and shows it under the same tag. For mode 0, OK opens the customer phone sheet.
     */
    private fun showShareCheckDialog() {
        dialog = MeowShareDialog(0)
        dialog?.setOnDialogListener(object : MeowShareDialog.OnDialogListener {
            override fun onDialogOK() {
                showCustomerPhone()
            }
        })
        dialog?.show(
            parentFragmentManager,
            "PaymentSettlementDialog"
        )
    }

    /**
     * For mode 1, OK calls navigateWXMiniProgram with a fixed id.
     */
    private fun showAdminCheckDialog() {
        dialog = MeowShareDialog(1)
        dialog?.setOnDialogListener(object : MeowShareDialog.OnDialogListener {
            override fun onDialogOK() {
                navigateWXMiniProgram(requireContext(), "gh_placeholder", "", 0)
            }
        })
        dialog?.show(
            parentFragmentManager,
            "PaymentSettlementDialog"
        )
    }

    /**
     * For mode 2, OK sends the same CatOpenRO to openCat, whose result comes back through
     * catOpenLiveData.
     */
    private fun showOpenCheckDialog(catOpenRO: CatOpenRO?) {
        dialog = MeowShareDialog(2)
        dialog?.setOnDialogListener(object : MeowShareDialog.OnDialogListener {
            override fun onDialogOK() {
                personalIndexViewModel.openCat(catOpenRO)
            }
        })
        dialog?.show(
            parentFragmentManager,
            "PaymentSettlementDialog"
        )
    }

    /**
     * Inflates one service block card. When the first section holds a ServiceDataRsp, it fills the
     * title and icon, and the remaining sections become items of a four-column grid. The adapter
     * is recorded in myIndexAdapterList and the card is appended to llServiceBlock, so blocks
     * appear in list order.
     */
    internal fun updateSelectionUI(dataList: ArrayList<ServiceSection>) {
        if (dataList.size != 0) {
            // The block is skipped when the fragment has no context.
            context?.let {
                val myBlockItem = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_my_block, null)
                val llLayout: LinearLayout = myBlockItem.findViewById(R.id.llLayout)
                val myListView: RecyclerView = myBlockItem.findViewById(R.id.rvServiceList)

                val serviceObject = dataList[0]
                if (serviceObject.objectItem is ServiceDataRsp) {
                    val serviceDataRsp = serviceObject.objectItem as ServiceDataRsp
                    val textView: TextView = myBlockItem.findViewById(R.id.txvServiceTitle)
                    textView.text = serviceDataRsp.serviceTypeName

                    val iconImageView: ImageView = myBlockItem.findViewById(R.id.imvServiceIcon)
                    // Icon sources in priority order: a named local mipmap, then attachmentUrl
                    // loaded with Glide; otherwise the icon is hidden. getIdentifier returns 0 for
                    // an unknown name, which keeps the default icon.
                    if (!serviceDataRsp.selfIconName.isNullOrEmpty()) {
                        iconImageView.visible()
                        var icon = R.drawable.service_index_default
                        try {
                            val identifier = requireContext().resources.getIdentifier(
                                serviceDataRsp.selfIconName,
                                "mipmap",
                                requireContext().packageName
                            )
                            if (identifier != 0) {
                                icon = identifier
                            }
                        } catch (e: Resources.NotFoundException) {
                            // fall back to the default icon
                        }
                        iconImageView.setImageResource(icon)
                    } else if (!serviceDataRsp.attachmentUrl.isNullOrEmpty()) {
                        iconImageView.visible()
                        Glide.with(this)
                            .load(serviceDataRsp.attachmentUrl)
                            .placeholder(R.drawable.service_index_default)
                            .error(R.drawable.service_index_default)
                            .into(iconImageView)
                    } else {
                        iconImageView.gone()
                    }
                }
                // Gives each block card its own white rounded shadowed background.
                ShadowDrawable.setShadowDrawable(
                    llLayout,
                    ContextCompat.getColor(requireContext(), R.color.white), 15.dp2px,
                    ContextCompat.getColor(requireContext(), R.color.bg_shadow),
                    2.dp2px, 0, 0
                )

                myListView.setOnSingleClickListener {

                }

                // Four columns, so 6 items wrap into a row of 4 and a row of 2.
                myListView.layoutManager = GridLayoutManager(myListView.context, 4)
                val myListAdapter = MyListAdapter()
                myListView.adapter = myListAdapter
                // Header entries are ignored on tap. Other entries are cast to ServiceItem and
                // routed by navigateToActivityByServiceItem, and quick repeat taps are dropped as
                // for the car cards.
                myListAdapter.setOnItemClickListener { _, _, position ->
                    if (FastClickUtils.isFastClick()) {
                        return@setOnItemClickListener
                    }
                    val serviceSection = myListAdapter.data[position]
                    if (!serviceSection.isHeader) {
                        requireActivity().navigateToActivityByServiceItem(serviceSection.objectItem as ServiceItem)
                    }
                }

                // Removes the first section from dataList itself before that list becomes adapter
                // data. A block holding only its header gets no items, so its grid stays empty.
                if (dataList.size > 1) {
                    dataList.removeAt(0)
                    myListAdapter.setNewInstance(dataList)
                }
                myIndexAdapterList.add(myListAdapter)
                binding.llServiceBlock.addView(myBlockItem)
            }
        }
    }
}
