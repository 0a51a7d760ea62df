/*
 * Callback that receives the full list of checked tables whenever the associated-table selection
 * changes.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.request.AttentionTableRequest;

import java.util.List;

public interface AttentionTableListener {

    /**关联桌子选择内容变化
     * @param tables 选中桌子
     */
    void onCheckChange(List<AttentionTableRequest.TableBean> tables);
}
