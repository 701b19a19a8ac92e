package com.lorvodex.bean.util;

import com.lorvodex.bean.AbsTermBean;

/**
 * @description 此类为Bean中的TermField的查询转化为Sql的工具类，实现将一个Bean的查询条件转为SQL查询的基础，
 * 将查询条件由AbsTermBean转为SqlTermBean，并返回该SqlTermBean所对应的sql
 **/
public abstract class TermBeanToSqlUtil implements ITermBeanUtil {
	/**父类指定*/
	private AbsTermBean termbean;

	/**
	 * @return the termbean
	 */
	public AbsTermBean getTermbean() {
		return termbean;
	}

	/**
	 * @param termbean the termbean to set
	 */
	public void setTermbean(AbsTermBean termbean) {
		// Subclasses cast this to their own bean type in getSqlString; nothing checks the type
		// when it is set.
		this.termbean = termbean;
	}
	
}
