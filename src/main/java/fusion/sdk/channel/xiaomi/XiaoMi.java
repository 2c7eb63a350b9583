/*
 * Connects the shared PolymerChannelSdk flow to the MiCommplatform game-center SDK, turning its
 * numeric result codes into calls on the framework's listeners. Login asks MiCommplatform for an
 * account, keeps its session id in mSession and passes uid and session to the login listener.
 * getChannelOrderSpecialParam later puts that session into order parameters, so it holds a real
 * value only after a successful login. Payment converts FusionPayParams into a MiBuyInfo, and on
 * success both notifies the pay listener and reports the order to MiCommplatform as delivered.
 * Exit goes through the SDK's exit dialog, and most lifecycle and feature hooks are empty.
 */
package fusion.sdk.channel.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.communal.utils.various.PermissionHelper;
import fusion.lm.means.callback.ActivityCallback;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoMi extends PolymerChannelSdk implements ActivityCallback {

    /**
     * Session id from the last successful login; null until then and reused when order parameters
     * are built.
     */
    private String mSession;
    private dialogListener exitListener;
    /**
     * Saved by loginChannel and reused by logoutChannel, so a logout before any login notifies no
     * one.
     */
    private loginStateListener loginStateListener;
    private String mUserName;
    private String mUid;
    private String mServerId;
    private String mServerName;

    @Override
    public int getChannelId() {
        return 1105;
    }

    @Override
    public String getChannelName() {
        return "xiaomi";
    }

    @Override
    public String getChannelVersion() {
        return "3.4.3";
    }

    HashMap<String, String> userCacheMap = new HashMap<>();

    private boolean GAME_COMPACT_NOTCH = true;

    /**
     * Calls onUserAgreed and then reports success at once with no result data, without waiting for
     * any callback from MiCommplatform.
     */
    @Override
    protected void initChannel(Activity activity, initListener callback) {
        MiCommplatform.getInstance().onUserAgreed(activity);
        callback.initSuc(null);
    }

    @Override
    public Map<String, String> getNewChannelInitSpecialParam() {
        return null;
    }

    @Override
    protected void changeLogo(String s) {
    }

    /**
     * Builds a new map on each call from the current user id, the stored session and the product
     * name; a value can be null, for example the session before any login.
     */
    @Override
    protected Map<String, String> getChannelOrderSpecialParam(FusionPayParams params) {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("cpUserInfo", getUser_id());
        orderMap.put("session", mSession);
        orderMap.put("displayName", params.getProductName());
        return orderMap;
    }

    @Override
    protected void loginChannel(Activity activity, loginStateListener listener) {
        loginStateListener = listener;
        // The result arrives later in finishLoginProcess; only code 0 counts as success, and every
        // other code except -18006 ends in onLoginFailed with the code as text, so -12 gives
        // "-12".
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                    case 0:
                        // Reading the account sits in a try block so that an exception, such as
                        // one from a null accountInfo, becomes a login failure carrying the
                        // exception message instead of escaping the callback.
                        try {
                            String uid = accountInfo.getUid();
                            String session = accountInfo.getSessionId();
                            // Stored before the listener runs, so an order built from inside the
                            // success callback already sees the new session.
                            mSession = session;
                            HashMap<String, String> resultMap = new HashMap<>();
                            resultMap.put("uid", uid);
                            resultMap.put("session", session);
                            if (null != loginStateListener) {
                                loginStateListener.onLoginSuc(resultMap, null);
                            }
                        } catch (Exception e) {
                            if (null != loginStateListener) {
                                loginStateListener.onLoginFailed(e.getMessage());
                            }
                        }
                        break;
                    // -18006 is ignored without notifying the listener
                    case -18006:
                        break;
                    case -18008:
                    case -18004:
                    case -12:
                        if (null != loginStateListener) {
                            loginStateListener.onLoginFailed("" + code);
                        }
                        break;
                    default:
                        if (null != loginStateListener) {
                            loginStateListener.onLoginFailed("" + code);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only forwards the logout to the listener saved at login; MiCommplatform itself is not called
     * here.
     */
    @Override
    protected void logoutChannel(Activity activity, boolean isChangeUser) {
        if (loginStateListener != null) {
            loginStateListener.onLogout(isChangeUser);
        }
    }

    @Override
    protected boolean exitChannel(Activity activity, dialogListener listener) {
        // The user's choice arrives later in onExit, while this method returns true immediately,
        // before the dialog is answered.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 maps to clickConfirm; any other code maps to clickCancel.
                if (code == 10001)
                    listener.clickConfirm();
                else
                    listener.clickCancel();
            }
        });
        return true;
    }

    @Override
    protected void payChannel(Activity activity, FusionPayParams params, payListener listener) {
        // Integer division drops the remainder: a total price of 650 gives an amount of 6, and any
        // price under 100 gives 0.
        int amount = params.getTotalPrice() / 100;
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The same fusion order id is used for the buy request and for the delivery report sent on
        // success, linking the two.
        miBuyInfo.setCpOrderId(params.getFusionOrder().getOrder_id());
        miBuyInfo.setCpUserInfo(getUser_id());
        miBuyInfo.setAmount(amount);
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // -18003, -18004 and every unlisted code send a failure message to the listener, 0
                // is success, and -18006 returns without any listener call.
                switch (code) {
                    case -18003:
                        listener.onPayFail("支付失败");
                        break;
                    case -18004:
                        listener.onPayFail("取消支付");
                        break;
                    case 0:
                        // The listener hears of success before the delivery report is sent, and
                        // the report is sent only in this branch.
                        listener.onPaySuc("支付成功");
                        MiReportOrder miReportOrder = new MiReportOrder();
                        miReportOrder.setCpOrderId(params.getFusionOrder().getOrder_id());
                        miReportOrder.setDelivery(true);
                        miReportOrder.setErrMsg("发货成功");
                        MiCommplatform.getInstance().miReportOrder(miReportOrder);
                        break;
                    case -18006:
                        break;
                    default:
                        listener.onPayFail("支付失败");
                        break;
                }
            }
        });
    }

    /**
     * Empty, so extra user data passed here never reaches MiCommplatform.
     */
    @Override
    protected void submitChannelData(Activity activity, FusionUserExtraData data) {

    }

    /**
     * Empty, so the pay listener given here is never called.
     */
    @Override
    protected void subscribeChannel(Activity activity, FusionPayParams payParams, payListener listener) {
    }

    /**
     * Hands the result to PermissionHelper only for request code 1110; results for other codes are
     * dropped.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1110) {
            PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void fusionQuestionnaire(Activity activity, FusionQuestionnaire questionnaire) {

    }

    @Override
    public void queryGallerySub(List<String> list, GallerySubscribeCallback callback) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Application application) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    /**
     * Float ball hooks are empty here, so showing or hiding it has no effect on this channel.
     */
    @Override
    protected void showFloatBall(Activity activity) {

    }

    @Override
    protected void hideFloatBall(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void fusionShowVip(Activity activity, FusionUserExtraData info, ShowVipCallback callback) {

    }

    @Override
    public void fusionShowVideo(Activity activity, FusionUserExtraData info, ShowVideoCallback callback) {

    }

    @Override
    public void fusionCheckVideo(Activity activity, FusionUserExtraData info, CheckVideoCallback callback) {

    }

    @Override
    public void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData info, ShowQuestionCallback callback) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration config) {

    }

    @Override
    protected void showFlyingBallItem(Activity activity) {

    }

    @Override
    public void subscribeState(Activity activity, SubscribeCallback callback) {

    }

    @Override
    public void subscribeHistoryState(Activity activity, SubscribeHistoryCallback callback) {

    }

    /**
     * The only lifecycle hook with a body; it just defers to the parent class.
     */
    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }
}
