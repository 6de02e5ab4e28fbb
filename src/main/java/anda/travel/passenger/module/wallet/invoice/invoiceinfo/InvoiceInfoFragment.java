/*
 * Collects the fields for a new invoice request, checks them and hands them to the injected
 * presenter as a SaveInvoiceParams. onCreateView reads the arguments set by newInstance, then
 * prefills contact fields, applies system-config values and wires listeners through
 * registerNetworkReceiver. Every text change and radio switch reruns checkInput in its lenient
 * mode to enable or disable the submit button. A submit tap runs the strict mode and shows the
 * first error. On success the presenter calls showInvoice, which either opens the detail screen or
 * returns result 100, and then closes the activity.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.passenger.module.wallet.invoice.detail.InvoiceDetailActivity;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HPEditText;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.validation.PhoneUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 申请发票页面 fragment
 */
public class InvoiceInfoFragment extends BaseFragment implements InvoiceInfoContract.View2, TextWatcher {

  Unbinder unbinder;
  @BindView(R.id.head_view)
  HeadView headView;
  @BindView(R.id.tv_invoice_money)
  TextView tvInvoiceMoney;
  @BindView(R.id.tv_invoice_title)
  EditText tvInvoiceTitle;
  @BindView(R.id.rb_personal)
  RadioButton mRbPersonal;
  @BindView(R.id.rb_company)
  RadioButton mRbCompany;
  @BindView(R.id.rg_type)
  RadioGroup mRgType;
  @BindView(R.id.ll_ein)
  LinearLayout mLlEin;
  @BindView(R.id.et_ein)
  HPEditText etEin;
  @BindView(R.id.rb_electron)
  RadioButton rbElectron;
  @BindView(R.id.rb_paper)
  RadioButton rbPaper;
  @BindView(R.id.rg_more_type)
  RadioGroup rgMoreType;
  @BindView(R.id.tv_email)
  EditText tvEmail;
  @BindView(R.id.tv_phone)
  EditText tvPhone;
  @BindView(R.id.tv_invoice_content)
  TextView tvInvoiceContent;
  @BindView(R.id.ll_show_ele)
  LinearLayout llShowEle;
  @BindView(R.id.tv_name)
  EditText tvName;
  @BindView(R.id.tv_area)
  TextView tvArea;
  @BindView(R.id.ll_select_area)
  LinearLayout llSelectArea;
  @BindView(R.id.tv_address)
  EditText tvAddress;
  @BindView(R.id.tv_is_need_postage)
  TextView tvIsNeedPostage;
  @BindView(R.id.et_remark)
  EditText etRemark;
  @BindView(R.id.ll_paper)
  LinearLayout llPaper;
  @BindView(R.id.tv_btn_submit)
  TextView tvBtnSubmit;
  @Inject
  InvoicePresenter presenter;
  /**
   * Order total at or above which postage is free. The 300 default is kept when the system config
   * gives no value.
   */
  private double freeShippingAmount = 300.00;
  /**
   * Type 1 sends the order ids with the request; any other type sends the amount instead.
   */
  private int invoiceType;
  private String orderUuids;
  private PassengerEntity passengerEntity;
  private double invoiceMoney;

  public InvoiceInfoFragment() {
  }

  /**
   * The keys match those the hosting activity reads from its intent, so the values pass through
   * unchanged.
   */
  public static InvoiceInfoFragment newInstance(String orderUuids, int type,
      double money, PassengerEntity passengerEntity) {
    Bundle args = new Bundle();
    args.putString("KEY_INVOICE_UUIDS", orderUuids);
    args.putInt("KEY_INVOICE_TYPE", type);
    args.putDouble("KEY_INVOICE_MONEY", money);
    args.putSerializable("KEY_PASSENGER_ENTITY", passengerEntity);
    InvoiceInfoFragment fragment = new InvoiceInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_invoice_info, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // Arguments are read before registerNetworkReceiver runs, because it uses invoiceMoney and
    // passengerEntity.
    invoiceType = getArguments().getInt("KEY_INVOICE_TYPE");
    orderUuids = getArguments().getString("KEY_INVOICE_UUIDS");
    invoiceMoney = (double) getArguments().getDouble("KEY_INVOICE_MONEY");
    passengerEntity = (PassengerEntity) getArguments()
        .getSerializable("KEY_PASSENGER_ENTITY");
    registerNetworkReceiver();
    return rootView;
  }

