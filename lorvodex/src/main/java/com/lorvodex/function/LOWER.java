package com.lorvodex.function;

/**
 *@sample 'STRING' -> 'string'
 *@sample :param -> str
 *@descripe 将一个字符串转为小写
 **/
public final class LOWER extends Function {
	/*** DO NOT CHANGE ***/
	private Object str;

	/**
	 * s may be a literal string or a bound parameter, per the samples.
	 */
	public LOWER(Object s){
		this.str = s;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getStr() {
		return str;
	}
}
