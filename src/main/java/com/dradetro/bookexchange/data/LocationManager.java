/*
 * Obtains a single location fix from the AMap location SDK and reports it through a
 * LocationCallback. startLocation stores the callback, then either starts locating at once or
 * first asks for coarse location permission and starts only if it is granted; a denial shows a
 * dialog whose confirm closes the activity. doStartLocation builds a fresh client in
 * high-accuracy, one-shot mode with address lookup, and the shared listener destroys that client
 * on the first result before routing it to the callback.
 */
package com.dradetro.bookexchange.data;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dradetro.reusable.utils.DialogHelper;
import com.dradetro.reusable.utils.PermissionUtils;

public class LocationManager {
    /**
     * Recreated by each doStartLocation call and destroyed by the listener once its result
     * arrives.
     */
    private AMapLocationClient aMapLocationClient;

    private Activity activity;

    private LocationCallback callback;


    public LocationManager(Activity activity) {
        this.activity = activity;
    }

    public void doStartLocation() {
        // The listener and options are set on the new client before startLocation, so the first
        // result already reaches aMapLocationListener.
        aMapLocationClient = new AMapLocationClient(activity);
        // 设置定位监听
        aMapLocationClient.setLocationListener(aMapLocationListener);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();

        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        clientOption.setNeedAddress(true);
        // setOnceLocation(true) requests a single fix, which matches the listener destroying the
        // client after one result.
        clientOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(clientOption);

        //启动定位
        aMapLocationClient.startLocation();
    }


    /**
     * 启动定位事件
     */
    public void startLocation(LocationCallback callback) {
        // Stored before any permission prompt so the asynchronous listener can reach it later; a
        // later call replaces it.
        this.callback = callback;
        if (PermissionUtils.shouldRequestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PermissionUtils.requestPermission(activity, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, new PermissionUtils.PermissionCallback() {
                @Override
                public void permissionGranted() {
                    doStartLocation();
                }

                @Override
                public void permissionDenied() {
                    // Confirming the dialog finishes the host activity; no location request is
                    // started on this path.
                    DialogHelper.showDialog(activity, "请允许定位权限", "为了正常使用好换书坊，请允许定位权限", new DialogHelper.ClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            activity.finish();
                        }
                    });
                }
            });
        } else {
            doStartLocation();
        }
    }



    /**
     * 回调方法
     */
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The one fix has come, so the client is released.
            aMapLocationClient.onDestroy();
            // An error code of 0 counts as success; any other code is reported through onError.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                if (callback != null) {
                    callback.onLocationFetched(aMapLocation);
                }
            } else {
                // A null location reaches neither callback method, since there is no code or
                // message to report.
                if (callback != null && aMapLocation != null) {
                    callback.onError(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * 定位回调
     */
    public interface LocationCallback {

        /**
         * 定位成功后会回调
         */
        void onLocationFetched(AMapLocation aMapLocation);

        /**
         * 定位失败
         * @param code 错误码
         * @param info 错误信息
         */
        void onError(int code, String info);
    }


}
