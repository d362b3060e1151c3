/*
 * Shows service entries grouped into blocks, one block per header entry, and rebuilds them
 * whenever the service list is refreshed. refreshMsg asks the view model for the list, both when
 * the view is created and whenever the "EVENT_MSG_NUM_WEB" bus event fires. dataObserver splits
 * the flat result into groups that each start at a header and passes each group to
 * updateSelectionUI. That method inflates a block, fills its title and icon from the header, and
 * shows the remaining entries in a four-column grid whose taps open the matching screen.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentServiceIndexBinding
import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.ServiceSection
import com.prilelor.newenergyandroid.ui.adapter.ServiceIndexAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalIndexViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigateToActivityByServiceItem
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.launch

class ServiceIndexFragment : BaseFragment<FragmentServiceIndexBinding>() {

    @BindViewModel
    lateinit var serviceIndexViewModel: PersonalIndexViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshMsg()
    }

    fun isInitialized(): Boolean {
        return ::serviceIndexViewModel.isInitialized
    }

    fun refreshMsg() {
        // The view model is injected, so a refresh before injection returns quietly without
        // requesting data.
        if (!::serviceIndexViewModel.isInitialized)
            return
        serviceIndexViewModel.serviceList()
    }

    override fun dataObserver() {
        super.dataObserver()
        serviceIndexViewModel.serviceLiveData.observe(this) {
            lifecycleScope.launch {
                if (it.isSuccess()) {
                    // Old blocks are cleared before any data check, so an empty or null result
                    // leaves the container empty rather than showing stale blocks.
                    binding.llServiceBlock.removeAllViews()
                    val dataList = it.data
                    if (dataList == null || dataList.isEmpty())
                        return@launch
                    // 按头部分组，每组生成一个服务块
                    var sectionList = ArrayList<ServiceSection>()
                    // Each header flushes the group collected so far and starts a new one. For
                    // example, [H1, a, b, H2, c] gives [H1, a, b] when H2 arrives. Entries before
                    // the first header form a group with no header.
                    dataList.forEachIndexed { index, serviceSection ->
                        if (serviceSection.isHeader) {
                            if (sectionList.size > 0) {
                                updateSelectionUI(sectionList)
                            }
                            sectionList = ArrayList()
                            sectionList.add(serviceSection)
                        } else {
                            sectionList.add(serviceSection)
                        }
                        // The final group has no following header to flush it, so it is flushed at
                        // the last index, giving [H2, c] above.
                        if (index == (it.data?.size ?: 0) - 1) {
                            updateSelectionUI(sectionList)
                        }
                    }
                }
            }
        }
        LiveEventBus.get("EVENT_MSG_NUM_WEB", Boolean::class.java).observe(this) {
            refreshMsg()
        }
    }


    fun updateSelectionUI(dataList: ArrayList<ServiceSection>) {
        // Returns early if the fragment is detached, because requireContext() below would throw.
        if (dataList.size == 0 || context == null)
            return

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_service_block, null)
        val llLayout = view.findViewById<LinearLayout>(R.id.llLayout)
        val rvServiceList = view.findViewById<RecyclerView>(R.id.rvServiceList)

        val serviceSection = dataList[0]
        if (serviceSection.objectItem is ServiceDataRsp) {
            val item = serviceSection.objectItem as ServiceDataRsp
            val txvServiceTitle = view.findViewById<TextView>(R.id.txvServiceTitle)
            txvServiceTitle.text = item.serviceTypeName
            val imvServiceIcon = view.findViewById<ImageView>(R.id.imvServiceIcon)
            // Icon choice: a named local mipmap first, then the attachment URL through Glide, and
            // otherwise the icon is hidden.
            if (item.selfIconName.isNullOrEmpty()) {
                if (item.attachmentUrl.isNullOrEmpty()) {
                    imvServiceIcon.gone()
                } else {
                    imvServiceIcon.visible()
                    //加载附件图片
                    Glide.with(this)
                        .load(item.attachmentUrl)
                        .placeholder(R.drawable.service_index_default)
                        .error(R.drawable.service_index_default)
                        .into(imvServiceIcon)
                }
            } else {
                imvServiceIcon.visible()
                // getIdentifier returns 0 for an unknown name, so takeIf swaps that for the
                // default drawable instead of setting resource 0.
                val iconId = try {
                    requireContext().resources.getIdentifier(
                        item.selfIconName,
                        "mipmap",
                        requireContext().packageName
                    ).takeIf { it != 0 } ?: R.drawable.service_index_default
                } catch (e: Resources.NotFoundException) {
                    R.drawable.service_index_default
                }
                imvServiceIcon.setImageResource(
                    iconId
                )
            }
        }

        //设置阴影
        ShadowDrawable.setShadowDrawable(
            llLayout,
            ContextCompat.getColor(requireContext(), R.color.white),
            15.dp2px,
            ContextCompat.getColor(requireContext(), R.color.bg_shadow),
            2.dp2px,
            0,
            0
        )

        // A tap on the list itself disables further clicks for 1500 ms, then posts a task that
        // re-enables them.
        rvServiceList.setOnClickListener {
            rvServiceList.isClickable = false
            rvServiceList?.postDelayed({
                rvServiceList?.isClickable = true
            }, 1500)
        }

        rvServiceList.layoutManager = GridLayoutManager(rvServiceList.context, 4)
        // 声明适配器，并绑定数据
        val adapter = ServiceIndexAdapter()
        rvServiceList.adapter = adapter
        // Taps that FastClickUtils.isFastClick() reports as fast are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val section = adapter.data[position]
            // Only non-header entries navigate, and their objectItem must be a ServiceItem or the
            // cast throws.
            if (!section.isHeader) {
                val item = section.objectItem as ServiceItem
                navigateToActivityByServiceItem(requireActivity(), item)
            }
        }

        // Element 0 is removed whatever its type, and this changes the caller's list. A group
        // holding only a header leaves the grid empty but still adds a titled block.
        if (dataList.size > 1) {
            //清除头部数据
            dataList.removeAt(0)
            //设置数据集
            adapter.setNewInstance(dataList)
        }

        // Blocks are appended in the order the groups are flushed, so they follow the order of the
        // data.
        binding.llServiceBlock.addView(view)
    }


}
