/*
 * Pairs a condition's SQL fragment with the FinalTermBean it came from, returned by
 * AbsTermBean.getSqlString.
 */
package com.lorvodex.bean;

/**
 * 由条件bean生成的sql字符串及对应的FinalTermBean
 * 
 */
public class SqlTermBean 
{
	/**
	 * 条件sql
	 */
	private String term;
	/**
	 * 最终的字段条件信息
	 */
	private FinalTermBean tb;
	
	public String getTerm() {
		return term;
	}
	public void setTerm(String term) {
		this.term = term;
	}
	/**
	 * Null until setTb is called.
	 */
	public FinalTermBean getTb() {
		return tb;
	}
	public void setTb(FinalTermBean tb) {
		this.tb = tb;
	}
}
