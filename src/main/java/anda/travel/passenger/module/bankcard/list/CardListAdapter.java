/*
 * Renders each BankCardVO into an item_card_list row showing the bank logo, bank name and display
 * card number, starting from an empty list.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.AccountEncryptor;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CardListAdapter extends BaseRecyclerAdapter<BankCardVO> {

    public CardListAdapter(Context context) {
        super(context, new ArrayList<BankCardVO>(), R.layout.item_card_list);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int itemViewType, BankCardVO vo) {
        ImageView iv = (ImageView) holder.findView(R.id.img_logo);//位图像

        // Glide shows the default card drawable while the logo at getBankLogoUrl loads.
        Glide.with(iv.getContext())
                .load(vo.getBankLogoUrl())
                .placeholder(R.drawable.xingyongka_moren)
                .into(iv);

        // The row is drawn selected only when the card type converts to 1 through
        // AccountEncryptor.toInt.
        holder.findView(R.id.lay_item).setSelected(
                AccountEncryptor.toInt(vo.getCardType()) == 1
        );

        holder.setText2(R.id.tv_bank, vo.getBankName());
        holder.setText2(R.id.tv_card, vo.getDisplayCardNum());
    }

}
