/*
 * Hosts the profile-editing fragment and handles the activity results of the avatar flow. A camera
 * shot or album pick is turned into a file path and sent to uCrop, and the cropped image's path is
 * handed back to the fragment. It also opens the camera once the camera permission asked for with
 * code 2000 is granted. The fragment reference is kept current through onAttachFragment, so it
 * survives recreation.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.view.dialog.AvatarDialog;
import anda.travel.utils.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.yalantis.ucrop.UCrop;

public class PersonActivity extends PassengerBaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PersonActivity.class));
    }

    /**
     * Set either in onCreate or by onAttachFragment when the fragment manager restores an existing
     * fragment.
     */
    PersonFragment personFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // On recreation, super.onCreate reattaches the saved fragment and onAttachFragment fills
        // this field first, so this check stops a second copy being added.
        if (null == personFragment) {
            personFragment = PersonFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, personFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String cameraPath = null;
        switch (requestCode) {
            // photo taken with the camera
            case AvatarDialog.REQUEST_TAKE_PHOTO:
                try {
                    // An empty path means no photo file is known, so the crop is skipped.
                    cameraPath = AvatarDialog.getCameraPath();
                    if (TextUtils.isEmpty(cameraPath)) {
                        return;
                    }
                    AvatarDialog.startCrop(this, cameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // image picked from the album
            case AvatarDialog.REQUEST_ALBUM:
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        // API 18 and below predate KitKat (API 19), where album URIs are resolved
                        // differently.
                        if (Build.VERSION.SDK_INT <= 18) {
                            cameraPath = AvatarDialog.getImagePathBeforeKitKat(this, data.getData());
                        } else {
                            cameraPath = AvatarDialog.getImagePath(this, uri);
                        }
                        // A URI that cannot be resolved to a path is logged, and no crop starts.
                        if (cameraPath == null) {
                            Logger.e("pathName-->", "获取不到");
                        } else {
                            AvatarDialog.startCrop(this, cameraPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // RESULT_OK gives the cropped file's path to the fragment as the new avatar. Any
                // result code other than the error one, such as a cancel, is ignored.
                if (resultCode == RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    personFragment.updateAvatar(resultUri.getPath());
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    showToast(cropError.getMessage());
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // camera permission requested before taking a photo
            case 2000:
                // The loop opens the camera on the first granted entry; with only CAMERA requested
                // there is just one entry.
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        AvatarDialog.openCamera(this);
                        return;
                    }
                }
                break;
        }
    }

    @Override
    protected void notifyPermissionsDenied(String[] permission) {
        super.notifyPermissionsDenied(permission);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PersonFragment) {
            personFragment = (PersonFragment) fragment;
        }
    }

}