  /**
   * Prefills and wires the bound views, so it must run after ButterKnife.bind. Contact fields are
   * filled before the text watchers are added, so the prefill itself does not refresh the submit
   * button.
   */
  private void registerNetworkReceiver() {
    headView.setOnRightClickListener(() -> openInvoiceRule());
    if (passengerEntity != null) {
      tvPhone.setText(passengerEntity.getMobile());
      if (!TextUtils.isEmpty(passengerEntity.getActualName())) {
        tvName.setText(passengerEntity.getActualName());
      }
    }
    tvInvoiceMoney.setText("￥" + MoneyUtils.format(invoiceMoney));
    if (SysConfigManager.getInstance().getSysConfig().getFreeShippingAmount() != null) {
      // Double.valueOf throws NumberFormatException if the configured string is not a number.
      freeShippingAmount = Double.valueOf(SysConfigManager.getInstance().getSysConfig().getFreeShippingAmount());
    }

    if (!TextUtils.isEmpty(SysConfigManager.getInstance().getSysConfig().getInvoiceContent())) {
      tvInvoiceContent.setText(SysConfigManager.getInstance().getSysConfig().getInvoiceContent());
    }
    // Example: with money 250 and the default threshold, the label takes the "not reached" branch
    // and shows 300.0, because a double concatenates with a decimal place.
    if (invoiceMoney < freeShippingAmount) {
      tvIsNeedPostage.setText("开票金额不满" + freeShippingAmount + "，本次邮费由用户支付");
    } else {
      tvIsNeedPostage.setText("开票金额满" + freeShippingAmount + "，本次免邮费");
    }
    // Filters run in array order. Disallowed characters are stripped first, and the rest is then
    // cut to 30 characters for the header and 10 for the name.
    tvInvoiceTitle.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(30)});
    tvName.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(10)});
    tvInvoiceTitle.addTextChangedListener(this);
    tvName.addTextChangedListener(this);
    tvPhone.addTextChangedListener(this);
    tvArea.addTextChangedListener(this);
    tvAddress.addTextChangedListener(this);
    etEin.addTextChangedListener(this);
    tvEmail.addTextChangedListener(this);
    etEin.setupInput();
    // Both groups refresh the submit state, because checkInput depends on which radio buttons are
    // checked.
    mRgType.setOnCheckedChangeListener(this::onCompanyTypeChanged);
    rgMoreType.setOnCheckedChangeListener(this::onMoreTypeChanged);
  }

  /**
   * 打开开票规则
   */
  private void openInvoiceRule() {
    H5Activity.startWithType(getContext(), HelpTopic.INVOICE_RULE,
        ConfigManager.getInstance().getConfig().getInvoiceRuleUrl());
  }

  /**
   * Shows the tax number row only for a company header. A raw tax number over 20 characters still
   * fails checkInput even while this row is hidden.
   */
  private void onCompanyTypeChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_company:
        mLlEin.setVisibility(View.VISIBLE);
        break;
      case R.id.rb_personal:
        mLlEin.setVisibility(View.GONE);
        break;
    }
    refreshSubmitState();
  }

  /**
   * The electronic and paper sections are exclusive: one is shown and the other hidden.
   */
  private void onMoreTypeChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_electron:
        llShowEle.setVisibility(View.VISIBLE);
        llPaper.setVisibility(View.GONE);
        break;
      case R.id.rb_paper:
        llPaper.setVisibility(View.VISIBLE);
        llShowEle.setVisibility(View.GONE);
        break;
    }
    refreshSubmitState();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens in onAttach, before onCreateView, so presenter is set before any click or
    // lifecycle callback uses it.
    DaggerInvoiceInfoComponent
        .builder()
        .appComponent(Application.getAppComponent())
        .invoiceInfoModule(new InvoiceInfoModule(this))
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

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }


  @Override
  public void showInvoice(InvoiceEntity entity) {
    showToast("开票成功");
    // A returned record with a uuid opens its detail page. Otherwise result code 100 is set for
    // the screen that started this activity. Either way, the activity finishes.
    if (entity != null && !TextUtils.isEmpty(entity.getUuid())) {
      InvoiceDetailActivity.start(getContext(), entity);
    } else {
      getActivity().setResult(100);
    }
    getActivity().finish();
  }

  private final InputFilter specialCharFilter = new InputFilter() {
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart,
        int dend) {
      // Keeps only digits, ASCII letters and CJK ideographs from U+4E00 to U+9FA5, then trims. The
      // returned text replaces what was typed or pasted; for example, pasting "a b-1" inserts
      // "ab1".
      Pattern pattern = Pattern.compile("[^0-9a-zA-Z\u4E00-\u9FA5]");
      Matcher matcher = pattern.matcher(src);
      return matcher.replaceAll("").trim();
    }
  };

  @OnClick({R.id.ll_select_area,
      R.id.tv_btn_submit})
  public void onViewClicked(View view) {
    // Taps that isFastClick reports as too quick are ignored, which stops a double tap from
    // submitting twice.
    if (isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.ll_select_area:
        // Opens the province, city and district picker.
        unregisterNetworkReceiver();
        break;
      case R.id.tv_btn_submit:
        // Strict check: unlike the button refresh, this also validates phone length and email
        // format and shows a toast on failure.
        if (checkInput(false)) {
          SaveInvoiceParams params = new SaveInvoiceParams();
          if (invoiceType == 1) {
            params.setOrderUuids(orderUuids);
          } else {
            // The amount is sent as the double's text, so 12.5 becomes "12.5".
            params.setMoney(invoiceMoney + "");
          }
          params.setType(invoiceType);
          params.setHeader(tvInvoiceTitle.getText().toString());
          params.setContent(tvInvoiceContent.getText().toString());
          if (rbPaper.isChecked()) {
            params.setRecipient(tvName.getText().toString());
            params.setArea(tvArea.getText().toString());
            params.setMobile(tvPhone.getText().toString());
            params.setDetailAddress(tvAddress.getText().toString());
            // Delivery type 2 is paper mail with postal fields, and 1 is electronic with only the
            // email. These are the same codes HistoryInvoiceAdapter uses to choose between email
            // and recipient.
            params.setPassInvoiceType(2);
          } else {
            params.setEmailAddress(tvEmail.getText().toString());
            params.setPassInvoiceType(1);
          }
          // Header type 2 is company and 1 is personal. The tax number is sent only for a company
          // and is empty otherwise.
          params.setHeaderType(
              mRbCompany.isChecked() ? 2
                  : 1);
          params.setDutyParagraph(mRbCompany.isChecked() ? etEin.getRawText() : "");
          params.setRemark(
              !TextUtils.isEmpty(etRemark.getText().toString().trim()) ? etRemark
                  .getText().toString().trim() : "");
          presenter.save2(params);
        }
        break;
    }
  }

  /**
   * 选择省市区
   */
  private void unregisterNetworkReceiver() {
    // A new picker, starting on a preset province, city and district, is built on every tap.
    com.lljjcoder.citypickerview.widget.CityPicker picker = new com.lljjcoder.citypickerview.widget.CityPicker.Builder(getActivity())
        .textSize(20)
        .titleTextColor("#212121")
        .backgroundPop(4095)
        .confirTextColor("#47C3FD")
        .cancelTextColor("#bdbdbd")
        .province("福建省")
        .city("厦门市")
        .district("思明区")
        .textColor(Color.parseColor("#212121"))
        .provinceCyclic(true)
        .cityCyclic(false)
        .districtCyclic(false)
        .visibleItemsCount(7)
        .itemPadding(10)
        .build();
    picker.show();
    picker.setOnCityItemClickListener(new com.lljjcoder.citypickerview.widget.CityPicker.OnCityItemClickListener() {
      @Override
      public void onSelected(String... strings) {
        // Concatenates province, city and district with no separator. Setting tvArea fires its
        // text watcher, which refreshes the submit button.
        tvArea.setText(strings[0] + strings[1] + strings[2]);
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * 检查输入
   */
  private boolean checkInput(boolean isClick) {
    // Checks run in a fixed order, and the first failure decides the message, so only one error
    // shows at a time. isClick true is the lenient mode used to enable the button: it skips the
    // phone-length and email-format checks and shows no toast. For example, a 10-digit phone
    // leaves the button enabled, but tapping it toasts the phone error.
    String error = null;
    String phone = tvPhone.getText().toString().trim();
    boolean isValid = true;
    if (tvInvoiceTitle.getText().toString().trim().isEmpty()) {
      error = "请输入发票抬头";
      isValid = false;
    } else if (rbPaper.isChecked() && tvName.getText().toString().trim().isEmpty()) {
      error = "请输入收件人";
      isValid = false;
    } else if (rbPaper.isChecked() && tvPhone.getText().toString().trim().isEmpty()) {
      error = "请输入电话号码";
      isValid = false;
    } else if (rbPaper.isChecked() && !isClick && phone.length() != 11) {
      error = "输入正确号码";
      isValid = false;
    } else if (rbPaper.isChecked() && tvArea.getText().toString().trim().isEmpty()) {
      error = "请选择区域";
      isValid = false;
    } else if (rbPaper.isChecked() && tvAddress.getText().toString().trim().isEmpty()) {
      error = "请输入详细地址";
      isValid = false;
    } else if ((mRbCompany.isChecked() && etEin.getRawText().length() < 15)
        || etEin.getRawText().length() > 20) {
      // Reached when a company header's raw tax number is shorter than 15, or when any raw number
      // is longer than 20, whatever header type is chosen.
      error = "请输入纳税人识别号";
      isValid = false;
    } else if (rbElectron.isChecked() && tvEmail.getText().toString().trim().isEmpty()) {
      error = "请输入邮箱地址";
      isValid = false;
    } else if (rbElectron.isChecked() && !isClick && !PhoneUtils
        .isEmail(tvEmail.getText().toString())) {
      error = "请输入正确的邮箱";
      isValid = false;
    }
    // Toasts only in strict mode; lenient calls stay silent.
    if (!isValid && !isClick) {
      showToast(error);
    }
    return isValid;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Every watched field, including tvArea set by the picker, rechecks the form on each change.
    refreshSubmitState();
  }

  private void refreshSubmitState() {
    // Lenient mode, so the button state changes without showing any toast.
    if (checkInput(true)) {
      tvBtnSubmit.setEnabled(true);
    } else {
      tvBtnSubmit.setEnabled(false);
    }
  }
}
