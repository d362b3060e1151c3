/*
 * Lets the user manage shortcut functions in two four-column grids: the upper grid holds the added
 * shortcuts, and the lower grid lists all functions with an add or remove action. Both adapters
 * are filled from ShortcutFuncManager when the activity is created. The add and remove helpers
 * keep the two grids in step by matching on funcName. The Edit and Finish buttons switch both
 * adapters into or out of edit mode, and leaving edit mode saves the added list and posts an
 * update event.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.ShortcutFunc
import com.prilelor.newenergyandroid.ui.adapter.ShortcutFuncAddAdapter
import com.prilelor.newenergyandroid.ui.adapter.ShortcutFuncAllAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_shortcut_func.*

class ShortcutFuncActivity : BaseActivity<ViewBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_shortcut_func
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_shortcut_func
    }

    private lateinit var shortcutFuncAddAdapter: ShortcutFuncAddAdapter
    private lateinit var findStationAdapter: ShortcutFuncAllAdapter
    // Both item-click listeners check this flag, so tapping a shortcut while editing does not open
    // its screen.
    private var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rvShortcutAdd.layoutManager = GridLayoutManager(rvShortcutAdd.context, 4)
        shortcutFuncAddAdapter = ShortcutFuncAddAdapter()
        shortcutFuncAddAdapter.addChildClickViewIds(R.id.imvShortcutFuncDel)
        // The delete icon in the added grid is refused when only one shortcut remains, so the
        // added list is never left empty.
        shortcutFuncAddAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (shortcutFuncAddAdapter.data.size == 1) {
                showToast("至少保留1个服务")
                return@setOnItemChildClickListener
            }
            val item = shortcutFuncAddAdapter.data[position]
            delShortcutFuncItem(item)
        }
        shortcutFuncAddAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEditing) return@setOnItemClickListener
            val item = shortcutFuncAddAdapter.data[position]
            ShortcutFuncManager.switchToAct(this, item)
        }
        rvShortcutAdd.adapter = shortcutFuncAddAdapter



        rvShortcutFindStation.layoutManager = GridLayoutManager(rvShortcutFindStation.context, 4)
        findStationAdapter = ShortcutFuncAllAdapter()
        findStationAdapter.addChildClickViewIds(R.id.imvShortcutFuncAction)
        // The action icon toggles the function: when funcAdd is true the function is already added
        // and is removed, otherwise addShortcutFuncItem adds it, subject to the four-item cap.
        findStationAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = findStationAdapter.data[position]
            if (item.funcAdd) {
                if (shortcutFuncAddAdapter.data.size == 1) {
                    showToast("至少保留1个服务")
                    return@setOnItemChildClickListener
                }
                delShortcutFuncItem(item)
            } else {
                addShortcutFuncItem(item)
            }
        }
        findStationAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEditing) return@setOnItemClickListener
            val item = findStationAdapter.data[position]
            ShortcutFuncManager.switchToAct(this, item)
        }
        rvShortcutFindStation.adapter = findStationAdapter

        shortcutFuncAddAdapter.setNewInstance(ShortcutFuncManager.shortcutFuncListAdded)
        findStationAdapter.setNewInstance(ShortcutFuncManager.shortcutFuncList)
    }

    override fun initListener() {
        super.initListener()
        txvShortcutEdit.setOnClickListener {
            updateEditState(true)
        }
        txvShortcutFinish.setOnClickListener {
            updateEditState(false)
        }
    }


    // Changes made while editing are only saved when editing ends through this method with false,
    // which writes the added list and posts true on EVENT_UPDATE_SERVICE.
    private fun updateEditState(isToEdit: Boolean) {
        isEditing = isToEdit
        if (isToEdit) {
            txvShortcutEdit.visibility = View.GONE
            txvShortcutFinish.visibility = View.VISIBLE
        } else {
            txvShortcutEdit.visibility = View.VISIBLE
            txvShortcutFinish.visibility = View.GONE
        }
        shortcutFuncAddAdapter.updateEditState(isToEdit)
        findStationAdapter.updateEditState(isToEdit)
        if (!isToEdit) {
            ShortcutFuncManager.saveShortcutFuncAll(shortcutFuncAddAdapter.data)
            LiveEventBus.get<Boolean>("EVENT_UPDATE_SERVICE").post(true)
        }
    }

    private fun delShortcutFuncItem(item: ShortcutFunc) {
        // Matching is by funcName rather than by object, because the item may come from either
        // adapter. If several entries share a name, the last one wins. For example, removing B
        // from [A, B, C] gives delIndex 1.
        var delIndex = -1
        shortcutFuncAddAdapter.data.forEachIndexed { index, shortcutLevel0 ->
            if (shortcutLevel0.funcName == item.funcName) {
                delIndex = index
            }
        }
        shortcutFuncAddAdapter.removeAt(delIndex)
        // Clears the flags on the matching entry in the full list, so its action icon goes back to
        // the add state.
        findStationAdapter.data.forEach {
            if (it.funcName == item.funcName) {
                it.funcAddSort = -1
                it.funcAdd = false
            }
        }
        // The flags were changed in place on possibly several rows, so the whole list is redrawn.
        findStationAdapter.notifyDataSetChanged()
    }

    private fun addShortcutFuncItem(item: ShortcutFunc) {
        // With four shortcuts already added, only a toast is shown and neither list changes.
        if (shortcutFuncAddAdapter.data.size == 4) {
            showToast("最多选择4个服务")
            return
        }
        item.funcAdd = true
        shortcutFuncAddAdapter.addData(item)
        // Marks every full-list entry with the same name as added, so duplicate entries by name
        // show the same state.
        findStationAdapter.data.forEach {
            if (it.funcName == item.funcName) {
                it.funcAdd = true
            }
        }
        findStationAdapter.notifyDataSetChanged()
    }
}
