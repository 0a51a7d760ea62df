/*
 * Holds the profile and settings of one waiter account as a serializable bean. Each private field
 * has a plain getter and setter with no checks or conversions, so values pass through unchanged.
 * Six string settings start with defaults, and every other field starts as null or zero until
 * something sets it.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and an instance serialized before the change can no longer
 * be read back.
 */
public class WaiterInfoResponse implements Serializable {
  /**
   * The three int fields read 0 when never set, which cannot be told apart from a real value of 0.
   */
  private int id;
  private int company_id;
  private int dept_id;
  private String mobile_inf;
  private String pwd;
  private String employ_name;
  /**
   * Fields typed Object accept any value without checks. Callers must test and cast what they
   * read, since nothing here fixes the runtime type.
   */
  private Object email;
  private Object auth;
  private Object rec_sts;
  private Object status;
  private Object last_login_ip;
  private Object last_login_time;
  private String sex;
  private String logo;
  private String id_card;
  private String class_id;
  private String class_name;
  private String cross_store;
  private Object account_id;
  private Object ieme;
  private Object android_token;
  private Object ios_token;
  private String token;
  private Object use_language;
  private Object face_data;
  /**
   * This holds a comma-separated list of three entries and is kept until setMessage_set replaces
   * the whole string; nothing here splits it. When an instance is read back by Java
   * deserialization, these field initializers do not run, and the stored values are used instead.
   */
  private String message_set ="SCAN_ORDER,SERVICE_BELL,DELIVERY_ORDER";
  /**
   * The settings from here down default to the string "1" rather than a number or boolean, so
   * comparisons must be made against that string.
   */
  private String repeat_bell="1";
  private String inner_print="1";
  /**
   * Like message_set, this is comma-separated and defaults to the three entries "1,2,3".
   */
  private String inner_print_content="1,2,3";
  private String print_make="1";
  private String withdraw_print="1";

  /**
   * The getters and setters below store and return the reference exactly as given, so a setter can
   * overwrite any default with null or an empty string.
   */
  public String getWithdraw_print() {
    return withdraw_print;
  }

  public void setWithdraw_print(String withdraw_print) {
    this.withdraw_print = withdraw_print;
  }

  public String getInner_print() {
    return inner_print;
  }

  public void setInner_print(String inner_print) {
    this.inner_print = inner_print;
  }

  public String getInner_print_content() {
    return inner_print_content;
  }

  public void setInner_print_content(String inner_print_content) {
    this.inner_print_content = inner_print_content;
  }

  public String getPrint_make() {
    return print_make;
  }

  public void setPrint_make(String print_make) {
    this.print_make = print_make;
  }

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

  public int getDept_id() {
    return dept_id;
  }

  public void setDept_id(int dept_id) {
    this.dept_id = dept_id;
  }

  public String getMobile_inf() {
    return mobile_inf;
  }

  public void setMobile_inf(String mobile_inf) {
    this.mobile_inf = mobile_inf;
  }

  public String getPwd() {
    return pwd;
  }

  public void setPwd(String pwd) {
    this.pwd = pwd;
  }

  public String getEmploy_name() {
    return employ_name;
  }

  public void setEmploy_name(String employ_name) {
    this.employ_name = employ_name;
  }

  public Object getEmail() {
    return email;
  }

  public void setEmail(Object email) {
    this.email = email;
  }

  public Object getAuth() {
    return auth;
  }

  public void setAuth(Object auth) {
    this.auth = auth;
  }

  public Object getRec_sts() {
    return rec_sts;
  }

  public void setRec_sts(Object rec_sts) {
    this.rec_sts = rec_sts;
  }

  public Object getStatus() {
    return status;
  }

  public void setStatus(Object status) {
    this.status = status;
  }

  public Object getLast_login_ip() {
    return last_login_ip;
  }

  public void setLast_login_ip(Object last_login_ip) {
    this.last_login_ip = last_login_ip;
  }

  public Object getLast_login_time() {
    return last_login_time;
  }

  public void setLast_login_time(Object last_login_time) {
    this.last_login_time = last_login_time;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public String getId_card() {
    return id_card;
  }

  public void setId_card(String id_card) {
    this.id_card = id_card;
  }

  public String getClass_id() {
    return class_id;
  }

  public void setClass_id(String class_id) {
    this.class_id = class_id;
  }

  public String getClass_name() {
    return class_name;
  }

  public void setClass_name(String class_name) {
    this.class_name = class_name;
  }

  public String getCross_store() {
    return cross_store;
  }

  public void setCross_store(String cross_store) {
    this.cross_store = cross_store;
  }

  public Object getAccount_id() {
    return account_id;
  }

  public void setAccount_id(Object account_id) {
    this.account_id = account_id;
  }

  public Object getIeme() {
    return ieme;
  }

  public void setIeme(Object ieme) {
    this.ieme = ieme;
  }

  public Object getAndroid_token() {
    return android_token;
  }

  public void setAndroid_token(Object android_token) {
    this.android_token = android_token;
  }

  public Object getIos_token() {
    return ios_token;
  }

  public void setIos_token(Object ios_token) {
    this.ios_token = ios_token;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public Object getUse_language() {
    return use_language;
  }

  public void setUse_language(Object use_language) {
    this.use_language = use_language;
  }

  public Object getFace_data() {
    return face_data;
  }

  public void setFace_data(Object face_data) {
    this.face_data = face_data;
  }

  public String getMessage_set() {
    return message_set;
  }

  public void setMessage_set(String message_set) {
    this.message_set = message_set;
  }

  public String getRepeat_bell() {
    return repeat_bell;
  }

  public void setRepeat_bell(String repeat_bell) {
    this.repeat_bell = repeat_bell;
  }
}
