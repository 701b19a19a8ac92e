/*
 * Raw SQL text, written into generated SQL instead of being bound.
 */
package com.lorvodex.function;

/**
 * 将一个字段转为字符串接口类
 * 
 **/
public class FunctionField {
	private String arg;
	
	/**
	 * @param arg 将arg转为sql中的string
	 */
	public FunctionField(String arg){
		this.arg = arg;
	} 
	
	public String toString(){
		return this.arg;
	}
}
