/*
 * Passes the latest-contents data to the repository's listCategory request and returns its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LatestContentsDataRO

suspend fun requestListCategory(model: PersonalIndexViewModel, latest: LatestContentsDataRO) =
    model.repository.listCategory(latest)
