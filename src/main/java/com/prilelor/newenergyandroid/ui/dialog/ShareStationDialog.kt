/*
 * Shows a bottom sheet with share, favourite and cancel actions for a station. The favourite state
 * hasFav sets the text and top icon of the favourite label. It is applied once in onViewCreated
 * and again whenever setCollection runs, whether the host calls it or an EVENT_STATION_FAV bus
 * event arrives. Each button makes itself unclickable for 1500 ms after a tap. Share and cancel
 * dismiss the sheet, while favourite keeps it open.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableTop

class ShareStationDialog constructor(private var hasFav: Boolean = false, internal val actionListener: ActionListener) : BottomSheetDialogFragment() {

    /**
     * This stores the state first, so a call made before the dialog exists still takes effect once
     * onViewCreated reads hasFav.
     */
    fun setCollection(collection: Boolean) {
        hasFav = collection
        updateUI()
    }

    /**
     * The safe calls make this a no-op while dialog is null, or while it has no favourite label.
     */
    private fun updateUI() {
        if (hasFav) {
            dialog?.findViewById<TextView>(R.id.txvFav)?.text = "已收藏"
            dialog?.findViewById<TextView>(R.id.txvFav)?.toDrawableTop(R.mipmap.icon_station_fav)
        } else {
            dialog?.findViewById<TextView>(R.id.txvFav)?.text = "收藏"
            dialog?.findViewById<TextView>(R.id.txvFav)?.toDrawableTop(R.mipmap.icon_station_fav_normal)
        }
    }

    interface ActionListener {
        fun onShare()
        fun onFav()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view!!.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_station_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 防止重复点击，1.5秒后恢复可点击
        view.findViewById<TextView>(R.id.txvShareCancle).apply {
            // The outer view parameter is shadowed here so that the click lambda and the delayed
            // action refer to this button.
            val view = this
            setOnClickListener {
                view.isClickable = false
                this@ShareStationDialog.dismiss()
                view.postDelayed({
                    view.isClickable = true
                },1500)

            }
        }
        // This applies the same mapping as updateUI, but through the fragment's own view, which
        // exists at this point even if dialog lookups would not yet find it.
        if (hasFav) {
            view.findViewById<TextView>(R.id.txvFav).text = "已收藏"
            view.findViewById<TextView>(R.id.txvFav).toDrawableTop(R.mipmap.icon_station_fav)
        } else {
            view.findViewById<TextView>(R.id.txvFav).text = "收藏"
            view.findViewById<TextView>(R.id.txvFav).toDrawableTop(R.mipmap.icon_station_fav_normal)
        }
        view.findViewById<TextView>(R.id.txvFav).apply {
            val view = this
            setOnClickListener {
                view.isClickable = false
                // Tapping favourite does not flip hasFav itself, so the label only changes when
                // setCollection is called, for example through the bus event observed below.
                this@ShareStationDialog.actionListener.onFav()
                view.postDelayed({
                    view.isClickable = true
                },1500)
            }
        }
        view.findViewById<TextView>(R.id.txvShare).apply {
            val view = this
            setOnClickListener {
                view.isClickable = false
                this@ShareStationDialog.dismiss()
                // The sheet is dismissed before the host is told to share.
                this@ShareStationDialog.actionListener.onShare()
                view.postDelayed({
                    view.isClickable = true
                },1500)
            }
        }
        // The fragment is the lifecycle owner, so each received Boolean goes to setCollection only
        // while this fragment's lifecycle allows LiveData-style delivery.
        LiveEventBus.get("EVENT_STATION_FAV", Boolean::class.java)
                .observe(this, Observer { t -> this@ShareStationDialog.setCollection(t) })
    }

}
