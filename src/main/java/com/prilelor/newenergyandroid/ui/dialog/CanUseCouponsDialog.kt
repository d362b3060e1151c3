/*
 * Shows a list of coupons in a bottom sheet. The list travels in the fragment arguments and is
 * read back each time coupons is accessed. The list is handed to the adapter once, when the view
 * is created.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.ui.adapter.DialogCouponAllAdapter

/**
 * The coupons usable for this charge (ChargeSelectionActivity2.canShowCoupons), listed on
 * dialog_can_use_coupons; the close view dismisses.
 */
class CanUseCouponsDialog() : BottomSheetDialogFragment() {
    // The coupons go in the arguments, as the system makes the dialog again through the empty
    // constructor.
    constructor(coupons: MutableList<CouponItem>) : this() {
        // Copied into an ArrayList, the type the parcelable-list bundle call takes.
        arguments = Bundle().apply { putParcelableArrayList("BUNDLE_COUPONS", ArrayList(coupons)) }
    }
    /**
     * Reads the arguments on every access. The dialog must be made with the coupon constructor;
     * otherwise requireArguments() or the non-null assertion throws.
     */
    private val coupons get() = requireArguments().getParcelableArrayList<CouponItem>("BUNDLE_COUPONS")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_can_use_coupons, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close view only dismisses. Nothing is passed back to the caller.
        view.findViewById<View>(R.id.imvCloseDialog).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DialogCouponAllAdapter().also { it.setNewInstance(coupons) }
        }
    }
}
