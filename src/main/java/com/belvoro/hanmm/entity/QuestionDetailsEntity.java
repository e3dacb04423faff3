/*
 * Pairs one question text with its answer text; both are plain Strings, null until their setters
 * run, and nothing ties one to the other.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class QuestionDetailsEntity implements Serializable {

    private String Question;
    private String Answer;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }
}
