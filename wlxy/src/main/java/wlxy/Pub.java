/*
 * Static helpers for emptiness checks on strings and maps and for reading an int from a number or
 * numeric string.
 */
package wlxy;

import java.util.Map;

import wlxy.exp.ErrorHelper;
import wlxy.exp.WLXYError;

/**
 * 公用的判断和转换方法
 */
public class Pub {

	/**
	 * 字符串是否为空：null、空串或"null"(String.valueOf(null)的结果)
	 */
	public static boolean isEmpty(String s) {
		// Whitespace-only strings also count as empty.
		return s == null || s.trim().length() == 0 || s.equals("null");
	}

	public static boolean notEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isEmpty(Map map) {
		return map == null || map.isEmpty();
	}

	/**
	 * 取得对象所代表的整数
	 * 
	 * @param obj
	 *            数字或数字字符串
	 * @return int
	 * @throws WLXYError
	 *             不是数字时
	 */
	public static int getInteger(Object obj) throws WLXYError {
		// Numbers are truncated by intValue, e.g. 3.9 gives 3; null becomes the text null and
		// fails to parse.
		if (obj instanceof Number)
			return ((Number) obj).intValue();
		try {
			return Integer.parseInt(String.valueOf(obj).trim());
		} catch (NumberFormatException e) {
			throw new WLXYError("不是数字:" + obj, ErrorHelper.INPUT_ERROR);
		}
	}
}
