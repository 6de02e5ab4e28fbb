/*
 * Lets the rider book for someone else by entering a name and phone number, or switch back to
 * riding themselves. Both buttons store the choice in the injected PassengerRepository, post a
 * ResultEvent with request code 3535 and close the screen. Confirming also returns name and mobile
 * in a RESULT_OK intent to a caller that used startActivityForResult.
 */
package anda.travel.passenger.module.passenger;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ResultEvent;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.util.PhoneUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 换乘车人（替他人叫车）：填写乘车人姓名和手机号，或改回本人乘车。
 * 选定的乘车人存为 PassengerRepository 的 selectedPassenger（叫车页回到前台时读取），
 * 城际首页收 ResultEvent 3535，
 * 以 startActivityForResult 打开时（租车用车人，fromType=16）同时以 "name"、"mobile" 返回
 */
public class PassActivity extends PassengerBaseActivity {

    public static final String EXTRA_FROM_TYPE = "fromType";

    @Inject
    PassengerRepository passengerRepository;

    private EditText etName;
    private EditText etMobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate so that passengerRepository is set before any
        // click handler can use it.
        Application.getAppComponent().inject(this);
        setContentView(R.layout.activity_pass);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // "Ride myself" clears the selected passenger and posts the event with a null payload, so
        // listeners receive null rather than a passenger. No activity result is set here, so a
        // caller waiting for one gets RESULT_CANCELED.
        findViewById(R.id.tv_self).setOnClickListener(v -> {
            passengerRepository.setSelectedPassenger(null);
            EventBus.getDefault().post(new ResultEvent(PassengerConstants.INTERCITY_REQUEST_3535, null));
            finish();
        });
    }

    /**
     * The name only has to be non-blank after trimming, and the number must pass
     * PhoneUtils.isPhoneNumber. Either failure shows a toast, keeps the screen open and stores
     * nothing.
     */
    private void confirm() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.pass_name_empty);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(mobile)) {
            showToast(R.string.pass_mobile_error);
            return;
        }
        // Only nickname and mobile are filled in. The same entity is stored in the repository and
        // converted to a PassengerVO for the event.
        PassengerEntity passenger = new PassengerEntity();
        passenger.setNickname(name);
        passenger.setMobile(mobile);
        passengerRepository.setSelectedPassenger(passenger);
        EventBus.getDefault().post(new ResultEvent(PassengerConstants.INTERCITY_REQUEST_3535, PassengerVO.createFrom(passenger)));

        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("mobile", mobile);
        setResult(RESULT_OK, data);
        finish();
    }
}
