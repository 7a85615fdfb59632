/*
 * Robolectric tests for the new-UI login screens (one-key, third-party, register, code entry,
 * password and reset) against BackendServer, followed by checks on button enabling, agreement
 * gating, observer cleanup, agreement links and closing on an EventBus event. setUp starts the
 * backend, sets BASE_URL, clears the saved user and copies everything printed to System.out into
 * an in-memory log; code() searches that log for the SMS codes the backend prints, and
 * requestCode() asks for a code over plain HTTP. waitFor idles the main looper between short
 * sleeps so that responses posted to the main thread are handled. tearDown restores System.out and
 * cancels TMCountDown.
 */
package com.pelnelix.ventures.usercenter.view.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.TransparentLoginActivity;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer;

/**
 * The login screens against the backend stand-in, then the rules they rest on. SMS codes are
 * read from the stand-in's log, as the person running it would.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The Robolectric application, used both for the preferences that hold the saved user and for
     * building intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds every byte written to System.out during a test; each access synchronizes on it, so
     * code() never reads a buffer that is being written.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void setUp() {
        BackendServer.start();
        TMServerConfig.BASE_URL = TMSharedPUtil.getTMBaseConfig(context).getDomain();
        TMSharedPUtil.clearTMUser(context);
        // The original stream is kept both to forward output to and to restore in tearDown.
        stdout = System.out;
        // Each byte goes to the original stdout and to the log, so output still reaches the
        // console; autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
        // TMCountDown is cancelled through a static call, so a countdown started by a code request
        // is stopped before the next test.
        TMCountDown.cancel();
    }

    @Test
    public void oneKeyLoginWithoutSimFallsBackToRegister() throws Exception {
        // loginType 1 selects one-key login; under Robolectric it cannot complete, so the screen
        // opens registration instead.
        Activity activity = Robolectric.buildActivity(NewUIOneKeyLoginActivity.class,
                new Intent(context, NewUIOneKeyLoginActivity.class).putExtra("loginType", 1)).setup().get();
        // The screen finishes itself once it has handed over to registration.
        waitFor(activity::isFinishing);
        assertEquals(NewUIRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly one activity is started: the register screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thirdLoginWithoutThePlatformsAppSaysSoAndCloses() {
        // With thirdLoginType 2, the platform's app is not installed under Robolectric, so the
        // screen shows a failure toast and finishes at once, without any wait.
        Activity activity = Robolectric.buildActivity(TransparentLoginActivity.class,
                new Intent(context, TransparentLoginActivity.class).putExtra("thirdLoginType", 2)).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("微信登录失败"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerRequestsCodeAndOpensCodeScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(NewUIRegisterActivity.class).setup().get();
        // Both a mobile number and a ticked agreement are needed before the code button sends a
        // request.
        text(activity, R.id.et_mobile).setText("13700000003");
        ((CheckBox) activity.findViewById(R.id.rb_agree_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_validate_code).performClick();
        // peek leaves the intent in place, so the following get can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewUIInputValidateCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000003", next.getStringExtra("mobile"));
        // The register screen requests codes with state 1, and the backend logged one for this
        // mobile.
        assertNotNull(code("13700000003", 1));
    }

    @Test
    public void enteredCodeLogsIn() throws Exception {
        // The code is requested directly over HTTP so that the code screen can be tested on its
        // own.
        String code = requestCode("13700000003", 1);
        Activity activity = codeScreen("13700000003");
        // The mobile number is masked: the first three and last four digits stay, so 13700000003
        // shows as 137****0003.
        assertEquals("已发送至手机 137****0003", text(activity, R.id.tv_mobile).getText().toString());
        // Entering the code is enough to submit it; no button is clicked.
        text(activity, R.id.et_validate_code).setText(code);
        waitFor(activity::isFinishing);
        TMUser user = TMSharedPUtil.getTMUser(context);
        assertEquals("13700000003", user.getMobile());
        assertNotNull(user.getToken());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginSucceedsAndWrongPasswordIsRefused() throws Exception {
        // An account name in place of a mobile is accepted as input. The wrong password is
        // refused, the screen stays open, and no user is saved.
        Activity wrong = passwordLogin("zhangsan", "wrong-password");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertNull(TMSharedPUtil.getTMUser(context));

        Activity right = passwordLogin("13800000001", "Zs123456");
        waitFor(right::isFinishing);
        // The backend's account 13800000001 has member id 1001.
        assertEquals(1001, TMSharedPUtil.getTMUser(context).getMember_id());
    }

    @Test
    public void resetPasswordThenNewPasswordLogsIn() throws Exception {
        Activity activity = Robolectric.buildActivity(NewUIForgetPasswordActivity.class).setup().get();
        text(activity, R.id.et_mobile).setText("13900000002");
        activity.findViewById(R.id.btn_validate_code).performClick();
        // The reset screen requests codes with state 2.
        waitFor(() -> code("13900000002", 2) != null);
        text(activity, R.id.et_validate_code).setText(code("13900000002", 2));
        text(activity, R.id.et_password).setText("New654321");
        // The confirm button is enabled only when the mobile, code and password are all filled.
        assertTrue(activity.findViewById(R.id.btn_sure).isEnabled());
        activity.findViewById(R.id.btn_sure).performClick();
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves the reset reached the backend.
        Activity login = passwordLogin("13900000002", "New654321");
        waitFor(login::isFinishing);
        assertEquals("13900000002", TMSharedPUtil.getTMUser(context).getMobile());
    }

    @Test
    public void untickedAgreementRefusesCodeAndLogin() throws Exception {
        Activity register = Robolectric.buildActivity(NewUIRegisterActivity.class).setup().get();
        text(register, R.id.et_mobile).setText("13800000008");
        // The agreement is left unticked on both screens.
        register.findViewById(R.id.btn_validate_code).performClick();
        Activity password = Robolectric.buildActivity(NewUILoginByPasswordActivity.class).setup().get();
        text(password, R.id.et_mobile).setText("13800000001");
        text(password, R.id.et_password).setText("Zs123456");
        password.findViewById(R.id.btn_login).performClick();
        // The expected outcome is that nothing happens, so there is no condition to wait for; a
        // fixed pause followed by an idle lets any stray response arrive before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Instead of proceeding, each screen shows a popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // No code was logged for this mobile, so no request reached the backend.
        assertNull(code("13800000008", 1));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(password.isFinishing());
        assertNull(TMSharedPUtil.getTMUser(context));
    }

    @Test
    public void buttonsStayOffUntilTheFieldsAreFilled() {
        Activity register = Robolectric.buildActivity(NewUIRegisterActivity.class).setup().get();
        // Seven digits keep the code button off; eleven enable it.
        text(register, R.id.et_mobile).setText("1380000");
        assertFalse(register.findViewById(R.id.btn_validate_code).isEnabled());
        text(register, R.id.et_mobile).setText("13800000001");
        assertTrue(register.findViewById(R.id.btn_validate_code).isEnabled());

        Activity password = Robolectric.buildActivity(NewUILoginByPasswordActivity.class).setup().get();
        // A non-numeric account enables login only once a password of any length is entered.
        text(password, R.id.et_mobile).setText("zhangsan");
        assertFalse(password.findViewById(R.id.btn_login).isEnabled());
        text(password, R.id.et_password).setText("x");
        assertTrue(password.findViewById(R.id.btn_login).isEnabled());

        Activity forget = Robolectric.buildActivity(NewUIForgetPasswordActivity.class).setup().get();
        text(forget, R.id.et_mobile).setText("13900000002");
        text(forget, R.id.et_password).setText("New654321");
        // An empty code keeps confirm off; a single character turns it on, so its length is not
        // checked here.
        assertFalse(forget.findViewById(R.id.btn_sure).isEnabled());
        text(forget, R.id.et_validate_code).setText("1");
        assertTrue(forget.findViewById(R.id.btn_sure).isEnabled());
    }

    @Test
    public void wrongCodeAndUnknownMobileAreRefused() throws Exception {
        requestCode("13800000001", 1);
        Activity login = codeScreen("13800000001");
        // Chooses a code different from the real one: if the logged code is 000000, it uses
        // 111111, otherwise 000000.
        text(login, R.id.et_validate_code).setText("000000".equals(code("13800000001", 1)) ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The reset screen shows the refusal and stays: a code never sent, a mobile not registered.
        Activity forget = Robolectric.buildActivity(NewUIForgetPasswordActivity.class).setup().get();
        // Confirming without first requesting a code is refused by the backend.
        text(forget, R.id.et_mobile).setText("13800000001");
        text(forget, R.id.et_validate_code).setText("123456");
        text(forget, R.id.et_password).setText("Other123");
        forget.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        // An unregistered mobile is refused when a code is requested.
        text(forget, R.id.et_mobile).setText("13600000000");
        forget.findViewById(R.id.btn_validate_code).performClick();
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the code button is enabled again, so the user can retry.
        assertTrue(forget.findViewById(R.id.btn_validate_code).isEnabled());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void codeScreenWithoutMobileCloses() {
        // A missing mobile extra closes the code screen, and so does an incomplete seven-digit
        // number.
        Activity activity = Robolectric.buildActivity(NewUIInputValidateCodeActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(codeScreen("1380000").isFinishing());
    }

    @Test
    public void aScreenMadeAgainLeavesNoObserverOfTheOldOne() {
        for (Class<? extends BaseLoginActivity> screen : Arrays.asList(NewUIForgetPasswordActivity.class, NewUIRegisterActivity.class, NewUILoginByPasswordActivity.class)) {
            // recreate() destroys the screen and builds a new instance; controller.get() then
            // returns the new instance.
            ActivityController<? extends BaseLoginActivity> controller = Robolectric.buildActivity(screen).setup().recreate();
            // The ViewModel survives the recreation, so this is the same model the destroyed
            // instance used.
            LoginViewModel model = new ViewModelProvider(controller.get()).get(LoginViewModel.class);
            model.validateCodeMessage.removeObservers(controller.get());
            model.getConfigCallback.removeObservers(controller.get());
            // Once the new instance's observers are removed, any observer left would have to
            // belong to the destroyed instance.
            assertFalse(screen.getSimpleName(), model.validateCodeMessage.hasObservers() || model.getConfigCallback.hasObservers());
        }
    }

    @Test
    public void agreementLinksOpenTheirDocuments() {
        for (Class<? extends Activity> screen : Arrays.asList(NewUIRegisterActivity.class, NewUILoginByPasswordActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.tv_user_agreement).performClick();
            // The user agreement opens with type "b" and the privacy agreement with type "1".
            assertEquals("b", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
            activity.findViewById(R.id.tv_privacy_agreement).performClick();
            assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        }
    }

    @Test
    public void passwordScreenClosesWhenAMemberLogsInElsewhere() {
        Activity activity = Robolectric.buildActivity(NewUILoginByPasswordActivity.class).setup().get();
        // Idling delivers the event to the screen's main-thread subscriber, which then finishes
        // the screen.
        EventBus.getDefault().post(new ModifyMemberSuccessEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Ticks the agreement and clicks login, but returns without waiting, so each caller waits for
     * its own outcome.
     */
    private Activity passwordLogin(String account, String password) {
        Activity activity = Robolectric.buildActivity(NewUILoginByPasswordActivity.class).setup().get();
        text(activity, R.id.et_mobile).setText(account);
        text(activity, R.id.et_password).setText(password);
        ((CheckBox) activity.findViewById(R.id.rb_agree_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * The mobile reaches the code screen only through the mobile extra.
     */
    private Activity codeScreen(String mobile) {
        return Robolectric.buildActivity(NewUIInputValidateCodeActivity.class,
                new Intent(context, NewUIInputValidateCodeActivity.class).putExtra("mobile", mobile)).setup().get();
    }

    /**
     * The return type comes from findViewById's generic inference, so a wrong id fails with a
     * ClassCastException at the call site.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Asks the stand-in for a code as the register screen does, and reads it from the log. */
    private String requestCode(String mobile, int state) throws Exception {
        // Because setDoOutput is true, HttpURLConnection sends a POST to the same endpoint the
        // register screen uses.
        HttpURLConnection connection = (HttpURLConnection) new URL(TMServerConfig.BASE_URL + "/member/member/getVerify").openConnection();
        connection.setDoOutput(true);
        // The JSON body is built by concatenation, so the mobile must not contain a quote.
        connection.getOutputStream().write(("{\"mobile\":\"" + mobile + "\",\"state\":" + state + "}").getBytes("UTF-8"));
        assertEquals(200, connection.getResponseCode());
        // Closing the response stream completes the exchange.
        connection.getInputStream().close();
        // The code is read from the log rather than from the response.
        waitFor(() -> code(mobile, state) != null);
        return code(mobile, state);
    }

    /** The last code the stand-in logged for the mobile and state, or null. */
    private String code(String mobile, int state) {
        String text;
        synchronized (log) {
            // The buffer is copied under the lock and decoded with the platform's default charset.
            text = new String(log.toByteArray());
        }
        // Matches log lines such as "SMS code for 13700000003 (state 1): 123456". The mobile is
        // inserted into the pattern unescaped, which works because digits have no special meaning
        // in a regex.
        Matcher matcher = Pattern.compile("SMS code for " + mobile + " \\(state " + state + "\\): (\\d{6})").matcher(text);
        String code = null;
        // Keeping the last match returns the newest code when a mobile was sent several.
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /**
     * Tries up to 250 times with a 20 ms sleep each, about five seconds plus idle time, then
     * checks once more so that a condition that never held fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
