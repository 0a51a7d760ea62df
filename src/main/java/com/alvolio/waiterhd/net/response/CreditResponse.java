/*
 * Wraps the credit entries; getList is null when the answer has no list.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.bean.CreditBean;
import java.util.List;

public class CreditResponse {
    private List<CreditBean> list;

    public List<CreditBean> getList() {
        return list;
    }
}
