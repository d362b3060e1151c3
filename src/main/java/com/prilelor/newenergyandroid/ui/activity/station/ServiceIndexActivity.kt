/*
 * Shows the service index screen, which turns a flat list of service sections into stacked cards,
 * one card per header, each with a title, an icon and a four-column grid of items. The list is
 * requested again on every onResume and on the EVENT_MSG_NUM_WEB bus event. Each successful
 * response clears the container and rebuilds every card. A separate invitation flow checks login,
 * shows a progress HUD and asks the view model for share data. The result then decides whether to
 * open a web page, show a share dialog, show a notice, or let the dialog lead to a customer-phone
 * action sheet.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentServiceIndexBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.ServiceSection
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.ServiceIndexAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.MeowShareDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalIndexViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigateToActivityByServiceItem
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

class ServiceIndexActivity : BaseActivity<FragmentServiceIndexBinding>() {
    @BindViewModel
    lateinit var serviceIndexViewModel: PersonalIndexViewModel
    /**
     * Holds the most recently created share dialog; each call to showShareCheckDialog replaces it.
     */
    private var dialog: MeowShareDialog? = null
    override fun getToolbarTitleId(): Int = R.string.label_tab_service
    override fun initView() {
        super.initView()
    }

    override fun onResume() {
        super.onResume()
        refreshMsg()
    }


    private fun refreshMsg() {
        // The lateinit view model may not be assigned yet, and reading it then would throw
        // UninitializedPropertyAccessException, so the reload is skipped in that case.
        if (!::serviceIndexViewModel.isInitialized) return
        serviceIndexViewModel.serviceList()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Groups the flat list by header before rendering. For example, [H1, a, b, H2, c] renders
        // [H1, a, b] when H2 arrives and [H2, c] at the last index. Leading non-headers, as in [a,
        // H1], form their own group [a]. Views are removed before the empty check, so an empty
        // success clears the screen, while a failed response leaves the old cards in place.
        serviceIndexViewModel.serviceLiveData.observe(this) {
            if (it.isSuccess()) {
                binding.llServiceBlock.removeAllViews()
                if (it.data.isNullOrEmpty()) return@observe
                var dataList = ArrayList<ServiceSection>()
                it.data?.forEachIndexed { index, serviceSection ->
                    if (serviceSection.isHeader) {
                        if (dataList.size > 0) updateSelectionUI(dataList)
                        // A fresh list is started for each group because updateSelectionUI removes
                        // the header from the list it receives.
                        dataList = ArrayList()
                        dataList.add(serviceSection)
                    } else {
                        dataList.add(serviceSection)
                    }
                    // No header follows the last group, so it is flushed here on the final index.
                    if (index == it.data!!.size - 1) {
                        updateSelectionUI(dataList)
                    }
                }
            }
        }
        serviceIndexViewModel.shareLiveData.observe(this) {
            // Closes the HUD opened by the invitation event before acting on the result; a null
            // result only closes it.
            BleLoadingDialogHelper.dismissKProgressHUDDialog()

            it?.let {
                // mkFlag 0 opens the customer web page, and 2 shows the share check dialog. Any
                // other value depends on activityEndState: 0 shows an ended notice, and any other
                // value opens the share gift page.
                if (it.mkFlag == 0) {
                    navigateCommonWebActivity(
                        this, "", Environments.getWebUrl(
                            WebType.OPEN_CAT_CUSTOMERS
                        )
                    )
                } else if (it.mkFlag == 2) {
                    showShareCheckDialog()
                } else {
                    if (it.activityEndState == 0) {
                        val utils = SnackBarUtils()
                        utils.confirm(
                            binding.txvToolbarTitle,
                            "喵客分享好友活动已结束",
                            ContextCompat.getDrawable(this, R.drawable.bg_charging_tips)
                        )
                        utils.show()
                    } else {
                        navigateCommonWebActivity(
                            this, getString(R.string.label_share_gift), Environments.getWebUrl(
                                WebType.CAT_SHARE_GIFT
                            )
                        )
                    }
                }
            }
        }


        LiveEventBus.get("EVENT_MSG_NUM_WEB", Boolean::class.java).observe(this) {
            refreshMsg()
        }
        // Each event builds a new ShareDialog with fixed text and link and shows it under the tag
        // shareDialog.
        LiveEventBus.get("EVENT_SHAER_DIALOG", Boolean::class.java).observe(this) {
            val dialog = ShareDialog(
                "充电喵-为绿色美好生活赋能",
                "一站式充电服务、充电信息实时通知、便捷智能寻桩、个性化服务...",
                "https://m.share-site.example", ""
            )
            dialog.show(supportFragmentManager, "shareDialog")
        }
        LiveEventBus.get("EVENT_INVITATION_BUY_PILE", Boolean::class.java).observe(this) {
            // Logged-out users are sent to login. Otherwise the HUD stays up until the
            // shareLiveData observer dismisses it or the time-out text is used.
            if (!UserManager.isLogin()) {
                navigateLoginActivity(this)
            } else {
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    this, null,
                    15,
                    getString(R.string.toast_request_time_out)
                )
                serviceIndexViewModel.shareLiveData()
            }
        }
    }


    /**
     * Builds one card from a group whose first element is treated as the header and adds it to
     * llServiceBlock. Groups are added in call order, so cards follow the response order.
     */
    private fun updateSelectionUI(dataList: ArrayList<ServiceSection>) {
        if (dataList.size == 0) return
        val view = LayoutInflater.from(this).inflate(R.layout.item_service_block, null)
        val llLayout = view.findViewById<LinearLayout>(R.id.llLayout)
        val rv = view.findViewById<RecyclerView>(R.id.rvServiceList)
        val serviceSection = dataList[0]
        // Title and icon are only set when the header carries a ServiceDataRsp; otherwise the
        // layout's defaults stay.
        if (serviceSection.objectItem is ServiceDataRsp) {
            val data = serviceSection.objectItem as ServiceDataRsp
            view.findViewById<TextView>(R.id.txvServiceTitle).text = data.serviceTypeName
            val imv = view.findViewById<ImageView>(R.id.imvServiceIcon)
            // Icon priority: a named mipmap resource first, then the attachment URL loaded by
            // Glide with the default image as placeholder and error, and otherwise the icon is
            // hidden.
            if (data.selfIconName.isNullOrEmpty()) {
                if (data.attachmentUrl.isNullOrEmpty()) {
                    imv.gone()
                } else {
                    imv.visible()
                    Glide.with(this)
                        .load(data.attachmentUrl)
                        .placeholder(R.drawable.service_index_default)
                        .error(R.drawable.service_index_default)
                        .into(imv)
                }
            } else {
                imv.visible()
                var id = R.drawable.service_index_default
                try {
                    // getIdentifier returns 0 for an unknown name, and takeIf turns that into the
                    // default drawable.
                    id = resources.getIdentifier(data.selfIconName, "mipmap", packageName).takeIf { it != 0 } ?: id
                } catch (e: Resources.NotFoundException) {
                    // keep the default icon
                }
                imv.setImageResource(id)
            }
        }


        ShadowDrawable.setShadowDrawable(
            llLayout,
            ContextCompat.getColor(this, R.color.white),
            15.getDp2px(),
            ContextCompat.getColor(
                this, R.color.bg_shadow
            ),
            2.getDp2px(), 0, 0
        )
        // A tap on the list disables clicking on it for 1500 ms.
        rv.setOnClickListener {
            rv.isClickable = false
            rv.postDelayed({ rv.isClickable = true }, 1500)
        }
        rv.layoutManager = GridLayoutManager(rv.context, 4)


        val adapter = ServiceIndexAdapter()
        rv.adapter = adapter
        // Fast repeat clicks are ignored. Header entries do nothing, and any other entry must
        // carry a ServiceItem or the cast throws.
        adapter.setOnItemClickListener { _, _, positon ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val serviceSection = adapter.data[positon]
            if (!serviceSection.isHeader){
                navigateToActivityByServiceItem(this, serviceSection.objectItem as ServiceItem)
            }
        }
        // The header is dropped so adapter positions map only to items. A header-only group still
        // adds a card with an empty grid.
        if (dataList.size > 1){
            dataList.removeAt(0)
            adapter.setNewInstance(dataList)
        }
        binding.llServiceBlock.addView(view)
    }



    private fun showShareCheckDialog() {
        // A new dialog is built on every call; confirming it opens the customer phone sheet.
        dialog = MeowShareDialog(0)
        dialog!!.setOnDialogListener(object : MeowShareDialog.OnDialogListener {
            override fun onDialogOK() {
                showCustomerPhone()
            }
        })
        if (dialog != null) {
            dialog!!.show(supportFragmentManager, "PaymentSettlementDialog")
        }
    }


    private fun showCustomerPhone() {
        // Both entries dial a number read from the system settings in MMKV under the keys
        // CustomerPhone and PersonalPilePhone.
        ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(
            true
        )
            .addSheetItem(
                getString(R.string.label_customer_phone_station),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                navigatePhone(
                    this@ServiceIndexActivity,
                    MMKVHelper.getSystemSettingItem("CustomerPhone")
                )
            }
            .addSheetItem(
                getString(R.string.label_customer_phone_nic),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                navigatePhone(
                    this@ServiceIndexActivity,
                    MMKVHelper.getSystemSettingItem("PersonalPilePhone")
                )
            }
            .show()
    }
    override fun getLayoutId(): Int = R.layout.fragment_service_index

}
