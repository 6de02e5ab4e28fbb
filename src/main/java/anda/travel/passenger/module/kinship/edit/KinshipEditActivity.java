/*
 * Screen that shows one kinship record and lets the user rename it or unbind it. onCreate binds
 * the views, builds the Dagger component with this activity as the view, and passes the KinshipVO
 * from the launching intent to the presenter, which calls back showKinship. The header's right
 * action submits the trimmed name through the presenter. The unbind text opens a confirm dialog
 * whose confirm asks the presenter to unbind. The presenter's success callbacks post a
 * PaymentEvent on the default EventBus and close the screen.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.event.PaymentEvent;
import anda.travel.passenger.module.kinship.edit.component.DaggerKinshipEditComponent;
import anda.travel.passenger.module.kinship.edit.component.KinshipEditModule;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.AccountEncryptor;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class KinshipEditActivity extends PassengerBaseActivity implements KinshipEditContract.View2{

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;

    @Inject
    KinshipEditPresenter presenter;
    /**
     * Set in showKinship from isPayer. It picks which party's details are shown and which phone
     * notice the toast uses; it stays false until a non-null kinship arrives.
     */
    boolean payer;

    /**
     * The KinshipVO goes under the key "data", and onCreate reads it back as a Serializable extra
     * with the same key.
     */
    public static void start(Context context, KinshipVO kinshipVO) {
        Intent intent = new Intent(context, KinshipEditActivity.class);
        intent.putExtra("data", kinshipVO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_edit);
        // Views must be bound before setKinship below, because the presenter calls showKinship
        // synchronously and that writes into mEditName and mEditPhone.
        ButterKnife.bind(this);

        // Injection must come before any use of the presenter; until inject runs, the presenter
        // field is null.
        DaggerKinshipEditComponent.builder()
                .applicationComponent(Application.getAppComponent())
                .kinshipEditModule(new KinshipEditModule(this))
                .build()
                .inject(this);

        mHeadView.setOnRightClickListener(() -> showSnackbarDelayed());
        // The phone number cannot be edited; tapping it only shows a notice
        mEditPhone.setInputType(InputType.TYPE_NULL);
        mEditPhone.setOnClickListener(this::onCancelClick);
        // A missing extra gives null, which showKinship ignores, leaving the fields empty. Save
        // and unbind then do nothing, because the presenter has no kinship.
        KinshipVO data = (KinshipVO) getIntent().getSerializableExtra("data");
        presenter.setKinship(data);
    }

    private void showSnackbarDelayed() {
        // The name is trimmed, so a name made only of spaces becomes empty and the presenter
        // rejects it with a hint toast.
        presenter.saveName(mEditName.getEditableText().toString().trim());
    }

    private void onCancelClick(View button) {
        // The notice follows the payer flag, so before showKinship runs the second message is
        // shown.
        showToast(payer ? R.string.kinship_phone_notice_payfor : R.string.kinship_phone_notice_payforme);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any loading state left over is cleared each time the screen returns to the foreground.
        presenter.hideLoadingView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onCancel2();
    }

    @OnClick(R.id.tv_unbind)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind:
                initSnackbar();
                break;
            default:
                break;
        }
    }

    @Override
    public void showKinship(KinshipVO kinship) {
        if (kinship == null) {
            return;
        }
        // Only the value 1 counts as payer; any other value shows the payer's details instead.
        payer = kinship.isPayer == 1;

        String name;
        String phone;

        // As payer, the user sees the beneficiary's name and phone; otherwise they see the
        // payer's. Both values pass through AccountEncryptor.format before display.
        if (payer) {
            name = AccountEncryptor.format(kinship.benificiaryName);
            phone = AccountEncryptor.format(kinship.benificiaryPhone);
        } else {
            name = AccountEncryptor.format(kinship.payerName);
            phone = AccountEncryptor.format(kinship.payerPhone);
        }
        mEditName.setText(name);
        mEditPhone.setText(phone);
        // Puts the cursor at the end of the prefilled name, so typing continues after it.
        Selection.setSelection(mEditName.getEditableText(), mEditName.length());
    }

    @Override
    public void showSaveResult(String kinshipId, String kinshipName) {
        // Posts code 2 with the kinship id and the new name to subscribers on the default bus,
        // then closes the screen.
        EventBus.getDefault().post(new PaymentEvent(2, kinshipId, kinshipName));
        finish();
    }

    @Override
    public void showSnackbar(String uid) {
        // Posts code 3 with only the kinship id, then closes the screen.
        EventBus.getDefault().post(new PaymentEvent(3, uid));
        finish();
    }

    @Override
    public void initSnackbar() {
        // Confirm dismisses the dialog and then starts the unbind request; cancel only closes the
        // dialog.
        new ConfirmDialog(this, null, "确定要取消绑定吗？", "取消", "确定")
                .setConfirmListener(permissionDialog -> cancelPermissionDialog(permissionDialog))
                .setCancelListener(BaseDialog::close)
                .show();
    }

    private void cancelPermissionDialog(BaseDialog permissionDialog) {
        permissionDialog.dismiss();
        presenter.confirmUnbind();
    }

}
