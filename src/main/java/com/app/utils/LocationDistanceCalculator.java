/*
 * Tracks the device's GPS position, turns it into a city name, and separately computes
 * great-circle distances. 获取位置 stores the caller's callback, opens the location settings screen if
 * GPS is off, and registers a listener. Each fix starts a worker thread that stores the
 * coordinates in the shared fields, reverse-geocodes them and posts message 1. The handler then
 * passes city and coordinates to the callback on its own thread, and 解除定位 stops the updates.
 */
package com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import java.io.IOException;
import java.util.List;

/*
通过经纬度获取位置 距离 详细信息的计算类
 */
public class LocationDistanceCalculator {
    /**
     * The coordinates stay 0 until the first fix arrives, and city keeps the text from the last
     * geocode.
     */
    double    longitude    = 0;//经度
    double    latitude     = 0;//纬度
    String    city         = "无法获取";//城市
    private LocationManager locationManager;  //系统定位管理器
    PositionListener positionCallback;  //定位监听器
    Activity activity;

    public LocationDistanceCalculator(Activity c) {
        this.activity = c;
        locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
    }

    public void 获取位置(LocationCallback dataCallback) {
        this.数据回调 = dataCallback;

        打开gps();   //提示打开gps并且重定向至设置界面
        positionCallback = new PositionListener();
        // Updates come at most every 5 ms and only after moving 20 m; the listener is kept in a
        // field so 解除定位 can remove this same instance.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5, 20, positionCallback);
    }

    public void 解除定位() {
        // positionCallback is created in 获取位置, so this must be called after it.
        locationManager.removeUpdates(positionCallback);
    }

    //提示打开GPS
    public void 打开gps() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);//关键
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The user returns with request code 0; GPS is not rechecked afterwards, and updates
            // are registered either way.
            activity.startActivityForResult(intent, 0);
        }
    }

    @Deprecated
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                数据回调.城市信息(city);
                数据回调.经纬度(longitude, latitude);
            }
        }
    };

    private class PositionListener implements LocationListener {

        @Override
        public void onLocationChanged(final Location location) {
            // Reverse geocoding blocks on the network, so it runs off the main thread; the handler
            // brings the result back.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    updateLocationInfo(location);
                }
            }).start();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    }

    private void updateLocationInfo(Location location) {
        // A null location keeps the previous coordinates, so geocoding repeats the old point.
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        //获得地理编码器
        Geocoder geocoder = new Geocoder(activity);
        try {
            //获得地址反向解析信息
            List<Address> result = geocoder.getFromLocation(latitude, longitude, 2);
            if (result != null && result.size() > 0) {
                for (byte index = 0; index < result.size(); index++) {
                    Address address = result.get(index);
                    city = address.getLocality();
                    if (city == null) {
                        city = "获取位置失败";
                    }
                }
            }
        } catch (IOException e) {
            // On a geocoder IO failure city keeps its previous value, and the message below is
            // still sent.
            e.printStackTrace();
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * The default callback does nothing, so the handler has a target even before 获取位置 supplies
     * one.
     */
    public LocationCallback 数据回调 = new LocationCallback() {
        @Override
        public void 城市信息(String info) {

        }

        @Override
        public void 经纬度(double longitude, double latitude) {

        }
    };

    public interface LocationCallback {
        void 城市信息(String info);

        void 经纬度(double longitude, double latitude);
    }

    private static final double EARTH_RADIUS = 6378.137;  //地球半径

    /**
     * Haversine distance on a sphere of EARTH_RADIUS kilometers, returned in whole meters.
     * Example: (0,0) to (1,0) gives 0.0174533 rad, then 111.3195 km, then Math.round(1113194.9) =
     * 1113195. Math.round returns a long, so dividing by 10 truncates to 111319, returned as
     * 111319.0.
     */
    public static double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = radians(lat1);
        double radLat2 = radians(lat2);
        double a = radLat1 - radLat2;
        double b = radians(lng1) - radians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10;
        return s;
    }


    private static double radians(double degree) {
        return degree * Math.PI / 180.0;
    }

}
