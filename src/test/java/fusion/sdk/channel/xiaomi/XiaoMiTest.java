/*
 * Checks the XiaoMi channel plug-in under Robolectric, with MiCommplatform.getInstance and
 * PermissionHelper.getInstance swapped for Mockito static mocks so that each SDK and helper call
 * lands on a plain mock. The login and pay helpers start a flow, capture the SDK listener that
 * XiaoMi handed to the mock, and fire it by hand with a chosen result code, so each test picks the
 * SDK's answer. The static mocks opened in setUp must be closed in tearDown, because Mockito
 * refuses a second static mock of the same class on one thread.
 */
package fusion.sdk.channel.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.communal.utils.various.PermissionHelper;
import fusion.lm.means.proxy.FusionPayParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiTest {

    /**
     * The activity is only built, not taken through its create, start and resume steps.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    /**
     * Unstubbed methods do nothing, so no SDK callback fires until a test invokes a captured
     * listener itself.
     */
    private final MiCommplatform mi = mock(MiCommplatform.class);
    private final PermissionHelper helper = mock(PermissionHelper.class);
    /**
     * Price 650, product "gems" and order "order-1" are the values the assertions below check
     * against.
     */
    private final FusionPayParams params = new FusionPayParams(650, "gems", "order-1");
    /**
     * JUnit makes a new test object for each test method, so each test starts with a fresh XiaoMi
     * and fresh mocks.
     */
    private final XiaoMi xiaoMi = new XiaoMi();
    private MockedStatic<MiCommplatform> miStatic;
    private MockedStatic<PermissionHelper> helperStatic;

    @Before
    public void setUp() {
        miStatic = mockStatic(MiCommplatform.class);
        miStatic.when(MiCommplatform::getInstance).thenReturn(mi);
        helperStatic = mockStatic(PermissionHelper.class);
        helperStatic.when(PermissionHelper::getInstance).thenReturn(helper);
        // Gives the plug-in a user id, as the framework would; both the order parameters and the
        // buy info are expected to carry this "u1".
        xiaoMi.setUser_id("u1");
    }

    @After
    public void tearDown() {
        miStatic.close();
        helperStatic.close();
    }

    /**
     * With atLeastOnce, the captor collects every miLogin call so far, and getValue gives the last
     * one; a test can therefore call this helper several times and each call fires the newest SDK
     * listener.
     */
    private loginStateListener login(int code, MiAccountInfo account) {
        loginStateListener listener = mock(loginStateListener.class);
        xiaoMi.loginChannel(activity, listener);
        ArgumentCaptor<OnLoginProcessListener> sdk = ArgumentCaptor.forClass(OnLoginProcessListener.class);
        verify(mi, atLeastOnce()).miLogin(eq(activity), sdk.capture());
        sdk.getValue().finishLoginProcess(code, account);
        return listener;
    }

    /**
     * Like login: the last captured pay listener belongs to this call, which lets unpaidCodes call
     * it four times.
     */
    private payListener pay(int code) {
        payListener listener = mock(payListener.class);
        xiaoMi.payChannel(activity, params, listener);
        ArgumentCaptor<OnPayProcessListener> sdk = ArgumentCaptor.forClass(OnPayProcessListener.class);
        verify(mi, atLeastOnce()).miUniPay(eq(activity), any(), sdk.capture());
        sdk.getValue().finishPayProcess(code);
        return listener;
    }

    @Test
    public void initAgreesThenSucceeds() {
        initListener listener = mock(initListener.class);
        xiaoMi.initChannel(activity, listener);
        // Checks the order: the user-agreement call must reach the SDK before initSuc(null)
        // reaches the listener.
        InOrder order = inOrder(mi, listener);
        order.verify(mi).onUserAgreed(activity);
        order.verify(listener).initSuc(null);
    }

    @Test
    public void loginWithAccountKeepsSessionForOrders() {
        Map<String, String> before = xiaoMi.getChannelOrderSpecialParam(params);
        assertNull(before.get("session"));
        assertEquals("u1", before.get("cpUserInfo"));
        assertEquals("gems", before.get("displayName"));
        loginStateListener listener = login(0, new MiAccountInfo("u1", "s1"));
        // The expected value must be a HashMap to match the onLoginSuc parameter type; Map.of only
        // supplies the two entries.
        HashMap<String, String> expected = new HashMap<>(Map.of("uid", "u1", "session", "s1"));
        verify(listener).onLoginSuc(expected, null);
        // The session from the account info now shows up in the order parameters, where it was
        // null before the login.
        assertEquals("s1", xiaoMi.getChannelOrderSpecialParam(params).get("session"));
    }

    /**
     * Code 0 with no account fails with any message; -18006 touches the listener not at all; -12
     * and -7 fail with the code as text.
     */
    @Test
    public void loginFailuresByCode() {
        verify(login(0, null)).onLoginFailed(any());
        verifyNoInteractions(login(-18006, null));
        verify(login(-12, null)).onLoginFailed("-12");
        verify(login(-7, null)).onLoginFailed("-7");
    }

    @Test
    public void logoutReachesOnlyTheLoginListener() {
        // A logout before any login has no listener to reach and must simply not throw.
        xiaoMi.logoutChannel(activity, true);
        loginStateListener listener = login(-18006, null);
        // The listener came from a login answered with -18006, which gave it no callback, yet a
        // later logout still reaches it.
        xiaoMi.logoutChannel(activity, true);
        verify(listener).onLogout(true);
    }

    @Test
    public void exitMapsTheAnswer() {
        dialogListener listener = mock(dialogListener.class);
        assertTrue(xiaoMi.exitChannel(activity, listener));
        assertTrue(xiaoMi.exitChannel(activity, listener));
        ArgumentCaptor<OnExitListner> sdk = ArgumentCaptor.forClass(OnExitListner.class);
        // The captor keeps calls in order: the first exit gets 10001 (confirm), the second 10002
        // (cancel).
        verify(mi, times(2)).miAppExit(eq(activity), sdk.capture());
        sdk.getAllValues().get(0).onExit(10001);
        verify(listener).clickConfirm();
        sdk.getAllValues().get(1).onExit(10002);
        verify(listener).clickCancel();
    }

    @Test
    public void paidOrderIsReportedDelivered() {
        payListener listener = pay(0);
        ArgumentCaptor<MiBuyInfo> buy = ArgumentCaptor.forClass(MiBuyInfo.class);
        verify(mi).miUniPay(eq(activity), buy.capture(), any());
        // The test pins 650 to an amount of 6, so any change to how the price is scaled or rounded
        // fails here.
        assertEquals(6, buy.getValue().getAmount());
        assertEquals("order-1", buy.getValue().getCpOrderId());
        assertEquals("u1", buy.getValue().getCpUserInfo());
        verify(listener).onPaySuc("支付成功");
        ArgumentCaptor<MiReportOrder> report = ArgumentCaptor.forClass(MiReportOrder.class);
        // A success code must also report the order as delivered, with the same order id.
        verify(mi).miReportOrder(report.capture());
        assertEquals("order-1", report.getValue().getCpOrderId());
        assertTrue(report.getValue().isDelivery());
        assertEquals("发货成功", report.getValue().getErrMsg());
    }

    @Test
    public void unpaidCodes() {
        verify(pay(-18003)).onPayFail("支付失败");
        verify(pay(-1)).onPayFail("支付失败");
        verify(pay(-18004)).onPayFail("取消支付");
        verifyNoInteractions(pay(-18006));
        // After four unpaid answers, no order report went out for any of them.
        verify(mi, never()).miReportOrder(any());
    }

    @Test
    public void onlyRequest1110ReachesPermissionHelper() {
        String[] permissions = {"android.permission.CAMERA"};
        int[] results = {0};
        // Any request code other than 1110 is dropped before it reaches the helper.
        xiaoMi.onRequestPermissionsResult(activity, 5, permissions, results);
        verifyNoInteractions(helper);
        xiaoMi.onRequestPermissionsResult(activity, 1110, permissions, results);
        verify(helper).onRequestPermissionsResult(1110, permissions, results);
    }
}
