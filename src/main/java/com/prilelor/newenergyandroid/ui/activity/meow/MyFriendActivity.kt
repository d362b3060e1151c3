/*
 * Shows the user's friend list in a RecyclerView and reloads it from the view model each time the
 * screen resumes or the user pulls to refresh. Before every friendList() call the swipe indicator
 * is switched on. The LiveData observer switches it off once any result arrives, whether or not it
 * succeeded. A successful result replaces the adapter's whole list and updates the count text. An
 * empty list also gets an inflated empty view.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyFriendBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.ui.adapter.MyFriendAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyFriendViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.widget.ThemeLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class MyFriendActivity:BaseActivity<ActivityMyFriendBinding>() {

        /**
         * Never assigned in this class, so it must be set before onResume or dataObserver uses it.
         */
        @BindViewModel
        lateinit var myFriendViewModel:MyFriendViewModel
        private lateinit var myFriendAdapter:MyFriendAdapter
        override fun getToolbarTitleId(): Int = R.string.title_my_friend

        override fun getLayoutId(): Int = R.layout.activity_my_friend

        override fun onResume() {
                super.onResume()
                // Runs on the first show and on every return to the screen, so the list is fetched
                // again each time.
                binding.swipeRefreshLayout.isRefreshing=true
                myFriendViewModel.friendList()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                binding.rvMyFriend.layoutManager= LinearLayoutManager(this)
                myFriendAdapter= MyFriendAdapter().apply {
                        // Only the load-more view is swapped for the themed one; no load-more
                        // listener is set here.
                        loadMoreModule.loadMoreView= ThemeLoadMoreView()
                }
                binding.rvMyFriend.adapter=myFriendAdapter
                ShadowDrawable.setShadowDrawable(binding.rlTopLayout, Color.parseColor("#FFFFFF"), 1.dp2px,
                        Color.parseColor("#0A0C1D42"),5.dp2px, 2.dp2px,4.dp2px)
        }

        override fun initListener() {
                super.initListener()

                binding.swipeRefreshLayout.setOnRefreshListener {
                        binding.swipeRefreshLayout.isRefreshing=true
                        myFriendViewModel.friendList()
                }

        }

        override fun dataObserver() {
                super.dataObserver()
                myFriendViewModel.myFriendLiveData.observe(this){
                        if (it.isSuccess){
                                // When data is null, isEmpty()==true is false, so a null list
                                // takes the else branch and gets no empty view.
                                if (it.data?.isEmpty()==true){
                                        myFriendAdapter.setNewInstance(it.data?.toMutableList())
                                        showEmptyNicView()
                                }else{
                                        myFriendAdapter.setNewInstance(it.data?.toMutableList())
                                }
                                // Shows the size of the new list, for example "3" for three
                                // friends.
                                binding.txvNumber.text=it.data?.size.toString()
                        }
                        // Also runs for failed results, so the spinner stops even when nothing was
                        // loaded.
                        if (binding.swipeRefreshLayout.isRefreshing)
                                binding.swipeRefreshLayout.isRefreshing=false
                }
        }

        private fun showEmptyNicView() {
                val inflate = LayoutInflater.from(this)
                // A new empty view is built on every empty result and then handed to the adapter.
                inflate.inflate(R.layout.view_empty_content, null).apply {
                        findViewById<TextView>(R.id.txvEmptyTitle).apply {
                                toDrawableTop(R.mipmap.no_friend_data)
                                setText("暂时没有拉新信息哦")
                        }
                        myFriendAdapter.setEmptyView(this)
                }

        }
}
