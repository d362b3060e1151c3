/*
 * Models one question entry with its title, details, category id, counts and sort order. Every
 * field is a nullable String that defaults to null, so the object can be built from partial data.
 */
package com.prilelor.newenergyandroid.model

data class QuestionCategory(
    /**
     * 反对人次
     */
    val againstNumber: String?= null,
    /**
     * 浏览人次
     */
    val browseNumber: String?= null,
    /**
     * 发布时间:yyyy-MM-dd HH:mm:ss
     */
    val createTime: String?= null,
    /**
     * 赞同人次
     */
    val endorseNumber: String?= null,
    /**
     * 问题id
     */
    val id: String?= null,
    /**
     * 问题分类id
     */
    val questionCategoryId: String?= null,
    /**
     * 问题详情
     */
    val questionDetails: String?= null,
    /**
     * 问题标题
     */
    val questionTitle: String?= null,
    /**
     * 排序
     */
    val sort: String?= null)
