/*
 * Displays all shortcut functions with name and icon. In edit mode each row also shows an action
 * icon chosen by funcAdd. The action icon is hidden again when updateEditState turns edit mode
 * off.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ShortcutFunc

class ShortcutFuncAllAdapter:
    BaseQuickAdapter<ShortcutFunc,BaseViewHolder>(R.layout.item_shortcut_func_all) {

    private var isEditing: Boolean = false

    override fun convert(holder: BaseViewHolder, item: ShortcutFunc) {
        holder.setText(R.id.txvShortcutFuncName,item.funcName)
        // The icon is resolved by the drawable name in funcImg, the same way as in
        // ShortcutFuncAddAdapter.
        holder.setImageResource(
            R.id.imvShortcutFuncImg,
            context.resources.getIdentifier(item.funcImg, "drawable", context.packageName)
        )
        if (isEditing) {
            if (item.funcAdd){
                holder.setImageResource(R.id.imvShortcutFuncAction,R.drawable.icon_s_del)
            }else{
                holder.setImageResource(R.id.imvShortcutFuncAction,R.drawable.icon_s_add)
            }
            holder.setGone(R.id.imvShortcutFuncAction, false)
        } else {
            // Outside edit mode the action view is only hidden, so its last image does not need
            // resetting.
            holder.setGone(R.id.imvShortcutFuncAction, true)
        }

    }

    fun updateEditState(edit: Boolean){
        isEditing = edit
        notifyDataSetChanged()
    }
}
