/*
 * Adapter for a list of VinCode rows that shows each row's plate number and VIN. The
 * current-choice mark appears only on the row whose plateNo equals the plate number given to the
 * constructor.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.VinCode

class VinCodeAdapter(carno : String) : BaseQuickAdapter<VinCode,BaseViewHolder>(R.layout.item_vin_code_choice){

    private var carNo : String = carno
    override fun convert(holder: BaseViewHolder, item: VinCode) {
        holder.setText(com.prilelor.chargemew.R.id.txvCarNo,item.plateNo)
        holder.setText(com.prilelor.chargemew.R.id.txvVinCode,"VIN码："+item.vinCode)
        // The comparison is exact and case-sensitive, so a plate differing only in case or spacing
        // leaves the mark hidden.
        if(carNo.equals(item.plateNo)){
            holder.setGone(R.id.imvCurrentChoice,false)
        }else{
            holder.setGone(R.id.imvCurrentChoice,true)
        }
    }

}
