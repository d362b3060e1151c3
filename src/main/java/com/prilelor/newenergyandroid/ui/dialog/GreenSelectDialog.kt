/*
 * Shows a bottom sheet of green-station entries for the user to pick one, with paging driven by
 * the host. The constructor list seeds the adapter once the view exists. Tapping a row hands that
 * entry to the OnDialogListener and closes the sheet, while the load-more footer asks the listener
 * for more data. The listener must be set before any tap, and the adapter exists only after
 * onViewCreated.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.ui.adapter.GreenSelectAdapter
import com.prilelor.newenergyandroid.widget.loadmore.GreenLoadMoreView

class GreenSelectDialog(
    private val greenStationList: List<GreenStationIntegral>
) : BottomSheetDialogFragment() {

    private lateinit var rvList: RecyclerView

    private lateinit var greenSelectAdapter: GreenSelectAdapter

    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_green_select, container, false)
    }

    /**
     * Makes the sheet's container transparent so only the inflated layout's own background shows.
     */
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
            // Multiplying before dividing keeps integer precision: a 1750-pixel-high screen gives
            // 1750 * 622 / 875 = 1244 pixels.
            this@apply.height = metrics.heightPixels * 622 / 875
            rvList.layoutParams = this
        }

        rvList.layoutManager = LinearLayoutManager(requireContext())
        greenSelectAdapter = GreenSelectAdapter()
        rvList.adapter = greenSelectAdapter

        greenSelectAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val greenStationIntegral =
                    greenSelectAdapter.data[position]
                // The entry is read from the adapter's data, not greenStationList, so the index
                // stays right after more rows are added to the adapter. It is passed out before
                // dismiss closes the sheet.
                onDialogListener.onItem(greenStationIntegral)
                dismiss()
            }
        })

        greenSelectAdapter.loadMoreModule.loadMoreView = GreenLoadMoreView()
        greenSelectAdapter.loadMoreModule.isEnableLoadMore = true
        // With auto-load off, scrolling to the end of the list does not by itself call the
        // load-more listener.
        greenSelectAdapter.loadMoreModule.isAutoLoadMore = false
        greenSelectAdapter.loadMoreModule.setOnLoadMoreListener {
            onDialogListener.loadMoreModule()
        }

        // toMutableList makes a copy, so rows added to the adapter never change the constructor
        // list.
        greenSelectAdapter.setNewInstance(greenStationList.toMutableList())
    }

    /**
     * Throws if called before onViewCreated, because greenSelectAdapter is lateinit.
     */
    fun getAdapter(): GreenSelectAdapter {
        return greenSelectAdapter
    }

    /**
     * Must be called before any row or footer tap, because reading an unset lateinit
     * onDialogListener throws.
     */
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onItem(item: GreenStationIntegral)

        fun loadMoreModule()
    }
}
