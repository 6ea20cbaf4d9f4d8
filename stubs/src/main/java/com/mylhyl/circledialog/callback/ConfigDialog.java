/*
 * Stand-in for com.mylhyl.circledialog.callback.ConfigDialog (CircleDialog), which no package
 * registry serves: lets a caller change the dialog settings before the dialog is built.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
