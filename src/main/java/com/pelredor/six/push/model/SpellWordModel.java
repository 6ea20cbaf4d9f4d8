/*
 * Mutable tile state: a number, its word and a selected flag, each open to change through its
 * setter. selected starts false and number starts at 0.
 */
package com.pelredor.six.push.model;

/**
 * A word tile of the spelling game.
 */
public class SpellWordModel {
    private int number;
    private String word;
    private boolean selected;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
