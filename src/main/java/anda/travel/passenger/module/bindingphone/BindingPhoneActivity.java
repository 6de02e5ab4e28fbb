/*
 * Opens the phone-binding screen with the third-party account data stored as intent extras, and
 * hosts one fragment that receives those extras as its arguments. start() writes the four extras
 * under the key constants, and BindingPhoneFragment reads them back with the same keys when the
 * user presses bind.
 */
package anda.travel.passenger.module.bindingphone;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 第三方登录后绑定手机号（LoginPresenter 在第三方账号未绑定时打开）
 */
public class BindingPhoneActivity extends PassengerBaseActivity {

    /**
     * The keys are package-visible so that BindingPhoneFragment can read its arguments with them;
     * renaming one here changes both sides.
     */
    static final String OPEN_ID = "OPEN_ID";
    static final String NICK_NAME = "NICK_NAME";
    static final String HEAD_IMG_URL = "HEAD_IMG_URL";
    static final String CHANNEL = "CHANNEL";

    /**
     * @param openId     第三方账号
     * @param nickName   昵称
     * @param headImgUrl 头像
     * @param channel    1:微信 2:QQ
     */
    public static void start(Context context, String openId, String nickName, String headImgUrl, int channel) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra(OPEN_ID, openId);
        intent.putExtra(NICK_NAME, nickName);
        intent.putExtra(HEAD_IMG_URL, headImgUrl);
        intent.putExtra(CHANNEL, channel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, BindingPhoneFragment.newInstance(getIntent().getExtras()));
        }
    }
}
