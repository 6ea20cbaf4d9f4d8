/*
 * Stand-in for com.mylhyl.circledialog.params.DialogParams (CircleDialog), which no package
 * registry serves: the dialog card's look.
 */
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Corner radius of the card, in dp. */
    public int radius = 12;
    /** Space around the card inside the window (left, top, right, bottom), in dp; null for none. */
    public int[] mPadding;
}
