/*
 * Robolectric tests of the profile screen and its editor, opened from the home menu, each run
 * against a fresh AppHost whose stub server holds the logged-in passenger. A test sets the
 * passenger's fields, opens the screens through openProfile and then openEditor, and drives one
 * of: nickname and sex, the avatar, third-party binding, or the bank-card route to a real name. It
 * then checks both the toasts and dialogs shown and the passenger record the server changed. The
 * ShareSDK account is set per test and reset in tearDown.
 */
package anda.travel.passenger.module.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.ServedFile;
import anda.travel.stubserver.WalletEndpoints;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile from the home menu: the server's passenger, edit, third-party accounts, real name */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private AppHost host;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        passenger = host.loggedInEarlier("13800000001");
        // Drops the seed's home ads of type 2 before any launch.
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
    }

    @After
    public void tearDown() {
        host.close();
        // The ShareSDK account that a test sets through a static call is reset here, so it cannot
        // reach the next test.
        ShareSDK.reset();
    }

    @Test
    public void theProfileShowsTheServersPassengerAndSavesANewNicknameAndSex() throws Exception {
        // Sex "2" is expected to show as 女; choosing the male option later saves "1".
        passenger.nickname = "小王";
        passenger.sex = "2";
        Activity info = openProfile();
        // The assert's message is the screen's text, so a failure shows what was on screen.
        assertTrue(AppHost.describe(info), AppHost.describe(info).contains("小王 | 手机号 | 13800000001"));

        Activity person = openEditor(info);
        assertTrue(AppHost.describe(person).contains("性别 | 女"));
        ((EditText) person.findViewById(R.id.et_name)).setText("小明");
        host.click(person, R.id.ll_sex);
        // The sex dialog is the latest dialog, and its male option is clicked directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sex_male).performClick();
        // tx_head_right saves on the editor; the test expects the editor to finish once the server
        // accepts the save.
        host.click(person, R.id.tx_head_right);

        assertTrue(host.await(person::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", passenger.nickname);
        assertEquals("1", passenger.sex);
        // After returning to the profile, it must show the new nickname.
        host.returnTo(info);
        assertTrue(host.await(() -> AppHost.describe(info).contains("小明"), 5000));
    }

    @Test
    public void anUnchangedOrEmptyNicknameIsNotSaved() throws Exception {
        Activity person = openEditor(openProfile());
        // Saving with the seeded nickname unchanged gives a toast and sends no request.
        host.click(person, R.id.tx_head_right);
        assertEquals("未修改，无需保存", ShadowToast.getTextOfLatestToast());

        ((EditText) person.findViewById(R.id.et_name)).setText("");
        host.click(person, R.id.tx_head_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached token/user/info/setting, and the seed's nickname 乘客0001 stays.
        assertTrue(host.server().calls("token/user/info/setting").isEmpty());
        assertEquals("乘客0001", passenger.nickname);
    }

    @Test
    public void aPassengerWithoutANicknameOpensTheEditorAndNamesThemselves() throws Exception {
        // A null nickname must not stop the editor from opening; openEditor still waits for the
        // mobile to show.
        passenger.nickname = null;
        Activity person = openEditor(openProfile());
        ((EditText) person.findViewById(R.id.et_name)).setText("小明");
        host.click(person, R.id.tx_head_right);
        assertTrue(host.await(person::isFinishing, 5000));
        assertEquals("小明", passenger.nickname);
    }

    @Test
    public void anAvatarFromTheAlbumIsUploadedAndBecomesThePassengers() throws Exception {
        Activity person = openEditor(openProfile());
        host.click(person, R.id.img_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // Lets the album intent be started before it is read from the application's queue of
        // started activities.
        host.settle(200);

        // the system's album and UCrop's cropping screen (native code) can't run here: the test
        // answers for them, with a picture it made
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // The same bytes are used for both the picked file and the cropped file, so the upload can
        // be compared byte for byte.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        // The first activity started after the album option must be an ACTION_PICK intent; the
        // result answers it with the file's URI.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(person).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The app answers the picked picture by starting UCrop; the test takes the output URI from
        // that intent and writes the bytes there itself.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), bytes);
        // The crop result carries the same output URI back, as UCrop's own result does.
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        host.click(person, R.id.tx_head_right);
        assertTrue(host.await(person::isFinishing, 5000));
        // The saved avatar is a server URL, and the part after baseUrl is the key of the stored
        // upload.
        assertTrue(passenger.avatar, passenger.avatar.startsWith(host.server().baseUrl()));
        ServedFile stored = host.server().store().uploads.get(passenger.avatar.substring(host.server().baseUrl().length()));
        assertArrayEquals(bytes, stored.bytes);
    }

    @Test
    public void weChatIsBoundThroughTheShareSdkAndUnboundAgain() throws Exception {
        // The open id, nickname and head picture URL that the WeChat login gives the app.
        ShareSDK.setAccount(Wechat.NAME, "wx-openid-1", "微信小明", "https://wx.example/head/1.png");
        Activity person = openEditor(openProfile());
        host.click(person, R.id.ll_wechart);
        // The binding is stored under key 1 as an array of the open id and the nickname.
        assertTrue(host.await(() -> passenger.thirdParty.containsKey(1), 5000));
        assertArrayEquals(new String[]{"wx-openid-1", "微信小明"}, passenger.thirdParty.get(1));
        assertTrue(host.await(() -> AppHost.describe(person).contains("微信 | 微信小明"), 5000));

        // A second click on a bound row asks to unbind rather than binding again.
        host.click(person, R.id.ll_wechart);
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(unbind.getWindow().getDecorView()).contains("是否解除微信绑定？"));
        unbind.findViewById(R.id.base_dialog_confirm).performClick();
        assertTrue(host.await(() -> passenger.thirdParty.isEmpty(), 5000));
        assertTrue(host.await(() -> AppHost.describe(person).contains("微信 | 去绑定"), 5000));
    }

    @Test
    public void anAccountBoundElsewhereMovesOnlyOnceConfirmedAndNoQqClientIsSaid() throws Exception {
        Passenger other = host.server().addPassenger("13800000002");
        // Another passenger already holds the same open id under key 1.
        other.thirdParty.put(1, new String[]{"wx-openid-1", "微信老用户"});
        ShareSDK.setAccount(Wechat.NAME, "wx-openid-1", "微信老用户", "https://wx.example/head/1.png");
        Activity person = openEditor(openProfile());
        host.click(person, R.id.ll_wechart);
        // The app first calls login/thirdParty and then shows a dialog; the binding stays unmoved
        // until the dialog is confirmed.
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !host.server().calls("login/thirdParty").isEmpty(), 5000));
        assertFalse(passenger.thirdParty.containsKey(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        assertTrue(host.await(() -> passenger.thirdParty.containsKey(1), 5000));
        // Confirming takes the binding away from the other passenger.
        assertFalse(other.thirdParty.containsKey(1));

        // No QQ client is present, so the click only shows a toast and key 2 stays unset.
        host.click(person, R.id.ll_qq);
        assertEquals("请先安装应用", ShadowToast.getTextOfLatestToast());
        assertFalse(passenger.thirdParty.containsKey(2));
    }

    @Test
    public void withoutARealNameTheBankCardBoundGivesItAndCertificationCompletes() throws Exception {
        Activity info = openProfile();
        // ll_cert shows while the passenger has no real name on record.
        assertTrue(info.findViewById(R.id.ll_cert).isShown());
        host.click(info, R.id.ll_cert);
        Activity cert = host.next(5000);
        assertTrue(cert instanceof CertActivity);
        host.click(cert, R.id.ll_cert);
        Activity input = host.next(5000);
        assertTrue(input instanceof CardInputActivity);

        ((EditText) input.findViewById(R.id.edit_card)).setText(WalletEndpoints.cardNumber("622202", 19));
        host.click(input, R.id.tv_next);
        Activity bind = host.next(5000);
        assertTrue(bind instanceof CardBindActivity);
        ((EditText) bind.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.edit_id)).setText("340100199001011234");
        host.click(bind, R.id.tv_send);
        // The send records an SMS code on the server for the passenger's mobile, which the test
        // then types in.
        assertTrue(host.await(() -> host.server().lastSmsCode(passenger.mobile) != null, 5000));
        ((EditText) bind.findViewById(R.id.edit_code)).setText(host.server().lastSmsCode(passenger.mobile));
        host.click(bind, R.id.tv_bind);
        // Binding finishes both the bind screen and the cert screen, stores the name and id
        // number, and leaves certStatus at 0.
        assertTrue(host.await(() -> bind.isFinishing() && cert.isFinishing(), 5000));
        assertEquals("张三", passenger.actualName);
        assertEquals("340100199001011234", passenger.idcard);
        assertEquals(0, passenger.certStatus);

        host.returnTo(info);
        // Settles the profile after returning, before ll_cert is clicked again.
        host.settle(600);
        host.click(info, R.id.ll_cert);
        Activity named = host.next(5000);
        host.click(named, R.id.ll_cert);
        // With a name on record, the cert screen's ll_cert asks to confirm that name instead of
        // opening the card input.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确认以“张三”的身份完成实名认证？"));
        confirm.findViewById(R.id.base_dialog_confirm).performClick();
        assertTrue(host.await(named::isFinishing, 5000));
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, passenger.certStatus);
        // The id number is masked down to its first 4 and last 4 characters: its 18 characters
        // become 4, then 10 stars, then 4.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("3401**********1234"));
        host.returnTo(info);
        assertTrue(host.await(() -> AppHost.describe(info).contains("已认证"), 5000));
    }

    /** Home → menu → the head of the menu */
    private Activity openProfile() throws Exception {
        // Each test launches home itself; ll_menu_head is the head of the menu and opens the
        // profile.
        host.launch();
        Activity main = host.next(10000);
        host.click(main, R.id.ll_menu_head);
        Activity info = host.next(5000);
        assertTrue(info instanceof UserInfoActivity);
        // Waits until the server's mobile shows, which means the profile has loaded.
        assertTrue(host.await(() -> AppHost.describe(info).contains("13800000001"), 5000));
        return info;
    }

    /** The profile's 编辑 */
    private Activity openEditor(Activity info) throws Exception {
        // On the profile, tx_head_right opens the editor; on the editor, the same id saves.
        host.click(info, R.id.tx_head_right);
        Activity person = host.next(5000);
        assertTrue(person instanceof PersonActivity);
        assertTrue(host.await(() -> AppHost.describe(person).contains("13800000001"), 5000));
        return person;
    }
}
