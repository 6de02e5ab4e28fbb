/*
 * Binds the views of KinshipBindActivity's layout to the activity's fields and routes clicks on
 * the address book, bind and terms views to the activity's onClick. The clickable views are kept
 * in private fields so unbind can detach their listeners. Calling unbind clears every field it set
 * and fails if it is called a second time.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KinshipBindActivity_ViewBinding<T extends KinshipBindActivity> implements Unbinder {
   private View addressBookView;
   private View bindView;
   protected T target;
   private View termsView;

   public KinshipBindActivity_ViewBinding(final T target, View source) {
      this.target = target;
      target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
      target.mEditPayerName = Utils.findRequiredViewAsType(source, R.id.edit_payer_name, "field 'mEditPayerName'", EditText.class);
      // Each clickable view is looked up as a plain View first, so the same reference serves both
      // the cast field and the listener. A missing view makes findRequiredView throw.
      View view = Utils.findRequiredView(source, R.id.tv_address_book, "field 'mTvAddressBook' and method 'onClick'");
      target.mTvAddressBook = Utils.castView(view, R.id.tv_address_book, "field 'mTvAddressBook'", TextView.class);
      this.addressBookView = view;
      // DebouncingOnClickListener drops rapid repeat taps, so a double tap on bind does not start
      // two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.mEditBenificiaryName = Utils.findRequiredViewAsType(source, R.id.edit_benificiary_name, "field 'mEditBenificiaryName'", EditText.class);
      target.mEditBenificiaryPhone = Utils.findRequiredViewAsType(source, R.id.edit_benificiary_phone, "field 'mEditBenificiaryPhone'", EditText.class);
      target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", RelativeLayout.class);
      View view2 = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onClick'");
      target.mTvBind = Utils.castView(view2, R.id.tv_bind, "field 'mTvBind'", TextView.class);
      this.bindView = view2;
      view2.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The local view variable is reused here. The address book view is already kept in its own
      // field, so nothing is lost.
      view = Utils.findRequiredView(source, R.id.tv_terms, "field 'mTvTerms' and method 'onClick'");
      target.mTvTerms = Utils.castView(view, R.id.tv_terms, "field 'mTvTerms'", TextView.class);
      this.termsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of clearing
      // the fields again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mHeadView = null;
         target.mEditPayerName = null;
         target.mTvAddressBook = null;
         target.mEditBenificiaryName = null;
         target.mEditBenificiaryPhone = null;
         target.mRlInput = null;
         target.mTvBind = null;
         target.mTvTerms = null;
         // Listeners are removed before the view references are dropped, so the released activity
         // is no longer reachable from these views.
         this.addressBookView.setOnClickListener(null);
         this.addressBookView = null;
         this.bindView.setOnClickListener(null);
         this.bindView = null;
         this.termsView.setOnClickListener(null);
         this.termsView = null;
         this.target = null;
      }
   }
}
