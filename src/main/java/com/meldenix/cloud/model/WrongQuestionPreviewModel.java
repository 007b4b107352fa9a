package com.meldenix.cloud.model;

import com.meldenix.cloud.entity.AuraMateWrongQuestionModel;
import java.util.List;

/**
 * The wrong questions around an asked one, and its index in the list.
 */
public class WrongQuestionPreviewModel {

    private int offset;
    private List<AuraMateWrongQuestionModel> fileList;

    public int getOffset() {
        return offset;
    }

    public List<AuraMateWrongQuestionModel> getFileList() {
        return fileList;
    }
}
