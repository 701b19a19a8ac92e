package com.lorvodex.function;

/**
 *@sample 'abc' -> ('abc',6,'wang') -> 'abcwan'
 *@sample :param -> (:param,6,'wang') -> param的字符串表示
 *@descripe 在一个字符串的右边补充字符串，构成指定长度的字符串
 *
 The
function returns string1, right-padded to length n characters with
the sequence of characters in string2. If string2 is not specified,
then the space character is used for padding by default.

If string1 is longer than n characters, then RPAD truncates string1 to
length n characters.
 **/
public final class RPAD extends Function {
	/*** DO NOT CHANGE ***/
	private Object str;

	/*** DO NOT CHANGE ***/
	private Integer len;
	
	/*** DO NOT CHANGE ***/
	private Object padstr;

	/**
	 * len is the target length, not the pad count. For example, 'abc' padded to 6 with 'wang'
	 * gives 'abcwan', using only the first three pad characters.
	 */
	public RPAD(Object str,Integer len,Object padstr){
		this.str = str;
		this.len = len;
		this.padstr = padstr;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getStr() {
		return str;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Integer getLen() {
		return len;
	}

	/*** DO NOT CHANGE THE METHOD ***/
	public Object getPadstr() {
		return padstr;
	}
	

}
