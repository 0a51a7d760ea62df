/*
 * Builds the body of a request that marks tables as followed or unfollowed. dep_id identifies the
 * restaurant, and list holds one TableBean per table. Each constructor sets its fields and then
 * calls the inherited setToken. toString produces JSON through fastjson, which reads the public
 * getters, so each getter name (getDep_id, getList, getIsFocus, getTable_id) fixes one JSON key.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class AttentionTableRequest extends BaseRequest
{
    private int dep_id=0;
    /**
     * Starts as an empty list, so a request built with the no-argument constructor serializes list
     * as [] instead of leaving it out.
     */
    private List<TableBean> list=new ArrayList<>();

    public AttentionTableRequest()
    {
        super();
        setToken();
    }


    /**
     * Keeps the caller's list object itself, so entries the caller adds to it later still appear
     * when toString runs.
     */
    public AttentionTableRequest(int dep_id, List<TableBean> list)
    {
        super();
        this.dep_id = dep_id;
        this.list = list;
        setToken();
    }

    public int getDep_id()
    {
        return dep_id;
    }

    public void setDep_id(int dep_id)
    {
        this.dep_id = dep_id;
    }

    public List<TableBean> getList()
    {
        return list;
    }

    public void setList(List<TableBean> list)
    {
        this.list = list;
    }

    @Override
    public String toString()
    {
        return JSON.toJSONString(this);
    }

    public static  class TableBean
    {
        /**
         *
         *
                传参：
                - dep_id : 餐厅id
                - list : 包含桌台id[table_id] + 是否关注[isFocus（1为关注 2为取消关注）] 的集合
         */

        private int isFocus=0;
        private int table_id=0;

        /**
         * This is TableBean's only constructor, so every bean gets both values up front. The
         * isFocus field default of 0 is neither of the two values described above and is always
         * replaced here.
         */
        public TableBean(int isFocus, int table_id)
        {
            super();
            this.isFocus = isFocus;
            this.table_id = table_id;
        }

        public int getIsFocus()
        {
            return isFocus;
        }

        public void setIsFocus(int isFocus)
        {
            this.isFocus = isFocus;
        }

        public int getTable_id()
        {
            return table_id;
        }

        public void setTable_id(int table_id)
        {
            this.table_id = table_id;
        }
    }
}
