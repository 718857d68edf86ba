/*
 * Holds the tools answer as a list of id and name pairs; the list stays null when the answer lacks
 * it.
 */
package com.lansalix.text.bean;

import java.util.List;

/**
 * The tools list.
 */
public class ToolBean {
    private List<ToolListBean> toolList;

    public List<ToolListBean> getToolList() {
        return toolList;
    }

    public void setToolList(List<ToolListBean> toolList) {
        this.toolList = toolList;
    }

    public static class ToolListBean {
        /**
         * Each tool's int id, 0 when absent.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
