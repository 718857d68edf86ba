/*
 * Wraps the translations answer; each TranslateListBean pairs a source text with its result, the
 * language as a string and the star flag.
 */
package com.lansalix.text.bean;

import java.util.List;

/**
 * The user's translations (isStar 1 = starred).
 */
public class TranslaterListBean {
    /**
     * Null when the answer has no list.
     */
    private List<TranslateListBean> translateList;

    public List<TranslateListBean> getTranslateList() {
        return translateList;
    }

    public void setTranslateList(List<TranslateListBean> translateList) {
        this.translateList = translateList;
    }

    public static class TranslateListBean {
        /**
         * The entry's id, 0 when absent.
         */
        private int id;
        private String source;
        private String result;
        /**
         * Kept as the server's string, not mapped to a locale.
         */
        private String language;
        /**
         * 0, the default, means not starred.
         */
        private int isStar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getIsStar() {
            return isStar;
        }

        public void setIsStar(int isStar) {
            this.isStar = isStar;
        }
    }
}
