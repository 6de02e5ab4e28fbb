/*
 * Shows a permission page that asks once for location, phone-state and storage permissions, then
 * moves on to the main screen whatever the user decides. The helper created in onCreate owns the
 * request. The two result callbacks below must forward to it so it can report back through its
 * granted or denied callback.
 */
package anda.travel.passenger.module.permissionpage;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.util.PermissionHelper;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

public class PermissionPageActivity extends PassengerBaseActivity {

    private PermissionHelper.PermissionRequest permissionHelper;

    /**
     * Returning false opts this page out of the base class's socket start.
     */
    @Override
    protected boolean shouldStartSocket() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_page);

        // Both outcomes take the same path, so a denial never blocks the user here.
        permissionHelper = PermissionHelper.create(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                initSnackbar();
            }

            @Override
            public void onDenied(String... permission) {
                initSnackbar();
            }
        });

        permissionHelper.request(this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the main screen and finishes this one so Back does not return to the permission page.
     */
    private void initSnackbar() {
        MainActivity.start(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to the helper, which owns the pending request.
        permissionHelper.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
