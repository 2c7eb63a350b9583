/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.means.proxy;

public class FusionUserExtraData {
}
