/*
 * Hosts the feedback screen and relays picked photos to it. start and startWithScreenshot launch
 * the activity, and the latter passes a screenshot path as an extra. onCreate forwards that path
 * into FeedbackFragment.newInstance. onAttachFragment keeps the fragment field pointing at the
 * attached fragment. onActivityResult turns a camera or album result into a file path and passes
 * it to fragment.replaceImage.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.view.dialog.PhotoPickDialog;
import anda.travel.utils.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import org.litepal.LitePalApplication;

public class FeedbackActivity extends PassengerBaseActivity{

    /**
     * Held so photo results can reach the fragment; it is set in onCreate or by onAttachFragment.
     */
    FeedbackFragment fragment;

    /**
     * 跳转到反馈建议
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到反馈建议，并带有截屏图片
     *
     * @param path    截屏图片路径
     */
    public static void startWithScreenshot(Context context, String path) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // This extra key must match the one read in onCreate when building the fragment.
        intent.putExtra("SCREEN_SHOT_FEEDBACK_PATH", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // On recreation, restored fragments are attached during super.onCreate and captured by
        // onAttachFragment, so this check avoids adding a second fragment.
        if (fragment == null) {
            // When launched through start, the extra is absent and null is passed, which the
            // fragment treats as having no screenshot.
            fragment = FeedbackFragment.newInstance(getIntent().getStringExtra("SCREEN_SHOT_FEEDBACK_PATH"));
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedbackFragment) {
            this.fragment = (FeedbackFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored for both request codes.
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case PhotoPickDialog.REQUEST_TAKE_PHOTO: // 拍照
                try {
                    // The camera's output path is read from PhotoPickDialog's own state, not from
                    // the result intent.
                    String path = PhotoPickDialog.getPhotoPath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    fragment.replaceImage(path);
                    // Returning here skips the break; an exception instead prints its trace and
                    // falls through to break, leaving the slot unchanged.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case PhotoPickDialog.REQUEST_ALBUM: // 图库
                // An album result without an intent carries no URI, so there is nothing to
                // resolve.
                if (data == null) {
                    return;
                }
                try {

                    Uri uri = data.getData();
                    String pathName;
                    // At API 18 and below, the path is resolved with this activity; later versions
                    // use the LitePal application context.
                    if (Build.VERSION.SDK_INT <= 18) {
                        pathName = PhotoPickDialog.getPathFromUri(this, data.getData());
                    } else {
                        pathName = PhotoPickDialog.getPathFromUri(LitePalApplication.getContext(), uri);
                    }
                    // A URI that cannot be mapped to a file path is logged and dropped, leaving
                    // the tapped slot as it was.
                    if (pathName == null) {
                        Logger.e("pathName-->", "获取不到");
                        return;
                    }
                    fragment.replaceImage(pathName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
