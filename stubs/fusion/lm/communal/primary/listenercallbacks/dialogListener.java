/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.communal.primary.listenercallbacks;

public interface dialogListener {
    void clickConfirm();

    void clickCancel();
}
