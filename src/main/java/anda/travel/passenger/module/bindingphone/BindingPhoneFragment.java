/*
 * Form where the user enters a phone number and a verification code to bind the third-party
 * account carried in the fragment arguments. onAttach builds the component and injects the
 * presenter before onCreateView wires the buttons to it. The presenter then calls back into the
 * countdown, push-alias and close methods. The argument bundle is read only when the bind button
 * is pressed.
 */
package anda.travel.passenger.module.bindingphone;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.jpush.PushHelper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

public class BindingPhoneFragment extends BaseFragment implements BindingPhoneContract.View {

    @Inject BindingPhonePresenter presenter;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvCodeBtn;

    public static BindingPhoneFragment newInstance(Bundle args) {
        BindingPhoneFragment fragment = new BindingPhoneFragment();
        // Arguments are never left null, so bind() can always read them, even when the activity
        // had no extras.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that presenter is already set when onCreateView registers the
        // click handlers that use it.
        DaggerBindingPhoneComponent.builder()
                .component(Application.getAppComponent())
                .module(new BindingPhoneModule(this))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_binding_phone, container, false);
        etPhone = (EditText) rootView.findViewById(R.id.et_binding_phone);
        etCode = (EditText) rootView.findViewById(R.id.et_binding_code);
        tvCodeBtn = (TextView) rootView.findViewById(R.id.tv_binding_code_btn);
        tvCodeBtn.setOnClickListener(v -> presenter.requestVerifyCode(etPhone.getText().toString()));
        rootView.findViewById(R.id.btn_binding).setOnClickListener(v -> bind());
        presenter.hideLoadingView();
        return rootView;
    }

    private void bind() {
        // Drops repeated taps, so one press sends one bind request.
        if (isFastClick()) {
            return;
        }
        Bundle args = getArguments();
        // A missing extra arrives as a null string, and channel falls back to 1 when absent.
        presenter.bind(etPhone.getText().toString(), etCode.getText().toString(),
                args.getString(BindingPhoneActivity.OPEN_ID),
                args.getString(BindingPhoneActivity.NICK_NAME),
                args.getString(BindingPhoneActivity.HEAD_IMG_URL),
                args.getInt(BindingPhoneActivity.CHANNEL, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onCancel2();
    }

    @Override
    public void showCountdown(int seconds) {
        // Zero or a negative value ends the countdown and makes the button clickable again for
        // re-sending. Any positive value, e.g. 59, shows the formatted seconds and keeps the
        // button disabled.
        if (seconds <= 0) {
            tvCodeBtn.setText(R.string.re_send);
            tvCodeBtn.setEnabled(true);
        } else {
            tvCodeBtn.setText(getString(R.string.second, seconds));
            tvCodeBtn.setEnabled(false);
        }
    }

    @Override
    public void setPushAlias(String uuid) {
        PushHelper.setAliasAndTags(getContext(), uuid);
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }
}
