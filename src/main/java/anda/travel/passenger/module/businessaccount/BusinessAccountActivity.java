/*
 * Shows a company name with its limit for this month and its limit for every month, all passed in
 * through the Intent. start packs three extras under private keys, and onCreate reads them back.
 * Each limit is shown as "无限制" when it equals -1, and otherwise as the number followed by 元.
 */
package anda.travel.passenger.module.businessaccount;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 查看企业限额
 */
public class BusinessAccountActivity extends PassengerBaseActivity {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_each_month)
    TextView mTvEachMonth;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;

    /**
     * start writes the extras under these keys and onCreate reads them, so both sides must use the
     * same constants.
     */
    private static final String KEY_BUSINESS_NAME="BUSINESSNAME";
    private static final String KEY_MONTH_MONEY="MONTHMONEY";
    private static final String KEY_EACH_MONTH_MONEY="EACHMONTHMONEY";

    /**
     * @param businString  企业名称
     * @param monthMoney   本月限额
     * @param eachMonMoney  每月限额
     * */
    public static void start(Context context,String businString,double monthMoney,double eachMonMoney){
        Intent intent=new Intent(context,BusinessAccountActivity.class);
        intent.putExtra(KEY_BUSINESS_NAME,businString);
        intent.putExtra(KEY_MONTH_MONEY,monthMoney);
        intent.putExtra(KEY_EACH_MONTH_MONEY,eachMonMoney);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_account);
        ButterKnife.bind(this);
        String businString = getIntent().getStringExtra(KEY_BUSINESS_NAME);
        // A missing extra reads as 0 and is shown as "0.0元", because a double concatenated to a
        // string keeps its decimal point: 200 becomes "200.0元".
        double monthMoney = getIntent().getDoubleExtra(KEY_MONTH_MONEY,0);
        double eachMonthMoney = getIntent().getDoubleExtra(KEY_EACH_MONTH_MONEY,0);
        // A null or empty name leaves the field blank rather than showing "null".
        mTvBusinessName.setText(TextUtils.isEmpty(businString)?"":businString);
        // -1 marks an unlimited amount. The exact comparison works because -1 is represented
        // exactly as a double.
        mTvMonth.setText(monthMoney==-1?"无限制":monthMoney+"元");
        mTvEachMonth.setText(eachMonthMoney==-1?"无限制":eachMonthMoney+"元");
    }
}
