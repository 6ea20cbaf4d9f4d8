package com.pelredor.six.push.model;

/**
 * A question and answer of the help centre (selHelpQAList).
 */
public class HelpQaListModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
