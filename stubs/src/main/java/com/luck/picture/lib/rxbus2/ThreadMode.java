/*
 * Stand-in for PictureSelector 2.x's event bus (com.luck.picture.lib.rxbus2.ThreadMode): the
 * thread a @Subscribe method is called on.
 */
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    /** The thread that called post. */
    CURRENT_THREAD,
    /** The main thread, through a Handler on the main Looper. */
    MAIN,
    /** A background thread. */
    NEW_THREAD
}
