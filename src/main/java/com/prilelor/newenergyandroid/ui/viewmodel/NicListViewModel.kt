/*
 * Loads aggregated earnings and the personal pile list from the repository and posts them to
 * LiveData for observers. The pile list is normalized, cached through MMKVHelper on success, and
 * served from that cache when the request throws.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NicEarning
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class NicListViewModel : MyBaseViewModel<HttpRepository>() {
    val pileListLiveData = MutableLiveData<Resource<List<PersonalPile>>>()

    fun nicProfit() {
        quickLaunch {
            request {
                repository.nicProfit()
            }
            onSuccess {
                nicProfitLiveData.postValue(it)
            }
        }
    }

    fun personalPileList() {
        quickLaunch {
            request {
                repository.personalPileList()
            }
            onSuccess {
                val list = arrayListOf<PersonalPile>()
                // A null response skips this loop, so an empty list is still posted as success and
                // cached.
                it?.onEach { element ->
                    // MAC 地址字节顺序反转回来
                    if (element.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                        // For PT_HMS_UNPACK piles the colon-separated octets are reversed, so
                        // "01:02:03" becomes "03:02:01"; other protocols keep their address as
                        // received.
                        val mutableList = element.macAddress.split(":").toMutableList()
                        mutableList.reverse()
                        element.macAddress = mutableList.joinToString(":")
                    }
                    list.add(element)
                }
                pileListLiveData.postValue(Resource.success(list))
                // The cache written here is what the exception branch reads back.
                MMKVHelper.setNicList(list)
            }
            onException {
                val nicList = MMKVHelper.getNicList()
                // An empty cache counts as no fallback, so the parsed error message is posted
                // instead.
                if (nicList.isNotEmpty()) {
                    pileListLiveData.postValue(Resource.success(nicList))
                } else {
                    val msg = parseHttpException(it, false)
                    pileListLiveData.postValue(Resource.failure(msg))
                }
            }
        }
    }

    /**
     * 聚合列表收益
     */
    val nicProfitLiveData = MutableLiveData<NicEarning>()
}
