/*
 * Shows one page of a letter-indexed list, loaded through the view model for this page's type. It
 * lets the user narrow the list by a search word sent over the event bus and jump to a letter from
 * the index bar. Tapping a model entry opens the second step screen. When that screen returns OK,
 * the name it chose is passed back as the host activity's result and the host closes.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.inlineactivityresult.startActivityForResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentModelListBinding
import com.prilelor.newenergyandroid.model.ModelMultiple
import com.prilelor.newenergyandroid.ui.activity.car.ModelListActivity
import com.prilelor.newenergyandroid.ui.activity.car.ModelStepTwoActivity
import com.prilelor.newenergyandroid.ui.adapter.ModelListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.viewmodel.ModelListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.FastIndexBar
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 车型选择
 */
class ModelListFragment() : BaseFragment<FragmentModelListBinding>() {
    // The page index goes in the arguments, as the system makes the page again through the empty
    // constructor.
    constructor(index: Int) : this() { arguments = Bundle().apply { putInt("BUNDLE_INDEX", index) } }
    private val type get() = requireArguments().getInt("BUNDLE_INDEX") + 1
    private lateinit var modelListAdapter: ModelListAdapter

    @BindViewModel
    lateinit var modelListViewModel: ModelListViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModelList()
        // The adapter must already be built by initModelList, because the observer writes into it
        // once the list arrives.
        modelListViewModel.modelList(type)
    }

    override fun dataObserver() {
        super.dataObserver()
        modelListViewModel.modelListLiveData.observe(this) {
            modelListAdapter.setNewInstance(it.toMutableList())
            if (it.isEmpty()) {
                // The empty layout is set only when the loaded list has no items.
                modelListAdapter.setEmptyView(R.layout.view_empty_content)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Filter the current page's models by the search word
        LiveEventBus.get("words", String::class.java).observe(this) {
            // An empty word puts the full list back on every page. It does not return, so the page
            // being shown goes on to filter as well.
            if (it.isEmpty()) {
                modelListAdapter.setNewInstance(modelListViewModel.modelListLiveData.value?.toMutableList())
            }
            // Other pages ignore the word, which means only the page in view is filtered.
            if (type - 1 != (activity as ModelListActivity).currentPage) {
                return@observe
            }
            // Only MODEL items whose brand contains the word are kept, and the source's own LETTER
            // items are dropped. Before a kept model, a LETTER header built from its initial is
            // added unless an equal one is already in the list. For example, Tesla and Toyota with
            // initial T give [T, Tesla, Toyota].
            val temp = ArrayList<ModelMultiple>()
            modelListViewModel.modelListLiveData.value?.forEach { value ->
                if (value.itemType == ModelMultiple.MODEL) {
                    if (value.carDto?.brand?.contains(it) == true) {
                        val letter = ModelMultiple(ModelMultiple.LETTER, value.carDto.initial, null)
                        if (temp.contains(letter).not()) {
                            temp.add(letter)
                        }
                        temp.add(value)
                    }
                }
            }
            modelListAdapter.setNewInstance(temp)
        }
        binding.indexBarLetter.setOnLetterChangeListener(object : FastIndexBar.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                binding.txvLetterTips.text = letter
                binding.txvLetterTips.visibility = View.VISIBLE
                // The list scrolls so that the first item whose letter matches sits at the top,
                // and the return stops after that first match. If no item matches, the list stays
                // where it is.
                modelListAdapter.data.forEachIndexed { index, modelMultiple ->
                    if (modelMultiple.letter != null && modelMultiple.letter == letter) {
                        val manager: LinearLayoutManager = binding.rvModelList.layoutManager as LinearLayoutManager
                        manager.scrollToPositionWithOffset(index, 0)
                        return
                    }
                }
            }

            // The letter tip is shown only while the bar is touched.
            override fun onUp() {
                binding.txvLetterTips.visibility = View.GONE
            }
        })
    }

    /**
     * 加载列表
     */
    private fun initModelList() {
        binding.rvModelList.layoutManager = LinearLayoutManager(binding.rvModelList.context)
        modelListAdapter = ModelListAdapter(ArrayList())
        binding.rvModelList.adapter = modelListAdapter
        modelListAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val model: ModelMultiple = modelListAdapter.data[position]
            // Letter headers do nothing when tapped.
            if (model.itemType == ModelMultiple.MODEL) {
                val bundle = Bundle()
                bundle.putString("BUNDLE_MODEL_NAME", model.carDto?.brand)
                startActivityForResult(Intent(context, ModelStepTwoActivity::class.java).putExtras(bundle), 100) { isOK, data ->
                    if (isOK) {
                        val it = Intent()
                        it.putExtra("BUNDLE_MODEL_NAME", data.getStringExtra("BUNDLE_MODEL_NAME"))
                        // If the fragment is no longer attached, no result is set.
                        activity?.run {
                            setResult(Activity.RESULT_OK, it)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
