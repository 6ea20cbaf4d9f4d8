/*
 * Stand-in for com.mylhyl.circledialog.params.ButtonParams (CircleDialog), which no package
 * registry serves: one button's look.
 */
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour (ARGB). */
    public int textColor = 0xFF007AFF;
}
