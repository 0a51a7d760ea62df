/*
 * A credit account's transaction history: a list of records whose fields, amounts and times
 * included, are all strings exposed by getters only.
 */
package com.alvolio.waiterhd.net.response;

import java.util.List;

public class CreditRecord {
    /**
     * This is null, not an empty list, when the answer has no list.
     */
    private List<RecordBean> list;

    public List<RecordBean> getList() {
        return list;
    }

    /**
     * One transaction: info_type "0" is a purchase on credit, other values a repayment.
     */
    public static class RecordBean {
        private String id;
        /**
         * Test it with "0".equals(info_type), which returns false for null instead of throwing.
         */
        private String info_type;
        private String pay_type;
        private String transaction_num;
        /**
         * Raw text; no date parsing happens here.
         */
        private String transaction_time;
        /**
         * Amounts stay text, so parse them before arithmetic or sorting: as strings, "9.00" sorts
         * after "10.00".
         */
        private String transaction_amount;
        private String discount_amount;
        private String credit_amount;
        private String operator_name;

        public String getId() {
            return id;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getTransaction_num() {
            return transaction_num;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public String getTransaction_amount() {
            return transaction_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getCredit_amount() {
            return credit_amount;
        }

        public String getOperator_name() {
            return operator_name;
        }
    }
}
