/*
 * Hosts the invoice application form. start packs order ids, invoice type, amount and passenger
 * into the intent and opens this screen for a result with request code 100. onCreate hands the
 * same values to InvoiceInfoFragment and adds it to fragment_container.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 发票信息页面
 */
public class InvoiceInfoActivity extends PassengerBaseActivity {

  InvoiceInfoFragment fragment;

  public static void start(Activity context, String orderUuids, int type, double money,
      PassengerEntity passengerEntity) {
    Intent starter = new Intent(context, InvoiceInfoActivity.class);
    starter.putExtra("KEY_INVOICE_UUIDS", orderUuids);
    starter.putExtra("KEY_INVOICE_TYPE", type);
    starter.putExtra("KEY_INVOICE_MONEY", money);
    starter.putExtra("KEY_PASSENGER_ENTITY", passengerEntity);
    context.startActivityForResult(starter, 100);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain the fragment_container view that the transaction below adds into.
    setContentView(R.layout.activity_coupon);
    // After a recreation, the fragment manager restores the old fragment during super.onCreate,
    // and onAttachFragment stores it in this field. This check therefore keeps a second copy from
    // being added.
    if (fragment == null) {
      // Missing extras fall back to 0 for type and money and to null for the ids and the
      // passenger.
      fragment = InvoiceInfoFragment
          .newInstance(getIntent().getStringExtra("KEY_INVOICE_UUIDS"),
              getIntent().getIntExtra("KEY_INVOICE_TYPE", 0),
              getIntent().getDoubleExtra("KEY_INVOICE_MONEY", 0),
              (PassengerEntity) getIntent()
                  .getSerializableExtra("KEY_PASSENGER_ENTITY"));
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.add(R.id.fragment_container, fragment);
      transaction.commit();
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof InvoiceInfoFragment) {
      this.fragment = (InvoiceInfoFragment) fragment;
    }
  }
}
