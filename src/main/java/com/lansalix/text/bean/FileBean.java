/*
 * Wraps the file list answer. FileDetailsActivity shows a single FileListBean and passes its id,
 * fileName and content on to RedactTextActivity.
 */
package com.lansalix.text.bean;

import java.util.List;

/**
 * The user's file library; FileListBean is one file (isTop 1 = pinned).
 */
public class FileBean {
    /**
     * Null when the answer lacks the list.
     */
    private List<FileListBean> fileList;

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public static class FileListBean {
        /**
         * The value FileDetailsActivity and RedactTextActivity send back as "id" to name this
         * file.
         */
        private int id;
        private String fileName;
        /**
         * The file's whole text, shown and edited as one string.
         */
        private String content;
        private String time;
        /**
         * An int flag, 0 when absent.
         */
        private int isTop;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }
    }
}
