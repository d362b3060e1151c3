/*
 * Shows two four-column grids: the user's chosen shortcut services and the full service list,
 * where each entry's funcAdd flag marks whether it is chosen. Both adapters are filled from lists
 * held by ShortcutFuncManager. Adding or removing a service changes the chosen adapter's data and
 * flips funcAdd on full-list entries with the same funcName. Taps open a service only outside edit
 * mode, and leaving edit mode saves the chosen list and posts true on the bus key
 * EVENT_UPDATE_SERVICE.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.ShortcutFunc
import com.prilelor.newenergyandroid.ui.adapter.ShortcutFuncAddAdapter
import com.prilelor.newenergyandroid.ui.adapter.ShortcutFuncAllAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment

class ShortcutFuncIndexFragment : BaseFragment<ViewBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shortcut_func_index, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.txvToolbarTitle).text =
            getString(R.string.title_shortcut_func)

        val rvShortcutAdd = requireView().findViewById<RecyclerView>(R.id.rvShortcutAdd)
        rvShortcutAdd.layoutManager = GridLayoutManager(rvShortcutAdd.context, 4)
        shortcutFuncAddAdapter = ShortcutFuncAddAdapter()
        shortcutFuncAddAdapter.addChildClickViewIds(R.id.imvShortcutFuncDel)
        // The delete icon is refused when only one chosen service is left, so this path can never
        // empty the chosen list.
        shortcutFuncAddAdapter.setOnItemChildClickListener { _, view, position ->
            if (shortcutFuncAddAdapter.data.size == 1) {
                showToast("至少保留1个服务")
                return@setOnItemChildClickListener
            }
            //删除服务
            val shortcutFunc = shortcutFuncAddAdapter.data[position]
            delShortcutFuncItem(shortcutFunc)
        }
        // While editing, taps are ignored so that an edit does not jump to a service; activity!!
        // throws if the fragment is detached.
        shortcutFuncAddAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEditing) {
                return@setOnItemClickListener
            }
            val shortcutFunc = shortcutFuncAddAdapter.data[position]
            //跳转到服务
            ShortcutFuncManager.switchToAct(activity!!, shortcutFunc)
        }
        rvShortcutAdd.adapter = shortcutFuncAddAdapter
        val rvShortcutFindStation = requireView().findViewById<RecyclerView>(R.id.rvShortcutFindStation)
        rvShortcutFindStation.layoutManager = GridLayoutManager(rvShortcutFindStation.context, 4)
        findStationAdapter = ShortcutFuncAllAdapter()
        findStationAdapter.addChildClickViewIds(R.id.imvShortcutFuncAction)
        // The action icon toggles by funcAdd: a chosen entry is removed under the same keep-one
        // rule, and an unchosen one is added under the four-item cap.
        findStationAdapter.setOnItemChildClickListener { _, view, position ->
            val shortcutFunc = findStationAdapter.data[position]
            if (shortcutFunc.funcAdd) {
                //删除服务
                if (shortcutFuncAddAdapter.data.size == 1) {
                    showToast("至少保留1个服务")
                    return@setOnItemChildClickListener
                }
                delShortcutFuncItem(shortcutFunc)
            } else {
                //增加服务
                addShortcutFuncItem(shortcutFunc)
            }
        }
        findStationAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEditing) {
                return@setOnItemClickListener
            }
            val shortcutFunc = findStationAdapter.data[position]
            //跳转到服务
            ShortcutFuncManager.switchToAct(activity!!, shortcutFunc)
        }
        rvShortcutFindStation.adapter = findStationAdapter

        // The data is set only after both adapters and their listeners are attached to the grids.
        shortcutFuncAddAdapter.setNewInstance(ShortcutFuncManager.shortcutFuncListAdded)
        findStationAdapter.setNewInstance(ShortcutFuncManager.shortcutFuncList)
    }

    /**
     * Read by both item click handlers and written only by updateEditState.
     */
    private var isEditing = false

    override fun initListener() {
        super.initListener()

        requireView().findViewById<TextView>(R.id.txvShortcutEdit).setOnClickListener {
            updateEditState(true)
        }
        requireView().findViewById<TextView>(R.id.txvShortcutFinish).setOnClickListener {
            updateEditState(false)
        }
    }

    /**
     * Swaps the Edit and Finish buttons and passes the flag to both adapters. Every Finish tap
     * saves and posts the event, even when nothing changed.
     */
    private fun updateEditState(isToEdit: Boolean) {
        isEditing = isToEdit
        if (isEditing) {
            requireView().findViewById<TextView>(R.id.txvShortcutEdit).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txvShortcutFinish).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.txvShortcutEdit).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txvShortcutFinish).visibility = View.GONE
        }
        shortcutFuncAddAdapter.updateEditState(isEditing)
        findStationAdapter.updateEditState(isEditing)
        if (!isToEdit) {
            //保存变更后的服务
            ShortcutFuncManager.saveShortcutFuncAll(shortcutFuncAddAdapter.data)
            //通知服务已更新
            LiveEventBus.get<Boolean>("EVENT_UPDATE_SERVICE").post(true)
        }
    }

    private lateinit var shortcutFuncAddAdapter: ShortcutFuncAddAdapter
    private lateinit var findStationAdapter: ShortcutFuncAllAdapter

    /**
     * Matches by funcName, not by object identity. The scan keeps the last matching index in the
     * chosen list. Example: with chosen [A, B, C], removing B finds index 1 and leaves [A, C].
     * Every B in the full list is then reset to funcAddSort -1 and funcAdd false.
     */
    private fun delShortcutFuncItem(item: ShortcutFunc) {
        //在每一个服务列表移除该服务项
        var shortcutFuncAddIndex = -1
        shortcutFuncAddAdapter.data.forEachIndexed { index, shortcutFunc ->
            if (shortcutFunc.funcName == item.funcName) {
                shortcutFuncAddIndex = index
            }
        }
        shortcutFuncAddAdapter.removeAt(shortcutFuncAddIndex)

        findStationAdapter.data.forEach { shortcutFunc ->
            if (shortcutFunc.funcName == item.funcName) {
                shortcutFunc.funcAddSort = -1
                shortcutFunc.funcAdd = false
            }
        }
        // A full refresh is used because the scan may have changed several rows.
        findStationAdapter.notifyDataSetChanged()
    }

    /**
     * The cap is checked before anything is changed, so a refused add leaves both lists untouched.
     */
    private fun addShortcutFuncItem(item: ShortcutFunc) {
        if (shortcutFuncAddAdapter.data.size == 4) {
            showToast("最多选择4个服务")
            return
        }
        // The item passed in is marked and appended itself. When it comes from the full-list
        // handler, the chosen list and the full list share that object. funcAddSort is not set
        // here.
        item.funcAdd = true
        shortcutFuncAddAdapter.addData(item)
        //在每一个服务列表增加该项
        findStationAdapter.data.forEach { shortcutFunc ->
            if (shortcutFunc.funcName == item.funcName) {
                shortcutFunc.funcAdd = true
            }
        }
        findStationAdapter.notifyDataSetChanged()
    }

}
