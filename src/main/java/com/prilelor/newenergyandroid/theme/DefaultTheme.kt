/*
 * Supplies the light skin as a ParentTheme, identified by id 0, mapping each UI slot to white,
 * gray, black, blue-light or yellow resources. As in BlackTheme, the @ColorInt methods resolve
 * through ContextCompat.getColor with the passed Context, whereas the @ColorRes and @DrawableRes
 * methods hand back raw R ids for the caller to resolve. Icon methods return ordered lists of
 * drawable ids, and the card shadow colors come from hex literals. Apart from the isSave value
 * from the constructor the class keeps no state, so any two instances answer every method alike.
 */
package com.prilelor.newenergyandroid.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.R

/**
 * isSave is nullable and defaults to true; it is only reported back through isSave().
 */
class DefaultTheme(private val isSave: Boolean? = true) : ParentTheme {

    /**
     * Fixed identifier for this skin; BlackTheme returns 1 from the same method.
     */
    override fun id(): Int {
        return 0
    }

    override fun isSave(): Boolean? {
        return isSave
    }

    override fun statusBarDarkFont(context: Context): Boolean {
        // Returns true, asking for dark status bar icons because the bar from viewStatusBarColor is
        // colorWhite.
        return true
    }

    override fun viewStatusBarColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 页面背景
     */
    override fun pageBackground(context: Context): Drawable? {
        // ContextCompat.getDrawable can return null, hence the Drawable? return type.
        return ContextCompat.getDrawable(context, R.drawable.skin0_device_main_bg)
    }

    /**
     * 页面背景色
     */
    override fun activityBackgroundColor(context: Context): Int {
        // Resolved page color; pageBackground supplies the matching drawable separately.
        return ContextCompat.getColor(context, R.color.bg_ele_price_ping)
    }

