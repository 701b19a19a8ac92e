package com.lorvodex.bean;

/**
 * 插入或更新时写入的字段(列名及其值)
 */
public class Field
{
	/**
	 * 字段名称
	 */
	private String name;
	/**
	 * 字段值
	 */
	private Object value;
	
	/**
	 * @param name 字段名称
	 * @param value 字段值
	 */
	public Field(String name,Object value)
	{
		// name is whatever the caller passes, either a property name or a prefixed column name.
		// value may be null.
		this.name=name;
		
		this.value=value;
	}

	public String getName()
	{
		return name;
	}

	public Object getValue()
	{
		return value;
	}

	public String toString()
	{
		return "name:["+name+"] value:["+value+"]";
	}
}
