/*
 * Shows the sections of one help item as stacked title and content rows. The item travels in the
 * arguments as JSON and is parsed again on every read of helpItem. onViewCreated inflates one
 * item_help row per bdDocContent entry, shows the bracketed title and the HTML content, and
 * appends the row to llHelpItem in list order.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentHelpItemBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.HelpItem
import com.prilelor.newenergyandroid.ui.base.BaseFragment

class HelpItemFragment() :
    BaseFragment<FragmentHelpItemBinding>() {
    // The item goes in the arguments as JSON, as the system makes the fragment again through the
    // empty constructor.
    constructor(helpItem: HelpItem) : this() { arguments = Bundle().apply { putString("BUNDLE_HELP_ITEM", Gson().toJson(helpItem)) } }
    /**
     * requireArguments throws when the fragment was made through the empty constructor and given
     * no arguments.
     */
    private val helpItem get() = Gson().fromJson(requireArguments().getString("BUNDLE_HELP_ITEM"), HelpItem::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        helpItem.bdDocContent.forEach {
            // Inflated with no parent, so the root's layout attributes are not applied; addView
            // gives the row default parameters.
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_help, null)
            val txvHelpTitle = itemView.findViewById<TextView>(R.id.txvHelpTitle)
            val txvHelpContent = itemView.findViewById<TextView>(R.id.txvHelpContent)
            // A title X is shown as 【X】.
            txvHelpTitle.text = "${'【'}${it.bhTitle}${'】'}"
            txvHelpContent.fromHtml(it.bhInfo)
            binding.llHelpItem.addView(itemView)
        }
    }
}
