package com.meldenix.cloud.model;

import java.util.List;

/**
 * Reply of Baidu's general OCR: one entry per recognised line in words_result.
 */
public class BaiduWordModel {

    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
