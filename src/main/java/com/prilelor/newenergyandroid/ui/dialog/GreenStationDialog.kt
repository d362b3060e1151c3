/*
 * Shows a bottom sheet of station items with spaced rows and paging driven by the host. The
 * nullable constructor list seeds the adapter in onViewCreated. A row tap passes that item to the
 * OnDialogListener and leaves the sheet open, and the load-more footer asks the listener for more.
 * The listener must be set before any tap. The adapter is exposed through both getAdapter() and
 * the adapter property, and it exists only after onViewCreated.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.ui.adapter.IndexAdapter
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearMarginDecoration

class GreenStationDialog(
    private val payMethodList: MutableList<StationItemNew>?
) : BottomSheetDialogFragment() {

    private lateinit var rvList: RecyclerView

    private lateinit var indexAdapter: IndexAdapter

    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_green_station, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvList = view.findViewById(R.id.rvList)

        val metrics = CustomApplication.inst.resources.displayMetrics

        // List height is a fixed fraction of the screen height
        (rvList.layoutParams as LinearLayout.LayoutParams).apply {
            // The integer division truncates: a 2000-pixel screen gives 2000 * 622 / 875 = 1421
            // pixels, not 1421.7.
            this@apply.height = metrics.heightPixels * 622 / 875
            rvList.layoutParams = this
        }

        // dp2px turns each dp margin into pixels for the current screen density before the
        // decoration applies it to the rows.
        rvList.addItemDecoration(
            LinearMarginDecoration(
                15.dp2px, 10.dp2px, 15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        rvList.layoutManager = LinearLayoutManager(requireContext())
        indexAdapter = IndexAdapter()
        rvList.adapter = indexAdapter

        indexAdapter.setOnItemClickListener { adapter, v, position ->
            val payMethod = indexAdapter.data[position]
            // No dismiss here, so the sheet stays open after a pick and can deliver several items.
            onDialogListener.onItem(payMethod)
        }

        indexAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
        indexAdapter.loadMoreModule.isEnableLoadMore = true
        // With auto-load off, reaching the end of the list by scrolling does not by itself invoke
        // the load-more listener.
        indexAdapter.loadMoreModule.isAutoLoadMore = false
        indexAdapter.loadMoreModule.setOnLoadMoreListener {
            onDialogListener.loadMoreModule()
        }
        // Unlike the green-select sheet, the constructor list is passed on directly, with no
        // toMutableList copy.
        indexAdapter.setNewInstance(payMethodList)
    }

    fun getAdapter(): IndexAdapter {
        return indexAdapter
    }
    val adapter: IndexAdapter
        @JvmName("adapterValue") get() = indexAdapter

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onItem(item: StationItemNew)

        fun loadMoreModule()
    }
}
