package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.utils.DeviceUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AboutActivity extends PassengerBaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        mTvVersion.setText(DeviceUtils.getVersionName(this));

        // Each text is set only when its config value is non-null, so a missing value leaves
        // whatever text the layout defines.
        if (SysConfigManager.getInstance().getSysConfig().getCopyright() != null) {
            tvCopyright.setText(SysConfigManager.getInstance().getSysConfig().getCopyright());
        }
        if (SysConfigManager.getInstance().getSysConfig().getServerPhone() != null) {
            tvPhone.setText(SysConfigManager.getInstance().getSysConfig().getServerPhone());
        }
        if (SysConfigManager.getInstance().getSysConfig().getIntroduction() != null) {
            tvIntroduce.setText(SysConfigManager.getInstance().getSysConfig().getIntroduction());
        }

    }

    @OnClick(R.id.tv_phone)
    public void onClick() {
        // Dials whatever tvPhone currently shows, which is the config's service phone when that
        // was set and otherwise the layout's text.
        PhoneUtils.callPhone(this, tvPhone.getText().toString());
    }
}
