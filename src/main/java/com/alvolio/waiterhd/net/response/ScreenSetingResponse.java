/*
 * Holds second-screen display settings for a department: whether the double screen is open, the
 * carousel images and switch time, the play order and a default image. Its toString renders the
 * whole object as JSON through fastjson, so logging an instance prints every field that has a
 * getter.
 */
package com.alvolio.waiterhd.net.response;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ScreenSetingResponse implements Serializable {

    private int id;
    private int dep_id;
    private int faher_ID;
    /**
     * Stored as an int with no unit given here, and it reads 0 until set.
     */
    private int shuffling_switch_time;
    private String shuffling_img;
    private String open_double_screen;
    private String order_play;

    public String getDefault_img() {
        return default_img;
    }

    public void setDefault_img(String default_img) {
        this.default_img = default_img;
    }

    private String default_img;

    public int getShuffling_switch_time() {
        return shuffling_switch_time;
    }

    public void setShuffling_switch_time(int shuffling_switch_time) {
        this.shuffling_switch_time = shuffling_switch_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(int faher_ID) {
        this.faher_ID = faher_ID;
    }

    public String getOpen_double_screen() {
        return open_double_screen;
    }

    public void setOpen_double_screen(String open_double_screen) {
        this.open_double_screen = open_double_screen;
    }

    public String getOrder_play() {
        return order_play;
    }

    public void setOrder_play(String order_play) {
        this.order_play = order_play;
    }

    public String getShuffling_img() {
        return shuffling_img;
    }

    public void setShuffling_img(String shuffling_img) {
        this.shuffling_img = shuffling_img;
    }

    @NonNull
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
