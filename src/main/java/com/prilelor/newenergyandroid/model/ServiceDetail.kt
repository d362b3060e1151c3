/*
 * Data holder with nullable fields; every field except questionCategoryList defaults to null, so
 * callers must always pass that list.
 */
package com.prilelor.newenergyandroid.model

data class ServiceDetail(
    val contextType: String? = null,
    val id: String? = null,
    val questionCategoryIds: String? = null,
    val serivceName: String? = null,
    val serivcePhone: String? = null,
    val stationId: String? = null,
    val questionCategoryList: List<QuestionCategory>?
) {

}
