/*
 * Base class for table beans: it holds the table name and primary key, plus lists of sort entries,
 * AND conditions and OR condition groups that subclasses or callers fill in. A column prefix such
 * as a table alias is kept for SQL building.
 */
package com.lorvodex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean的抽象父类
 */
public abstract class Bean implements Serializable
{
	/**
	 * 表名
	 */
	private String table="";
	/**
	 * 主键
	 */
	private String primary_key="";
	/**
	 * 字段信息
	 */
	private boolean propertyfield=false;
	/**
	 * 排序信息
	 */
	private List<SortBean> sortField=new ArrayList<SortBean>();
	/**
	 * 与的条件信息
	 */
	private List<AbsTermBean> termField=new ArrayList<AbsTermBean>();
	
	/**
	 * 或的条件信息
	 */
	private List<List<AbsTermBean>> ortermField=new ArrayList<List<AbsTermBean>>();
	
	/**
	 * 列名前缀，包括表的别名
	 */
	private String columPrefix="";


	/**
	 * propertyfield starts false, and only this class's setter changes it.
	 */
	public boolean isPropertyfield() {
		return propertyfield;
	}


	public void setPropertyfield(boolean propertyfield) {
		this.propertyfield = propertyfield;
	}


	public String getColumPrefix() {
		return columPrefix;
	}


	public void setColumPrefix(String columPrefix) {
		this.columPrefix = columPrefix;
	}


	public String getTable() {
		return table;
	}


	public void setTable(String table) {
		this.table = table;
	}


	public String getPrimary_key() {
		return primary_key;
	}


	public void setPrimary_key(String primaryKey) {
		primary_key = primaryKey;
	}

	/**
	 * Returns the live list rather than a copy, so changes made by the caller affect this bean.
	 */
	public List<SortBean> getSortField() {
		return this.sortField;
	}

	/**
	 * Also the live list, which addTerm appends to.
	 */
	public List<AbsTermBean> getTermField() {
		return this.termField;
	}
	
	/**
	 * Each inner list is one OR group, added whole by addORTerm.
	 */
	public List<List<AbsTermBean>> getOrtermField() {
		return this.ortermField;
	}

	
	/**
	 * 添加比较条件
	 * @param tb 普通的比较类型
	 */
	public void addTerm(AbsTermBean tb)
	{
		// Accepts null and duplicate conditions without checks, and keeps them in insertion order.
		this.termField.add(tb);
	}
	
	/**
	 * 添加排序条件
	 * @param sb
	 */
	public void addSort(SortBean sb)
	{
		// Sort entries keep the order they were added in, which is the order they appear in.
		this.sortField.add(sb);
	}
	
	/**
	 * 添加或的比较条件
	 * @param tbs 是or的条件集合
	 */
	public void addORTerm(List<AbsTermBean> tbs)
	{
		// Stores the caller's list reference itself, so later changes to tbs show up here. An
		// empty list is accepted.
		this.ortermField.add(tbs);
	}
}
