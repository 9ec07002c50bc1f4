package com.ixberio.klikinapp.model.entities;

/**
 * A satisfaction survey about a visit to a commerce; the answer is sent back in the same object
 * with the score (0 to 100) and comments filled in.
 */
public class SurveyDTO {
    private String id;
    private CommerceDTO commerce;
    private int points;
    private String tripadvisor;
    private int score;
    private String comments;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }

    /**
     * Points the customer earns for answering.
     */
    public int getPoints() {
        return points;
    }

    /**
     * Tripadvisor link of the commerce, null or "" when it has none.
     */
    public String getTripadvisor() {
        return tripadvisor;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
    //endregion
}
