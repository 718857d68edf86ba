/*
 * Holds the VIP page answer: the user's flag plus the plans on offer.
 */
package com.lansalix.text.bean;

import java.util.List;

/**
 * VIP plans and whether the user is VIP (1).
 */
public class VipBean {
    /**
     * 0 when absent, read as not VIP.
     */
    private int isVip;
    /**
     * Null if the answer lacks the list.
     */
    private List<VipListBean> vipList;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public List<VipListBean> getVipList() {
        return vipList;
    }

    public void setVipList(List<VipListBean> vipList) {
        this.vipList = vipList;
    }

    public static class VipListBean {
        private int id;
        private String name;
        /**
         * Kept as text, so it shows as sent with no number parsing or rounding.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
