/*
 * Carries one nullable integer, carUseType, and null is an allowed value.
 */
package com.prilelor.newenergyandroid.model

data class SetNonOperationalVehiclesRO(
    val carUseType:Int?,


    )
