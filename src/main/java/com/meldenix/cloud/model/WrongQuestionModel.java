package com.meldenix.cloud.model;

/**
 * Progress of a wrong-question crop (100 when done).
 */
public class WrongQuestionModel {

    private int percent;

    public int getPercent() {
        return percent;
    }
}
