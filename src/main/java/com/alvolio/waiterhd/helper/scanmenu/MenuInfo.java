package com.alvolio.waiterhd.helper.scanmenu;

/**
 * A dish read from a photographed menu: its name and up to two prices.
 */
public class MenuInfo {
	private String dishname;
	private String price1;
	private String price2;

	public String getDishname() {
		return dishname;
	}

	public void setDishname(String dishname) {
		this.dishname = dishname;
	}

	public String getPrice1() {
		return price1;
	}

	public void setPrice1(String price1) {
		this.price1 = price1;
	}

	public void setPrice2(String price2) {
		this.price2 = price2;
	}
}
