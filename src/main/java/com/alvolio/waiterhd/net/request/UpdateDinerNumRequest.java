/*
 * Carries a new diner count for a table, together with dep_id and company_id, as a JSON body that
 * fastjson builds from the getters in toString. Constructors call the inherited setToken last.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class UpdateDinerNumRequest extends BaseRequest
{
    /**
     * dinner_num 用餐人数
     * dep_id 部门/餐厅id
     * table_id 桌台id
     * company_id 公司/分店id
     */

    private int dinner_num=0;
    private int dep_id=0;
    private int company_id =0;
    /**
     * The count and all three ids default to 0 and, being primitives, are always written to the
     * JSON, so a field that is never set is sent as 0.
     */
    private int table_id=0;

    public UpdateDinerNumRequest() {
        super();
        setToken();
    }

    /**
     * Sets only the table. dinner_num, dep_id and company_id must be set through their setters, or
     * they go out as 0.
     */
    public UpdateDinerNumRequest(int table_id) {
        super();
        this.table_id = table_id;
        setToken();
    }

    /**
     * The JSON key follows this getter's name, so the count is sent as dinner_num.
     */
    public int getDinner_num()
    {
        return dinner_num;
    }

    public void setDinner_num(int dinner_num)
    {
        this.dinner_num = dinner_num;
    }

    public int getDep_id()
    {
        return dep_id;
    }

    public void setDep_id(int dep_id)
    {
        this.dep_id = dep_id;
    }

    public int getCompany_id()
    {
        return company_id;
    }

    public void setCompany_id(int company_id)
    {
        this.company_id = company_id;
    }

    public int getTable_id()
    {
        return table_id;
    }

    public void setTable_id(int table_id)
    {
        this.table_id = table_id;
    }

    @Override
    public String toString()
    {
        return JSON.toJSONString(this);
    }


}
