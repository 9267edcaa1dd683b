/*
 * Drives the login, registration, password-recovery, account-management and logout screens under
 * Robolectric against the local mall server. It checks toasts, started intents, the static state
 * in AppUtils and what PlatformDbHelper has stored. Server-side effects are confirmed by sending
 * login requests through the app's own HttpRequestTask and reading errorid: 0 means accepted and 1
 * means refused. The fixtures assume a server user with id 1001, name test, phone 13800000000 and
 * password 123456.
 */
package com.norlevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.norlevik.MallTest;
import com.norlevik.R;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.ItemBundle;
import unnamed.OrderItem;
import unnamed.PlatformDbHelper;
import unnamed.PlatformRecord;
import unnamed.ResponseListener;

/** Login, registration, password recovery, account management, logout and the restored session. */
public class AccountJobsTest extends MallTest {

    /**
     * Runs both before and after each test because AppUtils fields are static and outlive the
     * activities. A login or cart left by one test would otherwise change what the next one sees.
     */
    @Before
    @After
    public void loggedOut() {
        AppUtils.locationInfo = null;
        AppUtils.typeItems.clear();
        AppUtils.cuisineItems.clear();
        AppUtils.cityId = 0;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Only the most recent toast is read, so each check must follow the action that shows it
        // before another toast appears.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends a request through the app's own HttpRequestTask and returns the reply's errorid. */
    private static int errorid(ApiRequest request) throws Exception {
        // A one-element array lets the anonymous listener hand the reply out. onError stores a
        // JSON errorid of -1, so the wait still ends and the caller sees a failure instead of a
        // timeout.
        final String[] reply = new String[1];
        new HttpRequestTask(request, new ResponseListener() {
            public void onResponse(int requestCode, String json) { reply[0] = json; }
            public void onError(String message) { reply[0] = "{\"errorid\":-1}"; }
        });
        // No call follows construction, so the request must be sent by the constructor alone, and
        // its reply lands through the main looper that waitFor idles.
        waitFor(() -> reply[0] != null);
        return new JSONObject(reply[0]).getInt("errorid");
    }

    /**
     * loadRecord writes into AppUtils.locationInfo, so the in-memory record is set aside, cleared,
     * then restored. The database can then be read without changing the test's logged-in state.
     */
    private static PlatformRecord storedRecord() {
        PlatformDbHelper db = new PlatformDbHelper(RuntimeEnvironment.getApplication());
        PlatformRecord saved = AppUtils.locationInfo;
        AppUtils.locationInfo = null;
        db.loadRecord();
        PlatformRecord stored = AppUtils.locationInfo;
        AppUtils.locationInfo = saved;
        db.close();
        return stored;
    }

    /**
     * Logs in by phone number with spaces around the password and still expects success, then
     * checks memory, the started MainActivity and the database.
     */
    @Test
    public void loginOpensTheMemberTabAndKeepsTheRecord() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_login_username_edit, "13800000000");
        type(login, R.id.user_login_password_edit, " 123456 ");
        login.findViewById(R.id.user_login_submit).performClick();
        waitFor(() -> AppUtils.locationInfo != null);

