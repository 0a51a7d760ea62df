package com.alvolio.waiterhd.net.response;

import java.util.List;

/**
 * A table area with its tables, for following tables. flag "1": the area has followed tables;
 * positionAllContent 1: all of them are.
 */
public class AttentionTableListResponse {
    private String position_name;
    private String flag;
    private int positionAllContent;
    private List<ListBean> list;

    public String getPosition_name() {
        return position_name;
    }

    public String getFlag() {
        return flag;
    }

    public int getPositionAllContent() {
        return positionAllContent;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A table: status > 0 is followed by this waiter; waiter_concern_num counts the waiters following it.
     */
    public static class ListBean {
        private int table_id;
        private String table_name;
        private int table_can_sit;
        private int status;
        private int waiter_concern_num;
        private String other_waiters_name;
        private boolean showDetail;

        public int getTable_id() {
            return table_id;
        }

        public String getTable_name() {
            return table_name;
        }

        public int getTable_can_sit() {
            return table_can_sit;
        }

        public int getStatus() {
            return status;
        }

        public int getWaiter_concern_num() {
            return waiter_concern_num;
        }

        public String getOther_waiters_name() {
            return other_waiters_name;
        }

        public boolean isShowDetail() {
            return showDetail;
        }

        public void setShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
        }
    }
}
