/*
 * Shows the user's IC cards in a swipe-to-refresh list and lets them delete a card or open the
 * add-card screen. Every list load goes through findICCardList, on resume and on pull-to-refresh,
 * and lands in the single cardListLiveData observer, which replaces the adapter data and stops the
 * refresh spinner. A delete passes the row's bindPhoneId to the view model, and nothing here
 * reloads the list afterwards.
 */
package com.prilelor.newenergyandroid.ui.activity.iccard

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyIcCardListBinding
import com.prilelor.newenergyandroid.ui.adapter.MyICCardAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyICCardListViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * The user's IC cards (Mine tab, card management): the list from MyICCardListViewModel, a swipe
 * row's delete unbinds the card, the add button opens AddICCardActivity; the list reloads on resume.
 */
class MyICCardListActivity : BaseActivity<ActivityMyIcCardListBinding>() {

    @BindViewModel
    lateinit var myICCardListViewModel: MyICCardListViewModel

    private val cardAdapter = MyICCardAdapter()

    override fun getLayoutId(): Int = R.layout.activity_my_ic_card_list

    override fun initView() {
        super.initView()
        binding.rvICCardList.layoutManager = LinearLayoutManager(this)
        // Taps on a row's delete view reach the child-click listener only because that view id is
        // registered here.
        cardAdapter.addChildClickViewIds(R.id.txvDeleteMyCard)
        cardAdapter.setOnItemChildClickListener { _, _, position ->
            myICCardListViewModel.delICCard(cardAdapter.data[position].bindPhoneId)
        }
        binding.rvICCardList.adapter = cardAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.btnAddIC.setOnClickListener {
            startActivity(Intent(this, AddICCardActivity::class.java).putExtra("BUNDLE_IC_ADD_NEW", true))
        }
        binding.srlRefresh.setOnRefreshListener { myICCardListViewModel.findICCardList() }
    }

    override fun dataObserver() {
        super.dataObserver()
        // A null result is passed on to setNewInstance as null.
        myICCardListViewModel.cardListLiveData.observe(this) {
            binding.srlRefresh.isRefreshing = false
            cardAdapter.setNewInstance(it?.toMutableList())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on each return from AddICCardActivity, so a newly added card
        // appears without a manual refresh.
        myICCardListViewModel.findICCardList()
    }
}