    /**
     * 顶部标题字体颜色
     */
    override fun activityTitleTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.home_top_tab_home)
    }

    /**
     * 顶部标题底部线条颜色
     */
    override fun activityTitleBottomLineColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.bg_blue_light_2)
    }

    /**
     * 内容字体颜色
     */
    override fun activityTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_black_5)
    }

    /**
     * 内容副标题字体颜色
     */
    override fun activitySubTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_gray_2)
    }

    /**
     * 内容输入框字体颜色
     */
    override fun activityHintTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_gray_3)
    }

    /**
     * 确认文字颜色
     */
    override fun activityOkTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_yellow_6)
    }

    /**
     * 内容项上边线颜色
     */
    override fun contentTopLineColor(context: Context): Int {
        // bg_blue_light_1 also backs itemBackgroundColor, buttonResetBackground and
        // buttonDelBackground, so editing that resource changes all four slots.
        return ContextCompat.getColor(context, R.color.bg_blue_light_1)
    }

    override fun itemBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.bg_blue_light_1)
    }

    /**
     * 对话框单独背景
     */
    override fun dialogBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * picker对话框头部颜色
     */
    override fun pickerViewTitleBgColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * picker对话框主体颜色
     */
    override fun pickerViewBgColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 对话框开始色
     */
    override fun dialogStartColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 对话框结束色
     */
    override fun dialogEndColor(context: Context): Int {
        // Start and end are both colorWhite, so the TOP_BOTTOM gradient renders as flat white.
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 对话框渐变色开始结束位置
     */
    override fun dialogColorOrientation(context: Context): String {
        // Matches the GradientDrawable.Orientation.TOP_BOTTOM constant name, the same value
        // BlackTheme returns.
        return "TOP_BOTTOM"
    }

    /**
     * 提交按钮字体颜色
     */
    override fun buttonSubmitTextColor(context: Context): Int {
        TODO("Not yet implemented")
    }

    /**
     * 提交按钮背景
     */
    override fun buttonSubmitBackground(context: Context): Int {
        TODO("Not yet implemented")
    }

    /**
     * 重置按钮背景
     */
    override fun buttonResetBackground(context: Context): Int {
        // Resolved ARGB value, whereas buttonDelBackground below returns the raw id of the same
        // bg_blue_light_1 resource.
        return ContextCompat.getColor(context, R.color.bg_blue_light_1)
    }

    /**
     * 删除按钮背景
     */
    override fun buttonDelBackground(context: Context): Int {
        // Raw R.color id per @ColorRes; the caller resolves it before drawing.
        return R.color.bg_blue_light_1
    }

    /**
     * 删除按钮字体颜色
     */
    override fun buttonDelTextColor(context: Context): Int {
        // Raw id again, so a caller passing this straight to a method expecting an ARGB int would
        // get the id number as a color.
        return R.color.text_pile_fast_new
    }

    /**
     * 重置按钮字体颜色
     */
    override fun buttonResetTextColor(context: Context): Int {
        return R.color.text_black_2
    }

    /**
     * 按钮描边背景
     */
    override fun buttonStrokeBackground(context: Context): Int {
        return R.color.bg_blue_light_4
    }

    /**
     * 按钮描边文字颜色
     */
    override fun buttonStrokeTextColor(context: Context): Int {
        return R.color.text_yellow_6
    }

    /**
     * 蓝牙状态图标
     */
    override fun loadDetailDataBle(context: Context): List<Int> {
        // Two entries, positions 0 and 1, taken from drawables where BlackTheme uses mipmaps.
        return listOf(
            R.drawable.ble_c_0,
            R.drawable.ble_c_1
        )
    }

    /**
     * 加载底部导航栏背景
     */
    override fun bottomNavigationBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 加载底部导航栏文字选中颜色
     */
    override fun bottomNavigationItemTextColor(context: Context): ColorStateList {
        // Single-color list from ColorStateList.valueOf, so every item state shows text_black_4.
        return ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.text_black_4
            )
        )
    }

    /**
     * 加载底部导航栏图标不同状态颜色
     */
    override fun bottomNavigationItemIconTintList(context: Context): ColorStateList {
        // Icons are tinted with the same text_black_4 as the item text, in every state.
        return ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.text_black_4
            )
        )
    }

    override fun bottomNavigationLineColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorGrayLight)
    }

    /**
     * 卡片阴影背景颜色
     */
    override fun shadowDrawableBackgroundColor(context: Context): Int {
        // Opaque white, matching the white dialog and picker colors of this skin.
        return Color.parseColor("#FFFFFF")
    }

    /**
     * 卡片阴影颜色
     */
    override fun shadowDrawableColor(context: Context): Int {
        // Read as #AARRGGBB, so the alpha is 0x0A = 10 of 255, about 4% opacity over 0C1D42.
        return Color.parseColor("#0A0C1D42")
    }

    /**
     * wifi状态图标
     */
    override fun loadDetailDataWifiStrength(context: Context): List<Int> {
        // Four wifi icons in fixed order, positions 0 to 3.
        return listOf(
            R.drawable.wifi_c_0,
            R.drawable.wifi_c_1,
            R.drawable.wifi_c_2,
            R.drawable.wifi_c_3
        )
    }

    /**
     * 4G状态图标
     */
    override fun loadDetailData4GStrength(context: Context): List<Int> {
        // Five network icons in fixed order, positions 0 to 4.
        return listOf(
            R.drawable.network_c_0,
            R.drawable.network_c_1,
            R.drawable.network_c_2,
            R.drawable.network_c_3,
            R.drawable.network_c_4
        )
    }

    /**
     * 设备列表左上标题
     */
    override fun txvDeviceTitleTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_black_1)
    }

    /**
     * 设备列表无网络提醒背景色
     */
    override fun txvNoNetworkNoticeBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_no_network_notice_background)
    }

    override fun activityImageRes(context: Context): Int {
        return R.drawable.list_mode
    }

    override fun activitySubTextColorRes(context: Context): Int {
        return R.color.text_gray_2
    }

    override fun activityTextColorRes(context: Context): Int {
        // Raw id of text_black_5, the resource activityTextColor resolves, so both report one
        // color.
        return R.color.text_black_5
    }

    /**
     * 主页左上图标
     */
    override fun imvActionListImageRes(context: Context): Int {
        return R.mipmap.skin1_menu_left
    }

    /**
     * 主页右上图标
     */
    override fun imvSearchImageRes(context: Context): Int {
        return R.mipmap.skin1_menu_right
    }

    /**
     * 主页个人中心
     */
    override fun linePersonalTopTab(context: Context): Int {
        return R.drawable.home_top_tab_home
    }

}
