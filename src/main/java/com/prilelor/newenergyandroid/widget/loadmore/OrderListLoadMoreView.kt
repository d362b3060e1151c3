package com.prilelor.newenergyandroid.widget.loadmore

import com.prilelor.newenergyandroid.R

/** The order lists' paging footer (common_load_more_order_list). */
class OrderListLoadMoreView : CommonLoadMoreView(R.layout.common_load_more_order_list)