        assertEquals("登录成功！", toast());
        assertEquals(1001, AppUtils.locationInfo.getId());
        assertEquals("test", AppUtils.locationInfo.getName());
        // After login, cityId is expected to be 4 for this user.
        assertEquals(4, AppUtils.cityId);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // getCode of the reloaded record must equal the id, proving the login was written to the
        // database and not only kept in memory.
        assertEquals(1001, storedRecord().getCode());
    }

    @Test
    public void loginRefusals() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the refusal toast is shown at once with no request, so no wait
        // is needed. The same holds for a missing password.
        login.findViewById(R.id.user_login_submit).performClick();
        assertEquals("用户名不能为空！", toast());
        type(login, R.id.user_login_username_edit, "test");
        login.findViewById(R.id.user_login_submit).performClick();
        assertEquals("密码不能为空！", toast());

        type(login, R.id.user_login_password_edit, "wrong");
        login.findViewById(R.id.user_login_submit).performClick();
        // The progress bar is visible while the request is in flight, and it must be INVISIBLE
        // again after the refusal.
        assertEquals(View.VISIBLE, login.progressBar.getVisibility());
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertNull(AppUtils.locationInfo);
        assertEquals(View.INVISIBLE, login.progressBar.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Port 1 on loopback refuses connections, so this is a transport failure. It must end the
        // progress and must not be reported as wrong credentials. MallTest resets the property for
        // the next test.
        System.setProperty("mall.server", "http://127.0.0.1:1");
        login.findViewById(R.id.user_login_submit).performClick();
        waitFor(() -> login.progressBar.getVisibility() == View.INVISIBLE);
        assertFalse("用户名或密码错误".equals(toast()));
        assertNull(AppUtils.locationInfo);
    }

    /** Fills step 1, picks 五金工具/手动工具 and waits for step 2. */
    private RegisterActivity registerStepOne(String username, String phone) throws Exception {
        // The field with id psw receives the phone number, and psw_again the password.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.login_user_edt, username);
        type(reg, R.id.psw, phone);
        type(reg, R.id.psw_again, "abc123");
        reg.findViewById(R.id.button1).performClick();
        // Submitting before a category is chosen is refused locally.
        assertEquals("行业不能为空！", toast());

        reg.categoryView.performClick();
        waitFor(() -> reg.categoryPopup != null && reg.categoryPopup.isShowing());
        ExpandableListView list = (ExpandableListView) reg.popupView.findViewById(R.id.listview);
        // Group 0 stays collapsed and group 1 is expanded. In the flat list, position 0 is group
        // 0, 1 is group 1 and 2 is group 1's first child, which is the 手动工具 row.
        list.expandGroup(1);
        list.performItemClick(null, 2, 0);
        assertEquals("手动工具", reg.categoryView.getText().toString());
        assertFalse(reg.categoryPopup.isShowing());

        reg.findViewById(R.id.button1).performClick();
        waitFor(() -> reg.emailLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, reg.phoneLayout.getVisibility());
        // The phone is masked to its first three and last four digits. For example, 13912345678
        // becomes 139 + **** + 5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), reg.protocolView.getText().toString());
        return reg;
    }

    private static void submitCode(RegisterActivity reg, String code) {
        ((EditText) reg.findViewById(R.id.ok_code_edt)).setText(code);
        reg.findViewById(R.id.ok_code_btn).performClick();
        // idleFor advances the clock two seconds, so tasks delayed after the code check run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void registerWithSmsCodeLogsTheNewUserIn() throws Exception {
        RegisterActivity reg = registerStepOne("newbie", "13912345678");
        // pendingText holds the code the screen expects, so submitting it passes the SMS check.
        submitCode(reg, reg.pendingText);
        waitFor(() -> AppUtils.locationInfo != null);

        assertEquals("newbie", AppUtils.locationInfo.getName());
        // Ids 1001 and 1002 already belong to existing users, so a new account must get a larger
        // one.
        assertTrue(AppUtils.locationInfo.getId() > 1002);
        assertEquals(4, AppUtils.cityId);
        assertEquals(MainActivity.class.getName(),
                shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AppUtils.locationInfo.getId(), storedRecord().getCode());
        // The new account must work on the server with the phone and password entered in step one.
        assertEquals(0, errorid(ApiRequest.login("13912345678", "abc123")));
    }

    @Test
    public void registerRefusalsLetTheUserTryAgain() throws Exception {
        RegisterActivity reg = registerStepOne("test", "13912345679");
        // Prefixing six zeros can never equal the expected code. The toast is trimmed before it is
        // compared.
        submitCode(reg, "000000" + reg.pendingText);
        assertEquals("短信验证码错误！", toast().trim());

        submitCode(reg, reg.pendingText);
        // The right code with the taken username test reaches the server, which refuses it.
        waitFor(() -> "用户名已存在".equals(toast()));
        assertNull(AppUtils.locationInfo);
        // A refusal puts the screen back in mode 0 with the phone step shown and the spinner
        // hidden, so the user can retry.
        assertEquals(0, reg.mode);
        assertEquals(View.VISIBLE, reg.phoneLayout.getVisibility());
        assertEquals(View.INVISIBLE, reg.submitProgress.getVisibility());
    }

    @Test
    public void findPasswordThenSetANewOne() throws Exception {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(find, R.id.register_phone_edit, "13800000000");
        find.findViewById(R.id.get_code_button).performClick();
        // Requesting a code disables the button and starts a 60-second countdown in its label.
        assertFalse(find.codeButton.isEnabled());
        assertEquals("60秒后重新获取", find.codeButton.getText().toString());
        // snCode stays empty until the server's reply arrives.
        waitFor(() -> !find.snCode.equals(""));
        assertEquals("获取用户名验证码成功,请输入验证码", toast());

        type(find, R.id.register_code_edit, find.snCode);
        find.findViewById(R.id.register_button).performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), next.getComponent().getClassName());
        // The user id found for the phone is passed on as a string extra.
        assertEquals("1001", next.getStringExtra("user_id"));

        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class, next).setup().get();
        type(account, R.id.account_new_password, "654321");
        type(account, R.id.account_confirm_password, "654321");
        account.findViewById(R.id.account_submit).performClick();
        waitFor(() -> "密码修改成功".equals(toast()));
        assertTrue(account.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        // The old password is refused and the new one is accepted. The fresh server per test keeps
        // this change from reaching other tests.
        assertEquals(1, errorid(ApiRequest.login("test", "123456")));
        assertEquals(0, errorid(ApiRequest.login("test", "654321")));
    }

    @Test
    public void findPasswordRefusals() throws Exception {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(find, R.id.register_phone_edit, "13800000000");
        // Submitting without requesting a code fails the code check and starts nothing.
        find.findViewById(R.id.register_button).performClick();
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(find).getNextStartedActivity());

        type(find, R.id.register_phone_edit, "13999999999");
        find.findViewById(R.id.get_code_button).performClick();
        // A number the server does not know fails, and snCode stays empty.
        waitFor(() -> "获取验正码失败".equals(toast()));
        assertEquals("", find.snCode);
    }

    @Test
    public void findPasswordTakesMobileNumbersOnly() throws Exception {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // An 11-digit number starting with 12 is refused locally as not a mobile number.
        type(find, R.id.register_phone_edit, "12345678901");
        find.findViewById(R.id.register_button).performClick();
        assertEquals("请输入正确的手机号", toast());

        type(find, R.id.register_phone_edit, "15800000001");
        find.findViewById(R.id.get_code_button).performClick();
        waitFor(() -> !find.snCode.equals(""));
        type(find, R.id.register_code_edit, find.snCode);
        find.findViewById(R.id.register_button).performClick();
        // A number starting with 158 is accepted and maps to user 1002.
        assertEquals("1002", shadowOf(find).getNextStartedActivity().getStringExtra("user_id"));
    }

    /** Opens 账户管理 from the member tab's menu; the main screen stops behind it. */
    private static AccountManagerActivity openAccount(ActivityController<MainActivity> main) {
        ((ListView) main.get().findViewById(R.id.profile_menu_list)).performItemClick(null, 3, 0);
        // Pausing and stopping MainActivity models it going behind the started screen, so the
        // caller can later restart it.
        main.pause().stop();
        return Robolectric.buildActivity(AccountManagerActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void accountManagementChangesTheLoggedInUsersPasswordAndReturnsToTheMemberTab() throws Exception {
        // The login is placed in memory only, without going through LoginActivity.
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        AppUtils.cityId = 4;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        openAccount(main).findViewById(R.id.back_button).performClick();
        // After back, MainActivity is restarted and must show the member tab again.
        main.restart().start().resume();
        assertEquals("member", MainActivity.tabHost.getCurrentTabTag());

        AccountManagerActivity account = openAccount(main);
        type(account, R.id.account_new_password, "111111");
        type(account, R.id.account_confirm_password, "222222");
        account.findViewById(R.id.account_submit).performClick();
        // Mismatched passwords are refused locally, before any request.
        assertEquals("两次输入的密码不一致", toast());

        type(account, R.id.account_confirm_password, "111111");
        account.findViewById(R.id.account_submit).performClick();
        waitFor(() -> "密码修改成功".equals(toast()));
        assertTrue(account.isFinishing());
        // Unlike the recovery path, a logged-in user's password change only finishes the screen
        // and starts nothing.
        assertNull(shadowOf(account).getNextStartedActivity());
        assertEquals(0, errorid(ApiRequest.login("test", "111111")));
        main.restart().start().resume();
        assertEquals("member", MainActivity.tabHost.getCurrentTabTag());
    }

    /** A saved login and cart under the user's id, as MainActivity leaves them on exit. */
    private static void saveSession() {
        // One bundle with one item is saved under user 1001, together with the login record.
        PlatformDbHelper db = new PlatformDbHelper(RuntimeEnvironment.getApplication());
        db.saveRecord(new PlatformRecord(1001, "test", "", ""));
        ArrayList items = new ArrayList();
        OrderItem item = new OrderItem("扳手", "http://www.mall.example/p1.png", "12.50", "", "2", "大号");
        item.setId(101);
        items.add(item);
        ArrayList bundles = new ArrayList();
        bundles.add(new ItemBundle(1002, "测试五金店", items));
        db.saveItems(1001, bundles);
        db.close();
    }

    @Test
    public void startRestoresTheSessionAndCart() throws Exception {
        saveSession();
        // Creating InitActivity is expected to load the saved record into AppUtils.locationInfo
        // and the bundles into AppUtils.typeItems.
        Robolectric.buildActivity(InitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1001, AppUtils.locationInfo.getId());
        assertEquals("test", AppUtils.locationInfo.getName());
        assertEquals(1, AppUtils.typeItems.size());
        ItemBundle bundle = (ItemBundle) AppUtils.typeItems.get(0);
        assertEquals("测试五金店", bundle.getName());
        assertEquals("扳手", bundle.getItems().get(0).getName());
    }

    @Test
    public void memberMenuOpensAccountManagementAndLogoutForgetsUserAndCart() throws Exception {
        saveSession();
        Robolectric.buildActivity(InitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // cityId is set after InitActivity, which runs without the loggedOut reset clearing it.
        AppUtils.cityId = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View logout = main.findViewById(R.id.logout_button);
        assertEquals(View.VISIBLE, logout.getVisibility());
        ((ListView) main.findViewById(R.id.profile_menu_list)).performItemClick(null, 3, 0);
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("1001", account.getStringExtra("user_id"));

        logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Logout takes effect only after the confirmation dialog's positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("注销成功！", toast());
        // Logout clears memory, the screen and the database. Neither key 1 nor key 1001 may remain
        // stored.
        assertNull(AppUtils.locationInfo);
        assertEquals(0, AppUtils.typeItems.size());
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_login_layout).getVisibility());
        PlatformDbHelper db = new PlatformDbHelper(main);
        assertFalse(db.exists(1));
        assertFalse(db.exists(1001));
        db.close();
    }
}
