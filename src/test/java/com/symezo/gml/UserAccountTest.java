/*
 * Exercises account flows end to end through the real screens under Robolectric: registering,
 * logging in, changing and resetting the password, SMS code checks, logging out, third-party login
 * and profile edits. The signed-in account lives in the app's SharedUtil, reached through
 * shared(). Tests clear it with clearAccount or the logout button so that a following login screen
 * shows its form instead of signing in by itself. Every code-protected step keeps one order: type
 * the phone, tap btn_code, read the code with sms(), then fill the other fields and submit. New
 * accounts use fresh phone() numbers and the password PW, so tests do not depend on one another's
 * data.
 */
package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.WebViewActivity;
import com.symezo.gml.activity.user.UserCenterActivity;
import com.symezo.gml.activity.user.UserForgetActivity;
import com.symezo.gml.activity.user.UserLoginActivity;
import com.symezo.gml.activity.user.UserRegisterActivity;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ThreadLocalRandom;

public class UserAccountTest extends AppTestCase {
    /**
     * The password every registration helper uses; tests that change the password later type PW
     * again to prove the old one is refused.
     */
    static final String PW = "abc123";

    @Test
    public void registerAsABarberThenLogInWithThatPhoneAndPassword() {
        Activity login = login();
        login.findViewById(R.id.tv_register).performClick();
        Activity register = next(login);
        register.findViewById(R.id.tv_protocol).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so checking the
        // protocol page here also clears it from the queue; the check after registering then sees
        // MainActivity rather than this WebViewActivity intent.
        assertEquals(WebViewActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Choosing the barber role is why the stored user type is expected to be "1" once the
        // account exists.
        register.findViewById(R.id.rb_barber).performClick();
        String phone = phone();
        register(register, phone, "");
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The user id is kept to prove that the later password login reaches the same account.
        String id = shared().getUserId();
        assertEquals("1", App.get().getUserInfo().getType());
        assertEquals(phone, App.get().getUserInfo().getPhone());

        // Without clearing the stored account the next login screen would not wait for typed
        // credentials.
        shared().clearAccount();
        login = login();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PW);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(id, shared().getUserId());
        // The password is kept as the md5 of what was typed, never as the plain text.
        assertEquals(CommonUtils.md5(PW), shared().getPassword());
        // A fresh login screen with stored credentials finishes by itself; the stored hash must
        // still be the md5 of PW after that automatic sign-in.
        waitFor(login()::isFinishing);
        assertEquals(CommonUtils.md5(PW), shared().getPassword());
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOneOnly() {
        String phone = register(phone(), "");
        // The controller is kept so that the same center screen can press logout after the
        // password change.
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class).setup();
        center.get().findViewById(R.id.layout_password).performClick();
        Activity change = next(center.get());
        type(change, R.id.et_password_old, PW);
        type(change, R.id.et_password_new, "new456");
        type(change, R.id.et_password_new_again, "new456");
        change.findViewById(R.id.btn_submit).performClick();
        waitFor(change::isFinishing);
        // A successful change replaces the stored hash at once, before any new login.
        assertEquals(CommonUtils.md5("new456"), shared().getPassword());
        waitFor(login()::isFinishing);

        // Logging out clears the stored account, so the login screen built next waits for input
        // instead of closing.
        center.get().findViewById(R.id.btn_logout).performClick();
        Activity login = login();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PW);
        login.findViewById(R.id.btn_login).performClick();
        // The old password must now be refused with the 账号或密码错误 toast while the screen stays open.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "new456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNextStartLogsInWithIt() {
        String phone = register(phone(), "");
        // Kept to prove that the reset leads back into the same account.
        String id = shared().getUserId();
        // Clearing the account makes the login screen show its form, so the forget link can be
        // tapped.
        shared().clearAccount();
        Activity login = login();
        login.findViewById(R.id.tv_forget).performClick();
        Activity forget = next(login);
        type(forget, R.id.et_phone, phone);
        forget.findViewById(R.id.btn_code).performClick();
        type(forget, R.id.et_code, sms(forget));
        type(forget, R.id.et_password, "reset789");
        forget.findViewById(R.id.btn_submit).performClick();
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The reset stored the new credentials, so a fresh login screen signs in at once and must
        // reach the same user id.
        Activity again = login();
        waitFor(again::isFinishing);
        assertEquals(id, shared().getUserId());
    }

    @Test
    public void aFailedCodeRequestLeavesNoCodeThatResetOrRegisterAccepts() throws Exception {
        Activity forget = Robolectric.setupActivity(UserForgetActivity.class);
        Activity register = Robolectric.setupActivity(UserRegisterActivity.class);
        // Both screens request a code while answering(500, "", …) is in effect; each then gets a
        // made-up code, and submitting must be stopped locally with 请先获取验证码.
        answering(500, "", () -> {
            for (Activity a : new Activity[]{forget, register}) {
                type(a, R.id.et_phone, phone());
                a.findViewById(R.id.btn_code).performClick();
                // The button reading 重新获取 marks that the request is over, so the made-up code is
                // typed only after that.
                waitFor(() -> "重新获取".equals(text(a, R.id.btn_code)));
                type(a, R.id.et_code, "2582");
                type(a, R.id.et_password, PW);
            }
            forget.findViewById(R.id.btn_submit).performClick();
            assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
            // Clearing the latest toast keeps the register assertion from passing on the toast the
            // reset screen just showed.
            ShadowToast.reset();
            register.findViewById(R.id.btn_register).performClick();
            assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void theServerRefusesAResetOrRegisterWithACodeItSentForAnotherRequest() {
        // The registered phone is an existing account; the code below is requested for
        // 13800000002, and the phone is then switched to this one before submitting.
        String other = register(phone(), "");
        Activity forget = Robolectric.setupActivity(UserForgetActivity.class);
        type(forget, R.id.et_phone, "13800000002");
        forget.findViewById(R.id.btn_code).performClick();
        type(forget, R.id.et_code, sms(forget));
        // setText replaces the field, so the reset is sent for the other phone while carrying the
        // code sent for 13800000002.
        type(forget, R.id.et_phone, other);
        type(forget, R.id.et_password, "reset789");
        forget.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the reset screen open for another try.
        assertFalse(forget.isFinishing());

        String phone = phone();
        Activity first = Robolectric.setupActivity(UserRegisterActivity.class);
        // Two register screens ask for codes for the same phone; only the code of the later
        // request may be accepted, so the first screen submits its older code.
        Activity again = Robolectric.setupActivity(UserRegisterActivity.class);
        type(first, R.id.et_phone, phone);
        first.findViewById(R.id.btn_code).performClick();
        String code = sms(first);
        type(again, R.id.et_phone, phone);
        again.findViewById(R.id.btn_code).performClick();
        assumeFalse(code.equals(sms(again))); // the two random codes differ but once in 10000
        type(first, R.id.et_code, code);
        type(first, R.id.et_password, PW);
        // Clears the 验证码不正确 toast of the reset part, so the wait below matches only a toast from
        // this registration.
        ShadowToast.reset();
        first.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(first.isFinishing());
    }

    @Test
    public void logOutClearsTheAccountAndATabNeedingLoginAsksForIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        signIn("13800000001");
        main.findViewById(R.id.tv_tab_user).performClick();
        main.findViewById(R.id.layout_user_center).performClick();
        Activity center = next(main);
        // 13800000001 is an account whose profile carries the nickname 小美, sex 女 and that phone.
        assertTrue(texts(center.getWindow().getDecorView()).contains("昵称\n小美\n性别\n女\n手机号\n13800000001"));
        center.findViewById(R.id.btn_logout).performClick();
        assertTrue(center.isFinishing());
        // Logout leaves an empty string, not null, for both stored values.
        assertEquals("", shared().getUserId());
        assertEquals("", shared().getPassword());

        // The order tab needs an account, so with none stored it must open the login screen with
        // an empty phone field.
        main.findViewById(R.id.tv_tab_order).performClick();
        Activity login = next(main);
        assertTrue(login instanceof UserLoginActivity);
        assertEquals("", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void aThirdPartyLoginReachesTheMainScreenSignedIn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_tab_user).performClick();
        Activity login = next(main);
        login.findViewById(R.id.iv_login_weixin).performClick();
        waitFor(login::isFinishing);
        // Kept to show that the second third-party login gives a different account.
        String weixin = shared().getUserId();
        assertFalse(weixin.isEmpty());
        main.findViewById(R.id.tv_tab_user).performClick();
        // Once signed in, the user tab opens no login screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // A third-party account starts without a name, which the Me tab shows as 未填写.
        assertTrue(texts(main.findViewById(R.id.layout_user_center)).contains("未填写"));

        shared().clearAccount();
        login = login();
        login.findViewById(R.id.iv_login_weibo).performClick();
        waitFor(login::isFinishing);
        assertNotEquals(weixin, shared().getUserId());
    }

    @Test
    public void theProfileChangesNameSexAndAvatar() throws Exception {
        register(phone(), "");
        ActivityController<UserCenterActivity> ctl = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity center = ctl.get();
        assertEquals("未填写", text(center, R.id.tv_name));

        center.findViewById(R.id.layout_name).performClick();
        // Pausing and resuming around the name screen stand for the center going to the back and
        // coming again; after the resume the new name must be shown.
        ctl.pause();
        Activity name = next(center);
        type(name, R.id.et_user_name, "阿明");
        name.findViewById(R.id.btn_save).performClick();
        waitFor(name::isFinishing);
        ctl.resume();
        assertEquals("阿明", text(center, R.id.tv_name));

        center.findViewById(R.id.layout_sex).performClick();
        // Item 1 is the second choice of the sex dialog, expected to read 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "女".equals(text(center, R.id.tv_sex)));

        // The test places a 3-byte temp.jpg in the public Downloads folder before the camera step;
        // the camera result below carries null data.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "temp.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        center.findViewById(R.id.layout_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        // The intent the center started for a result is handed back with RESULT_OK, as if a photo
        // had been taken.
        Intent camera = shadowOf(center).getNextStartedActivityForResult().intent;
        shadowOf(center).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload counts as done once the stored picture URL ends in .jpg.
        waitFor(() -> App.get().getUserInfo().getPictureURL().endsWith(".jpg"));
    }

    @Test
    public void theProfileBindsAnotherPhoneAfterAnSmsCode() {
        register(phone(), "");
        ActivityController<UserCenterActivity> ctl = Robolectric.buildActivity(UserCenterActivity.class).setup();
        ctl.get().findViewById(R.id.layout_phone).performClick();
        // Paused so that the resume after binding stands for returning to the center.
        ctl.pause();
        Activity set = next(ctl.get());
        String phone = phone();
        type(set, R.id.et_phone, phone);
        set.findViewById(R.id.btn_code).performClick();
        type(set, R.id.et_code, sms(set));
        set.findViewById(R.id.btn_submit).performClick();
        waitFor(set::isFinishing);
        ctl.resume();
        assertEquals(phone, text(ctl.get(), R.id.tv_phone));
        // The stored phone changes as well as the screen's text.
        assertEquals(phone, shared().getPhone());
    }

    @Test
    public void harmlessMistakesAreCaughtBeforeAnythingIsSent() {
        Activity login = login();
        // Ten digits, one short of a phone number, are refused with a toast before any request.
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertFalse(login.isFinishing());

        Activity register = Robolectric.setupActivity(UserRegisterActivity.class);
        type(register, R.id.et_phone, phone());
        // A typed code without a code request is refused locally, whatever its digits.
        type(register, R.id.et_code, "1234");
        type(register, R.id.et_password, PW);
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.cb_read).performClick();
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
    }

    /** A phone number no test used yet. */
    static String phone() {
        // "137" plus eight zero-padded random digits gives 11 digits; a draw of 4521 gives
        // "13700004521".
        return String.format("137%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    static SharedUtil shared() {
        return App.get().getSharedUtil();
    }

    static Activity login() {
        // The is_relog extra is set to false on the intent before the login screen is built and
        // set up.
        return Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(App.get(), UserLoginActivity.class).putExtra("is_relog", false)).setup().get();
    }

    /** Registers through the register screen (password PW); the new user is then signed in. */
    static String register(String phone, String inviteCode) {
        register(Robolectric.setupActivity(UserRegisterActivity.class), phone, inviteCode);
        // Returns the phone so callers can log in with it or compare it.
        return phone;
    }

    /**
     * Fills the given screen in the required order and waits until it finishes; an empty invite
     * code registers without an inviter.
     */
    static void register(Activity register, String phone, String inviteCode) {
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.btn_code).performClick();
        type(register, R.id.et_code, sms(register));
        type(register, R.id.et_password, PW);
        type(register, R.id.et_invite_code, inviteCode);
        register.findViewById(R.id.btn_register).performClick();
        waitFor(register::isFinishing);
    }

    /** The code the SMS request brought back, as the user reads it from the message. */
    static String sms(Activity a) {
        // The lambda writes into a one-element array because a local it captures cannot be
        // reassigned; codeFromServer is read on each check until it is not null.
        String[] code = new String[1];
        waitFor(() -> (code[0] = field(a, "codeFromServer")) != null);
        return code[0];
    }

    private static String field(Object o, String name) {
        try {
            // getDeclaredField looks only at the activity's own class, not its superclasses, so
            // the field must be declared by that screen class.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /**
     * setText replaces whatever the field held, so typing twice keeps only the second text.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
