// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view

import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions

/** Up to three linked columns: column 2 lists options2Items[o1], column 3 options3Items[o1][o2]. */
class OptionsPickerView<T>(options: PickerOptions) : BasePickerView(options, "optionspicker") {
    private var items1: List<T> = emptyList()
    private var items2: List<List<T>>? = null
    private var items3: List<List<List<T>>>? = null
    private val wheel1 = wheel()
    private val wheel2 = wheel()
    private val wheel3 = wheel()

    init {
        val onChange = NumberPicker.OnValueChangeListener { picker, _, _ ->
            when (picker) {
                wheel1 -> refresh(wheel1.value, 0, 0)
                wheel2 -> refresh(wheel1.value, wheel2.value, 0)
            }
            options.optionsSelectChangeListener?.onOptionsSelectChanged(wheel1.value, wheel2.value, wheel3.value)
        }
        listOf(wheel1, wheel2, wheel3).forEach { it.setOnValueChangedListener(onChange) }
        refresh(0, 0, 0)
    }

    fun setPicker(options1Items: List<T>) = setPicker(options1Items, null, null)

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>?) = setPicker(options1Items, options2Items, null)

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>?, options3Items: List<List<List<T>>>?) {
        items1 = options1Items
        items2 = options2Items
        items3 = options3Items
        refresh(0, 0, 0)
    }

    fun setSelectOptions(option1: Int) = refresh(option1, 0, 0)

    fun setSelectOptions(option1: Int, option2: Int) = refresh(option1, option2, 0)

    fun setSelectOptions(option1: Int, option2: Int, option3: Int) = refresh(option1, option2, option3)

    private fun refresh(option1: Int, option2: Int, option3: Int) {
        wheel1.showItems(items1, option1)
        wheel2.showItems(items2?.let { it.getOrNull(wheel1.value).orEmpty() }, option2)
        wheel3.showItems(items3?.let { it.getOrNull(wheel1.value)?.getOrNull(wheel2.value).orEmpty() }, option3)
    }

    /** null hides the column; an empty list leaves a blank one. */
    private fun NumberPicker.showItems(items: List<*>?, selected: Int) {
        visibility = when {
            items == null -> View.GONE
            items.isEmpty() -> View.INVISIBLE
            else -> View.VISIBLE
        }
        displayedValues = null
        minValue = 0
        maxValue = ((items?.size ?: 0) - 1).coerceAtLeast(0)
        // Labels come from toString() only; the library shows getPickerViewText() for items that
        // implement IPickerViewData, so such items read differently here.
        displayedValues = if (items.isNullOrEmpty()) arrayOf("") else Array(items.size) { items[it].toString() }
        value = selected.coerceIn(0, maxValue)
    }

    override fun returnData(submit: View) {
        options.optionsSelectListener?.onOptionsSelect(wheel1.value, wheel2.value, wheel3.value, submit)
    }
}
