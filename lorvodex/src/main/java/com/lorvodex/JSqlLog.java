package com.lorvodex;

/**
 * 
 * 打印sql语句
 *
 */
public class JSqlLog {
	/**
	 * Off by default, so printSql logs nothing until this is set true.
	 */
	public static boolean flag = false;

	/**
	 * 打印sql语句
	 * 
	 * @param sql
	 *            String<br>
	 *            sql语句
	 */
	public static void printSql(String sql) {
		if (flag == true)
			JLog.getLogger().info(sql);
	}
}
