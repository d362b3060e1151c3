/*
 * Generic page of results: list holds this page's items of type T. The other fields carry the page
 * number, page size, totals, row range and navigation flags and page numbers.
 */
package com.prilelor.newenergyandroid.model

data class BasePageResponse<T> (
    val endRow: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val list: List<T>,
    val navigateFirstPage: Int,
    val navigateLastPage: Int,
    val navigatePages: Int,
    val navigatepageNums: List<Int>,
    val nextPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val prePage: Int,
    val size: Int,
    val startRow: Int,
    val total: Int,
)
