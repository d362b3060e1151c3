/*
 * Fetches the bank list from the repository, tags each bank with the uppercase first letter of its
 * short name's pinyin, sorts the banks with the comparator, and publishes a flat list in which a
 * LETTER header comes before each run of banks that share an initial. getList drives the whole
 * flow through the request, success and exception callbacks of quickLaunch.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BankMultiple
import com.prilelor.newenergyandroid.model.BaseBankRsp
import com.prilelor.newenergyandroid.utils.PinyinBankComparator
import java.util.Collections
import java.util.Locale

class OpenElectronicWalletViewModel : MyBaseViewModel<HttpRepository>() {

    private val comparator: PinyinBankComparator = PinyinBankComparator()
    val baseBankListLiveData = MutableLiveData<List<BankMultiple>>()

    fun getList() {
        quickLaunch<List<BaseBankRsp>> {
            request { repository.bankByGs("") }

            onSuccess { baseBankList ->

                if (baseBankList != null && baseBankList.isEmpty()) {

                    // An empty result still posts an empty list, so observers clear their view
                    // instead of keeping stale data.
                    baseBankListLiveData.postValue(emptyList())

                    return@onSuccess
                }

                if (baseBankList != null) {
                    for (i in baseBankList.indices) {
                        val pinyin = PinyinBankComparator().getPingYin(baseBankList[i].shortName)
                        // Keeps only the first pinyin character, uppercased, as the grouping
                        // initial.
                        val sortStr = pinyin.substring(0, 1).uppercase(Locale.getDefault())
                        baseBankList[i].initial = sortStr
                    }
                }

                // Sorting has to come after the initials are set, because the header loop below
                // relies on equal initials being adjacent.
                Collections.sort(baseBankList, comparator)

                val mOriginalDataList: MutableList<BankMultiple> = ArrayList()

                var stickyHeadTxt = ""

                // For example, the sorted initials A, A, B give the list A header, bank, bank, B
                // header, bank.
                baseBankList?.forEach { item ->
                    // Insert a letter header whenever the initial changes
                    if (stickyHeadTxt != item.initial) {
                        mOriginalDataList.add(
                            BankMultiple(
                                BankMultiple.LETTER, item.initial, null
                            )
                        )
                        stickyHeadTxt = item.initial.toString()
                    }
                    mOriginalDataList.add(
                        BankMultiple(
                            BankMultiple.MODEL, null, item
                        )
                    )
                    baseBankListLiveData.postValue(mOriginalDataList)
                }
            }

            onException {
                parseHttpException(it)
            }
        }


    }
}
