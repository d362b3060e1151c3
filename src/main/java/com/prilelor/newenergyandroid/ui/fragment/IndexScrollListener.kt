package com.prilelor.newenergyandroid.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the Home tab's station list. IndexIndexFragment hands it nothing, so it has
 * nothing to act on: the list scrolls as RecyclerView scrolls it.
 */
class IndexScrollListener : RecyclerView.OnScrollListener()
