/*
 * Holds one car's details as an immutable data class, with equality, copy and toString generated
 * from its fields, and model data nested in CarDto.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only brand, model and identifyStatus are nullable; identifyStatus becomes 0 when a constructor
 * call leaves it out.
 */
data class DetailCarRsp(
    val id:String,
    val modelId:String,
    val brand:String?,
    val model:String?,
    val plateNumber:String,
    val modelType:Int,
    val defaultCar:Int,
    val vinCode:String,
    val licenseVinCode:String,
    val identifyStatus:Int?=0,
    val engineCode:String,
    val licenseId:String,
    val imgUrl:String,
    val carUseType:Int,
    val carModelInfo:CarDto,
    val identifyReasonStr:String,
    val series: String,
    val belongType:Int,
)
