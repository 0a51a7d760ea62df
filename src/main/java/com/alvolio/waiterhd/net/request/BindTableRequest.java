/*
 * Carries a scanned QR code, optionally with the dept_id and table_id to bind it to, as a JSON
 * request body. Both constructors set fields and then call the inherited setToken, and toString
 * emits the getters' values through fastjson.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class BindTableRequest extends BaseRequest
{
    /**
     * dept_id 餐厅id
     * qr_code 二维码
     * table_id 绑定的桌台的id
     */

    private int dept_id;
    private String qr_code;
    private int table_id;

    /**
     * Only the QR code is set here. dept_id and table_id keep the int default 0, and because they
     * are primitives fastjson still writes them to the JSON as 0.
     */
    public BindTableRequest(String qr_code)
    {
        super();
        this.qr_code = qr_code;
        setToken();
    }

    public BindTableRequest(int dept_id, String qr_code, int table_id)
    {
        super();
        this.dept_id = dept_id;
        this.qr_code = qr_code;
        this.table_id = table_id;
        setToken();
    }

    @Override
    public String toString()
    {
        return JSON.toJSONString(this);
    }

    public int getDept_id()
    {
        return dept_id;
    }

    public void setDept_id(int dept_id)
    {
        this.dept_id = dept_id;
    }

    public String getQr_code()
    {
        return qr_code;
    }

    public void setQr_code(String qr_code)
    {
        this.qr_code = qr_code;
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
