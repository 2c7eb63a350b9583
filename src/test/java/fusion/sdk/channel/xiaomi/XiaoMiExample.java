/*
 * The start: does the framework's part under Robolectric and prints what each listener is handed.
 * Not a test, so the plain test run leaves it out; the README gives its command and inputs.
 */
package fusion.sdk.channel.xiaomi;

import android.app.Activity;

import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.means.proxy.FusionPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoMi xiaoMi = new XiaoMi();
        System.out.println("channel " + xiaoMi.getChannelId() + " " + xiaoMi.getChannelName() + " "
                + xiaoMi.getChannelVersion());
        xiaoMi.initChannel(activity, result -> System.out.println("initSuc " + result));
        xiaoMi.loginChannel(activity, printing(loginStateListener.class, xiaoMi));
        FusionPayParams params = new FusionPayParams(Integer.getInteger("fusion.price", 650),
                System.getProperty("fusion.product", "gems"), System.getProperty("fusion.order", "order-1"));
        System.out.println("order parameters " + xiaoMi.getChannelOrderSpecialParam(params));
        xiaoMi.payChannel(activity, params, printing(payListener.class, xiaoMi));
        int requestCode = Integer.getInteger("fusion.permission", 1110);
        System.out.println("permission result for " + requestCode);
        xiaoMi.onRequestPermissionsResult(activity, requestCode, new String[]{"android.permission.CAMERA"}, new int[]{0});
        xiaoMi.logoutChannel(activity, Boolean.getBoolean("fusion.changeUser"));
        System.out.println("exitChannel " + xiaoMi.exitChannel(activity, printing(dialogListener.class, xiaoMi)));
        xiaoMi.onDestroy(activity);
    }

    /** A listener that prints each call; after onLoginSuc it sets the user id, as the framework does. */
    private static <T> T printing(Class<T> type, XiaoMi xiaoMi) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            if (method.getName().equals("onLoginSuc")) {
                xiaoMi.setUser_id(((Map<?, ?>) args[0]).get("uid").toString());
            }
            return null;
        }));
    }
}
