/*
 * Drives the profile screen. It shows the passenger's avatar, nickname, sex, phone and QQ/WeChat
 * binding loaded through the injected presenter, tracks local edits and saves them. Each edit
 * (typing a name, choosing a sex, a new cropped avatar from PersonActivity) ends in
 * refreshSaveState, which compares the current values with the loaded passenger, recolors the save
 * text and sets modified. Saving puts the changes into updateParams. With a new avatar the local
 * path goes to presenter.showPhone; otherwise updateUserInfo is called at once. The presenter must
 * be injected in onAttach before onCreateView calls init.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.util.InputValidator;
import anda.travel.passenger.view.dialog.AvatarDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.RealNameDialog;
import anda.travel.passenger.view.dialog.SexDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.dialog.BaseDialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import javax.inject.Inject;

public class PersonFragment extends BaseFragment implements PersonContract.Presenter, TextWatcher {

    @Inject
    PersonPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_wechart)
    TextView mTvWechart;

    @BindView(R.id.tv_qq)
    TextView mTvQq;

    /**
     * 1 for male, 2 for female; kept at 1 when the loaded passenger has no sex value.
     */
    private int sex = 1;
    private String uuid;
    /**
     * Local path of a newly cropped avatar that is not yet saved; any non-null value counts as a
     * change.
     */
    private String avatarUrl;
    /**
     * Collects nickName, sex and avatar across edits and is reused by every save attempt.
     */
    private HashMap<String, Object> updateParams = new HashMap<>();
    private boolean modified;
    private String actualName;
    private String idCard;
    /**
     * Null until showUserInfo runs; the change checks and the QQ/WeChat rows do nothing before
     * then.
     */
    private PassengerEntity passenger;

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, rootView);
        etName.addTextChangedListener(this);
        headView.findViewById(R.id.tx_head_right).setOnClickListener(this::onSaveClicked);
        presenter.init();
        return rootView;
    }

    /**
     * The save button only runs the validation and save steps in unregisterNetworkReceiver.
     */
    private void onSaveClicked(View view) {
        unregisterNetworkReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    /**
     * Stops with a toast when nothing changed or the nickname is empty. Sex is always written
     * here, while nickName was already put by afterTextChanged.
     */
    private void unregisterNetworkReceiver() {
        if (!modified) {
            showToast("未修改，无需保存");
            return;
        }
        if (etName.getText().toString().isEmpty()) {
            showToast("请输入昵称");
            return;
        }
        updateParams.put("sex", sex);
        // Without a new avatar the map is sent straight away; with one, only presenter.showPhone
        // receives the local path here.
        if (TextUtils.isEmpty(avatarUrl)) {
            presenter.updateUserInfo(updateParams);
        } else {
            presenter.showPhone(avatarUrl);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView already calls
        // presenter.init.
        DaggerPersonComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new PersonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @OnClick({R.id.img_avatar,
            R.id.ll_sex,
            R.id.ll_head,
            R.id.ll_phone,
            R.id.ll_wechart, R.id.ll_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar image and its row both open the same source chooser.
            case R.id.img_avatar:
            case R.id.ll_head:
                new AvatarDialog(getActivity(), this::onAvatarSourceSelected).show();
                break;
            case R.id.ll_sex:
                new SexDialog(getContext())
                        .init()
                        .select(sex)
                        .setOnMaleListener(this::selectMale)
                        .setOnFemaleListener(this::selectFemale)
                        .show();
                break;
            case R.id.ll_phone:
                showToast(R.string.if_change_mobile);
                break;
            case R.id.ll_qq:
                // Ignored until the passenger has been loaded, since the bind status comes from
                // it.
                if (passenger == null) {
                    break;
                }
                // A status of 1 means bound, so the tap offers to unbind; otherwise it starts
                // authorization with the platform.
                if (passenger.getQqBindStatus() == 1) {
                    showUnbindDialog(2);
                } else {
                    presenter.authorize(getActivity(), QQ.NAME);
                }
                break;
            case R.id.ll_wechart:
                if (passenger == null) {
                    break;
                }
                if (passenger.getWxBindStatus() == 1) {
                    showUnbindDialog(1);
                } else {
                    presenter.authorize(getActivity(), Wechat.NAME);
                }
                break;
            default:
                break;
        }
    }

    private void onAvatarSourceSelected(AvatarDialog.Source source) {
        if (source == AvatarDialog.Source.FROM_ALBUM) {
            AvatarDialog.openAlbum(getActivity());
        } else if (source == AvatarDialog.Source.TAKE_PHOTO) {
            // Below Android M permissions are granted at install, so the camera opens directly.
            // From M on, 2000 is the code PersonActivity's result handler checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                } else {
                    AvatarDialog.openCamera(getActivity());
                }
            } else {
                AvatarDialog.openCamera(getActivity());
            }
        }
    }

    private void selectMale() {
        sex = 1;
        tvSex.setText(getString(R.string.sex_male));
        refreshSaveState();
    }

    private void selectFemale() {
        sex = 2;
        tvSex.setText(getString(R.string.sex_female));
        refreshSaveState();
    }

    // type 1 is WeChat, 2 is QQ
    private void showUnbindDialog(int type) {
        ConfirmDialog confirmDialog = new ConfirmDialog(
                getContext(),
                "",
                type == 1 ? "是否解除微信绑定？" : "是否解除QQ绑定？",
                getString(R.string.cancel),
                getString(R.string.login_start));
        confirmDialog.setOnCancelListener(BaseDialog::dismiss)
                .setOnConfirmListener(dialog -> unbindThirdParty(type, dialog))
                .show();
    }

    private void unbindThirdParty(int type, BaseDialog dialog) {
        // Sends the openid of the chosen platform: WeChat for type 1 and QQ otherwise.
        presenter.showCode(type == 1 ? passenger.getWxOpenid() : passenger.getQqOpenid());
        dialog.dismiss();
    }

    @Override
    public void onRefresh() {
        // Shows the stored real name and ID card number, which may be null before the passenger
        // loads.
        new RealNameDialog(getContext(), actualName, idCard).show();
    }

    /**
     * Called by PersonActivity after a successful crop; storing the path makes refreshSaveState
     * report a change.
     */
    public void updateAvatar(String localPath) {
        avatarUrl = localPath;
        Glide.with(getContext())
                .load(localPath)
                .placeholder(R.drawable.celan_touxiang)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .into(imgAvatar);
        refreshSaveState();
    }

    @Override
    public void showUserInfo(PassengerEntity passenger) {
        // Stored before etName.setText below, because that call fires the text watcher and
        // refreshSaveState needs the passenger to compare against.
        this.passenger = passenger;
        Glide.with(getContext())
                .load(passenger.getAvatar())
                .placeholder(R.drawable.celan_touxiang)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .into(imgAvatar);
        if (TextUtils.isEmpty(passenger.getNickname())) {
            etName.setText("");
            etName.setHint(getContext().getResources().getString(R.string.not_name));
        } else {
            etName.setText(passenger.getNickname());
        }
        // Puts the cursor after the last character.
        etName.setSelection(etName.getText().toString().length());
        if (passenger.getSex() != null) {
            // The sex string must parse as an integer; any value other than 2 is shown as male.
            sex = Integer.parseInt(passenger.getSex());
            if (sex == 2) {
                tvSex.setText(getString(R.string.sex_female));
            } else {
                tvSex.setText(getString(R.string.sex_male));
            }
        }
        tvPhone.setText(passenger.getMobile());
        uuid = passenger.getUuid();
        actualName = passenger.getActualName();
        idCard = passenger.getIdcard();
        refreshSaveState();

        // Bound rows show the platform nickname in the primary color; unbound rows show the bind
        // prompt in the accent color.
        if (passenger.getQqBindStatus() == 1) {
            mTvQq.setTextColor(getResources().getColor(R.color.text_primary));
            mTvQq.setText(passenger.getQqNickName());
        } else {
            mTvQq.setTextColor(getResources().getColor(R.color.accent_color));
            mTvQq.setText(getResources().getString(R.string.bingding_phone_to_bingding));
        }
        if (passenger.getWxBindStatus() == 1) {
            mTvWechart.setTextColor(getResources().getColor(R.color.text_primary));
            mTvWechart.setText(passenger.getWxNickName());
        } else {
            mTvWechart.setTextColor(getResources().getColor(R.color.accent_color));
            mTvWechart.setText(getResources().getString(R.string.bingding_phone_to_bingding));
        }
    }

    @Override
    public void bindPhone(String phone) {
        // The received string is stored under the avatar key before the whole map is saved.
        updateParams.put("avatar", phone);
        presenter.updateUserInfo(updateParams);
    }

    @Override
    public void showSuccess() {
        presenter.refreshUser(true);
    }

    @Override
    public void onSaved() {
        // Finishing the host activity closes the profile screen after a save.
        showToast(R.string.save_success);
        getActivity().finish();
    }

    @Override
    public void showThirdPartyBind(Platform platform, String platformName) {
        new ConfirmDialog(getContext(),
                "", getString(Wechat.NAME.equals(platformName) ?
                R.string.bingding_thrid_wx_warning : R.string.bingding_thrid_qq_warning))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.login_start))
                .setOnConfirmListener(dialog -> confirmBindThirdParty(platform, platformName, dialog))
                .setOnCancelListener(BaseDialog::dismiss)
                .show();
    }

    private void confirmBindThirdParty(Platform platform, String platformName, BaseDialog dialog) {
        presenter.loginWithPlatform(platform, platformName, 1);
        dialog.dismiss();
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Takes just the characters inserted by this change. Typing '#' at the end of 'ab' gives
        // start 2 and count 1, so inputStr is '#'.
        final String inputStr = s.toString().substring(start, start + count);
        boolean invalid = InputValidator.isInvalid(inputStr);
        if (invalid) {
            showToast("输入格式不正确");
            String replaceStr = etName.getText().toString();
            // Rebuilds the text without the inserted span, so 'ab#' becomes 'ab' and the cursor
            // goes back to 2. The setText call runs this watcher again on the whole new text.
            String newText = replaceStr.substring(0, start) + replaceStr.substring(start + count, replaceStr.length());
            etName.setText(newText);
            Selection.setSelection(etName.getEditableText(), start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty name is not written to the map, leaving the last non-empty one in place; saving
        // refuses an empty name anyway.
        if (s.length() > 0) {
            updateParams.put("nickName", s.toString());
        }
        refreshSaveState();
    }

    /**
     * Checks name, then sex, then avatar. The first difference marks the form modified and
     * switches to the active save color. For example, sex 1 against a stored sex of 2 compares '1'
     * with '2' and counts as a change. A null stored nickname is compared as an empty string.
     * Returns without any change while the passenger is null.
     */
    private void refreshSaveState() {
        if (null == passenger) {
            return;
        }

        if (!etName.getText().toString().equals(passenger.getNickname() == null ? "" : passenger.getNickname())) {
            modified = true;
            headView.setRightTextColor(ContextCompat.getColor(getContext(), R.color.tool_bar_right_text_color));
        } else if (!(sex + "").equals(passenger.getSex())) {
            headView.setRightTextColor(ContextCompat.getColor(getContext(), R.color.tool_bar_right_text_color));
            modified = true;
        } else if (avatarUrl != null) {
            headView.setRightTextColor(ContextCompat.getColor(getContext(), R.color.tool_bar_right_text_color));
            modified = true;
        } else {
            headView.setRightTextColor(ContextCompat.getColor(getContext(), R.color.tool_bar_hint_text_color));
            modified = false;
        }
    }

}
