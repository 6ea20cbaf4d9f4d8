/*
 * Stand-in for com.mylhyl.circledialog.params.TitleParams (CircleDialog), which no package
 * registry serves: the title row's look.
 */
package com.mylhyl.circledialog.params;

public class TitleParams {
    /** Height of the title row, in dp; 0 hides it. */
    public int height = 50;
}
