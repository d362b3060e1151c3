/*
 * Shows the bank list from the view model, filtered by the search box, and lets a letter index
 * jump to a group. initData attaches the adapter and requests the list. Every list delivery and
 * every text change goes through showBanks. showBanks always rebuilds from the view model's full
 * value, not from what the adapter currently shows. The letter index works on the adapter's
 * current rows, so it only finds letters present in the filtered list.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivitySupportedBankBinding
import com.prilelor.newenergyandroid.model.BankMultiple
import com.prilelor.newenergyandroid.ui.adapter.SupportedBankAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.OpenElectronicWalletViewModel
import com.prilelor.newenergyandroid.widget.FastIndexBar
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 支持的银行：banks grouped by initial letter, with a letter index and a name search.
 */
class SupportedBankActivity : BaseActivity<ActivitySupportedBankBinding>() {

    @BindViewModel
    lateinit var openElectronicWalletViewModel: OpenElectronicWalletViewModel

    /**
     * Starts empty until the view model's list arrives.
     */
    private val supportedBankAdapter = SupportedBankAdapter(emptyList())

    override fun getLayoutId(): Int = R.layout.activity_supported_bank

    override fun onResume() {
        super.onResume()
        // Sets the title on each resume by looking up the toolbar's title view. Nothing happens if
        // that view is not in this layout.
        binding.root.findViewById<TextView>(R.id.txvToolbarTitle)?.text = "支持的银行"
    }

    override fun initData() {
        super.initData()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = supportedBankAdapter
        openElectronicWalletViewModel.getList()
    }

    override fun initListener() {
        super.initListener()
        binding.edtSearch.doAfterTextChanged { showBanks(it?.toString().orEmpty()) }
        binding.indexBarLetter.setOnLetterChangeListener(object : FastIndexBar.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                binding.txvLetterTips.text = letter
                binding.txvLetterTips.visibility = View.VISIBLE
                // Searches the rows currently shown. A letter with no rows under the active filter
                // gives -1, so the tip still appears but the list does not scroll.
                val index = supportedBankAdapter.data.indexOfFirst { it.letter == letter }
                if (index >= 0) {
                    (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                }
            }

            override fun onUp() {
                // Hides the tip when the finger lifts. The scroll position is kept.
                binding.txvLetterTips.visibility = View.GONE
            }
        })
    }

    override fun dataObserver() {
        super.dataObserver()
        openElectronicWalletViewModel.baseBankListLiveData.observe(this) {
            // Re-applies the current search text, so a list that arrives after the user has typed
            // is filtered straight away.
            showBanks(binding.edtSearch.text.toString())
        }
    }

    // A search word keeps the banks whose names contain it, each under its letter header.
    private fun showBanks(word: String) {
        // Null before the first delivery, which gives an empty list and the empty view.
        val all = openElectronicWalletViewModel.baseBankListLiveData.value.orEmpty()
        // With no search word, the rows are shown exactly as delivered, letter rows included.
        val list = if (word.isEmpty()) all.toMutableList() else mutableListOf<BankMultiple>().apply {
            // Only bank rows are tested. The match is case-sensitive, and banks without a
            // shortName are dropped.
            all.filter { it.itemType == BankMultiple.MODEL && it.bank?.shortName?.contains(word) == true }.forEach {
                val letter = BankMultiple(BankMultiple.LETTER, it.bank?.initial, null)
                // Relies on BankMultiple equality to find an earlier header with the same initial.
                // Headers follow the order in which initials first appear. For example, matches
                // [A1, B1, A2] become [A, A1, B, B1, A2], so groups stay together only if the
                // source is already grouped.
                if (!contains(letter)) add(letter)
                add(it)
            }
        }
        supportedBankAdapter.setNewInstance(list)
        // Set only when nothing matches. The adapter shows the empty view only while its data is
        // empty.
        if (list.isEmpty()) supportedBankAdapter.setEmptyView(R.layout.view_empty_content)
    }
}
