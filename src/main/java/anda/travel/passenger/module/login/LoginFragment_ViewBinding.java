/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up each required view by
 * id, stores five of them in the fragment's fields, and attaches listeners that forward text
 * changes to onEditTextChanged and clicks to onClick. Each view that got a listener is also kept
 * in a private field, so unbind can detach exactly those listeners and then null out the
 * fragment's view fields. The constructor needs a view tree that contains every id, and unbind may
 * be called only once.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.utils.MyEditText;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind detects the repeat and throws.
     */
    protected T target;

    /**
     * Views and watchers are held in pairs so unbind can remove the same watcher instance that was
     * added.
     */
    private View etLoginPhoneView;
    private TextWatcher etLoginPhoneTextWatcher;
    private View etLoginVerifyView;
    private TextWatcher etLoginVerifyTextWatcher;
    private View txLoginVerifyBtnView;
    private View btnLoginView;
    private View ivTopLeftView;
    private View tvAgreementView;
    private View tvPrivateProtocolView;
    private View ivWechatView;
    private View ivQqView;

    public LoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so a
        // layout that drops an id fails here rather than later.
        view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone' and method 'onEditTextChanged'");
        target.mEtLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'", MyEditText.class);
        etLoginPhoneView = view;
        // Only onTextChanged forwards; the other two callbacks are empty, so onEditTextChanged
        // runs once per change.
        etLoginPhoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etLoginPhoneTextWatcher);
        // The code field gets its own watcher instance, kept separately so each one can be removed
        // from its own view.
        view = Utils.findRequiredView(source, R.id.et_login_verify, "field 'mEtLoginVerify' and method 'onEditTextChanged'");
        target.mEtLoginVerify = Utils.castView(view, R.id.et_login_verify, "field 'mEtLoginVerify'", MyEditText.class);
        etLoginVerifyView = view;
        etLoginVerifyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etLoginVerifyTextWatcher);
        view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
        target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
        txLoginVerifyBtnView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks on bound
        // views until the main thread has handled it; all seven click targets share the fragment's
        // single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'mIvTopLeft' and method 'onClick'");
        target.mIvTopLeft = Utils.castView(view, R.id.iv_top_left, "field 'mIvTopLeft'", ImageView.class);
        ivTopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The agreement, privacy, WeChat and QQ views are bound for clicks only and are not stored
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_protocol, "method 'onClick'");
        tvPrivateProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
        ivQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's view fields are nulled first, so the fragment must not touch them after
        // unbind.
        target.mEtLoginPhone = null;
        target.mEtLoginVerify = null;
        target.mTxLoginVerifyBtn = null;
        target.mBtnLogin = null;
        target.mIvTopLeft = null;

        ((TextView) etLoginPhoneView).removeTextChangedListener(etLoginPhoneTextWatcher);
        etLoginPhoneTextWatcher = null;
        etLoginPhoneView = null;
        ((TextView) etLoginVerifyView).removeTextChangedListener(etLoginVerifyTextWatcher);
        etLoginVerifyTextWatcher = null;
        etLoginVerifyView = null;
        // Clearing the click listeners drops their references to target, so the views no longer
        // hold on to the fragment.
        txLoginVerifyBtnView.setOnClickListener(null);
        txLoginVerifyBtnView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        ivTopLeftView.setOnClickListener(null);
        ivTopLeftView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvPrivateProtocolView.setOnClickListener(null);
        tvPrivateProtocolView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        ivQqView.setOnClickListener(null);
        ivQqView = null;

        // Set last so the guard above fires on any later call.
        this.target = null;
    }
}
