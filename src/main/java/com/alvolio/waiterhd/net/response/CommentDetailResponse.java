/*
 * Holds one comment on an order as plain fields, each read and written through a get/set pair that
 * only copies the value, with no checks or conversions. The class is Serializable, so a whole
 * instance can go through Java object serialization. Every field is a primitive or a String, so
 * writing it needs nothing else to be serializable. The getters appear in a different order from
 * the fields, which changes nothing at run time.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM computes one from the class shape. Changing the set
 * of fields therefore breaks reading bytes written before the change.
 */
public class CommentDetailResponse implements Serializable {

    private int id;
    private int company_id;
    /**
     * This field is spelled dep_id here but dept_id in CashiersResponse, so matching the two
     * classes by field or getter name will not pair them.
     */
    private int dep_id;
    private String order_id;
    private String dept_logo;
    private String dept_name;
    private String dept_flag;
    private String user_logo;
    private String nick_name;
    private String comment;
    /**
     * This is held as one String rather than a list, and this class never splits or parses it.
     */
    private String pic_list;
    private String consumer_id;
    /**
     * taste, environment and service are unrestricted ints. No setter checks a range, so any
     * value, including a negative one, is stored.
     */
    private int taste;
    private int environment;
    private int service;
    private String rec_sts;
    private int generate;
    private int dep_user_id;
    /**
     * This is kept as text and never parsed here, so a malformed value is stored and returned
     * unchanged.
     */
    private String create_time;
    private String dep_reply;
    /**
     * This is a double, so values carry binary rounding: 0.1 plus 0.2 gives 0.30000000000000004.
     * That matters wherever the value is shown or compared exactly.
     */
    private double people_avg;
    /**
     * is_after_spend, company_del and anonymous are ints rather than booleans. Any int is
     * accepted, and this class gives no meaning to particular values.
     */
    private int is_after_spend;
    private String dly_sts;
    private int company_del;
    private int anonymous;
    /**
     * Here ieme is a String, unlike the Object-typed field of the same name in CashiersResponse.
     */
    private String ieme;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDept_logo() {
        return dept_logo;
    }

    public void setDept_logo(String dept_logo) {
        this.dept_logo = dept_logo;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDept_flag() {
        return dept_flag;
    }

    public void setDept_flag(String dept_flag) {
        this.dept_flag = dept_flag;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPic_list() {
        return pic_list;
    }

    public void setPic_list(String pic_list) {
        this.pic_list = pic_list;
    }

    public String getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(String consumer_id) {
        this.consumer_id = consumer_id;
    }

    public String getIeme() {
        return ieme;
    }

    public void setIeme(String ieme) {
        this.ieme = ieme;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public int getGenerate() {
        return generate;
    }

    public void setGenerate(int generate) {
        this.generate = generate;
    }

    public int getDep_user_id() {
        return dep_user_id;
    }

    public void setDep_user_id(int dep_user_id) {
        this.dep_user_id = dep_user_id;
    }

    public String getDep_reply() {
        return dep_reply;
    }

    public void setDep_reply(String dep_reply) {
        this.dep_reply = dep_reply;
    }

    public double getPeople_avg() {
        return people_avg;
    }

    public void setPeople_avg(double people_avg) {
        this.people_avg = people_avg;
    }

    public int getIs_after_spend() {
        return is_after_spend;
    }

    public void setIs_after_spend(int is_after_spend) {
        this.is_after_spend = is_after_spend;
    }

    public int getCompany_del() {
        return company_del;
    }

    public void setCompany_del(int company_del) {
        this.company_del = company_del;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDly_sts() {
        return dly_sts;
    }

    public void setDly_sts(String dly_sts) {
        this.dly_sts = dly_sts;
    }
}
