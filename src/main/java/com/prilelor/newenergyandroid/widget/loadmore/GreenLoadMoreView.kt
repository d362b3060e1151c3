package com.prilelor.newenergyandroid.widget.loadmore

import com.prilelor.newenergyandroid.R

/** The green-points lists' paging footer (green_load_more). */
class GreenLoadMoreView : CommonLoadMoreView(R.layout.green_load_more)
