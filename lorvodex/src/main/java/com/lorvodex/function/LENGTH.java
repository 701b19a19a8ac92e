package com.lorvodex.function;

/**
 * @sample 'STRING' -> 6
 * @sample :param -> len
 * 
 **/
public final class LENGTH extends Function {
	
	private Object len;

	/**
	 * len may be a literal string or a bound parameter, per the samples.
	 */
	public LENGTH(Object len){
		this.len = len;
	}

	
	/*** DO NOT CHANGE THE METHOD ***/
	public Object getLen() {
		return len;
	}

}
