package com.lorvodex.bean;

import com.lorvodex.Enum.SortEnum;

/**
 * 排序字段类
 */
public class SortBean
{
	/**
	 * 字段名称
	 */
	private String field;
	/**
	 * 排序方式
	 */
	private SortEnum sort;
	
	/**
	 * @param field 对应表字段
	 * @param sort 排序方式
	 */
	public SortBean(String field,SortEnum sort)
	{
		this.field=field;
		
		// sort may be null, in which case BeanToMysqlSqlUtil writes the column with no direction.
		this.sort=sort;
	}

	public String getField()
	{
		return field;
	}

	public SortEnum getSort()
	{
		return sort;
	}
}
