/*
 * Shows a list of account permissions, each row with a check icon, and keeps the set of selected
 * permission ids inside the adapter. Callers seed the set with updateAccountPermissionAll, toggle
 * single ids with updateAccountPermission, and read it back sorted through selectPermissions.
 * Every change calls notifyDataSetChanged, so convert redraws each row's icon from that set.
 * updateCanEdit shows or hides the check icons on all rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AccountPermission
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.theme.ParentTheme

/**
 * myAppTheme is dereferenced with !! in convert, so it must not be passed as null.
 */
class AccountPermissionAdapter(private var myAppTheme: ParentTheme? = DefaultTheme()) :
    BaseQuickAdapter<AccountPermission, BaseViewHolder>(R.layout.item_account_permission) {

    private val permissions = arrayListOf<Int>()//已选择的权限

    private var canEdit = true

    override fun convert(holder: BaseViewHolder, item: AccountPermission) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.desc, item.desc)
        holder.setGone(R.id.desc, item.desc == null || item.desc!!.isEmpty())

        myAppTheme!!.apply {
            holder.setTextColor(R.id.name, activityTextColor(context))
            holder.setTextColor(R.id.desc, activityHintTextColor(context))

            // The checked state comes only from permissions. A theme whose id() returns 1 takes
            // the skin1 mipmap icons, and any other theme takes the drawable ones.
            if (permissions.contains(item.id)) {
                holder.setImageResource(
                    R.id.imvPermissionCheck,
                    if (id() == 1) R.mipmap.skin1_ic_cb_yellow_checked else R.drawable.ic_cb_yellow_checked
                )
            } else {
                holder.setImageResource(
                    R.id.imvPermissionCheck,
                    if (id() == 1) R.mipmap.skin1_ic_cb_yellow_normal else R.drawable.ic_cb_yellow_normal
                )
            }
        }

        if (canEdit) {
            holder.setVisible(R.id.imvPermissionCheck, true)
        } else {
            holder.setVisible(R.id.imvPermissionCheck, false)
        }
    }

    /**
     * 更新权限列表
     */
    fun updateAccountPermissionAll(authority: String) {
        if (authority.isEmpty()) {
            return
        }

        //更新选择
        authority.split(",").forEach { per ->
            if (!permissions.contains(per.toInt())) {
                permissions.add(per.toInt())
            }
        }
        notifyDataSetChanged()
    }

    fun updateAccountPermission(id: Int) {

        if (permissions.contains(id)) {
            // remove is called with an Int element, so it removes the id by value, not the item at
            // that index.
            permissions.remove(id)
        } else {
            permissions.add(id)
        }

        notifyDataSetChanged()
    }

    /**
     * Sorts the stored list ascending in place and returns that same list, so callers see, and can
     * change, the adapter's own selection.
     */
    val selectPermissions: ArrayList<Int> get() {
        if (permissions.size > 1) {
            permissions.sortBy { per ->
                per
            }
        }
        return permissions
    }

    fun updateCanEdit(isCanEdit: Boolean) {
        canEdit = isCanEdit

        notifyDataSetChanged()
    }

    fun canEdit(): Boolean {
        return canEdit
    }
}
