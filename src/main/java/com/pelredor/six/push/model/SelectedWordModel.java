package com.pelredor.six.push.model;

/**
 * A word the player has picked in the spelling game and how many times.
 */
public class SelectedWordModel {
    private String word;
    private int count;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
