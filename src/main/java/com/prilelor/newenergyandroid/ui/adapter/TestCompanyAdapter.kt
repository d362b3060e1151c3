/*
 * Lists testing companies as single-choice cards, each holding a two-column grid of its remaining
 * test entitlements. The selection lives in choiceTest and is matched by customerManageId rather
 * than by object, so a newly loaded copy of the same company still shows as chosen.
 * updateChoiceTest toggles that selection and redraws every row, and getChoiceTest returns it.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/**
 *  @class   TestCompanyAdapter
 */
class TestCompanyAdapter : BaseQuickAdapter<TestCompanyRsp, BaseViewHolder>(R.layout.item_test_company) {

    /**
     * The JvmName rename keeps this property's generated getter from clashing with the explicit
     * getChoiceTest function below; the private setter leaves updateChoiceTest as the only way to
     * change it.
     */
    @get:JvmName("choiceTestValue") var choiceTest: TestCompanyRsp? =null
        private set

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TestCompanyRsp){
        holder.getView<TextView>(R.id.txvItem).text = item.customerManageName
        //tag
        val testCompanyItemTagAdapter = TestCompanyItemTagAdapter()
        val rcList = holder.getView<RecyclerView>(R.id.rcList)
        rcList.layoutManager = GridLayoutManager(CustomApplication.inst, 2)
        rcList.adapter = testCompanyItemTagAdapter
        // A null or empty list is replaced by a single placeholder ItemDTO whose value
        // TestCompanyItemTagAdapter recognises and shows as plain text.
        testCompanyItemTagAdapter.setNewInstance(
            (if (item.itemDTOList.isNullOrEmpty())
                listOf(ItemDTO(value = "无剩余检测权益"))
            else item.itemDTOList)?.toMutableList())

        val customerManageId = item.customerManageId
        if (choiceTest != null && customerManageId == choiceTest!!.customerManageId) {
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_checked)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_yellow_12)
        } else {
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_normal)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_gray_2)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateChoiceTest(car: TestCompanyRsp?) {
        // Passing the company already chosen clears the choice, passing null also clears it, and
        // any other company becomes the new choice.
        this.choiceTest = if (car != null && car.customerManageId == choiceTest?.customerManageId) null else car
        notifyDataSetChanged()
    }

    fun getChoiceTest(): TestCompanyRsp? {
        return choiceTest
    }
}
