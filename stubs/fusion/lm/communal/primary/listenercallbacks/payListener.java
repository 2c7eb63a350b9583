/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.communal.primary.listenercallbacks;

public interface payListener {
    void onPaySuc(String message);

    void onPayFail(String message);
}
