/*
 * Builds and shows a confirmation dialog for one gift card: a custom layout whose rounded
 * container is sized to a share of the screen width, the card picture loaded by Glide, and cancel
 * and OK buttons. OK reports an empty string to resultListener and then dismisses. Cancel only
 * dismisses. After a tap, each button ignores further taps for 1500 ms. getDialog returns the
 * dialog already showing.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundLinearLayout
import com.zhan.ktwing.ext.dp2px

class MyCardChargeConfirmOnCallDialog(
    val item: GiftCardListRsp?,
    val resultListener: IDialogResultListener<String>?
) : CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?): Dialog {
        val customView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_my_card_charge_confirm, null)
        val layout: RoundLinearLayout = customView.findViewById(R.id.rLayout) as RoundLinearLayout
        val builder: ViewGroup.LayoutParams = layout.layoutParams
        // Container width is screen width times 311/375 in integer maths, e.g. a 1080 px screen
        // gives 1080*311/375 = 895 px.
        builder.width = DisplayUtils.getScreenWidthPixels(context ?: CustomApplication.inst) * 311 / 375
        layout.layoutParams = builder
        // show() runs inside the builder chain, so the dialog is visible before the image and
        // button listeners are set up.
        val alertDialog: AlertDialog =
            AlertDialog.Builder(context ?: CustomApplication.inst).setView(customView).show()

        val imgType: ImageView = customView.findViewById(R.id.imgType)
        // With a null item the image view keeps its layout size and nothing is loaded.
        if (item != null) {
            //设置图片宽高
            val dm = CustomApplication.inst.resources.displayMetrics
            // Image width is the display width less 126 dp, and its height keeps a 311:192 ratio,
            // e.g. w = 900 gives 900*192/311 = 555 px.
            val w = dm.widthPixels - 126.dp2px
            val layoutParams: ViewGroup.LayoutParams = imgType.layoutParams
            layoutParams.width = w
            layoutParams.height = w * 192 / 311
            imgType.layoutParams = layoutParams

            // The same drawable serves as placeholder and error image, and corners are rounded by
            // 15 dp.
            Glide.with(context ?: CustomApplication.inst)
                .load(item.giftCardPic)
                .error(R.drawable.station_big)
                .placeholder(R.drawable.station_big)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15.dp2px)))
                .into(imgType)
        }

        val btnCancel: TextView = customView.findViewById(R.id.btnCancel)
        val btnOk: TextView = customView.findViewById(R.id.btnOk)

        btnCancel.setOnClickListener {
            // Taps are ignored until the delayed runnable, posted on the button's own view, makes
            // it clickable again 1500 ms later.
            btnCancel.isClickable = false
            alertDialog.dismiss()
            btnCancel.postDelayed({
                btnCancel.isClickable = true
            }, 1500)
        }

        btnOk.setOnClickListener {
            btnOk.isClickable = false
            // The listener runs before dismiss. With a null listener, OK acts just like cancel.
            resultListener?.onDataResult("")
            alertDialog.dismiss()
            btnOk.postDelayed({
                btnOk.isClickable = true
            }, 1500)
        }
        return alertDialog
    }
}
