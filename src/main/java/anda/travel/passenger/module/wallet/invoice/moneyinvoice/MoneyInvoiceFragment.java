/*
 * Lets a passenger enter an invoice amount and forwards a valid amount, with the passenger entity,
 * to the invoice-info screen. Entry is held to at most six characters with one decimal place. The
 * entity arrives through fragment arguments. The minimum and free-shipping thresholds start at 50
 * and 300, and system configuration replaces them when present. The presenter is injected in
 * onAttach, before onCreateView binds the views.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.wallet.invoice.invoiceinfo.InvoiceInfoActivity;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import javax.inject.Inject;

public class MoneyInvoiceFragment extends BaseFragment implements MoneyInvoiceContract.View {


    @Inject
    MoneyInvoicePresenter presenter;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_is_need_postage)
    TextView tvIsNeedPostage;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    Unbinder unbinder;
    private PassengerEntity passengerEntity;
    public static final int TYPE_MONEY = 1;
    private double lowestAmount = 50;

    private double freeShippingAmount = 300;




    public static MoneyInvoiceFragment newInstance(PassengerEntity passengerEntity) {

        Bundle args = new Bundle();
        args.putSerializable("KEY_PASSENGER_ENTITY", passengerEntity);
        MoneyInvoiceFragment fragment = new MoneyInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice_money, container, false);
        passengerEntity = (PassengerEntity) getArguments().getSerializable("KEY_PASSENGER_ENTITY");
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {

        headView.setOnRightClickListener(this::openInvoiceRule);

        if (passengerEntity != null) {


            double balance = passengerEntity.getInvoiceBalance();

            // Config values are strings parsed with Double.valueOf; a null leaves the default in
            // place.
            if (SysConfigManager.getInstance().getSysConfig().getFreeShippingAmount() != null) {
                freeShippingAmount = Double.valueOf(SysConfigManager.getInstance().getSysConfig().getFreeShippingAmount());
            }

            if (SysConfigManager.getInstance().getSysConfig().getLowestAmount() != null) {
                lowestAmount = Double.valueOf(SysConfigManager.getInstance().getSysConfig().getLowestAmount());
            }

            // Doubles concatenate with a decimal, so the defaults show as 50.0 and 300.0, followed
            // by the balance formatted by MoneyUtils.
            tvIsNeedPostage.setText("￥" + lowestAmount + "起开票，￥" + freeShippingAmount + "起包邮，可开票额度￥" + MoneyUtils.formatMoney(balance));

        }

        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                        /*第一个是"."*/
                if (s.toString().length() == 1 && ".".equals(s.toString())) {
                    // A lone dot typed as the first character is cleared, so the amount cannot
                    // begin with a decimal point.
                    editMoney.setText("");
                }

                // A dot typed as the sixth and last allowed character is dropped; for example,
                // 12345. becomes 12345 with the cursor moved to its end.
                if (s.toString().length() == 6 && s.toString().endsWith(".")) {
                    editMoney.setText(s.toString().substring(0, 5));
                    editMoney.setText(s.subSequence(0, 5));
                    editMoney.setSelection(s.subSequence(0, 5).length());
                }
                        /*第一个是0，限制只输入一位*/
                if (s.toString().length() == 2 && s.toString().startsWith("0") && !s.toString().endsWith(".")) {
                    // A second character after a leading zero is dropped, so 05 becomes 0, while
                    // 0. is kept so amounts below one can be typed.
                    editMoney.setText(s.subSequence(0, 1));
                    editMoney.setSelection(s.subSequence(0, 1).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Next is enabled only for non-empty text that parses to a non-zero number, so
                    // 0 and 0.0 keep it disabled; text that fails to parse leaves its state
                    // unchanged.
                    if(!editMoney.getText().toString().isEmpty()&&Double.valueOf(editMoney.getText().toString()) != 0){
                        tvBtnNext.setEnabled(true);
                    }else{
                        tvBtnNext.setEnabled(false);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // The decimal filter runs first, then LengthFilter caps the field at six characters.
        editMoney.setFilters(new InputFilter[]{amountFilter, new InputFilter.LengthFilter(6)});

    }

    private void openInvoiceRule() {
      H5Activity.startWithType(this.getContext(), HelpTopic.INVOICE_RULE,
                ConfigManager.getInstance().getConfig().getInvoiceRuleUrl());

    }


    /**
     * 限制最多输入一位小数
     */
    InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, which this filter accepts by returning null.
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // split drops trailing empty strings, so 12. yields one part and a digit after the dot
            // is allowed, while 12.5 yields two parts.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // diff equals the digits already after the dot. For example, dest 12.5 and source
                // 6 give diff 1, so subSequence(0, 0) returns empty and the 6 is rejected.
                int diff = dotValue.length() + 1 - 1;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach builds a new component with this fragment as the view, so presenter is set
        // before onCreateView runs.
        DaggerMoneyInvoiceComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new MoneyInvoiceModule(this))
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
        // Clears the ButterKnife bindings made in onCreateView; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onInvoiceSuccess() {
        showToast("开票成功");
        // Finishing the host activity closes the whole screen, not only this fragment.
        getActivity().finish();
    }

    /**
     * 校验开票金额
     */
    private boolean isAmountValid() {
        //开票金额
        Double money = Double.valueOf(editMoney.getText().toString());


        //可开票额度
        double balance = passengerEntity.getInvoiceBalance();

        // The balance check runs first. With balance 120 and minimum 50, 150 fails here, 30 fails
        // the next check, and 80 or exactly 50 passes.
        if(money > balance){
            showToast("开票金额不能大于可开票额度");
            return false;
        }

        if(lowestAmount > money){
            showToast("开票金额不能少于"+lowestAmount+"元");
            return  false;
        }

        return true;
    }

    @OnClick(R.id.tv_btn_next)
    public void onViewClicked() {

        if (isAmountValid()) {
            // On success the amount is parsed again from the field and handed to
            // InvoiceInfoActivity with the passenger entity.
            InvoiceInfoActivity.start(getActivity(), null, 2, Double.valueOf(editMoney.getText().toString()), passengerEntity);
        }


    }
}
