package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.staticBean.Dept;
import com.alvolio.waiterhd.base.staticBean.Tables;

import java.util.List;

/**
 * A table area (position_id, position_name, tables_num) with its tables.
 */
public class HomeTableResponse extends Dept {
    private List<Tables> tables;

    public List<Tables> getTables() {
        return tables;
    }
}
