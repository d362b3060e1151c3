/*
 * Opens turn-by-turn navigation in the first installed map app it finds, or in an AMap web page
 * when none is installed. It builds an app-specific URI and sends it in an ACTION_VIEW intent.
 * navigateToExternalMap checks Gaode, Baidu and Tencent in that order, then falls back to the
 * browser. Each opener maps directionsMode 0 to 3 to its own travel-type value. Coordinates are
 * taken as GCJ-02 and are converted to BD-09 only for Baidu.
 */
package com.prilelor.newenergyandroid.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.prilelor.newenergyandroid.CustomApplication;

/**
 * 工具类
 */
public class MapNaviUtils {

    /**
     * These package names are repeated as literals in the setPackage calls below, so a change here
     * must be made there too.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";// 高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";// 百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";// 腾讯地图包名

    /**
     * Scale factor used inside the sine and cosine correction terms of both coordinate
     * conversions.
     */
    private static double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 判断高德地图app是否已经安转
     *
     * @return
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断百度地图app是否已经安转
     *
     * @return
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断腾讯地图app是否已经安转
     *
     * @return
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Delegates to Utils.Companion.isPkgInstalled with the CustomApplication instance, so no
     * caller Context is needed.
     */
    private static boolean isInstallPackage(String packageName) {
        return Utils.Companion.isPkgInstalled(CustomApplication.getInst(), packageName);
    }

