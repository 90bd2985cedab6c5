/*
 * Gets the device location and reports it to Lua. showGPSContacts checks that the GPS provider is
 * on and that fine-location permission is held, then calls getLocation. getLocation calls
 * getCurrentLocation with a callback that packs latitude and longitude into JSON and passes it to
 * a Lua function on the GL thread. getCurrentLocation first reports any cached fix from the
 * low-power best provider, then registers a one-shot MyLocationListener, so one request can
 * produce two onSuccess calls. The permission checks, the toast and the Lua hand-off all use
 * GameConfig.appContext, which must already hold an activity that offers runOnGLThread.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class LocationUtil {

    public static  void emptyLocationHook01(){}

    public static  void emptyLocationHook02(){}

    public static  void emptyLocationHook03(){}

    public static  void emptyLocationHook04(){}
    public static  void emptyLocationHook05(){}

    public static  void emptyLocationHook06(){}

    public static  void emptyLocationHook07(){}

    public static  void emptyLocationHook08(){}
    public static  void emptyLocationHook09(){}

    public static  void emptyLocationHook10(){}

    public static  void emptyLocationHook11(){}

    public static  void emptyLocationHook12(){}


    // 回调接口
    public interface LocationCallBack{
        /**
         * Can run twice for one request: once with the provider's cached fix, and once with the
         * first fresh fix.
         */
        public void onSuccess(Location location);
        /**
         * Receives a readable reason. It fires for a null context, for no enabled provider, or for
         * a null update delivered to the listener.
         */
        public void onFail(String msg);
    }

    /**
     * Takes no action when callback is null, since there is nowhere to report a result. The
     * LocationManager comes from the context passed in, but the permission check below uses
     * GameConfig.appContext instead.
     */
    public static void getCurrentLocation(Context context, LocationCallBack callback) {
        if (callback == null) {
            return;
        }
        if (context == null) {
            callback.onFail("请确保传入的参数context不为null");
            return;
        }
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // Created before any provider is chosen and given the manager, so that it can unregister
        // itself once it has delivered a fix.
        MyLocationListener myLocationListener=new MyLocationListener(locationManager,callback);

        // 获取最佳定位方式
        String bestProvider=null;
        // getBestProvider is called with enabledOnly=true, so it returns only an enabled provider
        // matching POWER_LOW, or null. A null or empty result skips the cached-fix lookup and
        // leads to the network-then-GPS fallback below.
        Criteria criteria = new Criteria();
        // 设置低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 获取最佳定位方式
        bestProvider = locationManager.getBestProvider(criteria, true);

        // 先通过getLastKnownLocation去获取位置信息，如果返回为null，去请求位置更新
        Location location = TextUtils.isEmpty(bestProvider) ? null : locationManager.getLastKnownLocation(bestProvider);
        // A cached fix is reported at once, but the code does not return, so updates are still
        // requested and the caller may hear a second, fresher location.
        if (location != null) {
            // 之前 保存过位置信息
            Log.e("location", "上回的定位信息" + "latitude" + location.getLatitude()
                    + "," + "longitude:" + location.getLongitude());
            callback.onSuccess(location);
        }else{
            Log.e("location", "location为null");
        }


        // Without fine-location permission the method ends here; onFail is not called, so the
        // caller gets either the cached fix already reported or nothing.
        if (ActivityCompat.checkSelfPermission(GameConfig.appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e("location", "没有权限2");
            return;
        }
        // 最后：去获取位置的更新信息
        if (!TextUtils.isEmpty(bestProvider)){
            Log.d("location", "bestProvider = "+bestProvider + "可用");
            // Requests updates at most every 8000 ms, and only after at least 2 metres of
            // movement; the listener stops them after the first non-null fix.
            locationManager.requestLocationUpdates(bestProvider, 8000, 2, myLocationListener);
        }else {
            // With no best provider, the network provider is tried before GPS; each is used only
            // if it is currently enabled.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                Log.d("location", "network可用");
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 8000, 2, myLocationListener);
            }else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                Log.d("location", "gps可用");
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 8000, 2, myLocationListener);
            } else {
                Log.d("location", "定位不可用，提示打开GPS");
                // This is the only failure path here that tells the caller no location source is
                // available.
                callback.onFail("无可用的定位方式，请打开GPS");
            }
        }
    }

    /**
     * One-shot listener that forwards a single fix to the callback and then removes itself from
     * the manager.
     */
    private static class MyLocationListener implements LocationListener {
        /**
         * Hold the coordinates of the most recent fix received; both start at 0 until
         * onLocationChanged stores a value.
         */
        private double lastlatitude = 0;
        private double lastlongitude = 0;
        private LocationManager mLocationManager;
        private LocationCallBack mLocationCallBack;

        public MyLocationListener(LocationManager mLocationManager, LocationCallBack mLocationCallBack) {
            this.mLocationManager = mLocationManager;
            this.mLocationCallBack = mLocationCallBack;
        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                Log.d("location", "location.getLongitude = "+location.getLongitude() + ",location.getLatitude = "+location.getLatitude());
                lastlatitude = location.getLatitude();
                lastlongitude = location.getLongitude();
                if (mLocationCallBack != null) {
                    mLocationCallBack.onSuccess(location);
                }
                if (mLocationManager != null) {
                    // Removing itself here makes each getCurrentLocation call deliver at most one
                    // fresh fix, so updates do not keep arriving every 8 s.
                    mLocationManager.removeUpdates(MyLocationListener.this);
                }
            }else {
                if (mLocationCallBack!=null) {
                    // A null update is reported as a failure, but the listener stays registered,
                    // so a later valid fix can still call onSuccess.
                    mLocationCallBack.onFail("location == null");
                }
                Log.e("location", "locationwei为空");
            }
        }

        //当状态改变时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e("location", "onStatusChanged："+provider+status);
        }

        //当provider被允许的时候触发此函数，Android系统里面有一个允许手机改变定位模式的地方，
        @Override
        public void onProviderEnabled(String provider) {
            Log.e("location", "onProviderEnabled："+provider);
        }

        //当provider被禁止的时候触发此函数，Android系统里面有一个禁止手机改变定位模式的地方，
        @Override
        public void onProviderDisabled(String provider) {
            Log.e("location", "onProviderDisabled："+provider);
        }
    }



    public static  void emptyLocationHook13(){}

    public static  void emptyLocationHook14(){}

    public static  void emptyLocationHook15(){}

    public static  void emptyLocationHook16(){}


    public static  void emptyLocationHook17(){}

    public static  void emptyLocationHook18(){}

    public static  void emptyLocationHook19(){}

    public static  void emptyLocationHook20(){}

    public static  void emptyLocationHook21(){}
    public static  void emptyLocationHook22(){}

    public static  void emptyLocationHook23(){}

    public static  void emptyLocationHook24(){}

    public static  void emptyLocationHook25(){}


    public static  void emptyLocationHook26(){}

    public static  void emptyLocationHook27(){}

    public static  void emptyLocationHook28(){}

    public static  void emptyLocationHook29(){}


    public static  void emptyLocationHook30(){}

    public static  void emptyLocationHook31(){}

    public static  void emptyLocationHook32(){}

    public static  void emptyLocationHook33(){}


    public static  void emptyLocationHook34(){}

    public static  void emptyLocationHook35(){}

    public static  void emptyLocationHook36(){}

    public static  void emptyLocationHook37(){}

    public static  void emptyLocationHook38(){}

    public static  void emptyLocationHook39(){}

    public static  void emptyLocationHook40(){}

    public static  void emptyLocationHook41(){}


    public static  void emptyLocationHook42(){}

    public static  void emptyLocationHook43(){}

    public static  void emptyLocationHook44(){}

    public static  void emptyLocationHook45(){}


    public static  void emptyLocationHook46(){}

    public static  void emptyLocationHook47(){}

    public static  void emptyLocationHook48(){}

    public static  void emptyLocationHook49(){}

    public static  void emptyLocationHook50(){}

    public static  void emptyLocationHook51(){}

    /**
     * The permissions requested together by showGPSContacts, with request code 500; the activity's
     * permission result is what identifies this request.
     */
    static final String[] LOCATIONGPS = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION"
            , "android.permission.ACCESS_FINE_LOCATION"
            , "android.permission.READ_PHONE_STATE"

    };

    /**
     * Requires the GPS provider to be enabled even when only network location would work; if it is
     * off, the method only shows a toast. On API 23 and up without fine-location permission, it
     * asks for the permissions and returns without fetching a location.
     */
    public static void showGPSContacts() {
        LocationManager locationManager = (LocationManager) GameConfig.appContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(GameConfig.appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GameConfig.appContext, LOCATIONGPS, 500);
                }else{
                    getLocation();
                }
            }else{
                getLocation();
            }
        } else {
            Toast.makeText(GameConfig.appContext, "Please open location service", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connects getCurrentLocation to Lua. Each successful fix, cached or fresh, is sent as JSON,
     * so the Lua function may be called twice per request.
     */
    public static void getLocation(){
        Log.e("location", "获取定位");
        try{
            LocationUtil.getCurrentLocation(GameConfig.appContext, new LocationCallBack() {
                @Override
                public void onSuccess(Location location) {
                    Log.i("location", "定位成功");
                    try{
                        JSONObject jsonObject = new JSONObject();
                        // Coordinates are stored as strings, not numbers, through string
                        // concatenation, for example {"lat":"12.5","lon":"77.25"}.
                        jsonObject.put("lat", "" + location.getLatitude());
                        jsonObject.put("lon", "" + location.getLongitude());
                        final String info = jsonObject.toString();
                        // The Lua bridge call is posted to the GL thread because the Lua function
                        // ID belongs to the engine running there, while location callbacks arrive
                        // on another thread.
                        GameConfig.appContext.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppInfo.GameDataManager_permission_FunId, info);
                            }
                        });
                    }catch (Exception ex){

                    }
                }
                @Override
                public void onFail(String msg) {
                    // A failure is only logged; Lua receives nothing, so it cannot tell a failure
                    // apart from a result that has not arrived yet.
                    Log.i("location", "定位失败");
                }
            });
        }catch (Exception ex){

        }
    }

}
