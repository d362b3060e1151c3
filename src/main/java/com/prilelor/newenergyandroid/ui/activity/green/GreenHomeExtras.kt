/*
 * Extension entry points on GreenHomeActivity. Each one is a single-line suspend wrapper that
 * either wraps the activity in a helper object and runs it, or calls an activity method directly.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew

// The follow-up steps GreenHomeActivity launches after its results, joined to the split-out helpers.
suspend fun GreenHomeActivity.loadHomeExtras() = ResetScrollAndHideLoading(this).run()

suspend fun GreenHomeActivity.refreshHomeExtras() = HideLoadingIndicator(this).run()

suspend fun GreenHomeActivity.loadStationExtras(resource: Resource<BasePageResponse<GreenStationIntegral>>) =
    StationIntegralPageLoader(resource, this).run()

/**
 * The unchecked cast turns Resource<out List<StationItemNew>?> into Resource<List<StationItemNew>>
 * with no runtime check, so a null list inside still reaches StationListLoader.
 */
@Suppress("UNCHECKED_CAST")
suspend fun GreenHomeActivity.loadStationListExtras(resource: Resource<out List<StationItemNew>?>) =
    StationListLoader(resource as Resource<List<StationItemNew>>, this).run()

suspend fun GreenHomeActivity.refreshOnEvent() = refreshGreenActivityInfo()

suspend fun fadeAndMoveAnimationEnd(view: View, activity: GreenHomeActivity) = activity.fadeAndMoveAnimation(view)
