/*
 * Every field is nullable and defaults to null, so callers can build it by naming only the fields
 * they set.
 */
package com.prilelor.newenergyandroid.model

data class UpdatePersonalInfoRO (
    val birthday:String? = null,
    val city:String? = null,
    val email:String? = null,
    val logoDTO:LogoDTO? = null,
    val name:String? = null,
    val nickname:String? = null,
    val phone:String? = null,
    val sex:String? = null
    )
