/*
 * Loads and shows one shared space's detail. The space id is read from the intent before the
 * request is sent, and the screen fills in only when the view model's detail result arrives. A
 * progress dialog is shown before the request and closed on the first result, whether or not it
 * succeeded. Pictures go to a banner, and the space's existing orders go to a list adapter.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivitySharedItemBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.SharedPicListRsp
import com.prilelor.newenergyandroid.ui.adapter.BannerSharedAdapter
import com.prilelor.newenergyandroid.ui.adapter.SharedItemAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ShareSpaceViewModel
import com.youth.banner.Banner
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 共享空间：一个空间的详情（图片、价格、开放时间、已有预约），底部按钮去选择时间
 */
class SharedItemActivity : BaseActivity<ActivitySharedItemBinding>() {

    @BindViewModel
    lateinit var shareSpaceViewModel: ShareSpaceViewModel

    var id = ""
    /**
     * Sent as the detail request's key. It is empty when the intent has no
     * BUNDLE_SHARED_SPACE_S_ID extra.
     */
    var siteId = ""
    private val sharedItemAdapter by lazy { SharedItemAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_shared_item

    override fun getToolbarTitleId(): Int = R.string.title_space_center

    override fun initData() {
        super.initData()
        id = intent.getStringExtra("BUNDLE_SHARED_SPACE_ID") ?: ""
        // Must run before onCreate sends the request, because reserveManageSpaceDetail(siteId)
        // sends whatever value siteId holds at that moment.
        siteId = intent.getStringExtra("BUNDLE_SHARED_SPACE_S_ID") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("BUNDLE_SHARED_SPACE_TITLE")?.let { updateToolbarTitle(it) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = sharedItemAdapter
        // The binding exposes the banner without its type arguments. The cast lets setDatas accept
        // picList, which is typed as SharedPicListRsp items.
        @Suppress("UNCHECKED_CAST")
        (binding.bannerAd as Banner<SharedPicListRsp, BannerSharedAdapter>).apply {
            // Ties the banner to this activity's lifecycle, so the library can pause and resume it
            // with the screen.
            addBannerLifecycleObserver(this@SharedItemActivity)
            // Starts with an empty list. The pictures arrive later through setDatas in the
            // observer.
            setAdapter(BannerSharedAdapter(this@SharedItemActivity, ArrayList(), 25))
        }
        showKProgressHUDDialog("")
        shareSpaceViewModel.reserveManageSpaceDetail(siteId)
    }

    override fun initListener() {
        super.initListener()
        // The click handler gets both the button and the activity.
        binding.imvPayment.setOnClickListener(SharedItemClickListener(binding.imvPayment, this))
    }

    override fun dataObserver() {
        super.dataObserver()
        shareSpaceViewModel.stationSpaceDetailLiveData.observe(this) {
            // Runs before the success check, so the dialog opened in onCreate closes on failures
            // too.
            dismissKProgressHUDDialog()
            val data = it.data
            // On failure or missing data, only the toast is shown. The toast is empty when there
            // is no message, and the views keep their layout defaults.
            if (!it.isSuccess || data == null) {
                showToast(it.message ?: "")
                return@observe
            }
            binding.txvName.text = data.name
            binding.txvPrice.text = getString(R.string.label_money_format_2, data.price)
            binding.txvTime.text = data.businessHour
            binding.txvContent.text = data.remark
            // A null or empty picture list hides the banner rather than showing an empty one.
            if (data.picList.isNullOrEmpty()) {
                binding.bannerAd.gone()
            } else {
                binding.bannerAd.visible()
                binding.bannerAd.setDatas(data.picList)
            }
            // Fills the list with the space's existing orders.
            sharedItemAdapter.setList(data.orderList)
        }
    }
}
