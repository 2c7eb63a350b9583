/* Stand-in for the game-center SDK (sign-in and billing). */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
