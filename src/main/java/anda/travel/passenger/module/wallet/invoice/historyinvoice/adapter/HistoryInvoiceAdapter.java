/*
 * Binds each invoice-history record to one row of item_history_invoice. Each row shows time,
 * amount, header, delivery target, courier line, invoice number, service remark and a colored
 * status label. Optional rows are hidden when their value is null and shown otherwise, which
 * matters because rows are recycled and must undo an earlier binding. Tapping the courier line
 * copies the tracking number to the system clipboard through copyToClipboard and shows a toast.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.TimeUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 历史发票 适配器
 */
public class HistoryInvoiceAdapter extends RecyclerAdapter<InvoiceEntity> {

  public HistoryInvoiceAdapter(Context context) {
    // Starts with an empty list. Rows come from data added to the adapter later, and each one is
    // bound through convert.
    super(context, new ArrayList<>(), R.layout.item_history_invoice);
  }

  @Override
  public void convert(BaseViewHolder holder, int position, int viewType,
      InvoiceEntity invoiceEntity) {
    // 时间
    holder.setText2(R.id.tv_time, TimeUtils.formatTime(invoiceEntity.getCreateTime()));
    holder.setText2(R.id.tv_money, "金额：￥" + MoneyUtils.format(invoiceEntity.getMoney()));
    holder.setText2(R.id.tv_header, "抬头：" + invoiceEntity.getHeader());

    // Delivery type 1 is electronic and shows the email address. Any other value is treated as
    // paper mail and shows the recipient name and phone.
    if (invoiceEntity.getPassInvoiceType() == 1) {
      holder.setText2(R.id.tv_recipient, "邮箱地址：" + invoiceEntity.getEmailAddress());
    } else {
      holder.setText2(R.id.tv_recipient, "收件人：" + invoiceEntity.getRecipient() + " "
          + invoiceEntity.getMobile());
    }

    // The courier line is hidden only when both the courier name and the tracking number are null.
    // If either is present, the line is shown with a highlighted copy hint appended.
    if (invoiceEntity.getExpressName() == null && invoiceEntity.getSingleNumber() == null) {
      holder.setVisibility2(R.id.tv_post, View.GONE);
    } else {
      // 快递
      SpanTextBuilder.create("快递编号：" + invoiceEntity.getExpressName() + " "
          + invoiceEntity.getSingleNumber()).append("（复制）")
          .setForegroundColor(ContextCompat.getColor(getContext(), R.color.light_primary_color))
          .into((TextView) holder.findView(R.id.tv_post));
      holder.setVisibility2(R.id.tv_post, View.VISIBLE);
    }

    // 发票号码
    if (invoiceEntity.getInvoiceNo() == null) {
      holder.setVisibility2(R.id.tv_invoice_no, View.GONE);
    } else {
      holder.setText2(R.id.tv_invoice_no, "发票号码：" + invoiceEntity.getInvoiceNo());
      holder.setVisibility2(R.id.tv_invoice_no, View.VISIBLE);
    }

    // 客服备注
    if (invoiceEntity.getRemark() == null) {
      holder.setVisibility2(R.id.tv_remark, View.GONE);
    } else {
      holder.setText2(R.id.tv_remark, "客服备注：" + invoiceEntity.getRemark());
      holder.setVisibility2(R.id.tv_remark, View.VISIBLE);
    }

    // The listener is attached on every bind, even when the courier line is hidden, so a reused
    // row always copies the number of the record it currently shows.
    holder.setOnClickListener2(R.id.tv_post, view -> copyExpressNo(invoiceEntity, view));

    // This runs after the invoice-number block, so statuses 4 and 5 hide tv_invoice_no again even
    // if a number was just made visible. Statuses 1 and 5 use the accent color and 2 to 4 the
    // muted color. Values outside 1 to 5 change nothing here.
    switch (invoiceEntity.getStatus()) {
      case 1:
        // 待开票
        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.accent_color));
        holder.setText2(R.id.tv_status, "待开票");
        break;
      case 2:
        // 已开票
        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        holder.setText2(R.id.tv_status, "已开票");
        break;
      case 3:
        // 已寄出
        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        holder.setText2(R.id.tv_status, "已寄出");
        break;
      case 4:
        // 已作废
        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        holder.setText2(R.id.tv_status, "已作废");
        holder.setVisibility2(R.id.tv_invoice_no, View.GONE);
        break;
      case 5:
        // 开票失败
        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.accent_color));
        holder.setText2(R.id.tv_status, "开票失败");
        holder.setVisibility2(R.id.tv_invoice_no, View.GONE);
        break;
    }
  }

  /**
   * 复制快递单号
   *
   * @param invoiceEntity invoiceEntity
   * @param view view
   */
  private void copyExpressNo(InvoiceEntity invoiceEntity, View view) {
    // Only the tracking number is copied, not the courier name shown beside it in the row.
    ToastUtils.getInstance().show("复制成功");
    copyToClipboard(invoiceEntity.getSingleNumber(), getContext());
  }

  /**
   * 复制到剪切板
   *
   * @param str 复制的值
   */
  public static void copyToClipboard(String str, Context context) {
    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The first argument is only the clip's label. The copied content is str alone, and the
    // context passed in supplies the clipboard service because this method is static.
    ClipData clip = ClipData.newPlainText("kkk", str);
    cmb.setPrimaryClip(clip);

  }
}
