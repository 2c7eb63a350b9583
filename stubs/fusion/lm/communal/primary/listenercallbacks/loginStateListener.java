/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.communal.primary.listenercallbacks;

import java.util.HashMap;

public interface loginStateListener {
    void onLoginSuc(HashMap<String, String> result, Object extra);

    void onLoginFailed(String message);

    void onLogout(boolean isChangeUser);
}
