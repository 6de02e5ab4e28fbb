/*
 * Renders each KinshipVO row of the kinship list. A row with isPayer 1 shows the beneficiary with
 * the "pay for" tag, and any other row shows the payer with the "pays for me" tag. The
 * abbreviation is the name's last character, and the info text comes from KinshipTextBuilder. The
 * group tag is shown only where isPayer differs from the previous row.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.kinship.KinshipTextBuilder;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.util.PhoneUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

/**
 * 亲情账户列表适配器
 */

public class KinshipListAdapter extends BaseRecyclerAdapter<KinshipVO> {

    public KinshipListAdapter(Context context) {
        // Starts with an empty list; rows arrive when the activity calls setAll.
        super(context, new ArrayList<>(), R.layout.item_kinship);
    }

    @Override
    public void convert(BaseViewHolder holder, int type, int position, KinshipVO vo) {
        int tagRes;
        String realName;
        String phone;
        // note stays empty for every row.
        String note = "";

        if (vo.isPayer == 1) {
            tagRes = R.string.kinship_tag_payfor;
            realName = vo.benificiaryName;
            phone = vo.benificiaryPhone;
        } else {
            tagRes = R.string.kinship_tag_payforme;
            realName = vo.payerName;
            phone = vo.payerPhone;
        }

        holder.setTextRes(R.id.tv_tag, tagRes);

        // For the name "ABC" the abbreviation is "C"; a null or empty name gives a single space.
        char abbr = !TextUtils.isEmpty(realName) ? realName.charAt(realName.length() - 1) : ' ';
        holder.setText2(R.id.tv_abbr, String.valueOf(abbr));

        CharSequence text = KinshipTextBuilder.build(realName,
                PhoneUtils.formatPhone(phone), vo.times, note, vo.money);
        holder.setText2(R.id.tv_info, text);

        // the tag is shown only on the first item of each payer group
        boolean show = false;
        // This only works because the presenter puts rows with the same isPayer next to each
        // other; for isPayer values [2, 2, 1, 1] the tag shows at positions 0 and 2.
        if (position == 0) {
            show = true;
        } else {
            KinshipVO last = data.get(position - 1);
            if (vo.isPayer != last.isPayer) {
                show = true;
            }
        }

        holder.findView(R.id.tv_tag).setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