    /**
     * Removes the Baidu offset first, subtracting 0.0065 from longitude and 0.006 from latitude.
     * It then corrects the polar radius and angle with small sine and cosine terms. This is an
     * approximate inverse of GCJ02ToBD09, not an exact one.
     */
    public static LatLng BD09ToGCJ02(LatLng latLng) {
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lat = z * Math.sin(theta);
        double gg_lng = z * Math.cos(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 高德转换为百度
     *
     * @param latLng
     * @return
     */
    public static LatLng GCJ02ToBD09(LatLng latLng) {
        // Works in polar form: the radius grows by 0.00002·sin(lat·X_PI) and the angle by
        // 0.000003·cos(lng·X_PI). Then fixed offsets are added: 0.006 to latitude and 0.0065 to
        // longitude.
        double z = Math.sqrt(latLng.longitude * latLng.longitude + latLng.latitude * latLng.latitude) + 0.00002 * Math.sin(latLng.latitude * X_PI);
        double theta = Math.atan2(latLng.latitude, latLng.longitude) + 0.000003 * Math.cos(latLng.longitude * X_PI);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lng = z * Math.cos(theta) + 0.0065;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 高德地图导航
     *
     * @param context
     * @param slat
     * @param slon
     * @param sname
     * @param dlat
     * @param dlon
     * @param dname
     * @param directionsMode
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname, Integer directionsMode) {
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        /*
         * 起点纬度不为0时才传递起点信息
         */
        if (0D != slat) {
            // The start point is included only when latitude is not exactly zero, so a latitude of
            // 0 means no start point whatever the longitude.
            stringBuilder.append("&sname=" + Uri.encode(sname) + "&slat=" + slat + "&slon=" + slon);
        }
        //导航终点信息
        stringBuilder.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(dname)).append("&dev=0");

        //t=0 驾车出行方式导航, t=1 公交出行方式导航, t=2 步行出行方式导航, t=3 骑行出行方式导航
        switch (directionsMode) {
            // directionsMode is unboxed here, so null throws NullPointerException. Values outside
            // 0 to 3 add no t parameter, and case 3 falls into an empty default, which acts like a
            // break.
            case 0:
                stringBuilder.append("&t=0");
                break;
            case 1:
                stringBuilder.append("&t=1");
                break;
            case 2:
                stringBuilder.append("&t=2");
                break;
            case 3:
                stringBuilder.append("&t=3");
            default:
        }

        String uri = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri));
        // startActivity throws ActivityNotFoundException if no Gaode app handles the URI, which is
        // why navigateToExternalMap checks isGdMapInstalled first.
        context.startActivity(intent);
    }


    /**
     * 百度地图导航
     *
     * @param context
     * @param slat
     * @param slon
     * @param sname
     * @param dlat
     * @param dlon
     * @param dname
     * @param directionsMode
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname, Integer directionsMode) {
        // Baidu is given BD-09, so the destination is shifted by about 0.006 latitude and 0.0065
        // longitude plus the small polar correction.
        LatLng gcj02ToBD09 = MapNaviUtils.GCJ02ToBD09(new LatLng(dlat, dlon));
        double dblat = gcj02ToBD09.latitude;
        double dblon = gcj02ToBD09.longitude;
        StringBuilder builder = new StringBuilder("baidumap://map/direction?");
        // Each mode value ends with an ampersand so the origin can follow directly; an unknown
        // mode adds no mode parameter.
        switch (directionsMode) {
            case 0:
                builder.append("mode=driving&");
                break;
            case 1:
                builder.append("mode=transit&");
                break;
            case 2:
                builder.append("mode=walking&");
                break;
            case 3:
                builder.append("mode=riding&");
            default:
        }
        // Uses the same zero-latitude rule as the Gaode opener; the origin is also converted to
        // BD-09 before being sent.
        if (slat != 0D) {
            LatLng queLatLon = GCJ02ToBD09(new LatLng(slat, slon));
            double qolat = queLatLon.latitude;
            double qolon = queLatLon.longitude;
            builder.append("origin=latlng:").append(qolat).append(",").append(qolon).append("|name:").append(Uri.encode(sname));
        }
        builder.append("&destination=latlng:").append(dblat).append(",").append(dblon).append("|name:").append(Uri.encode(dname));
        String url = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 导航地图
     * 地点名称后台返回，如果没有传递，返回的则是经纬度
     *
     * @param activity
     * @param slat         起点纬度
     * @param slon         起点经度
     * @param sname        我的位置名字
     * @param dlat         终点纬度
     * @param dlon         终点经度
     * @param dname        终点名字
     * @param directionsMode 导航模式 1:0:驾车 1:1：公交模式 2:步行模式 3:骑行模式
     *
     */
    public static void navigateToExternalMap(Context activity, double slat, double slon, String sname, double dlat, double dlon, String dname, Integer directionsMode) {
        // 如果有高德地图
        if (isGdMapInstalled()){
            // Order matters: Gaode wins when several apps are installed, and only the browser
            // fallback drops the start point and place names.
            openGaoDeNavi(activity, slat, slon, sname, dlat, dlon, dname, directionsMode);
        } else if (isBaiduMapInstalled()){// 调起百度地图
            openBaiDuNavi(activity, slat, slon, sname, dlat, dlon, dname, directionsMode);
        } else if (isTencentMapInstalled()){// 调起腾讯地图
            openTencentNavi(activity, slat, slon, sname, dlat, dlon, dname, directionsMode);
        } else {// 浏览器打开高德网页导航
            openBrowserNavi(activity, dlat, dlon, directionsMode);
        }
    }

    /**
     * 腾讯地图导航
     *
     * @param activity
     * @param slat         起点纬度
     * @param slon         起点经度
     * @param sname        我的位置名字
     * @param dlat         终点纬度
     * @param dlon         终点经度
     * @param dname        终点名字
     * @param directionsMode
     */
    public static void openTencentNavi(Context activity, double slat, double slon, String sname, double dlat, double dlon, String dname, Integer directionsMode) {
        String type = "drive";
        switch (directionsMode) {
            case 0:
                type = "drive";
                break;
            case 1:
                type = "bus";
                break;
            case 2:
                type = "walk";
                break;
            case 3:
                type = "bike";
            default:
                break;
        }
        // Tencent gets neither slat, slon nor sname: the route always starts from CurrentLocation,
        // and the destination is sent as latitude then longitude.
        String url = "qqmap://map/routeplan?" + "type=" + type + "&from=" + "我的位置" + "&fromcoord=" + "CurrentLocation" + "&tocoord=" + dlat + "," + dlon + "&referer=\nYOUR_TENCENT_MAP_KEY";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * 高德地图网页打开导航
     * @param activity 上下文
     * @param dlat  终点纬度
     * @param dlon  终点经度
     * @param directionsMode 导航模式 1:0:驾车 1:1：公交模式 2:步行模式 3:骑行模式
     */
    public static void openBrowserNavi(Context activity, double dlat, double dlon, Integer directionsMode) {
        String sourceParamter = "com.prilelor.chargemew";
        // No package is set, so any app that handles https links can open the page.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The web URI takes longitude before latitude, unlike the app URIs; for example, dlat 31.2
        // and dlon 121.5 give to=121.5,31.2.
        String android_uri = "https://uri.amap.com/navigation?to=" + dlon + "," + dlat;
        String type = "car";
        switch (directionsMode) {
            case 0:
                type = "car";
                break;
            case 1:
                type = "bus";
                break;
            case 2:
                type = "walk";
                break;
            case 3:
                type = "ride";//可选值：car、ride、walk、bus
            default:
                break;
        }
        android_uri += "&mode=" + type + "&src=" + sourceParamter;
        intent.setData(Uri.parse(android_uri));
        activity.startActivity(intent);
    }
}
