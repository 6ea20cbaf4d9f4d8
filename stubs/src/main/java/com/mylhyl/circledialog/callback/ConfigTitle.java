/*
 * Stand-in for com.mylhyl.circledialog.callback.ConfigTitle (CircleDialog), which no package
 * registry serves: lets a caller change the title settings before the dialog is built.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
