/*
 * Displays the user's chosen shortcut functions with name and icon. A delete icon shows on each
 * row only while edit mode is on. updateEditState toggles the mode and rebinds all rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ShortcutFunc

class ShortcutFuncAddAdapter:
    BaseQuickAdapter<ShortcutFunc,BaseViewHolder>(R.layout.item_shortcut_func_add) {

    private var isEditing: Boolean = false

    override fun convert(holder: BaseViewHolder, item: ShortcutFunc) {
        holder.setText(R.id.txvShortcutFuncName,item.funcName)
        // The icon is looked up by the name in funcImg among the app's drawables; getIdentifier
        // yields 0 when no drawable has that name.
        holder.setImageResource(
            R.id.imvShortcutFuncImg,
            context.resources.getIdentifier(item.funcImg, "drawable", context.packageName)
        )
        if (isEditing) {
            // setGone with false makes the delete icon visible, and true removes it from layout.
            holder.setGone(R.id.imvShortcutFuncDel, false)
        } else {
            holder.setGone(R.id.imvShortcutFuncDel, true)
        }
    }

    fun updateEditState(edit: Boolean){
        isEditing = edit
        notifyDataSetChanged()
    }
}
