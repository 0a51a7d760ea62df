/*
 * Holds the JSON body for cart operations. param, box_id, str_param, param2 and dish_price are
 * plain values, while map groups a dish's extra choices in the nested MapBean. The one-argument
 * constructor and setParam share one rule: when param equals SPUtil.getCurentXuNiTabble(),
 * queue_num is copied from MainApplication.getQueue_num(); otherwise queue_num is left as it was.
 * Constructors call the inherited setToken last, and toString serializes the getters through
 * fastjson.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.net.response.OptionalDishBean;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.util.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartInfoRequest extends BaseRequest {

    /**
     * Defaults to 0. Only setParam and the one-argument constructor apply the queue_num rule, so
     * the no-argument constructor leaves queue_num as an empty string.
     */
    private int param=0;
    // box_id 是购物车表id
    private String dish_price;

    public String getDish_price() {
        return dish_price;
    }

    public void setDish_price(String dish_price) {
        this.dish_price = dish_price;
    }

    private int  box_id;
    private String str_param ="";
    // 1加菜 2加料
    private int param2 = 1;
    /**
     * map starts null, and fastjson's default settings leave null fields out, so the JSON has no
     * map key until setMap is called.
     */
    private CartInfoRequest.MapBean  map=null;

    public int getBox_id() {
        return box_id;
    }

    public void setBox_id(int box_id) {
        this.box_id = box_id;
    }

    public String getStr_param() {
        return str_param;
    }

    public void setStr_param(String str_param) {
        this.str_param = str_param;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }

    public CartInfoRequest.MapBean getMap() {
        return map;
    }

    public void setMap(CartInfoRequest.MapBean map) {
        this.map = map;
    }

    /**
     * This initializer runs right after super() in every constructor and before the constructor
     * body. The value set by the param check in CartInfoRequest(int) is therefore not reset to an
     * empty string.
     */
    private String queue_num="";

    public String getQueue_num() {
        return queue_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    /**
     * Only taste_set and the String fields start non-null. dish_additional, optional_detail and
     * dish_chosen_notes stay null until set, so fastjson omits them by default.
     */
    public static class MapBean implements Serializable {
        //附加数据
        private String spec_detail ="";
        //菜品性格标签
        private String charactor_set = "";
        //做法口味
        private List<TasteItem> taste_set = new ArrayList<>();
        //附加信息
        private List<DishAdditionalBean> dish_additional =null;
        //加料
        private List<OptionalDishBean> optional_detail;
        //备注
        private List<NoteItemBean> dish_chosen_notes;
        //添加备注
        private String dish_remark ="";


        public List<TasteItem> getTaste_set() {
            return taste_set;
        }

        public void setTaste_set(List<TasteItem> taste_set) {
            this.taste_set = taste_set;
        }

        public String getSpec_detail() {
            return spec_detail;
        }

        public void setSpec_detail(String spec_detail) {
            this.spec_detail = spec_detail;
        }

        public String getCharactor_set() {
            return charactor_set;
        }

        public void setCharactor_set(String charactor_set) {
            this.charactor_set = charactor_set;
        }

        public List<DishAdditionalBean> getDish_additional() {
            return dish_additional;
        }

        public void setDish_additional(List<DishAdditionalBean> dish_additional) {
            this.dish_additional = dish_additional;
        }

        public List<OptionalDishBean> getOptional_detail() {
            return optional_detail;
        }

        public void setOptional_detail(List<OptionalDishBean> optional_detail) {
            this.optional_detail = optional_detail;
        }

        public List<NoteItemBean> getDish_chosen_notes() {
            return dish_chosen_notes;
        }

        public void setDish_chosen_notes(List<NoteItemBean> dish_chosen_notes) {
            this.dish_chosen_notes = dish_chosen_notes;
        }

        public String getDish_remark() {
            return dish_remark;
        }

        public void setDish_remark(String dish_remark) {
            this.dish_remark = dish_remark;
        }

    }

    public int getParam() {
        return param;
    }

    /**
     * queue_num is only written when the values match. A later call with another value leaves any
     * queue_num taken from an earlier match in place.
     */
    public void setParam(int param) {
        this.param = param;
        if(param==SPUtil.getCurentXuNiTabble()){
            this.setQueue_num(MainApplication.getQueue_num());
        }
    }

    public CartInfoRequest(int param) {
        super();
        this.param = param;
        // The id is read from SPUtil at construction time. For example, if that call returns 5,
        // new CartInfoRequest(5) copies the application's queue number, while new
        // CartInfoRequest(6) keeps queue_num as "".
        if(param==SPUtil.getCurentXuNiTabble()){
            this.setQueue_num(MainApplication.getQueue_num());
        }
        setToken();
    }
    public CartInfoRequest() {
        super();
        setToken();
    }


    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
