/*
 * Passes each entry's powerType, hasAdapter and maxElectricCurrent to MMKVHelper.setNicCurrentMax,
 * in list order; a null list stores nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NicCurrentSet2
import com.prilelor.newenergyandroid.utils.MMKVHelper

object NicCurrentListSuccess : (List<NicCurrentSet2>?) -> Unit {
    override fun invoke(data: List<NicCurrentSet2>?) {
        data?.forEach {
            MMKVHelper.setNicCurrentMax(it.powerType, it.hasAdapter, it.maxElectricCurrent)
        }
    }
}
