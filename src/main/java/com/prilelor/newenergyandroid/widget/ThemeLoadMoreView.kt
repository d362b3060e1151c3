package com.prilelor.newenergyandroid.widget

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView

/** The themed lists' paging footer (theme_view_load_more). */
class ThemeLoadMoreView : CommonLoadMoreView(R.layout.theme_view_load_more)
