/*
 * Maps each supported field value type to a sign string and a Chinese label. The sign is a fully
 * qualified class name, and getBySign turns such a name back into a constant.
 */
package com.lorvodex.Enum;

/**
 * 字段类型的枚举类型
 */
public enum FieldTypeEnum
{
	//----------------------------------------------------------------------
	LONG("java.lang.Long","长整型"),
	STRING("java.lang.String","字符串"),
	DATE("java.sql.Date","日期"),
	DOUBLE("java.lang.Double","双精度"),
	FLOAT("java.lang.Float","单精度"),
	INTEGER("java.lang.Integer","整型"),
	TIMESTAMP("java.sql.Timestamp","时间戳记"),
	TIME("java.sql.Time","时间"),
	/**
	 * "[B" and "[C" are the names that Class.getName() reports for byte[] and char[].
	 */
	BYTES("[B","字节数组"),
	CHARS("[C","字符数组"),
	MYSQL_AUTO_INCR("com.lorvodex.field.Mysql_Auto_Incr","MYSQL自增类型");

	
	private String sign;
	
	private String chinese;
	
	
	//-------------------------------------------------------------
	
	private FieldTypeEnum(String sign,String chinese)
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
	
	/**
	 * Scans the constants in declaration order and returns the first one whose sign equals the
	 * argument. It returns null when nothing matches, including when sign is null, so callers must
	 * check for null.
	 */
	public static FieldTypeEnum getBySign(String sign)
	{
		FieldTypeEnum fte=null;
		
		for(FieldTypeEnum _fte:FieldTypeEnum.values())
			if(_fte.getSign().equals(sign))
			{
				fte=_fte;
				
				break;
			}
			
		return fte;
	}

}
