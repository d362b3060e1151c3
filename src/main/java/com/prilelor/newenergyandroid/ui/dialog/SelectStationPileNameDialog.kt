package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.model.Pile

/**
 * Picks the pile a repair report is about (StationDetailActivity's repair button): tapping a pile
 * hands its name to selectPileNameCallBack and closes.
 */
class SelectStationPileNameDialog : BottomSheetDialogFragment() {

    private var pileList: List<Pile> = emptyList()
    var selectPileNameCallBack: ((String) -> Unit)? = null

    companion object {
        fun newInstance(pileList: List<Pile>) = SelectStationPileNameDialog().apply { this.pileList = pileList }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Made again by the system (screen turned or process restored), it has lost its piles and
        // callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val lines = pileList.map { pile ->
            pile.pileName to {
                dismiss()
                selectPileNameCallBack?.invoke(pile.pileName)
                Unit
            }
        }
        return stationSheet(inflater.context, "选择故障电桩", lines) { dismiss() }
    }
}
