/*
 * Lists history reports for one car, each with creation time and order code. Every row also shows
 * the plate number of the MyCar passed in.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.HistoryReportDTO
import com.prilelor.newenergyandroid.model.MyCar

/**
 * LoadMoreModule enables the library's load-more support for paging. Replacing myCar does not
 * rebind existing rows by itself.
 */
class TestReportForCarAdapter(var myCar: MyCar) :
    BaseQuickAdapter<HistoryReportDTO, BaseViewHolder>(R.layout.item_test_report_for_car),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HistoryReportDTO) {
        holder.setText(R.id.txvReportTime,item.createTime);
        holder.setText(com.prilelor.chargemew.R.id.txvOrderNo,item.orderCode);
        holder.setText(com.prilelor.chargemew.R.id.txvCarNo,myCar.plateNumber);
    }
}
