/*
 * Cleans text read from a scanned menu and splits it into dish entries. checkAndClear first joins
 * Chinese characters separated by single spaces, then removes Latin letters, then turns unit,
 * currency and dot marks into spaces. getDishItem cuts the text wherever new text follows a run of
 * digits. getItem then splits each piece into a name and the last price token.
 */
package com.alvolio.waiterhd.helper.scanmenu;

import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CleanSpecial {
	/**
	 * clearStr replaces each entry with a space in array order, so longer runs of periods are
	 * cleared before shorter ones.
	 */
	private static String unit[] = { "元", "…", "-", "*", "￥", "$", "口", "一",
			"·", "…", "……", "..........", ".........", "........", ".......",
			"......", ".....", "....", "...", "..", "RB", "RMB" };

	/**清洁特殊字符
	 * @param price 价格
	 * @return
	 */
	public static String clearStr(String price) {
		// Example: "鱼12元" becomes "鱼12 ".
		for (int i = 0; i < unit.length; i++) {
			if (price.contains(unit[i])) {
				price = price.replace(unit[i], " ");
			}
		}
		return price;

	}

	/**去除空格
	 * @param price 价格
	 * @return
	 */
	public static String trimStr(String price) {
		/**
		 * 去除中文字符之间的单个空格
		 * */
		String[] tempArr = new String[price.length()];

		System.out.println(price.length());
		// The five-character window only runs while i+5 fits, so input shorter than five
		// characters is returned unchanged apart from the final "|" removal.
		for (int i = 0; i < price.length(); i++) {
			if (i + 5 <= price.length()) {
				String cha1 = price.substring(i, i + 1);

				String cha2 = price.substring(i + 1, i + 2);

				String cha3 = price.substring(i + 2, i + 3);

				String cha4 = price.substring(i + 3, i + 4);

				String cha5 = price.substring(i + 4, i + 5);

				// For Chinese-blank-Chinese-blank-Chinese, both blanks are marked. Example: "红 烧
				// 肉" marks positions 1 and 3 and becomes "红烧肉".
				if (checkCh(cha1) && StringUtils.isEmpty(cha2.trim())
						&& checkCh(cha3) && StringUtils.isEmpty(cha4.trim())
						&& checkCh(cha5)) {
					tempArr[i + 1] = "1";
					tempArr[i + 3] = "1";
				}

				if (StringUtils.isEmpty(cha1.trim()) && checkCh(cha2)
						&& StringUtils.isEmpty(cha3.trim()) && checkCh(cha4)
						&& StringUtils.isEmpty(cha5.trim())) {
					tempArr[i + 2] = "1";
				}

				if (StringUtils.isEmpty(cha1.trim()) && checkCh(cha2)
						&& StringUtils.isEmpty(cha3.trim()) && checkCh(cha4)) {
					tempArr[i + 2] = "1";
				}

			}
		}

		System.out.print(tempArr);

		// Each marked blank becomes "|" without changing the length, so the later indexes stay
		// valid. The replace at the end then drops every "|", including any that were already in
		// the input.
		for (int i = 0; i < tempArr.length; i++) {
			if (!StringUtils.isEmpty(tempArr[i])) {
				if (tempArr[i].equals("1")) {
					price = replaceStr(i, price, "|");
				}
			}
		}

		System.out.println(price);

		price = price.replace("|", "");
		System.out.println(price);

		return price;
	}

	/**判断是否为中文
	 * @param str 字符串
	 * @return
	 */
	public static boolean checkCh(String str) {
		// Succeeds only when every character lies in U+4E00 to U+9FA5. The callers pass single
		// characters.
		return str.matches("[\u4E00-\u9FA5]+");
	}

	/**字符替换
	 * @param location 位置
	 * @param ori 原内容
	 * @param replace 替换内容
	 * @return
	 */
	public static String replaceStr(int location, String ori, String replace) {
		String newstr = ori.substring(0, location) + replace
				+ ori.substring(location + 1);
		return newstr;
	}

	/**清除英文字母
	 * @param code 内容
	 * @return
	 */
	public static String clearOther(String code) {
		code = code.replaceAll("[a-zA-Z]", "");
		System.out.println(code);
		return code;
	}

	/**检查并清洁内容
	 * @param content 内容
	 * @return
	 */
	public static String checkAndClear(String content) {
		// trimStr runs first, so spaces left behind by removed letters and symbols are not joined.
		content = trimStr(content.trim());// 去掉中文之间的空格
		content = clearOther(content);// 去掉字母
		content = clearStr(content);// 去掉特殊符号
		return content;
	}

	/**判断是否是数字
	 * @param str 字符串
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// "[0-9]*" also matches the empty string, so isNumeric("") is true.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	/**检查菜品item
	 * @param content
	 * @return
	 */
	public static List getDishItem(String content) {
		List<String> ret = new ArrayList<String>();
		String flag = "0";
		String tmp = null;
		int prepos = 0;
		// An item ends at the first non-blank character other than "." that follows digits.
		// Example: "鸡 12 鸭 8" gives "鸡 12 " and "鸭 8". Input with no digits gives an empty list.
		for (int i = 0; i < content.length();) {
			tmp = content.substring(i, i + 1);
			if (CleanSpecial.isNumeric(tmp)) {
				if (flag.equals("0")) {
					flag = "1";
				}
			} else if (!tmp.trim().equals("") && (!tmp.equals("."))) {
				// 数字之后出现新的文字，作为一个菜品项的结束
				if (flag.equals("1")) {
					String new_line = content.substring(prepos, i);
					ret.add(new_line);
					prepos = i;
					flag = "0";
				}
			}
			i++;
		}
		// 最后一个菜品项
		if (flag.equals("1")) {
			ret.add(content.substring(prepos));
		}
		return ret;
	}

	/**获取item
	 * @param line item
	 * @return
	 */
	public static MenuInfo getItem(String line) {
		// The name is the text before the first digit. price1 is the last space-separated token
		// after it, so "鸭 8 16" gives name "鸭 " and price "16". A line without digits leaves both
		// unset.
		line = line.trim();
		int len = line.length();
		len = line.length();
		MenuInfo vo = new MenuInfo();
		for (int i = 0; i < line.length();) {
			String tmp = line.substring(i, i + 1);
			if (CleanSpecial.isNumeric(tmp)) {
				vo.setDishname(line.substring(0, i));
				String allPrice = line.substring(i, line.length());
				String[] temp = allPrice.split(" ");
				vo
						.setPrice1(temp[temp.length - 1]);
				break;
			}
			i++;
		}
		return vo;
	}


	public static void main(String[] args) {
	}
}
