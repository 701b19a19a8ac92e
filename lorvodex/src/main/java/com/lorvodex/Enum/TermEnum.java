/*
 * Comparison operators for condition beans: sign is the SQL text placed after the column, and
 * chinese is a label.
 */
package com.lorvodex.Enum;

/**
 * 比较方式的枚举类型
 */
public enum TermEnum
{
	//-------------------------------------------------------------
	LESS("<","小于"),
	LESS_EQUAL("<=","小于等于"),
	NOT_EQUAL("<>","不等于"),
	EQUAL("=","等于"),
	GREATER(">","大于"),
	GREATER_EQUAL(">=","大于等于"),
	LIKE("like","像"),
	IN("in","包含"),
	NOT_IN("not in","不包含"),
	/**
	 * NULL and NOT_NULL are complete predicates that take no value, unlike the binary operators
	 * above. DateTermBean rejects them, along with LIKE, IN and NOT_IN.
	 */
	NULL("is null","为NULL"),
	NOT_NULL("is not null","不为NULL");
	
	private String sign;
	
	private String chinese;
	
	//-------------------------------------------------------------
	
	private TermEnum(String sign,String chinese)
	{
		this.sign=sign;
		
		this.chinese=chinese;
	}

	public String getSign() {
		return sign;
	}

	public String getChinese() {
		return chinese;
	}
}
