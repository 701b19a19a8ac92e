package com.lorvodex.bean;

import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.bean.util.NormalTermBeanToSqlUtil;

/**
 * 普通的比较条件
 */
public class TermBean extends AbsTermBean 
{
	/**
	 * 字段名称
	 */
	private String field;
	/**
	 * 字段值，in和not in时为逗号分隔的多个值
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
	 * @param field 对应表字段
	 * @param value 比较值
	 * @param type 值的类型
	 * @param term 比较方式
	 */
	public TermBean(String field,Object value,FieldTypeEnum type,TermEnum term)
	{
		this.field=field;
		
		this.value=value;
		
		this.type=type;
		
		this.term=term;
		
		// Each term carries its own converter bound to this instance. The converter is set after
		// all fields are assigned.
		this.setSqlutil(new NormalTermBeanToSqlUtil(this));
	}

	public String getField()
	{
		return field;
	}

	public Object getValue() 
	{
		return value;
	}

	public FieldTypeEnum getType()
	{
		return type;
	}

	public TermEnum getTerm() 
	{
		return term;
	}
}
