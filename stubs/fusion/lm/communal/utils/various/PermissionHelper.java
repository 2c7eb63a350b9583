/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.communal.utils.various;

import java.util.Arrays;

public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        System.out.println("PermissionHelper.onRequestPermissionsResult " + requestCode + " "
                + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
