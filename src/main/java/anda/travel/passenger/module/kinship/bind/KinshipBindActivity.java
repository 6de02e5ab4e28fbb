/*
 * Screen where a user binds a family member by entering a payer name, a beneficiary name and an
 * 11-digit phone number, or by picking a contact. Text watchers keep the bind button enabled only
 * while the input is complete. A click on bind sends the trimmed text to KinshipBindPresenter,
 * which reports back through showBindSuccess. On success, a confirm dialog posts a PaymentEvent on
 * EventBus and closes the screen.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.event.PaymentEvent;
import anda.travel.passenger.module.kinship.bind.component.KinshipBindComponentImpl;
import anda.travel.passenger.module.kinship.bind.component.KinshipBindModule;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.util.ContactPicker;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class KinshipBindActivity extends PassengerBaseActivity implements KinshipBindContract.View2 {
   @Inject
   KinshipBindPresenter presenter;
   @BindView(R.id.edit_benificiary_name)
   EditText mEditBenificiaryName;
   @BindView(R.id.edit_benificiary_phone)
   EditText mEditBenificiaryPhone;
   @BindView(R.id.edit_payer_name)
   EditText mEditPayerName;
   @BindView(R.id.head_view)
   HeadView mHeadView;
   @BindView(R.id.rl_input)
   RelativeLayout mRlInput;
   @BindView(R.id.tv_address_book)
   TextView mTvAddressBook;
   @BindView(R.id.tv_bind)
   TextView mTvBind;
   @BindView(R.id.tv_terms)
   TextView mTvTerms;

   public static void start(Context context) {
      context.startActivity(new Intent(context, KinshipBindActivity.class));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_kinship_bind);
      ButterKnife.bind(this);
      // Injection runs after ButterKnife.bind, so the presenter is set before any click can reach
      // it. The module receives this activity, which serves as the presenter's View2.
      KinshipBindComponentImpl.builder().appComponent(Application.getAppComponent()).kinshipBindModule(new KinshipBindModule(this)).build().inject(this);
      // Watchers can only be attached after ButterKnife.bind has filled the EditText fields,
      // because before that they are null.
      this.mEditPayerName.addTextChangedListener(new KinshipBindActivity.InputWatcher());
      this.mEditBenificiaryName.addTextChangedListener(new KinshipBindActivity.InputWatcher());
      this.mEditBenificiaryPhone.addTextChangedListener(new KinshipBindActivity.InputWatcher());
      Resources resources = this.getResources();
      // The terms line is the agree text followed by the terms text, each drawn in its own color.
      SpanTextBuilder.from(resources.getString(R.string.kinship_click_agree)).setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_primary)).append(resources.getString(R.string.kinship_click_terms)).setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.accent_color)).into(this.mTvTerms);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Asks the presenter to hide any loading view still showing when the screen comes back to
      // the front.
      this.presenter.hideLoadingView();
   }

   @Override
   protected void onStop() {
      super.onStop();
      // Tells the presenter the screen is no longer visible whenever it stops.
      this.presenter.onCancel2();
   }

   @OnClick({2131296953, 2131296966, 2131297222})
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.tv_bind:
         // Fields are trimmed before validation, so input of only spaces counts as empty to the
         // presenter.
         this.presenter.bind(this.mEditPayerName.getEditableText().toString().trim(), this.mEditBenificiaryName.getEditableText().toString().trim(), this.mEditBenificiaryPhone.getEditableText().toString().trim());
         break;
      case R.id.tv_address_book:
         // The contact picker opens only once the READ_CONTACTS permission is held. Otherwise the
         // contract_permission_needed message is used for the request.
         this.checkPermissions(new String[]{"android.permission.READ_CONTACTS"}, () -> initSnackbar(), R.string.contract_permission_needed);
         break;
      case R.id.tv_terms:
         // If the config has not been loaded yet, tapping the terms does nothing.
         if (ConfigManager.getInstance().getConfig() != null) {
            H5Activity.startWithType(this, HelpTopic.FAMILYACOUNT_AGREEMENT, ConfigManager.getInstance().getConfig().getFamilyAgreementUrl());
         }
      }

   }

   // Opens the contact picker; the result arrives in onActivityResult with request code 1
   private void initSnackbar() {
      ContactPicker.pickContact(this);
   }

   @Override
   public void showBindSuccess(final KinshipVO kinship) {
      (new ConfirmDialog3(this, null, this.getResources().getString(R.string.kinship_bind_success), "确定")).setConfirmClickListener(dialog -> onDialogConfirmed(kinship, dialog)).show();
   }

   private void onDialogConfirmed(KinshipVO kinship, BaseDialog dialog) {
      dialog.dismissDialog();
      // The event carries the newly bound kinship with code 1, for whichever subscriber listens
      // for PaymentEvent. Finishing afterwards returns the user to the previous screen.
      EventBus.getDefault().post(new PaymentEvent(1, kinship));
      this.finish();
   }

   // Binding is enabled only when both names are filled in and the phone number has 11 digits
   private void showSnackbarDelayed() {
      this.mTvBind.setEnabled(this.mEditPayerName.getEditableText().length() > 0 && this.mEditBenificiaryName.getEditableText().length() > 0 && this.mEditBenificiaryPhone.getEditableText().length() == 11);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // A null intent means the picker returned nothing, so the fields are left as they were.
      if (requestCode == ContactPicker.REQUEST_PICK_CONTACT) {
         if (data == null) {
            return;
         }

         try {
            String[] contact = ContactPicker.readContact(this, data.getData());
            this.mEditBenificiaryName.setText(contact[0]);
            // Dashes and spaces are stripped from the picked number, so "123-4567 8901" becomes
            // "12345678901". Setting the text fires the watchers, which then re-check the 11-digit
            // rule.
            this.mEditBenificiaryPhone.setText(contact[1].replaceAll("-", "").replaceAll(" ", ""));
         } catch (Exception e) {
            // A contact that cannot be read is only logged, leaving the fields unchanged.
            e.printStackTrace();
         }
      }

   }

   /**
    * A single watcher type is shared by all three inputs, so a change in any field re-checks all
    * of them.
    */
   class InputWatcher implements TextWatcher {
      @Override
      public void afterTextChanged(Editable editable) {
         // An empty field disables binding at once. Any other change re-runs the full check, since
         // the other fields may still be incomplete.
         if (editable.length() == 0) {
            KinshipBindActivity.this.mTvBind.setEnabled(false);
         } else {
            KinshipBindActivity.this.showSnackbarDelayed();
         }

      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }
   }
}
