/*
 * Wraps Android runtime permission requests in a PermissionRequest that remembers the permissions
 * asked for and reports to one PermissionCallback. request() finds the missing permissions and
 * either reports granted at once or asks the system for just those, under one fixed request code.
 * The activity then forwards onRequestPermissionsResult or onActivityResult, and each of these
 * ends in onGranted or in onDenied with the denied names.
 */
package anda.travel.passenger.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的申请：一次申请一组权限，结果通过 {@link PermissionCallback} 回调
 * <p>
 * 页面需把 onRequestPermissionsResult / onActivityResult 转给 {@link PermissionRequest}
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 1002;

    public static PermissionRequest create(PermissionCallback callback) {
        return new PermissionRequest(callback);
    }

    public interface PermissionCallback {

        /**
         * 全部权限已获得
         */
        void onGranted();

        /**
         * 有权限被拒绝
         *
         * @param denied 被拒绝的权限
         */
        void onDenied(String... denied);
    }

    public static class PermissionRequest {

        private final PermissionCallback callback;
        /**
         * Set by request(). While it is null, onActivityResult does nothing and
         * onRequestPermissionsResult relies only on the system arrays.
         */
        private String[] permissions;

        private PermissionRequest(PermissionCallback callback) {
            this.callback = callback;
        }

        /**
         * 申请权限：都已获得时直接回调，否则弹出系统的申请框
         */
        public void request(Activity activity, String... permissions) {
            this.permissions = permissions;
            List<String> denied = findDenied(activity, permissions);
            if (denied.isEmpty()) {
                callback.onGranted();
            } else {
                // Only the missing permissions are sent to the system, so the later grantResults
                // cover just those, and permissions already granted are never reported as denied.
                ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
            }
        }

        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                               int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty grantResults array means the request returned no answers, so the remembered
            // permissions are checked again instead of reading the empty arrays.
            if (grantResults.length == 0 && this.permissions != null) {
                notifyResult(findDenied(activity, this.permissions));
                return;
            }
            List<String> denied = new ArrayList<>();
            // The loop is bounded by both array lengths, so arrays of unequal length cannot be
            // indexed past either end.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            notifyResult(denied);
        }

        /**
         * 从设置等页面返回时重新检查申请过的权限
         */
        public void onActivityResult(Activity activity, int requestCode, int resultCode) {
            // resultCode is ignored; the current grant state is checked again directly.
            if (requestCode != REQUEST_CODE || permissions == null) {
                return;
            }
            notifyResult(findDenied(activity, permissions));
        }

        private void notifyResult(List<String> denied) {
            if (denied.isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied(denied.toArray(new String[0]));
            }
        }

        private static List<String> findDenied(Activity activity, String... permissions) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            return denied;
        }
    }
}
