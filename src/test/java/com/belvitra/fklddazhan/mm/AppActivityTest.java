/*
 * Robolectric tests that start the app through the manifest's launcher intent, then drive it
 * through the game's static interaction calls and the billing listener callbacks. They check
 * toasts, analytics log lines and text written to System.out. Every test shares one captured
 * stdout buffer, installed before it and restored after it. printed() drains that buffer, so each
 * assertion sees only the output since the last drain. assertExits turns System.exit into an
 * exception so the test JVM survives.
 */
package com.belvitra.fklddazhan.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import cn.zaltelor.game.interaction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Every test starts the app as the launcher does and drives one job from its entry point. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The real stdout, kept so it can be restored after each test and so drained text can still be
     * echoed.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capturePrinted() {
        // Autoflush on means each println reaches the buffer at once, before the assertion reads
        // it.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @After
    public void restoreConsole() {
        // System.out is JVM-wide, so without this a later test class would print into a stale
        // buffer.
        System.setOut(console);
    }

    /** Launches the activity that the manifest gives the launcher intent, as a launcher does. */
    @SuppressWarnings("unchecked")
    private static ActivityController<AppActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the class through the launcher intent ties these tests to the manifest entry;
        // a package with no launch intent gives null here and the launch fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<AppActivity> launcher = (Class<AppActivity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, so init and its toast have happened before launch
        // returns.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    private String printed() {
        String text = printed.toString(StandardCharsets.UTF_8);
        // Resetting after reading means a second call returns only output printed in between.
        printed.reset();
        // Echoes to the real console so captured output still shows in the test log.
        console.print(text);
        return text;
    }

    private static void assertExits(Runnable action) {
        // System.exit consults the installed manager's checkExit; throwing there stops the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws an AssertionError, which the SecurityException catch below does not
            // swallow.
            fail("the process did not exit");
        } catch (SecurityException expected) {
        } finally {
            // Removes the manager even on failure so later tests can exit normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void startsFromTheLauncherAndShowsTheInitResult() throws Exception {
        launch();
        String shown = ShadowToast.getTextOfLatestToast();
        console.println("Shown to the player: " + shown);
        // The toast text must be the init label followed by the SDK's reason text for INIT_OK.
        assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), shown);
    }

    @Test
    public void payOrdersTheBillingCodeAndReportsUnpaidToTheGame() throws Exception {
        launch();
        // Discards launch output so only the pay call's lines are checked.
        printed();
        interaction.startPay(3);
        String out = printed();
        // Index 3 must become paycode suffix "03", and the order must come back unpaid as result
        // "3 0 1".
        assertTrue(out, out.contains("Purchase.order YOUR_MM_APP_ID03"));
        assertTrue(out, out.contains("订购结果："));
        assertTrue(out, out.contains("returnPayResult 3 0 1"));
    }

    @Test
    public void billingIndexPadsSingleDigitsOnly() {
        // Only indexes below 10 gain a leading zero: 9 becomes "09", while 10 stays "10".
        assertEquals("09", AppActivity.getBillingIndex(9));
        assertEquals("10", AppActivity.getBillingIndex(10));
    }

    @Test
    public void paidCodesReportSuccessWithOrWithoutTheMap() throws Exception {
        AppActivity activity = launch().get();
        // The pay call sets index 5 as the one the later billing results refer to; its unpaid
        // report is drained next.
        interaction.startPay(5);
        printed();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("OrderId", "A1");
        activity.mListener.onBillingFinish(102, fields);
        String out = printed();
        assertTrue(out, out.contains("returnPayResult 5 1 1"));
        assertTrue(out, out.contains("订购结果：订购成功,OrderID ： A1"));
        for (int code : new int[] {104, 1001}) {
            // Codes 104 and 1001 must also count as paid even with a null field map.
            activity.mListener.onBillingFinish(code, null);
            assertTrue(code + "", printed().contains("returnPayResult 5 1 1"));
        }
    }

    @Test
    public void queryPrintsThePurchaseOnlyForCode101() throws Exception {
        AppActivity activity = launch().get();
        printed();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("Paycode", "YOUR_MM_APP_ID03");
        activity.mListener.onQueryFinish(101, fields);
        // Code 101 prints the purchased paycode from the map.
        assertTrue(printed().contains("查询成功,该商品已购买,Paycode:YOUR_MM_APP_ID03"));
        // Any other code prints only the SDK reason for that code.
        activity.mListener.onQueryFinish(102, fields);
        String out = printed();
        assertTrue(out, out.contains("查询结果：" + Purchase.getReason(102)));
    }

    @Test
    public void unsubscribePrintsItsResult() throws Exception {
        AppActivity activity = launch().get();
        printed();
        activity.mListener.onUnsubscribeFinish(7);
        assertTrue(printed().contains("退订结果：" + Purchase.getReason(7)));
    }

    @Test
    public void backExitsOnlyOnASecondPressWithin2000ms() throws Exception {
        AppActivity activity = launch().get();
        // Clears the init toast so the count below sees only the back-press toast.
        ShadowToast.reset();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // The second press comes at once, well within 2000 ms, so it must finish the activity and
        // exit.
        assertExits(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGameFinishesTheActivityAndExits() throws Exception {
        AppActivity finished = launch().get();
        assertExits(interaction::FinishGame);
        assertTrue(finished.isFinishing());
        // A fresh launch is needed because the first activity is already finishing.
        AppActivity cleared = launch().get();
        assertExits(interaction::ClearAndExitGame);
        assertTrue(cleared.isFinishing());
    }

    @Test
    public void javaReportsReachTheNativeSide() throws Exception {
        launch();
        printed();
        AppActivity.returnNativePayResult(1, 1, 1);
        AppActivity.returnNativeUserID("u1");
        AppActivity.returnAwardPayResult(7, 0, 5);
        AppActivity.MoneyHandle();
        AppActivity.ShowPromotion();
        interaction game = AppActivity.m_interaction;
        game.return_StartPauseBtn();
        game.return_PayResult(2, 0, 3);
        game.return_AwardPayResult(4, 1, 2);
        game.return_Value(5, 6);
        game.return_SubmitValueStatus(8);
        game.return_MoneyHandle();
        game.return_UserId("u2");
        game.return_ShowErrorTip(9, 10);
        game.return_IsPromotion();
        game.return_IsShowPromotionBtn(1);
        game.return_SubmitOldValueStatus(11);
        // The trailing empty string makes the join end with a line separator, matching the final
        // println.
        assertEquals(String.join(System.lineSeparator(),
                "returnPayResult 1 1 1", "returnUserId u1", "returnAwardPayResult 7 1 1",
                "returnMoneyHandle", "returnStartPauseBtn", "returnPayResult 2 0 3",
                "returnAwardPayResult 4 1 2", "returnValue 5 6", "returnSubmitValueStatus 8",
                "returnMoneyHandle", "returnUserId u2", "returnShowErrorTip 9 10",
                "returnIsPromotion", "returnIsShowPromotionBtn 1", "returnSubmitOldValueStatus 11", ""),
                printed());
    }

    @Test
    public void pauseAndResumeReportToAnalytics() throws Exception {
        ActivityController<AppActivity> app = launch();
        // Drops the launch's onResume log so index 0 is the pause entry.
        ShadowLog.clear();
        app.pause().resume();
        assertEquals("onPause " + AppActivity.class.getName(), ShadowLog.getLogsForTag("MobileAgent").get(0).msg);
        assertEquals("onResume " + AppActivity.class.getName(), ShadowLog.getLogsForTag("MobileAgent").get(1).msg);
    }

    @Test
    public void md5GivesLowercaseHex() {
        // The MD5 of "abc" must come out as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppActivity.MD5("abc"));
    }
}
