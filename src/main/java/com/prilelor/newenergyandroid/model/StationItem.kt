/*
 * Carries one station's fields as an immutable data class and, through ClusterItem, gives the
 * clustering code a map position built from its latitude and longitude.
 */
package com.prilelor.newenergyandroid.model

import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.cluster.ClusterItem

/**
 * 站点信息
 */
data class StationItem(
    val carriyType: String,
    val cityDistance: Double,
    val evaluationGrade: Double,
    val isCollect: Boolean,
    val isPromotion: Boolean,
    val latestChargeTime: String,
    val latitude: Double,
    val logo: Logo?,
    val longitude: Double,
    val myDistance: Double,
    val pileId: String,
    val pileNum: PileNum,
    val stationId: String,
    val stationName: String,
    val stationParamList: List<String>?,
    val stationPriceList: List<StationPrice>,
    val carrierName: String,
    val carrierId: String,
    val carrierSimpleName: String?,
    val carrierAttachmentDTO: Attachment?,
    val carrierLogoURL: String?,
    val stationActivityCategory: String?,
    val supportTest: Boolean,
    val testPlanCount: Int,
    val testPrice: Double,
    val parkFeeRemark: String?
) : ClusterItem {
    /**
     * Builds a new LatLng from latitude first, then longitude, on each call, matching LatLng's
     * argument order; swapping the two arguments would put the item at the wrong coordinates.
     */
    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }
}
