/*
 * Immutable pair of an id and a question text; both are set only by the constructor and may be
 * null.
 */
package com.velnolia.gogiagroceryking.model;

public class SupportModel {

    private String id;
    private String question;

    public SupportModel(String id, String question) {
        this.id = id;
        this.question = question;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
