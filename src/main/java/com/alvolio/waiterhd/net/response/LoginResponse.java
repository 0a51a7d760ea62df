/*
 * Models a login result as two nested parts: department settings in DeptInfoBean and the waiter
 * record in WaiterInfoBean, which in turn lists departments as DeptList entries. Every accessor is
 * a plain field read or write except WaiterInfoBean.getDept_id, which consults
 * SPUtil.getCurentDept() and lets that stored department override the field. The toString methods
 * render JSON through fastjson, which reads public getters, so printing a LoginResponse also calls
 * getDept_id and can rewrite dept_id. The nested classes are static, so each one can be built and
 * serialized without an outer instance.
 */
package com.alvolio.waiterhd.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.util.SPUtil;

import java.io.Serializable;
import java.util.List;

public class LoginResponse implements Serializable {

    /**
     * Both parts are null until set, so callers of getDept_info() or getWaiter_info() must handle
     * null.
     */
    private DeptInfoBean dept_info;
    private WaiterInfoBean waiter_info;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public DeptInfoBean getDept_info() {
        return dept_info;
    }

    public void setDept_info(DeptInfoBean dept_info) {
        this.dept_info = dept_info;
    }

    public WaiterInfoBean getWaiter_info() {
        return waiter_info;
    }

    public void setWaiter_info(WaiterInfoBean waiter_info) {
        this.waiter_info = waiter_info;
    }

    /**
     * Three String settings, each null until its setter runs; none of them is checked or parsed
     * here.
     */
    public static class DeptInfoBean implements Serializable {
        private String clean_table_type;
        private String deal_item;
        private String print_logo;

        public String getPrint_logo() {
            return print_logo;
        }

        public void setPrint_logo(String print_logo) {
            this.print_logo = print_logo;
        }

        public String getClean_table_type() {
            return clean_table_type;
        }

        public void setClean_table_type(String clean_table_type) {
            this.clean_table_type = clean_table_type;
        }


        public String getDeal_item() {
            return deal_item;
        }

        public void setDeal_item(String deal_item) {
            this.deal_item = deal_item;
        }
    }

    /**
     * Mixes ids, names, logos and modes; four String fields start with non-null defaults, while
     * the rest start as null or 0.
     */
    public static class WaiterInfoBean implements Serializable {
        private int company_id;
        private String account_id;

        private UpgradeInfo upGradeInfo;
        private String dept_logo;

        /**
         * Null until setData runs, and the getter hands out the stored list itself.
         */
        private List<DeptList> data;
        private int dept_id;
        private String dept_name;
        private String phone;
        private String class_name;
        private String name;
        private String user_logo;
        private int id;
        private String ieme;

        /**
         * main_receipt and last_login_time default to "", so they read as empty rather than null
         * until set.
         */
        private String main_receipt = "";
        private String last_login_time = "";
        /**
         * business_model and order_mode both default to the string "1" and are kept as Strings, so
         * any comparison with them has to use string equality.
         */
        private String business_model = "1";

        private String order_mode = "1";

        private int table_id;

        public List<DeptList> getData() {
            return data;
        }

        public void setData(List<DeptList> data) {
            this.data = data;
        }

        public int getTable_id() {
            return table_id;
        }

        public void setTable_id(int table_id) {
            this.table_id = table_id;
        }

        public String getOrder_mode() {
            return order_mode;
        }

        public void setOrder_mode(String order_mode) {
            this.order_mode = order_mode;
        }

        public String getDept_logo() {
            return dept_logo;
        }

        public void setDept_logo(String dept_logo) {
            this.dept_logo = dept_logo;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public UpgradeInfo getUpGradeInfo() {
            return upGradeInfo;
        }

        public void setUpGradeInfo(UpgradeInfo upGradeInfo) {
            this.upGradeInfo = upGradeInfo;
        }

        // The stored current department, when set, takes precedence
        public int getDept_id() {
            // The lookup runs twice when a department is stored, and the second result is written
            // into dept_id, so a value given to setDept_id is overwritten. For example, after
            // setDept_id(5) with a stored department whose getDep_ID() is 9, the call returns 9
            // and dept_id stays 9; with nothing stored, it returns 5.
            if (SPUtil.getCurentDept() != null)
                dept_id = SPUtil.getCurentDept().getDep_ID();
            return dept_id;
        }

        public void setDept_id(int dept_id) {
            this.dept_id = dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIeme() {
            return ieme;
        }

        public void setIeme(String ieme) {
            this.ieme = ieme;
        }


        public String getMain_receipt() {
            return main_receipt;
        }

        public void setMain_receipt(String main_receipt) {
            this.main_receipt = main_receipt;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getBusiness_model() {
            return business_model;
        }

        public void setBusiness_model(String business_model) {
            this.business_model = business_model;
        }

        /**
         * One department entry: ids as ints, with address, name, logo, phone, status and opening
         * times as Strings, all stored as given.
         */
        public static class DeptList implements Serializable {
            private int dep_ID;
            private String dep_address;
            private String dep_comp_name;
            private String dep_logo;
            private String dep_phone;
            private int faher_ID;
            private String guide_status;
            /**
             * Opening times are plain Strings; nothing here parses them or checks open_time_start
             * against open_time_end.
             */
            private String open_time_end;
            private String open_time_start;

            public int getDep_ID() {
                return dep_ID;
            }

            public void setDep_ID(int dep_ID) {
                this.dep_ID = dep_ID;
            }

            public String getDep_address() {
                return dep_address;
            }

            public void setDep_address(String dep_address) {
                this.dep_address = dep_address;
            }

            public String getDep_comp_name() {
                return dep_comp_name;
            }

            public void setDep_comp_name(String dep_comp_name) {
                this.dep_comp_name = dep_comp_name;
            }

            public String getDep_logo() {
                return dep_logo;
            }

            public void setDep_logo(String dep_logo) {
                this.dep_logo = dep_logo;
            }

            public String getDep_phone() {
                return dep_phone;
            }

            public void setDep_phone(String dep_phone) {
                this.dep_phone = dep_phone;
            }

            public int getFaher_ID() {
                return faher_ID;
            }

            public void setFaher_ID(int faher_ID) {
                this.faher_ID = faher_ID;
            }

            public String getGuide_status() {
                return guide_status;
            }

            public void setGuide_status(String guide_status) {
                this.guide_status = guide_status;
            }

            public String getOpen_time_end() {
                return open_time_end;
            }

            public void setOpen_time_end(String open_time_end) {
                this.open_time_end = open_time_end;
            }

            public String getOpen_time_start() {
                return open_time_start;
            }

            public void setOpen_time_start(String open_time_start) {
                this.open_time_start = open_time_start;
            }

            @Override
            public String toString() {
                // Prints this entry alone as JSON built from its getters.
                return JSON.toJSONString(this);
            }
        }
    }


}
