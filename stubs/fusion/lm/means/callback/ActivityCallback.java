/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.means.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ActivityCallback {
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Activity activity, Intent intent);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration config);

    void onDestroy(Activity activity);

    void onBackPressed(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
