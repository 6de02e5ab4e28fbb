/*
 * Binds route-invoice list items and tracks which of them the user has ticked, keyed by list
 * position in a SparseBooleanArray. clearSelection and selectAll write that map, convert reads it
 * to set each row's checkbox, and getTotalFare and getSelectedUuids read it to sum the fares and
 * join the ids of the ticked rows. Because the keys are positions, the states match dataList only
 * while the list keeps its order and size.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.TimeUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public class RouteInvoiceAdapter extends RecyclerAdapter<OrderInvoiceEntity> {

    /**
     * A position missing from the map reads as false, so rows that were never written count as
     * unticked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public RouteInvoiceAdapter(Context context) {
        super(context, new ArrayList<OrderInvoiceEntity>(), R.layout.item_route_invoice);
        clearSelection();
    }


   public void clearSelection(){
       for(int i = 0; i < dataList.size(); i++){
           checkedStates.put(i, false);
       }
   }

   public void selectAll(){
        for(int i = 0; i < dataList.size(); i++){
            checkedStates.put(i, true);
        }
    }

    public boolean isAllSelected(){
        for(int i = 0; i < dataList.size(); i++){
            // An empty list never enters this loop, so it reports everything as selected.
            if(!checkedStates.get(i)){
                return false;
            }
        }
        return true;
    }

    public double getTotalFare(){
       double totalFare = 0;
       for(int i = 0; i < dataList.size(); i++){
           if(checkedStates.get(i)){
              totalFare = totalFare + dataList.get(i).getActualFare();
           }
       }
       return totalFare;
    }

    public String getSelectedUuids(){
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < dataList.size(); i++){
            if(checkedStates.get(i)){
                // Each selected id gets a comma in front, and the single leading comma is removed
                // afterwards. For example, ids a and b build ",a,b", which is returned as "a,b".
                // With nothing selected the result is an empty string.
                builder.append(",");
                builder.append(dataList.get(i).getUuid());
            }
        }
        if(builder.toString().startsWith(",")){
            return builder.toString().replaceFirst(",", "");
        }else{
            return builder.toString();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, int layoutRes, int position, OrderInvoiceEntity data) {
        holder.setText2(R.id.tv_start, data.getOriginAddress());
        holder.setText2(R.id.tv_end, data.getDestAddress());
        holder.setText2(R.id.tv_time, TimeUtils.formatTime(data.getCreateTime()));
        holder.setText2(R.id.can_invoice_money, "￥" + MoneyUtils.formatFare(data.getActualFare()));
        holder.setChecked2(R.id.cb_item, checkedStates.get(position));
    }
}
