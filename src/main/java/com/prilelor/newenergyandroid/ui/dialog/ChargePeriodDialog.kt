/*
 * Shows the charge periods passed in at construction as a themed bottom sheet list. When the view
 * is created, it makes the sheet's container transparent and hides the price and total-money
 * titles unless isShareOrder is set. It then colours the texts and backgrounds from the theme and
 * wires the close button. The periods reach the screen through ChargePeriodAdapter, which gets the
 * same flag and theme plus a copy of listData. Every constructor argument has a default, so a
 * system-made instance gets an empty list.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.ChargePeriodItem
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.adapter.ChargePeriodAdapter
import com.prilelor.newenergyandroid.widget.RoundLinearLayout

class ChargePeriodDialog(
    private val isShareOrder: Boolean = false,
    private val listData: List<ChargePeriodItem> = emptyList(),
    private var myAppTheme: ParentTheme = DefaultTheme()
) : BottomSheetDialogFragment() {
    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws.
     */
    private lateinit var chargePeriodAdapter : ChargePeriodAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_charge_period, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (screen turned or process restored), it has lost its periods,
        // so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        val priceTitle: TextView = view.findViewById(R.id.txvPriceTitle)
        val totalMoneyTitle: TextView = view.findViewById(R.id.txvTotalMoneyTitle)
        val text1: TextView = view.findViewById(R.id.txvText1)
        val dialogBg: RoundLinearLayout = view.findViewById(R.id.dialogBg)
        val rlPriceBg: RoundLinearLayout = view.findViewById(R.id.rlPriceBg)
        val text2: TextView = view.findViewById(R.id.txvText2)
        val text3: TextView = view.findViewById(R.id.txvText3)

        val closeImage : ImageView = view.findViewById(R.id.imvCloseDialog)
        val chargePeriodList : RecyclerView = view.findViewById(R.id.rvChargePeriod)

        // Only share orders show the price and total-money columns, and the adapter gets the same
        // flag so its rows match these titles.
        if (!isShareOrder) {
            priceTitle.gone()
            totalMoneyTitle.gone()
        }

        // Every colour is resolved through requireActivity(), which is safe here because the view
        // is being created while the fragment is attached.
        text1.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
        dialogBg.delegate.setGradientDrawable(myAppTheme.dialogStartColor(requireActivity()),
            myAppTheme.dialogEndColor(requireActivity()),
            myAppTheme.dialogColorOrientation(requireActivity()))
        // Theme id 1 picks text_gray_1 for the price band, and any other id picks bg_blue_light_1.
        rlPriceBg.delegate.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            if (myAppTheme.id() == 1) R.color.text_gray_1 else R.color.bg_blue_light_1))

        text2.setTextColor(myAppTheme.activitySubTextColor(requireActivity()))
        text3.setTextColor(myAppTheme.activitySubTextColor(requireActivity()))
        priceTitle.setTextColor(myAppTheme.activitySubTextColor(requireActivity()))
        totalMoneyTitle.setTextColor(myAppTheme.activitySubTextColor(requireActivity()))

        // Block repeated taps for a short while after closing
        closeImage.setOnClickListener {
            // Clickability is turned off before dismiss(), so a second tap in the same frame does
            // nothing, and it is restored 1500 ms later through the image view's own handler.
            closeImage.isClickable = false
            dismiss()
            closeImage.postDelayed({
                closeImage.isClickable = true
            }, 1500L)
        }

        chargePeriodList.layoutManager = LinearLayoutManager(chargePeriodList.context)
        chargePeriodAdapter = ChargePeriodAdapter(isShareOrder, myAppTheme)
        chargePeriodList.adapter = chargePeriodAdapter
        // toMutableList() hands the adapter a fresh list, so changes the adapter makes never touch
        // listData.
        chargePeriodAdapter.setNewInstance(listData.toMutableList())
    }
}
