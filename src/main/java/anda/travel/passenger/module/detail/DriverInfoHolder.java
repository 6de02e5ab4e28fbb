/*
 * Fills a driver card from either a DriverVO or an intercity order's driver, and opens the driver
 * detail screen when the card is tapped. ButterKnife binds the views in the constructor. Each bind
 * method stores the driver's uuid, which the click handler later passes on. A null argument leaves
 * the views and the stored uuid as they were.
 */
package anda.travel.passenger.module.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.InterCityOrderDetailEntity;
import anda.travel.passenger.module.driverdetail.DriverDetailActivity;
import anda.travel.passenger.module.vo.DriverVO;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverInfoHolder {

    @BindView(R.id.tv_driver_info_name)
    TextView mTvDriverInfoName;
    @BindView(R.id.iv_ongoing_driver_img)
    CircleImageView mIvOngoingDriverImg;
    @BindView(R.id.tv_driver_info_score)
    TextView mTvDriverInfoScore;
    @BindView(R.id.tv_driver_info_order_count)
    TextView mTvDriverInfoOrderCount;
    @BindView(R.id.tv_driver_info_car_number)
    TextView mTvDriverInfoCarNumber;
    @BindView(R.id.tv_driver_info_car_brand)
    TextView mTvDriverInfoCarBrand;
    @BindView(R.id.tv_user_car_year)
    TextView mTvUserCaryear;

    private View itemView;
    /**
     * Holds the uuid from the last bind call. It is null until a bind call has run, and is passed
     * to DriverDetailActivity as it is.
     */
    private String driverUuid;

    public DriverInfoHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only ll_driver_detail is wired to this handler, so the default branch does nothing.
     */
    @OnClick(R.id.ll_driver_detail)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_driver_detail:
                DriverDetailActivity.start(itemView.getContext(), driverUuid);
                break;
            default:
        }
    }

    public void bindDriver(DriverVO driver){
        if (driver != null) {
            driverUuid = driver.getUuid();
            // Glide shows the placeholder drawable in the avatar while the face image loads.
            Glide.with(itemView.getContext())
                    .load(driver.getFace())
                    .placeholder(R.drawable.icon_shijitouxiang)
                    .into(mIvOngoingDriverImg);
            mTvDriverInfoName.setText(driver.getActualName());
            mTvDriverInfoScore.setText(driver.getScoreStr());
            // The count is passed as a format argument to the order_count string resource.
            mTvDriverInfoOrderCount.setText(itemView.getContext().getString(R.string.order_count, driver.getOrderCount()));
            // Concatenating an empty string turns the value into text for setText, so a null value
            // becomes the text "null".
            mTvDriverInfoCarNumber.setText(driver.getPlateNumber() + "");
            mTvDriverInfoCarBrand.setText(driver.getCarBrandColor() + "");
            mTvUserCaryear.setText(driver.getUseCarYears());
        }
    }

    public void bindOrder(InterCityOrderDetailEntity order) {
        if (order != null) {
            // Reads every field through order.getDriver(). Unlike bindDriver, it does not set the
            // car-year view, which keeps whatever text it had before.
            driverUuid = order.getDriver().getUuid();
            Glide.with(itemView.getContext())
                    .load(order.getDriver().getFace())
                    .placeholder(R.drawable.icon_shijitouxiang)
                    .into(mIvOngoingDriverImg);
            mTvDriverInfoName.setText(order.getDriver().getActualName());
            mTvDriverInfoScore.setText(order.getDriver().getScoreStr());
            mTvDriverInfoOrderCount.setText(itemView.getContext().getString(R.string.order_count, order.getDriver().getOrderCount()));
            mTvDriverInfoCarNumber.setText(order.getDriver().getPlateNumber() + "");
            mTvDriverInfoCarBrand.setText(order.getDriver().getCarBrandColor() + "");
        }
    }
}
