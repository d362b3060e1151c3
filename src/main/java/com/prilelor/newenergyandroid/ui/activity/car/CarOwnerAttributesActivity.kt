/*
 * Shows a car image whose URL comes from the launching intent, and adds one toolbar action that
 * opens an information dialog. initBefore copies the "BUNDLE_MY_CAR" string into imgUrl. onCreate
 * then passes that URL to Glide, which loads it into the car image view, so imgUrl must already be
 * set when onCreate gets past super. The toolbar action reuses the shared common menu, and its
 * title is recoloured.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCarOwnerAttributesBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper

class CarOwnerAttributesActivity : BaseActivity<ActivityCarOwnerAttributesBinding>() {

    /**
     * Holds the image URL taken from the intent; it is assigned in initBefore and read once in
     * onCreate.
     */
    private lateinit var imgUrl: String

    override fun initBefore() {
        super.initBefore()
        if (intent.hasExtra("BUNDLE_MY_CAR")) {
            imgUrl = intent.getStringExtra("BUNDLE_MY_CAR").toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Glide.with(CustomApplication.inst)
            .load(imgUrl)
            .into(binding.imvCar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common, menu)
        val menuItemFirst = menu.findItem(R.id.common_first)
        val title = SpannableString(getString(R.string.modification))
        // The span runs from 0 to title.length with no flags, so the whole modification label is
        // drawn in text_yellow_13.
        title.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_yellow_13)),
            0, title.length, 0
        )
        menuItemFirst.title = title
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the common_first item opens the dialog. Every selection, this one included, still
        // falls through to the superclass handler.
        if (item.itemId == R.id.common_first) {
            val title = getString(R.string.dialog_title_warm_tips)
            // The message is a SpannableString with no spans added, so it shows as plain text.
            val msgSpanned =
                SpannableString(getString(R.string.label_car_customer_service))
            val sure = getString(R.string.ok)
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                title,
                msgSpanned,
                sure,
                canCheckIterator = true
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId() = R.layout.activity_car_owner_attributes

    override fun getToolbarTitleId() = R.string.title_car_owner
}
