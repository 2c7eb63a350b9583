/* Stand-in for the game-SDK framework that loads the plug-in. */
package com.module.utils;

public interface CheckVideoCallback {
}
