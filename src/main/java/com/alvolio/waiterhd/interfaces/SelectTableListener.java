/*
 * Callback that passes the chosen entry from the attention table list.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.response.AttentionTableListResponse;

/**
 * Description:choice table back listener
 */
public interface SelectTableListener {

    void onTableSelect(AttentionTableListResponse.ListBean bean);
}
