package com.lorvodex.bean.util;

import com.lorvodex.JadoException;
import com.lorvodex.bean.SqlTermBean;

/**
 * @description TermBean相关的工具类接口，实现将termbean转换为相应的sql
 **/
public interface ITermBeanUtil {
	
	/**
	 * 取得该查询的sql,查询条件本身包含查询的符号如=，like等
	 * @return 该查询的sql,查询条件本身包含查询的符号如=，like等
	 * @throws JadoException
	 */
	public SqlTermBean getSqlString(String columPrefix) throws JadoException;
		
}
