/*
 * Units for the date function that date conditions apply. Each sign is a lowercase date format
 * element, with hh24 meaning the 24-hour hour. DateTermBean defaults to DD.
 */
package com.lorvodex.Enum;

/**
 * 日期函数单位的枚举类型
 */
public enum TruncFormatEnum 
{
	//---------------------------------------
	YYYY("yyyy","年"),
	MM("mm","月"),
	DD("dd","日"),
	HH24("hh24","小时"),
	MI("mi","分钟");

	//---------------------------------------
	
	private String sign;
	
	private String chinese;

	
	//---------------------------------------
	private TruncFormatEnum(String sign,String chinese)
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
