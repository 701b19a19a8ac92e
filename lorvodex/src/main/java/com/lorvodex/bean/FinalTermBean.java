/*
 * A resolved condition: column name, value, value type and operator, in the form that SqlTermBean
 * and SqlBean carry alongside generated SQL. It does no validation and can be filled by the
 * constructor or by setters.
 */
package com.lorvodex.bean;

import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.TermEnum;

/**
 * 最终的比较字段类
 */
public class FinalTermBean
{
	/**
	 * 字段名称
	 */
	private String filed;
	/**
	 * 字段值
	 */
	private Object value;
	/**
	 * 字段类型
	 */
	private FieldTypeEnum type;
	/**
	 * 比较条件
	 */
	private TermEnum term;
	
	/**
	 * Leaves every field null, so the setters must be called before toString is used.
	 */
	public FinalTermBean()
	{
		
	}
	
	/**
	 * @param filed 对应表字段
	 * @param value 比较值
	 * @param type 值的类型
	 * @param term 比较方式
	 */
	public FinalTermBean(String filed,Object value,FieldTypeEnum type,TermEnum term)
	{
		// The value is an Object whose class should match type; nothing here enforces that.
		this.filed=filed;
		
		this.value=value;
		
		this.type=type;
		
		this.term=term;
	}
	
	public Object getValue() 
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public String getFiled() 
	{
		return filed;
	}

	public void setFiled(String filed) 
	{
		this.filed = filed;
	}
	
	public TermEnum getTerm() {
		return term;
	}

	public void setTerm(TermEnum term) {
		this.term = term;
	}

	public FieldTypeEnum getType() {
		return type;
	}

	public void setType(FieldTypeEnum type) {
		this.type = type;
	}

	/**
	 * Calls getSign on type and term, so both must be set, while a null value just prints as
	 * "null". For example, it gives "filed:[id] Type:[java.lang.Long] Term:[=] value:[5]".
	 */
	public String toString()
	{
		String s="";
		
		s+="filed:["+filed+"]";
		
		s+=" Type:["+this.type.getSign()+"]";
		
		s+=" Term:["+this.term.getSign()+"]";
		
		s+=" value:["+this.value+"]";
		
		return s;
	}
}
