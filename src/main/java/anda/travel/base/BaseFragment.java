/*
 * Fragment base whose view is the rootView field; it forwards loading-view and permission calls to
 * the host BaseActivity and toasts to ToastUtils. Loading calls are skipped when the host is not a
 * BaseActivity. Permission calls cast the host, so they need it to be one. Permission results
 * arrive in the host activity's callbacks, not in this fragment.
 */
package anda.travel.base;

import anda.travel.utils.ToastUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 包含权限、toast、loading的封装
 */
public class BaseFragment extends Fragment {
    /**
     * Subclasses assign this before super.onCreateView returns; it is both the created view and
     * what getView reports.
     */
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null, meaning no UI, unless a subclass has set rootView.
        return rootView;
    }

    @Override
    @VisibleForTesting
    public View getView() {
        // Reports rootView rather than the framework's stored view, whatever the lifecycle state.
        return rootView;
    }


    public void showLoadingView2(boolean isTransparent) {
        // A fragment that is not added has no host activity, so the call is dropped.
        if (!isAdded()) {
            return;
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView2(isTransparent);
        }
    }

    public void hideLoadingView() {
        // instanceof is false for a null activity, so a detached fragment does nothing here.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
    }

    /**
     * 弹出Toast,直接显示
     *
     * @param string
     */
    public void showToast(String string) {
        ToastUtils.getInstance().show(string);
    }

    /**
     * 弹出Toast,资源文字
     *
     * @param strId
     */
    public void showToast(@StringRes int strId) {
        ToastUtils.getInstance().show(strId);
    }

    /**
     * Needs an attached BaseActivity host: another host type throws ClassCastException, and a
     * detached fragment throws NullPointerException.
     */
    public void checkPermissions(final String[] permissions, Action0 action, String rationale) {
        ((BaseActivity) getActivity()).checkPermissions(permissions, action, rationale);
    }

    /**
     * Same delegation, with an onDenied callback that the host stores for the whole request.
     */
    public void checkPermissions(final String[] permissions, Action0 action, String
            rationale, Action1<String[]> onDenied) {
        ((BaseActivity) getActivity()).checkPermissions(permissions, action, rationale, onDenied);
    }
}
