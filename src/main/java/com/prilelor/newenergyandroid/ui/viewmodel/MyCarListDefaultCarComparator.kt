/*
 * Comparator applied by MyCarListSuccessHandler. The swapped compareValues arguments reverse the
 * natural order, and any null defaultCar sorts last.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

// Orders cars by defaultCar, descending
class MyCarListDefaultCarComparator: Comparator<MyCar> {
    override fun compare(o1: MyCar, o2: MyCar): Int = compareValues(o2.defaultCar, o1.defaultCar)

}
