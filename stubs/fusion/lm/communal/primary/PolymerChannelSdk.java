/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.communal.primary;

import android.app.Activity;
import android.app.Application;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;

import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.List;
import java.util.Map;

public abstract class PolymerChannelSdk {

    /** The user id that the framework keeps; it sets it after a login. */
    private String userId;

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public void onDestroy(Activity activity) {
        System.out.println("PolymerChannelSdk.onDestroy");
    }

    public abstract int getChannelId();

    public abstract String getChannelName();

    public abstract String getChannelVersion();

    public abstract Map<String, String> getNewChannelInitSpecialParam();

    public abstract void fusionQuestionnaire(Activity activity, FusionQuestionnaire questionnaire);

    public abstract void queryGallerySub(List<String> list, GallerySubscribeCallback callback);

    public abstract void fusionShowVip(Activity activity, FusionUserExtraData info, ShowVipCallback callback);

    public abstract void fusionShowVideo(Activity activity, FusionUserExtraData info, ShowVideoCallback callback);

    public abstract void fusionCheckVideo(Activity activity, FusionUserExtraData info, CheckVideoCallback callback);

    public abstract void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData info, ShowQuestionCallback callback);

    public abstract void subscribeState(Activity activity, SubscribeCallback callback);

    public abstract void subscribeHistoryState(Activity activity, SubscribeHistoryCallback callback);

    protected abstract void initChannel(Activity activity, initListener callback);

    protected abstract void changeLogo(String s);

    protected abstract Map<String, String> getChannelOrderSpecialParam(FusionPayParams params);

    protected abstract void loginChannel(Activity activity, loginStateListener listener);

    protected abstract void logoutChannel(Activity activity, boolean isChangeUser);

    protected abstract boolean exitChannel(Activity activity, dialogListener listener);

    protected abstract void payChannel(Activity activity, FusionPayParams params, payListener listener);

    protected abstract void submitChannelData(Activity activity, FusionUserExtraData data);

    protected abstract void subscribeChannel(Activity activity, FusionPayParams payParams, payListener listener);

    protected abstract void onCreate(Application application);

    protected abstract void showFloatBall(Activity activity);

    protected abstract void hideFloatBall(Activity activity);

    protected abstract void showFlyingBallItem(Activity activity);
}
