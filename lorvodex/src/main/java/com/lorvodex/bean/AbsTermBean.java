/*
 * Base for condition beans that can render themselves as SQL. Each subclass stores a
 * TermBeanToSqlUtil built around itself, and getSqlString hands the column prefix to that helper.
 */
package com.lorvodex.bean;

import com.lorvodex.JadoException;
import com.lorvodex.bean.util.ITermBeanUtil;
import com.lorvodex.bean.util.TermBeanToSqlUtil;

/**
 * 条件Bean的抽象方法
 */
public abstract class AbsTermBean implements ITermBeanUtil
{
	/**
	 * 转换Sql的辅助工具
	 */
	public TermBeanToSqlUtil sqlutil;


	public TermBeanToSqlUtil getSqlutil() 
	{
		return sqlutil;
	}


	public void setSqlutil(TermBeanToSqlUtil sqlutil)
	{
		this.sqlutil = sqlutil;
	}

	/**
	 * 生成sql字符串
	 * @param columPrefix
	 * @return
	 * @throws JadoException
	 */
	public SqlTermBean getSqlString(String columPrefix) throws JadoException
	{
		// Delegates entirely to sqlutil, so sqlutil must be set first. DateTermBean and
		// FunctionTermBean do this at the end of their constructors.
		return sqlutil.getSqlString(columPrefix);
	}
}
