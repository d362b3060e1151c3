package com.prilelor.newenergyandroid.model

/**
 * A banner, popup or home icon from the advertising list.
 * @param type 3 video, otherwise image
 * @param num 1 shows a popup at most once a day
 * @param selfIconName name of a bundled drawable used instead of attachmentUrl
 * @param jumpType 1 web page 2 mini program 3 app module (read by navigateToActivityByAd)
 */
data class AdItem(
    val id: String? = null,
    val advApaceId: String = "",
    val bannerType: String? = null,
    val type: Int? = null,
    val num: Int? = null,
    val iconName: String? = null,
    val selfIconName: String? = null,
    val attachmentUrl: String? = null,
    val videoAttachmentUrl: String? = null,
    val jumpType: Int? = null,
    val jumpUrl: String? = null,
    val verifyType: Int? = null,
    val miniProgramId: String? = null,
    val miniUrl: String? = null,
    val miniProgramVersion: Int? = null,
    val inAppCode: String? = null,
    val paramsValue: String? = null,
    val popupFlag: Boolean = false
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<AdItem>(AdItem::class.java)
}
