package com.prilelor.newenergyandroid.widget

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView

/** The repair order list's paging footer (repair_order_load_more). */
class RepairOrderLoadMoreView : CommonLoadMoreView(R.layout.repair_order_load_more)
