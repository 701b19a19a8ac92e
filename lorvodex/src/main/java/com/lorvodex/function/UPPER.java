package com.lorvodex.function;

/**
 *@sample 'string' -> 'STRING'
 *@sample :param -> str
 *@descripe 将一个字符串转为大写
 **/
public final class UPPER extends Function {
	/*** DO NOT CHANGE ***/
	private Object str;

	/**
	 * s may be a literal string or a bound parameter, per the samples.
	 */
	public UPPER(Object s){
		this.str = s;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getStr() {
		return str;
	}
}
