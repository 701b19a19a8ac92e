package com.lorvodex.function;

/**
 * @sample ('12345','34','0') -> '1205'
 * @sample (:param,'123',/) -> param.replace('123','/')
 * 
 **/
public final class REPLACE extends Function {
	/*** DO NOT CHANGE ***/
	private Object str;

	/*** DO NOT CHANGE ***/
	private Object from_str;
	
	/*** DO NOT CHANGE ***/
	private Object to_str;

	/**
	 * from_str inside str is replaced by to_str. For example, '12345' with '34' replaced by '0'
	 * gives '1205', five characters shrinking to four.
	 */
	public REPLACE(Object str,Object from_str,Object to_str){
		this.str = str;
		this.from_str = from_str;
		this.to_str = to_str;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getStr() {
		return str;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getFrom_str() {
		return from_str;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getTo_str() {
		return to_str;
	}

}
