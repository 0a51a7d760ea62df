/*
 * Turns recognised menu text into MenuInfo entries by two routes. getMenuList takes a single
 * string, runs CleanSpecial.clearStr, cuts it into items with getDishItem and splits each item
 * with getItem. decompose takes separate lines and decides which are names and which are prices by
 * whether they contain CJK characters. splitByTrim and removeSpace can prepare such a line array.
 */
package com.alvolio.waiterhd.helper.scanmenu;

import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Decompose_Menu {

	/**
	 * Splitting on a single space leaves empty strings between consecutive spaces; removeSpace
	 * drops them.
	 */
	public String[] splitByTrim(String str) {
		return str.split(" ");
	}

	/**菜单内容
	 * @param content 菜单内容
	 * @return
	 */
	public static List<MenuInfo> getMenuListFromContent(String content) {
		List<MenuInfo> list = new ArrayList<MenuInfo>();
		Decompose_Menu dt = new Decompose_Menu();
		{
			list = dt.getMenuList(content);
			return list;
		}
	}

	/**获取菜单列表
	 * @param content 菜单内容
	 * @return
	 */
	public List<MenuInfo> getMenuList(String content) {
		List<MenuInfo> list = new ArrayList<MenuInfo>();
		// Only clearStr is applied here, not trimStr or clearOther, so English words remain.
		// Because they follow the digits of the previous dish, they start the next item and become
		// part of its name.
		content = CleanSpecial.clearStr(content);
		List list2 = CleanSpecial.getDishItem(content);
		for (int i = 0; i < list2.size(); i++) {
			String a = list2.get(i).toString();
			MenuInfo info = new MenuInfo();
			info = CleanSpecial.getItem(a);
			list.add(info);
		}
		return list;
	}

	/**按行解析菜品，以含中文的行为菜名，其后不含中文的行为价格
	 * @param detail_ret
	 * @return
	 */
	public List<MenuInfo> decompose(String[] detail_ret) {
		List<MenuInfo> list = null;
		// Any exception is printed, and the list built so far is returned.
		try {
			list = new ArrayList<MenuInfo>();
			// Each step looks at up to three lines, and line3 is null past the end.
			// Name-price-name consumes two lines. Name-price-price, or name-price at the end,
			// consumes three. Name-name-price takes the second line as the name. Anything else
			// skips one line. Example: ["鱼","12","鸡","8","10"] gives (鱼,12) and then (鸡,8,10).
			for (int i = 0; i + 2 <= detail_ret.length;) {
				String line1 = detail_ret[i];
				String line2 = detail_ret[i + 1];
				String line3 = i + 2 < detail_ret.length ? detail_ret[i + 2] : null;
				if (checkStringContainChinese(line1)
						&& !checkStringContainChinese(line2)
						&& checkStringContainChinese(line3)) {
					//只有一个价格
					list.add(setMenu(line1, line2, null));
					i += 2;
				} else if (checkStringContainChinese(line1)
						&& !checkStringContainChinese(line2)
						&& !checkStringContainChinese(line3)) {
					list.add(setMenu(line1, line2, line3));
					i += 3;
				} else if (checkStringContainChinese(line1)
						&& checkStringContainChinese(line2)
						&& line3 != null
						&& !checkStringContainChinese(line3)) {
					//第二行为菜名
					list.add(setMenu(line2, line3, null));
					i += 3;
				} else {
					i++;
				}
			}

			return list;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return list;
	}

	/**设置菜品信息
	 * @param name 名字
	 * @param price1 价格1
	 * @param price2 价格2
	 * @return
	 */
	public MenuInfo setMenu(String name, String price1, String price2) {
		MenuInfo bm = new MenuInfo();
		bm.setDishname(name);
		bm.setPrice1(price1);
		// price2 is set only when non-empty, so otherwise MenuInfo keeps its default value.
		if (!StringUtils.isEmpty(price2)) {
			bm.setPrice2(price2);
		}
		return bm;
	}

	/**移除空项
	 * @param tmpArr 列表
	 * @return
	 */
	public String[] removeSpace(String[] tmpArr) {
		// Drops null and "" entries; entries made only of blanks are kept.
		List tmplist = Arrays.asList(tmpArr);
		List tmpNewList = new ArrayList();
		for (int k = 0; k < tmplist.size(); k++) {
			if (tmplist.get(k) != null && !tmplist.get(k).equals("")) {
				tmpNewList.add(tmplist.get(k));
			}
		}
		return (String[]) tmpNewList.toArray(new String[tmpNewList.size()]);
	}

	/**
	 * Returns true as soon as any character is in a CJK block; null or empty input gives false.
	 */
	private boolean checkStringContainChinese(String string) {
		if (!StringUtils.isEmpty(string)) {
			char[] c = string.toCharArray();
			for (int i = 0; i < c.length; i++) {
				if (checkCharContainChinese(c[i])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks the Unicode block of one UTF-16 unit against the CJK ideograph, compatibility and
	 * radical blocks, a wider set than the range in CleanSpecial.checkCh.
	 */
	private boolean checkCharContainChinese(char c) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub
				|| Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub
				|| Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub
				|| Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub
				|| Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub
				|| Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub)
			return true;
		return false;
	}

	public static void main(String[] args) {
		Decompose_Menu dt = new Decompose_Menu();
		{
			String content = "招牌胡椒猪肚汤 Signature White Pepper Stomach Soup 20 招牌胡椒猪肚汤(特级厚猪肚) 12 24 36 48 Signature White Pepper Stomach Soup(Fatty Stomach) 招牌胡椒猪肚汤(猪肉片) 41 22 33 44 Signature White Pepper Stomach Soup(Pork Slices) 招牌胡椒猪肚汤(金针菇/木耳/蘑菇) 6 20 30 40 Signature White Pepper Stomach Soup(Mush r 梅菜焖猪肉 8 16 24 32 Preserved Vegetable with Pork 猪脚醋 11 22 33 44 Pork Feet Seasoned with Vinegar Sauce 马铃薯咖喱鸡 18 27 36 Curry Chicken with Potatoes 药材生骨汤 15 30 45 6o Spareribs with Herbal Soup 苦瓜焖排骨 11 22 33 44 Bitter Gourd Spareribs with Soy Sauce 卤猪肉/千层肠 11 22 33 44 Signature Braised Pork/Intestine 黄酒鸡/腰 15 30 45 6o chicken Stewed in Rice Wine 麻油花雕鸡 15 30 45 6o chicken Fried with Sesame Oil 白萝卜焖猪肉 11 2.2 33 44 Braised Pork with Turnips 卤豆腐卜 6 12 18 24 ";
			// Prints the name and first price of each item parsed from the sample text.
			List<MenuInfo> list = dt.getMenuList(content);
			for (int i = 0; i < list.size(); i++) {
				MenuInfo vo = list.get(i);
				System.out.println("菜品名称:" + vo.getDishname() + "   菜品价格:" + vo.getPrice1());
			}
		}
	}
}
