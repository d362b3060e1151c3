/*
 * Supplies the dark skin of the app as a ParentTheme, with id 1 telling it apart from
 * DefaultTheme's 0. Each method maps one UI slot to a fixed skin1 or shared resource. The
 * @ColorInt methods resolve the color at once through ContextCompat.getColor on the given Context,
 * while the @ColorRes and @DrawableRes methods return raw R ids for the caller to resolve. Icon
 * methods return ordered lists of mipmap ids, and the two card shadow colors are parsed from hex
 * literals. The only state is the isSave value passed to the constructor.
 */
package com.prilelor.newenergyandroid.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.R

/**
 * isSave is nullable and defaults to true; the class only hands it back through isSave() and does
 * not read it anywhere else.
 */
class BlackTheme(private val isSave: Boolean? = true) : ParentTheme {

    /**
     * Fixed identifier for this skin; DefaultTheme returns 0 from the same method.
     */
    override fun id(): Int {
        return 1
    }

    override fun isSave(): Boolean? {
        return isSave
    }

    override fun statusBarDarkFont(context: Context): Boolean {
        // Returns false, so status bar icons are not drawn dark. They sit over the skin1_endColor
        // bar from viewStatusBarColor, whereas DefaultTheme returns true for its white bar.
        return false
    }

    /**
     * skin1_endColor is also used by activityBackgroundColor, activityTitleBottomLineColor and
     * dialogEndColor, so the status bar, page, title line and dialog bottom share one color.
     */
    override fun viewStatusBarColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_endColor)
    }

    /**
     * 页面背景
     */
    override fun pageBackground(context: Context): Drawable? {
        // ContextCompat.getDrawable can return null, which is why the return type is Drawable?.
        return ContextCompat.getDrawable(context, R.drawable.skin1_device_main_bg)
    }

    /**
     * 页面背景色
     */
    override fun activityBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_endColor)
    }

    /**
     * 顶部标题字体颜色
     */
    override fun activityTitleTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 顶部标题底部线条颜色
     */
    override fun activityTitleBottomLineColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_endColor)
    }

    /**
     * 内容字体颜色
     */
    override fun activityTextColor(context: Context): Int {
        // Resolves text_gray_light_1, the same resource whose raw id activityTextColorRes returns,
        // so the two methods give one color.
        return ContextCompat.getColor(context, R.color.text_gray_light_1)
    }

    /**
     * 内容副标题字体颜色
     */
    override fun activitySubTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_text_color3)
    }

    /**
     * 内容输入框字体颜色
     */
    override fun activityHintTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_gray_1)
    }

    /**
     * 确认文字颜色
     */
    override fun activityOkTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_yellow_4)
    }

    /**
     * 内容项上边线颜色
     */
    override fun contentTopLineColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_text_color9)
    }

    /**
     * skin1_item_bg is shared with both picker colors and the bottom navigation line, so changing
     * that resource recolors all four.
     */
    override fun itemBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_item_bg)
    }

    /**
     * 对话框单独背景
     */
    override fun dialogBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_text_color4)
    }

    /**
     * picker对话框头部颜色
     */
    override fun pickerViewTitleBgColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_item_bg)
    }

    /**
     * picker对话框主体颜色
     */
    override fun pickerViewBgColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_item_bg)
    }

    /**
     * 对话框开始色
     */
    override fun dialogStartColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_text_color4)
    }

    /**
     * 对话框结束色
     */
    override fun dialogEndColor(context: Context): Int {
        // Start and end differ (skin1_text_color4 to skin1_endColor), so the dialog shows a real
        // gradient, unlike DefaultTheme where both ends are white.
        return ContextCompat.getColor(context, R.color.skin1_endColor)
    }

    /**
     * 对话框渐变色开始结束位置
     */
    override fun dialogColorOrientation(context: Context): String {
        // The string matches the name of GradientDrawable.Orientation.TOP_BOTTOM, so
        // Orientation.valueOf can turn it into that enum; any other spelling would make valueOf
        // throw IllegalArgumentException.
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
        // Declared @ColorInt, so unlike the delete and reset text methods below it returns a
        // resolved ARGB value, not a resource id.
        return ContextCompat.getColor(context, R.color.text_gray_1)
    }

    /**
     * 删除按钮背景
     */
    override fun buttonDelBackground(context: Context): Int {
        // Returns the R.color id itself, as the @ColorRes contract asks; the caller must resolve
        // it, for example with ContextCompat.getColor, before using it as a color.
        return R.color.skin1_no_network_notice_background
    }

    /**
     * 删除按钮字体颜色
     */
    override fun buttonDelTextColor(context: Context): Int {
        return R.color.text_gray_light_1
    }

    /**
     * 重置按钮字体颜色
     */
    override fun buttonResetTextColor(context: Context): Int {
        return R.color.bg_gray_1
    }

    /**
     * 按钮描边背景
     */
    override fun buttonStrokeBackground(context: Context): Int {
        // Background and text of the stroked button both use text_yellow_4, the same resource
        // activityOkTextColor resolves.
        return R.color.text_yellow_4
    }

    /**
     * 按钮描边文字颜色
     */
    override fun buttonStrokeTextColor(context: Context): Int {
        return R.color.text_yellow_4
    }

    /**
     * 蓝牙状态图标
     */
    override fun loadDetailDataBle(context: Context): List<Int> {
        // Two Bluetooth icons in fixed order, so the valid positions are 0 and 1; the wifi list
        // has four entries and the 4G list five.
        return listOf(
            R.mipmap.skin1_ble_c_0,
            R.mipmap.skin1_ble_c_1
        )
    }

    /**
     * 加载底部导航栏背景
     */
    override fun bottomNavigationBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_bottom_nav)
    }

    /**
     * 加载底部导航栏文字选中颜色
     */
    override fun bottomNavigationItemTextColor(context: Context): ColorStateList {
        // ColorStateList.valueOf builds a single-color list, so selected and unselected items both
        // get text_gray_2.
        return ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.text_gray_2
            )
        )
    }

    /**
     * 加载底部导航栏图标不同状态颜色
     */
    override fun bottomNavigationItemIconTintList(context: Context): ColorStateList {
        // Again a single-state list: every icon state is tinted colorWhite.
        return ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.colorWhite
            )
        )
    }

    override fun bottomNavigationLineColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_item_bg)
    }

    /**
     * 卡片阴影背景颜色
     */
    override fun shadowDrawableBackgroundColor(context: Context): Int {
        // Six hex digits give a fully opaque color; parseColor throws IllegalArgumentException on
        // a malformed string.
        return Color.parseColor("#1F1F1F")
    }

    /**
     * 卡片阴影颜色
     */
    override fun shadowDrawableColor(context: Context): Int {
        // Eight hex digits are read as #AARRGGBB, so the alpha is 0x99 = 153 of 255, roughly 60%
        // opacity over 5F6366.
        return Color.parseColor("#995F6366")
    }

    /**
     * wifi状态图标
     */
    override fun loadDetailDataWifiStrength(context: Context): List<Int> {
        // Four wifi icons in fixed order, positions 0 to 3.
        return listOf(
            R.mipmap.skin1_wifi_c_0,
            R.mipmap.skin1_wifi_c_1,
            R.mipmap.skin1_wifi_c_2,
            R.mipmap.skin1_wifi_c_3
        )
    }

    /**
     * 4G状态图标
     */
    override fun loadDetailData4GStrength(context: Context): List<Int> {
        // Five network icons in fixed order, positions 0 to 4.
        return listOf(
            R.mipmap.skin1_network_c_0,
            R.mipmap.skin1_network_c_1,
            R.mipmap.skin1_network_c_2,
            R.mipmap.skin1_network_c_3,
            R.mipmap.skin1_network_c_4
        )
    }

    /**
     * 设备列表左上标题
     */
    override fun txvDeviceTitleTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.colorWhite)
    }

    /**
     * 设备列表无网络提醒背景色
     */
    override fun txvNoNetworkNoticeBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.skin1_no_network_notice_background)
    }

    /**
     * Raw drawable id that DefaultTheme also returns, so both skins show the same list_mode image.
     */
    override fun activityImageRes(context: Context): Int {
        return R.drawable.list_mode
    }

    override fun activitySubTextColorRes(context: Context): Int {
        // Raw id of skin1_text_color3, the resource activitySubTextColor resolves; the two methods
        // need to change together.
        return R.color.skin1_text_color3
    }

    override fun activityTextColorRes(context: Context): Int {
        return R.color.text_gray_light_1
    }

    /**
     * 主页左上图标
     */
    override fun imvActionListImageRes(context: Context): Int {
        // Returns mipmap ids, which the @DrawableRes contract accepts as well as drawable ids.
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
        // A drawable id, not a color, per @DrawableRes on the interface.
        return R.drawable.skin1_home_top_tab_home
    }

}
