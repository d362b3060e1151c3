/*
 * Declares the contract each skin fulfils: one method per UI slot, each given a Context so the
 * implementation can resolve resources against it. The androidx annotations fix what each Int
 * means, an ARGB value for @ColorInt, an R.color id for @ColorRes and an R.drawable id for
 * @DrawableRes, and lint checks uses against them. Icon methods return ordered lists of resource
 * ids, and the bottom navigation item methods return ColorStateList. The status bar pair,
 * viewStatusBarColor and statusBarDarkFont, has to be chosen together.
 */
package com.prilelor.newenergyandroid.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.prilelor.newenergyandroid.theme.base.AppTheme

/**
 * Extends AppTheme, so implementations also override id() and isSave(), which are not declared
 * here; BlackTheme and DefaultTheme give every method a fixed answer.
 */
interface ParentTheme : AppTheme {

    /**
     * True asks for dark status bar icons, so it must suit the brightness of the color from
     * viewStatusBarColor.
     */
    fun statusBarDarkFont(context: Context): Boolean

    /**
     * 页面背景
     */
    fun pageBackground(context: Context): Drawable?

    /**
     * 页面背景色
     */
    @ColorInt
    fun activityBackgroundColor(context: Context): Int

    /**
     * 顶部标题字体颜色
     */
    @ColorInt
    fun activityTitleTextColor(context: Context): Int

    /**
     * 顶部标题底部线条颜色
     */
    @ColorInt
    fun activityTitleBottomLineColor(context: Context): Int

    /**
     * 内容字体颜色
     */
    @ColorInt
    fun activityTextColor(context: Context): Int

    /**
     * Raw R.color counterpart of activityTextColor; in both shown skins it names the same resource
     * that activityTextColor resolves, so id and color agree.
     */
    @ColorRes
    fun activityTextColorRes(context: Context): Int

    /**
     * 内容副标题字体颜色
     */
    @ColorInt
    fun activitySubTextColor(context: Context): Int

    /**
     * Raw R.color counterpart of activitySubTextColor, kept on the same resource in both shown
     * skins.
     */
    @ColorRes
    fun activitySubTextColorRes(context: Context): Int

    /**
     * 内容输入框字体颜色
     */
    @ColorInt
    fun activityHintTextColor(context: Context): Int

    /**
     * 确认文字颜色
     */
    @ColorInt
    fun activityOkTextColor(context: Context): Int

    /**
     * 内容项上边线颜色
     */
    @ColorInt
    fun contentTopLineColor(context: Context): Int

    /**
     * Resolved ARGB item background: skin1_item_bg in BlackTheme and bg_blue_light_1 in
     * DefaultTheme.
     */
    @ColorInt
    fun itemBackgroundColor(context: Context): Int

    /**
     * 对话框单独背景
     */
    @ColorInt
    fun dialogBackgroundColor(context: Context): Int

    /**
     * picker对话框头部颜色
     */
    @ColorInt
    fun pickerViewTitleBgColor(context: Context): Int

    /**
     * picker对话框主体颜色
     */
    @ColorInt
    fun pickerViewBgColor(context: Context): Int

    /**
     * 对话框开始色
     */
    @ColorInt
    fun dialogStartColor(context: Context): Int

    /**
     * 对话框结束色
     */
    @ColorInt
    fun dialogEndColor(context: Context): Int

    /**
     * 对话框渐变色开始结束位置
     */
    fun dialogColorOrientation(context: Context): String

    /**
     * 提交按钮字体颜色
     */
    @ColorInt
    fun buttonSubmitTextColor(context: Context): Int

    /**
     * 提交按钮背景
     */
    @ColorInt
    fun buttonSubmitBackground(context: Context): Int

    /**
     * 重置按钮背景
     */
    @ColorInt
    fun buttonResetBackground(context: Context): Int

    /**
     * 删除按钮背景
     */
    @ColorRes
    fun buttonDelBackground(context: Context): Int

    /**
     * 删除按钮字体颜色
     */
    @ColorRes
    fun buttonDelTextColor(context: Context): Int

    /**
     * 重置按钮字体颜色
     */
    @ColorRes
    fun buttonResetTextColor(context: Context): Int

    /**
     * 按钮描边背景色ColorRes
     */
    @ColorRes
    fun buttonStrokeBackground(context: Context): Int

    /**
     * 按钮描边字体颜色
     */
    @ColorRes
    fun buttonStrokeTextColor(context: Context): Int

    /**
     * 蓝牙状态图标
     */
    fun loadDetailDataBle(context: Context): List<Int>

    /**
     * wifi状态图标
     */
    fun loadDetailDataWifiStrength(context: Context): List<Int>

    /**
     * 4G状态图标
     */
    fun loadDetailData4GStrength(context: Context): List<Int>

    /**
     * 加载底部导航栏背景
     */
    fun bottomNavigationBackgroundColor(context: Context): Int

    /**
     * 底部导航栏分割线
     */
    fun bottomNavigationLineColor(context: Context): Int

    /**
     * 加载底部导航栏文字选中颜色
     */
    fun bottomNavigationItemTextColor(context: Context): ColorStateList

    /**
     * 加载底部导航栏不同状态图标颜色
     */
    fun bottomNavigationItemIconTintList(context: Context): ColorStateList

    /**
     * 设备列表左上标题
     */
    @ColorInt
    fun txvDeviceTitleTextColor(context: Context): Int

    /**
     * 设备列表无网络提醒背景色
     */
    @ColorInt
    fun txvNoNetworkNoticeBackgroundColor(context: Context): Int


    /**
     * 卡片阴影色
     */
    @ColorInt
    fun shadowDrawableColor(context: Context): Int

    /**
     * 卡片阴影背景色
     */
    @ColorInt
    fun shadowDrawableBackgroundColor(context: Context): Int

    /**
     * 状态栏颜色
     */
    @ColorInt
    fun viewStatusBarColor(context: Context): Int

    /**
     * 列表排列切换图片
     */
    @DrawableRes
    fun activityImageRes(context: Context): Int

    /**
     * 左上图标
     */
    @DrawableRes
    fun imvActionListImageRes(context: Context): Int

    /**
     * 右上图标
     */
    @DrawableRes
    fun imvSearchImageRes(context: Context): Int

    /**
     * 个人中心标题线条
     */
    @DrawableRes
    fun linePersonalTopTab(context: Context): Int

}
