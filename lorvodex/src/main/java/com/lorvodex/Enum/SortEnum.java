/*
 * Sort directions: the sign is the SQL keyword to emit (JX is DESC, SX is ASC), and chinese is a
 * readable label.
 */
package com.lorvodex.Enum;

/**
 * 排序的枚举类型
 */
public enum SortEnum
{
	//------------------------------------------------------------
	
	JX("DESC","降序"),
	SX("ASC","升序");
	
	private String sign;
	
	private String chinese;
	
	//--------------------------------------------------------------------
	
	private SortEnum(String sign,String chinese)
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
