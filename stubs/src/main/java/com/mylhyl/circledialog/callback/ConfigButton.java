/*
 * Stand-in for com.mylhyl.circledialog.callback.ConfigButton (CircleDialog), which no package
 * registry serves: lets a caller change the button settings before the dialog is built.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
