/*
 * Holds the feedback answer as sent; each entry keeps only its time and text.
 */
package com.lansalix.text.bean;

import java.util.List;

/**
 * The user's feedback entries.
 */
public class FeedBackMsgBean {
    /**
     * Stays null if the answer has no feedbackList.
     */
    private List<FeedbackListBean> feedbackList;

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<FeedbackListBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public static class FeedbackListBean {
        /**
         * Kept as the text the server sent, not parsed into a date.
         */
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
