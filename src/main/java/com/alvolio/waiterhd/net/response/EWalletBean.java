package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.bean.TakeawayPay;

/**
 * One method of a pay-type group (PayTypeResponse.e_wallet): the same id + names record as
 * TakeawayPay; the id is the pay type.
 */
public class EWalletBean extends TakeawayPay {
}
