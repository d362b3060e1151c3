/*
 * Renders a mixed list in which each BankMultiple is either a letter header or a bank row, chosen
 * by its itemType. The init block ties each type constant to its own layout, and convert fills
 * only the views that layout holds. Letter rows get text alone, while bank rows load the bank
 * picture through Glide and show the short name.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.BankMultiple

/**
 *  @class   SupportedBankAdapter
 */
class SupportedBankAdapter(data: List<BankMultiple>) :
    BaseMultiItemQuickAdapter<BankMultiple, BaseViewHolder>(data.toMutableList()) {

    /**
     * Each type constant is paired with a layout here so the base adapter can inflate the right
     * view per row.
     */
    init {
        addItemType(BankMultiple.LETTER, R.layout.item_letter_support_bank)
        addItemType(BankMultiple.MODEL, R.layout.item_support_bank)
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BankMultiple) {

        when (item.itemType) {
            BankMultiple.LETTER -> {
                holder.setText(R.id.txvLetter, item.letter)
            }

            BankMultiple.MODEL -> {
                val imageView = holder.getView<ImageView>(R.id.imvModelIcon)
                // A missing bank or picture URL ends on the error drawable, which is the same
                // launcher icon as the placeholder.
                Glide.with(CustomApplication.inst)
                    .load(item.bank?.bankPic)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(imageView)
                holder.setText(R.id.txvModelName, item.bank?.shortName)
            }
        }
    }
}
