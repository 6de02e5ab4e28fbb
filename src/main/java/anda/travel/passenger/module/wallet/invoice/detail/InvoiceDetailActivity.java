/*
 * Shows one invoice's details. start() puts an InvoiceEntity into the intent under "data", and
 * onCreate reads it back as a Parcelable and fills the amount, header, content, creation time,
 * status and recipient text views.
 */
package anda.travel.passenger.module.wallet.invoice.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 发票详情
 */
public class InvoiceDetailActivity extends PassengerBaseActivity {

    /**
     * The extra key "data" must match the one read in onCreate.
     */
    public static void start(Context context, InvoiceEntity entity) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // Status 1 shows as waiting for issue, and any other status as issued. passInvoiceType 1
        // shows the email address; other types show the recipient and mobile joined by a space.
        InvoiceEntity entity = getIntent().getParcelableExtra("data");
        // Without an entity the layout keeps its default texts, and the activity stays open.
        if (entity == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + MoneyUtils.format(entity.getMoney()));
        ((TextView) findViewById(R.id.tv_header)).setText(entity.getHeader());
        ((TextView) findViewById(R.id.tv_content)).setText(entity.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(TimeUtils.formatTime(entity.getCreateTime()));
        ((TextView) findViewById(R.id.tv_status)).setText(entity.getStatus() == 1 ? "待开票" : "已开票");
        ((TextView) findViewById(R.id.tv_recipient)).setText(entity.getPassInvoiceType() == 1
                ? entity.getEmailAddress() : entity.getRecipient() + " " + entity.getMobile());
    }
}
