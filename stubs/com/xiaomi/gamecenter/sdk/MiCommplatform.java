/* Stand-in for the game-center SDK (sign-in and billing). */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.UUID;

/** Answers at once; pay always answers unpaid (-18003). The README lists its settings. */
public class MiCommplatform {

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        System.out.println("MiCommplatform.onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String uid = System.getProperty("mi.uid");
        MiAccountInfo account = uid == null ? null : new MiAccountInfo(uid, UUID.randomUUID().toString());
        listener.finishLoginProcess(Integer.getInteger("mi.login.code", 0), account);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(Integer.getInteger("mi.exit.code", 10001));
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        System.out.println("MiCommplatform.miUniPay cpOrderId=" + info.getCpOrderId()
                + " cpUserInfo=" + info.getCpUserInfo() + " amount=" + info.getAmount());
        // Always answers -18003 at once and shows no checkout; the real SDK opens its payment
        // screen and reports the player's outcome.
        listener.finishPayProcess(-18003);
    }

    public void miReportOrder(MiReportOrder order) {
        System.out.println("MiCommplatform.miReportOrder cpOrderId=" + order.getCpOrderId()
                + " delivery=" + order.isDelivery() + " errMsg=" + order.getErrMsg());
    }
}
