/*
 * Builds the home ad dialog for CommonDialogFragment: getDialog inflates the layout, shows an
 * AlertDialog at once and wires a banner into it before returning the dialog. The banner and its
 * adapter are stored in DialogFragmentHelper's shared fields, and each call overwrites them. The
 * click listener reads the adapter back from there to tell video ads from image ads.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.DialogHomeAdBinding
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.utils.navigateToActivityByBanner

/**
 * The home pop-up ad (dialog_home_ad): a banner of [bannerList], looping when it has more than
 * one item, with a close button; a tap on an image ad opens its target.
 */
class HomeAdCallback(private val bannerList: MutableList<AdItem>, private val owner: LifecycleOwner) :
    CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?): Dialog {
        val ctx = context ?: CustomApplication.inst
        val binding = DialogHomeAdBinding.inflate(LayoutInflater.from(ctx))
        val dialog = AlertDialog.Builder(ctx).setView(binding.root).show()
        binding.imvClose.setOnClickListener(SingleClickListener(binding.imvClose, dialog))
        DialogFragmentHelper.banner = binding.root.findViewById(R.id.bannerIndex)
        DialogFragmentHelper.bannerAdapter = ImageNetAdapter(ctx, bannerList)
        val banner = DialogFragmentHelper.banner
        banner.addBannerLifecycleObserver(owner)
        banner.setAdapter(DialogFragmentHelper.bannerAdapter)
        banner.setIndicator(binding.indicator, false)
        banner.setLoopTime(5000L)
        // One ad stays still, while two or more move on every 5000 ms.
        banner.isAutoLoop(bannerList.size > 1)
        banner.setOnBannerListener { data, _ ->
            if (!DialogFragmentHelper.bannerAdapter.isVideoAd(data)) navigateToActivityByBanner(ctx, data)
        }
        // Once a video starts playing, looping is switched off, so the banner no longer moves on
        // by itself.
        DialogFragmentHelper.bannerAdapter.setOnVideoPlayListener { banner.isAutoLoop(false) }
        return dialog
    }
}
