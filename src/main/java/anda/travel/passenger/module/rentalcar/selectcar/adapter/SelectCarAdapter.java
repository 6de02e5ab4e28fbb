/*
 * Binds each rental car into a day-rate row of a recycler list, starting from an empty list that
 * the owner fills later. A car with no usable units is shown disabled, with a "no car" label and a
 * muted price colour. Every row shows the car's name, a yen price, a "gear | seats | displacement"
 * line, and an image loaded with Glide when the car has an image URL.
 */
package anda.travel.passenger.module.rentalcar.selectcar.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SelectCarAdapter extends RecyclerAdapter<SelectCarEntity> {

    public SelectCarAdapter(Context context){
        super(context, new ArrayList<SelectCarEntity>(), R.layout.item_rent_car_type_day);
    }

    @Override
    public void convert(BaseViewHolder helper, final int position, int itemViewType, SelectCarEntity car) {
        // A usable count of zero or less takes the else branch, which disables the whole row
        // rather than hiding it.
        if(car.getUsableNum()>0){
            helper.setEnabled2(R.id.ll_car_item,true);
            helper.setVisibility2(R.id.tv_no_car, View.GONE);
        }else {
            helper.setEnabled2(R.id.ll_car_item,false);
            helper.setVisibility2(R.id.tv_no_car, View.VISIBLE);
            helper.setTextColor2(R.id.tv_money, getContext().getResources().getColor(R.color.text_aid_primary));
        }
        helper.setVisibility2(R.id.tv_rent_car_day, View.GONE);
        helper.setVisibility2(R.id.ll_day_money, View.VISIBLE);
        helper.setText2(R.id.tv_car_name, car.getCarName());
        helper.setText2(R.id.tv_money, "¥" + car.getCarMoney());

        // A null or empty gear or displacement becomes "", so the text never shows "null"; for
        // example, gear "AT", 5 seats and an empty displacement give "AT | 5座 | ".
        String gear = TextUtils.isEmpty(car.getGear())?"":car.getGear();
        String displacement = TextUtils.isEmpty(car.getDisplacement())?"":car.getDisplacement();
        helper.setText2(R.id.tv_car_desc, gear+" | "+ car.getSeats()+"座"+" | "+displacement);
        ImageView img = helper.findView(R.id.img_car_type);
        // With a null image URL no load starts, and the ImageView is left as it is.
        if (car.getCarImg() != null) {
            Glide.with(getContext())
                    .load(car.getCarImg())
                    .into(img);
        }
    }
}
