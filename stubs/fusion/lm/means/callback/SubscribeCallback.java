/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.means.callback;

public interface SubscribeCallback {
}
