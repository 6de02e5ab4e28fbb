/*
 * Starts car navigation to a coordinate. navigate checks whether the AMap app package is
 * installed. If it is, it sends a VIEW intent with an androidamap URI limited to that package;
 * otherwise it opens the AMap web navigation page with any handler. Installation is found by
 * scanning the package manager's list into a static list, which isAmapInstalled loads again on
 * every check.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类,这里主要用于转接打开高德APP 和 网页导航
 *
 */
public class NavigationUtils {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static List<String> installedPackages = new ArrayList<>();


    public static void navigateWithAmapApp(Context context, String poiName, double lat, double lng) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=amap&dlat=");
        // The poiname parameter is left out when the name is null or empty.
        if (!TextUtils.isEmpty(poiName)) {
            stringBuffer.append("&poiname=")
                    .append(poiName);
        }
        stringBuffer.append("&lat=")
                .append(lat)
                .append("&lon=")
                .append(lng)
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(0);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // setPackage limits the intent to the AMap app. navigate checks the installed packages
        // before using this path, because startActivity throws ActivityNotFoundException if no app
        // handles the intent.
        intent.setPackage(AMAP_PACKAGE);
        context.startActivity(intent);
    }

    public static void navigateWithWebUri(Context context, String poiName, double lat, double lng) {

        // The destination goes into to= as lat,lng,name, e.g. to=30.2,120.1,Station.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?" +
                "to=" + lat + "," + lng + "," + poiName + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

        // No package is set, so the system chooses a browser or another app to handle the link.
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public static void navigate(Context context, String poiName, double lat, double lng) {
        if (isAmapInstalled(context)) {
            navigateWithAmapApp(context, poiName, lat, lng);
        } else {
            navigateWithWebUri(context, poiName, lat, lng);
        }
    }


    public static void loadInstalledPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for basic package info only.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        int size = 0;
        if(pinfo != null){
            size = pinfo.size();
        }
        // A null package list leaves size at 0, so the loop is skipped.
        for(int i = 0 ; i < size;i ++){
            installedPackages.add(pinfo.get(i).packageName);
        }
    }

    public static boolean isAmapInstalled(Context context) {
        // The package list is reloaded into the static list before each check, then searched for
        // the AMap package name.
        loadInstalledPackages(context);
        return installedPackages.contains(AMAP_PACKAGE);
    }
}
