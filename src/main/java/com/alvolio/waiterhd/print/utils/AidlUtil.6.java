package com.alvolio.waiterhd.print.utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.PrintPayTypeBean;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints the per-payment-type summary of the daily cash report. Every amount arrives precomputed
 * in the response, so the work here is only choosing which payment types appear and in what order.
 */
public class AidlUtil {

	/**
	 * 打印各支付方式的收款汇总
	 */
	private void printPayTypeListAll(CashDailyReportResponse response){
		//扫码计入营收（1是；0否）
		boolean isScanEnterRevenue = StringUtils.getStringText(response.getScan_sts()).equals("1");
		//会员扫码计入营收（1是；0否）
		boolean isMemberScanEnterRevenue = StringUtils.getStringText(response.getMember_sts()).equals("1");
		//on_account 是否是挂账和挂单
		boolean isOnAccount = StringUtils.getStringText(response.getOn_account()).equals("1");

		// One row per enabled payment type, added in the order the blocks below run. That order is
		// the print order, so moving a block moves its row on the printout. If no type is enabled,
		// the list stays empty and is still handed to the printer.
		List<PrintPayTypeBean> data = new ArrayList<>();
		// A row is added only when the enable flag is greater than zero. Zero or a negative value
		// hides the row, even when its income or refund fields hold amounts.
		if(response.getBank_enable()>0){
			// Row layout is label, "(+)" with income count and amount, "(-)" with refund count and
			// amount, then "(=)" with the net amount and no count. The net is taken from
			// jin_shou_price as reported and is not worked out from income minus refund here. So
			// income 100.00 and refund 20.00 print whatever net the response holds, not
			// necessarily 80.00. This short form carries no detail and none of the three flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_bank_card),
					"(+)"+response.getBank_income_count(),StringUtils.formatMoneyNoPre(response.getBank_income()),
					"(-)"+Math.abs(response.getBank_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getBank_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getBank_jin_shou_price())));
		}
		if(response.getCredit_card_enable()>0){//信用卡
			// Refund count and amount both go through Math.abs, so a refund sent as -3 prints as
			// (-)3, the same as one sent as 3. Income values get no such treatment and print with
			// whatever sign they arrive with.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_credit_bank_card),
					"(+)"+response.getCredit_card_income_count(),StringUtils.formatMoneyNoPre(response.getCredit_card_income()),
					"(-)"+Math.abs(response.getCredit_card_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getCredit_card_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getCredit_card_jin_shou_price())));
		}

        // From here through Shopee Pay, rows use the longer constructor, which also takes the
        // type's detail and the three flags read at the top. Only the exact text "1" turns a flag
        // on, and any other value leaves it off. The same three flag values are passed to every
        // one of these rows.
        if(response.getTouchgo_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_touchgo),
					"(+)"+response.getTouchgo_income_count(),StringUtils.formatMoneyNoPre(response.getTouchgo_income()),
					"(-)"+Math.abs(response.getTouchgo_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getTouchgo_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getTouchgo_jin_shou_price()), response.getTouchgo_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //BOOST
        if(response.getBoost_enable()>0){
			// BOOST is a separate field set from ew_boost further down, and only this row carries
			// detail and flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_boost),
					"(+)"+response.getBoost_income_count(),StringUtils.formatMoneyNoPre(response.getBoost_income()),
					"(-)"+Math.abs(response.getBoost_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getBoost_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getBoost_jin_shou_price()), response.getBoost_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}

        //扫码GrabPay
        if(response.getScan_grabpay_enable()>0){
			// Scan GrabPay is a separate field set and row from the GrabPay block further down.
			// Only this one passes detail and flags, so a change to one does not reach the other.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_scan_grabpay),
					"(+)"+response.getScan_grabpay_income_count(),StringUtils.formatMoneyNoPre(response.getScan_grabpay_income()),
					"(-)"+Math.abs(response.getScan_grabpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getScan_grabpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getScan_grabpay_jin_shou_price()), response.getScan_grabpay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}


        //扫码ScanQR
        if(response.getMaybank_qr_enable()>0){
			// Maybank QR is its own row, apart from the MBB QR block further down, which uses the
			// short form.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_maybank_qr),
					"(+)"+response.getMaybank_qr_income_count(),StringUtils.formatMoneyNoPre(response.getMaybank_qr_income()),
					"(-)"+Math.abs(response.getMaybank_qr_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMaybank_qr_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMaybank_qr_jin_shou_price()), response.getMaybank_qr_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //M APP
        if(response.getMcash_enable()>0){
			// M APP is printed apart from ew_mcash further down, and only this row passes the
			// mcash detail and flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_mcash),
					"(+)"+response.getMcash_income_count(),StringUtils.formatMoneyNoPre(response.getMcash_income()),
					"(-)"+Math.abs(response.getMcash_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMcash_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMcash_jin_shou_price()),response.getMcash_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //银联union_pay
        if(response.getUnion_pay_enable()>0){
			// union_pay passes detail and flags. The ew Union pay row further down does not.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_union_pay),
					"(+)"+response.getUnion_pay_income_count(),StringUtils.formatMoneyNoPre(response.getUnion_pay_income()),
					"(-)"+Math.abs(response.getUnion_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getUnion_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getUnion_pay_jin_shou_price()),response.getUnion_pay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //支付宝
        if(response.getAlipay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_alipay),
					"(+)"+response.getAlipay_income_count(),StringUtils.formatMoneyNoPre(response.getAlipay_income()),
					"(-)"+Math.abs(response.getAlipay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getAlipay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getAlipay_jin_shou_price()),response.getAlipay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //微信
        if(response.getWechat_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_wechat_pay),
					"(+)"+response.getWechat_income_count(),StringUtils.formatMoneyNoPre(response.getWechat_income()),
					"(-)"+Math.abs(response.getWechat_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getWechat_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getWechat_jin_shou_price()),response.getWechat_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //PrestoPay
        if(response.getPresto_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_presto_pay),
					"(+)"+response.getPresto_pay_income_count(),StringUtils.formatMoneyNoPre(response.getPresto_pay_income()),
					"(-)"+Math.abs(response.getPresto_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getPresto_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getPresto_pay_jin_shou_price()),response.getPresto_pay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //Shopee Pay
        if(response.getShopee_pay_enable()>0){
			// Shopee Pay is distinct from the plain Shopee block further down. Only this one
			// carries detail and flags.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_shopee_pay),
					"(+)"+response.getShopee_pay_income_count(),StringUtils.formatMoneyNoPre(response.getShopee_pay_income()),
					"(-)"+Math.abs(response.getShopee_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getShopee_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getShopee_pay_jin_shou_price()),response.getShopee_pay_detail(),isScanEnterRevenue,isMemberScanEnterRevenue,isOnAccount));
		}
        //GrabPay
        if(response.getGrabpay_enable()>0){
			// From here to the end, every row uses the short form: no detail list, and the scan,
			// member scan and on account flags are not passed. A type moved above this point would
			// need the longer constructor to keep the same behaviour as its neighbours.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_grabpay),
					"(+)"+response.getGrabpay_income_count(),StringUtils.formatMoneyNoPre(response.getGrabpay_income()),
					"(-)"+Math.abs(response.getGrabpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getGrabpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getGrabpay_jin_shou_price())));
		}
        //tngo
        if(response.getTngo_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_tn_go),
					"(+)"+response.getTngo_income_count(),StringUtils.formatMoneyNoPre(response.getTngo_income()),
					"(-)"+Math.abs(response.getTngo_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getTngo_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getTngo_jin_shou_price())));
		}
        //FavePay
        if(response.getFave_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_favepay),
					"(+)"+response.getFave_income_count(),StringUtils.formatMoneyNoPre(response.getFave_income()),
					"(-)"+Math.abs(response.getFave_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getFave_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getFave_jin_shou_price())));
		}
        //Big Pay
        if(response.getBigpay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_bigpay),
					"(+)"+response.getBigpay_income_count(),StringUtils.formatMoneyNoPre(response.getBigpay_income()),
					"(-)"+Math.abs(response.getBigpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getBigpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getBigpay_jin_shou_price())));
		}
        //Razer Pay
        if(response.getRazer_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_razer_pay),
					"(+)"+response.getRazer_pay_income_count(),StringUtils.formatMoneyNoPre(response.getRazer_pay_income()),
					"(-)"+Math.abs(response.getRazer_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getRazer_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getRazer_pay_jin_shou_price())));
		}
        //PayPal
        if(response.getPay_pal_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_pay_pal),
					"(+)"+response.getPay_pal_income_count(),StringUtils.formatMoneyNoPre(response.getPay_pal_income()),
					"(-)"+Math.abs(response.getPay_pal_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getPay_pal_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getPay_pal_jin_shou_price())));
		}
        //MOLPay
        if(response.getMol_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_mol_pay),
					"(+)"+response.getMol_pay_income_count(),StringUtils.formatMoneyNoPre(response.getMol_pay_income()),
					"(-)"+Math.abs(response.getMol_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMol_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMol_pay_jin_shou_price())));
		}
        //MBB QR
        if(response.getMbb_qr_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_mbb_qr),
					"(+)"+response.getMbb_qr_income_count(),StringUtils.formatMoneyNoPre(response.getMbb_qr_income()),
					"(-)"+Math.abs(response.getMbb_qr_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMbb_qr_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getMbb_qr_jin_shou_price())));
		}
        //Shopee
        if(response.getShopee_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_shopee),
					"(+)"+response.getShopee_income_count(),StringUtils.formatMoneyNoPre(response.getShopee_income()),
					"(-)"+Math.abs(response.getShopee_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getShopee_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getShopee_jin_shou_price())));
		}
        //Quin Pay
        if(response.getQuinpay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_quinpay),
					"(+)"+response.getQuinpay_income_count(),StringUtils.formatMoneyNoPre(response.getQuinpay_income()),
					"(-)"+Math.abs(response.getQuinpay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getQuinpay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getQuinpay_jin_shou_price())));
		}
        //ewboost
        if(response.getEw_boost_enable()>0){
			// ew_boost, ew_mcash, ew_mbqr_pay and ew_union_pay are read from their own response
			// fields. They print as rows of their own, never merged with BOOST, M APP or union_pay
			// above.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_boost),
					"(+)"+response.getEw_boost_income_count(),StringUtils.formatMoneyNoPre(response.getEw_boost_income()),
					"(-)"+Math.abs(response.getEw_boost_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_boost_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_boost_jin_shou_price())));
		}
        //ew_mcash
        if(response.getEw_mcash_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_mcash),
					"(+)"+response.getEw_mcash_income_count(),StringUtils.formatMoneyNoPre(response.getEw_mcash_income()),
					"(-)"+Math.abs(response.getEw_mcash_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_mcash_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_mcash_jin_shou_price())));
		}
        //ewmbqr_pay
        if(response.getEw_mbqr_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_mbqr_pay),
					"(+)"+response.getEw_mbqr_pay_income_count(),StringUtils.formatMoneyNoPre(response.getEw_mbqr_pay_income()),
					"(-)"+Math.abs(response.getEw_mbqr_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_mbqr_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_mbqr_pay_jin_shou_price())));
		}
        //ew Union pay
        if(response.getEw_union_pay_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_union_pay),
					"(+)"+response.getEw_union_pay_income_count(),StringUtils.formatMoneyNoPre(response.getEw_union_pay_income()),
					"(-)"+Math.abs(response.getEw_union_pay_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_union_pay_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getEw_union_pay_jin_shou_price())));
		}
        //Sunway Pals
        if(response.getSunway_pals_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_sunway_pals),
					"(+)"+response.getSunway_pals_income_count(),StringUtils.formatMoneyNoPre(response.getSunway_pals_income()),
					"(-)"+Math.abs(response.getSunway_pals_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getSunway_pals_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getSunway_pals_jin_shou_price())));
		}
        //其他 sale_rep_others
        if(response.getOthers_enable()>0){
			// Others sits after all the wallet types and before the delivery platforms. A new
			// wallet type added after this block would print below Others.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_others),
					"(+)"+response.getOthers_income_count(),StringUtils.formatMoneyNoPre(response.getOthers_income()),
					"(-)"+Math.abs(response.getOthers_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getOthers_refund())),
					"(=)",StringUtils.formatMoneyNoPre(response.getOthers_jin_shou_price())));
		}

         //外卖平台Grab Food
        if(response.getGrab_food_enable()>0){
			// Delivery platform rows follow the same enable rule, the same short form and the same
			// Math.abs handling of refunds as the wallet rows above.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_grab_food),
                    "(+)"+response.getGrab_food_income_count(),StringUtils.formatMoneyNoPre(response.getGrab_food_income()),
                    "(-)"+Math.abs(response.getGrab_food_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getGrab_food_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getGrab_food_jin_shou_price())));
        }
        //外卖平台PandaFood
        if(response.getPanda_food_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_panda_food),
                    "(+)"+response.getPanda_food_income_count(),StringUtils.formatMoneyNoPre(response.getPanda_food_income()),
                    "(-)"+Math.abs(response.getPanda_food_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getPanda_food_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getPanda_food_jin_shou_price())));
        }
        //外卖平台Hungry Eat!
        if(response.getHungry_eat_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_hungry_eat),
                    "(+)"+response.getHungry_eat_income_count(),StringUtils.formatMoneyNoPre(response.getHungry_eat_income()),
                    "(-)"+Math.abs(response.getHungry_eat_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getHungry_eat_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getHungry_eat_jin_shou_price())));
        }
        //外卖平台eat mol
        if(response.getEat_mol_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_eat_mol),
                    "(+)"+response.getEat_mol_income_count(),StringUtils.formatMoneyNoPre(response.getEat_mol_income()),
                    "(-)"+Math.abs(response.getEat_mol_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEat_mol_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getEat_mol_jin_shou_price())));
        }
        //外卖平台Delivery eat!
        if(response.getDelivery_eat_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_delivery_eat),
                    "(+)"+response.getDelivery_eat_income_count(),StringUtils.formatMoneyNoPre(response.getDelivery_eat_income()),
                    "(-)"+Math.abs(response.getDelivery_eat_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getDelivery_eat_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getDelivery_eat_jin_shou_price())));
        }
        //外卖平台JOM MAKAN
        if(response.getJom_makan_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_jom_makan),
                    "(+)"+response.getJom_makan_income_count(),StringUtils.formatMoneyNoPre(response.getJom_makan_income()),
                    "(-)"+Math.abs(response.getJom_makan_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getJom_makan_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getJom_makan_jin_shou_price())));
        }
        //外卖平台QUICKSENT
        if(response.getQuicksent_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_quicksent),
                    "(+)"+response.getQuicksent_income_count(),StringUtils.formatMoneyNoPre(response.getQuicksent_income()),
                    "(-)"+Math.abs(response.getQuicksent_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getQuicksent_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getQuicksent_jin_shou_price())));
        }
        //外卖平台Uncle D
        if(response.getUncle_d_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_uncle_d),
                    "(+)"+response.getUncle_d_income_count(),StringUtils.formatMoneyNoPre(response.getUncle_d_income()),
                    "(-)"+Math.abs(response.getUncle_d_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getUncle_d_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getUncle_d_jin_shou_price())));
        }
        //外卖平台more_fun
        if(response.getMore_fun_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_more_fun),
                    "(+)"+response.getMore_fun_income_count(),StringUtils.formatMoneyNoPre(response.getMore_fun_income()),
                    "(-)"+Math.abs(response.getMore_fun_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getMore_fun_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getMore_fun_jin_shou_price())));
        }
        //running_man
        if(response.getRunning_man_enable()>0){
			// running_man and ew_lolol are placed after the delivery platforms and print last.
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_running_man),
                    "(+)"+response.getRunning_man_income_count(),StringUtils.formatMoneyNoPre(response.getRunning_man_income()),
                    "(-)"+Math.abs(response.getRunning_man_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getRunning_man_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getRunning_man_jin_shou_price())));
        }
        //ew_lolol
        if(response.getEw_lolol_enable()>0){
			data.add(new PrintPayTypeBean(getResStr(R.string.sale_rep_ew_lolol),
                    "(+)"+response.getEw_lolol_income_count(),StringUtils.formatMoneyNoPre(response.getEw_lolol_income()),
                    "(-)"+Math.abs(response.getEw_lolol_refund_count()),StringUtils.formatMoneyNoPre(Math.abs(response.getEw_lolol_refund())),
                    "(=)",StringUtils.formatMoneyNoPre(response.getEw_lolol_jin_shou_price())));
        }
		// The finished list goes to printPayTypeList on the object returned by getInstance(), not
		// on this one. The call is made even when the list is empty.
		getInstance().printPayTypeList(data);
	}

}
