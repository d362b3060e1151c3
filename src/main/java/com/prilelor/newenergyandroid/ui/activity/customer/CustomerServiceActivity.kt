/*
 * Runs the customer service screen, which is built from three asynchronous data flows and a set of
 * entry buttons. FAQ categories are requested once on creation and fill both a horizontal category
 * strip and a fragment pager. When the user is logged in, the feedback list is requested again on
 * every resume, and up to two entries are drawn as a summary card. Results arrive through LiveData
 * observers registered in dataObserver, which update views and the shared helpCategoryAdapter.
 * Entry buttons open other screens, start a login flow when needed, look up a support phone number
 * or open a WeChat support chat.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCustomerServiceBinding
import com.prilelor.newenergyandroid.databinding.ItemMyFeedbackBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CustomerCategory
import com.prilelor.newenergyandroid.model.FeedbackContent
import com.prilelor.newenergyandroid.model.NearbyPhone
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.ui.adapter.HelpCategoryAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CustomerPhoneDialog
import com.prilelor.newenergyandroid.ui.fragment.FaqListFragment
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerTalkViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerViewModel
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateCustomerTalkActivity
import com.prilelor.newenergyandroid.Environments
import com.permissionx.guolindev.PermissionX
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class CustomerServiceActivity : BaseActivity<ActivityCustomerServiceBinding>() {

    /**
     * Supplies the category list and the nearby-phone result, and owns the location work released
     * in onDestroy.
     */
    @BindViewModel
    lateinit var customerViewModel: CustomerViewModel

    /**
     * Supplies the user's feedback list, which feeds the summary card.
     */
    @BindViewModel
    lateinit var customerTalkViewModel: CustomerTalkViewModel

    override fun getLayoutId(): Int = R.layout.activity_customer_service

    override fun showTitleBottomLine(): Boolean = false

    override fun getToolbarTitleId(): Int = R.string.title_customer_service

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Categories are loaded only here, so a failed load keeps the empty-state text until the
        // activity is recreated.
        customerViewModel.findQuestionCategoryList()
    }

    override fun onResume() {
        super.onResume()
        // The request runs on every resume, so the card picks up feedback added on screens opened
        // from here; guests never trigger it.
        if (UserManager.isLogin()) {
            customerTalkViewModel.myFeedbackList()
        }
    }

    override fun onDestroy() {
        // Location resources are released before the base class tears down the activity.
        customerViewModel.destroyLocation()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        binding.vpHelpPager.offscreenPageLimit = 0

        ShadowDrawable.setShadowDrawable(
            binding.llServiceSelf, ContextCompat.getColor(this, R.color.white),
            15.dp2px, ContextCompat.getColor(this, R.color.bg_shadow_a6), 0.dp2px, 2.dp2px, 2.dp2px
        )
        ShadowDrawable.setShadowDrawable(
            binding.llHelpCenter, ContextCompat.getColor(this, R.color.white),
            15.dp2px, ContextCompat.getColor(this, R.color.bg_shadow_a6), 0.dp2px, 2.dp2px, 2.dp2px
        )
        ShadowDrawable.setShadowDrawable(
            binding.llMyFeedbackView, ContextCompat.getColor(this, R.color.white),
            15.dp2px, ContextCompat.getColor(this, R.color.bg_shadow_a6), 0.dp2px, 2.dp2px, 2.dp2px
        )
        binding.rvHelpCategory.addItemDecoration(
            LinearMarginDecoration(
                rightMargin = 12.dp2px, orientation = RecyclerView.HORIZONTAL
            )
        )
        binding.rvHelpCategory.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter is assigned here and read by the category observer, so it must exist before
        // the first category result is delivered.
        helpCategoryAdapter = HelpCategoryAdapter()
        // Tabs and pager pages are built from the same list, so a tab position is also a page
        // index; the jump skips the scroll animation.
        helpCategoryAdapter.setOnItemClickListener { _, _, position ->
            helpCategoryAdapter.updateSelect(position)
            binding.vpHelpPager.setCurrentItem(position, false)
        }
        binding.rvHelpCategory.adapter = helpCategoryAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun dataObserver() {
        super.dataObserver()

        // On failure the category strip, pager and divider are hidden and the empty-state text is
        // shown; on success the opposite views are toggled and both adapters are rebuilt from the
        // result.
        customerViewModel.categoryListLiveData.observe(this) { res ->
            if (res.isFailure()) {
                binding.vpHelpPager.gone()
                binding.rvHelpCategory.gone()
                binding.helpLine.gone()
                binding.txvEmptyCategory.visible()
            } else {
                binding.vpHelpPager.visible()
                binding.rvHelpCategory.visible()
                binding.helpLine.visible()
                binding.txvEmptyCategory.gone()

                val categoryList = res.data!!
                // The adapter receives a mutable copy of the list, while the pager adapter keeps
                // the original.
                helpCategoryAdapter.setNewInstance(categoryList.toMutableList())
                // A new pager adapter is created for each successful result rather than updating
                // the existing one.
                binding.vpHelpPager.adapter = FaqListAdapter(supportFragmentManager, categoryList)
            }
        }

        // Every result closes the progress HUD shown by startGetServicePhone. On failure the
        // message is shown as a toast and the phone dialog is still opened with no number; on
        // success it gets the returned phone.
        customerViewModel.nearbyPhoneLiveData.observe(this) { res ->
            dismissKProgressHUDDialog()
            if (res.isFailure()) {
                showToast(res.message!!)
                showCustomerPhoneDialog(null)
            } else {
                showCustomerPhoneDialog(res.data!!)
            }
        }

        // Failed or empty results return early without touching the card, so whatever it showed
        // before stays as it was.
        customerTalkViewModel.feedbackListLiveData.observe(this) { res ->
            if (res.isFailure()) return@observe
            val list = res.data!!
            if (list.isEmpty()) return@observe
            loadFeedbackList(list)
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun loadFeedbackList(dataList: List<FeedbackContent>) {
        binding.spaceMyFeedbackView.visible()
        binding.llMyFeedbackView.visible()

        // Show at most two feedback entries
        val newList = if (dataList.size > 2) {
            // Example: five entries become indices 0 and 1, while a list of one or two entries is
            // used as it is.
            dataList.subList(0, 2)
        } else {
            dataList
        }
        // Clearing first stops a reload on resume from adding rows next to the earlier ones.
        binding.llMyFeedbackList.removeAllViews()
        newList.forEach { data ->
            val feedbackBinding = ItemMyFeedbackBinding.inflate(LayoutInflater.from(this))
            feedbackBinding.txvFeedbackTitle.text = "【${data.recoverTypeName}】${data.content}"
            feedbackBinding.txvFeedbackTime.text = data.handleTime
            // The status label's border is colored through its delegate, separately from the text
            // and fill colors set on the view.
            val delegate = feedbackBinding.txvFeedbackStatus.delegate
            // Status 1, 2 and 3 each get their own label text and colors; any other value keeps
            // the layout's defaults.
            when (data.status) {
                1 -> {
                    feedbackBinding.txvFeedbackStatus.text = "待处理"
                    feedbackBinding.txvFeedbackStatus.setTextColorEx(R.color.text_yellow_13)
                    feedbackBinding.txvFeedbackStatus.setBackgroundColorEx(R.color.white)
                    delegate.strokeColor = ContextCompat.getColor(this, R.color.text_yellow_13)
                }

                2 -> {
                    feedbackBinding.txvFeedbackStatus.text = "处理中"
                    feedbackBinding.txvFeedbackStatus.setTextColorEx(R.color.charge_chart_line_blue)
                    feedbackBinding.txvFeedbackStatus.setBackgroundColorEx(R.color.white)
                    delegate.strokeColor =
                        ContextCompat.getColor(this, R.color.charge_chart_line_blue)
                }

                3 -> {
                    feedbackBinding.txvFeedbackStatus.text = "已处理"
                    feedbackBinding.txvFeedbackStatus.setTextColor(Color.parseColor("#FF6C6E73"))
                    feedbackBinding.txvFeedbackStatus.setBackgroundColorEx(R.color.bg_gray_9)
                    delegate.strokeColor = ContextCompat.getColor(this, R.color.bg_gray_9)
                }
            }

            // Each row opens the conversation for its own feedback, identified by its id and
            // recover type.
            feedbackBinding.root.setOnSingleClickListener {
                navigateCustomerTalkActivity(this, data.id, data.recoverType)
            }
            binding.llMyFeedbackList.addView(feedbackBinding.root)
        }
    }

    override fun initListener() {
        super.initListener()
        // Complaint, repair, feedback and all-feedback entries only open their screens for a
        // logged-in user; otherwise they start the login flow and do not open the screen
        // afterward.
        binding.txvAllFeedback.setOnSingleClickListener {
            if (UserManager.isLogin()) {
                startActivity(Intent(this, MyFeedbackListActivity::class.java))
            } else {
                JVerificationManager.jVerificationLogin(this)
            }
        }

        binding.txvSearchFqa.setOnSingleClickListener {
            startActivity(Intent(this, CustomerSearchActivity::class.java))
        }

        binding.txvFComplaint.setOnSingleClickListener {
            if (UserManager.isLogin()) {
                startActivity(Intent(this, CustomerSubjectActivity::class.java))
            } else {
                JVerificationManager.jVerificationLogin(this)
            }
        }

        binding.txvFFix.setOnSingleClickListener {
            if (UserManager.isLogin()) {
                val intent = Intent(this, EquipFailureActivity::class.java)
                startActivity(intent)
            } else {
                JVerificationManager.jVerificationLogin(this)
            }
        }

        binding.txvFClass.setOnSingleClickListener {
            // The FAQ classroom opens in the shared web screen without checking login, using the
            // URL Environments returns for that web type.
            val webUrl = Environments.getWebUrl(WebType.FAQ_CLASSROOM)
            navigateCommonWebActivity(this, "", webUrl)
        }

        binding.txvFFeedback.setOnSingleClickListener {
            if (UserManager.isLogin()) {
                val intent = Intent(this, CustomerFeedbackActivity::class.java)
                startActivity(intent)
            } else {
                JVerificationManager.jVerificationLogin(this)
            }
        }

        binding.rlServiceOnline.setOnSingleClickListener {
            showCustomerWechat()
        }

        binding.rlServiceTel.setOnSingleClickListener {
            startGetServicePhone()
        }
    }

    /**
     * The HUD shown here is closed in the nearbyPhoneLiveData observer, whatever the result.
     */
    fun startGetServicePhone() {
        showKProgressHUDDialog(null)
        customerViewModel.requestNearbyCustomerPhone()
    }

    /**
     * Asks for the location permissions, explaining the reason first if needed. When every
     * permission is granted it shows the HUD and starts location in the view model; otherwise it
     * opens the phone dialog with no number.
     */
    private fun startGetServicePhoneAfterLocation() {
        val permissions: Array<String> = MyPermissionUtils.ACCESS_LOCATION.toTypedArray()
        PermissionX.init(this).permissions(*permissions).explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_need_location_permission),
                    "确定", "取消"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    showKProgressHUDDialog(null)
                    customerViewModel.startLocation()
                } else {
                    showCustomerPhoneDialog(null)
                }
            }
    }

    /**
     * Set in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var helpCategoryAdapter: HelpCategoryAdapter

    /**
     * Page count and order follow categoryList, matching the tab strip. The state adapter lets
     * pages that leave the window be destroyed and rebuilt from saved state.
     */
    class FaqListAdapter(
        fm: FragmentManager,
        private val categoryList: List<CustomerCategory>
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = categoryList.size
        override fun getItem(position: Int): Fragment {
            val category = categoryList[position]
            // A null category id is replaced by an empty string so the fragment always gets a
            // non-null value.
            return FaqListFragment.newInstance(category.id ?: "", category.name)
        }
    }

    /**
     * Checks that WeChat is installed before anything else, then opens a customer service chat
     * only when the reported API level reaches the constant; otherwise it shows an upgrade toast.
     */
    fun showCustomerWechat() {
        val WX_APP_ID = "YOUR_WX_APP_ID"
        val CHAT_ID = "YOUR_KF_ID"
        val CHAT_CORP_ID = "YOUR_CORP_ID"
        val msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        if (!Utils.isWeixinAvilible(this)) {
            showToast("您还没有安装微信，请先安装微信客户端")
            return
        }
        if (msgApi.getWXAppSupportAPI() >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = CHAT_CORP_ID
            // The chat is addressed by a URL built from CHAT_ID, plus the corp id set just above.
            req.url = "https://work.weixin.qq.com/kfid/$CHAT_ID"
            msgApi.sendReq(req)
        } else {
            showToast("当前版本不支持，请升级")
        }
    }

    private fun showCustomerPhoneDialog(phone: NearbyPhone?) {
        // A new dialog is shown under the same tag each time, with a null phone on every failure
        // path.
        CustomerPhoneDialog(phone).show(supportFragmentManager, "CustomerPhoneDialog")
    }
}
