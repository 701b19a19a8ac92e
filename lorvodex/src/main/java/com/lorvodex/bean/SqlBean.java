/*
 * Output of turning a Bean into SQL: the SQL text, the fields it uses, and the FinalTermBean
 * conditions whose values go with it, plus table name and column prefix. The lists only grow
 * through addField and addTerm.
 */
package com.lorvodex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 由Bean生成的Bean类
 */
public class SqlBean 
{
	/**
	 * sql字符串
	 */
	private String sql;
	/**
	 * 成员变量
	 */
	private List<Field> fields=new ArrayList<Field>();
	/**
	 * 比较条件
	 */
	private List<FinalTermBean> terms=new ArrayList<FinalTermBean>();
	/**
	 * 列名前缀，包括表的别名
	 */
	private String columPrefix="";
	/**
	 * 表名
	 */
	private String table;

	public String getTable() {
		return table;
	}
	public void setTable(String table) {
		this.table = table;
	}
	public String getColumPrefix() {
		return columPrefix;
	}
	public void setColumPrefix(String columPrefix) {
		this.columPrefix = columPrefix;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	
	/**
	 * Appends in call order, and this order is kept in getFields.
	 */
	public void addField(Field  f)
	{
		this.fields.add(f);
	}
	
	/**
	 * Appends in call order, and this order is kept in getTerms.
	 */
	public void addTerm(FinalTermBean tb)
	{
		this.terms.add(tb);
	}
	/**
	 * 成员变量
	 * @return
	 */
	public List<Field>getFields()
	{
		// Live list, not a copy.
		return this.fields;
	}
	/**
	 * 比较条件
	 * @return
	 */
	public List<FinalTermBean> getTerms()
	{
		return this.terms;
	}
	
	/**
	 * Debug dump: the SQL line, then "===colum===" with one line per field, then "===term===" with
	 * one line per condition. A null sql prints as "null".
	 */
	public String toString()
	{
		String s=this.sql+"\n";
		
		s+="===colum===\n";
		
		for(Field f:this.fields)
		{
			s+=f.toString()+"\n";
		}
		
		s+="===term===\n";
		
		for(FinalTermBean tb:this.terms)
		{
			s+=tb.toString()+"\n";
		}

		return s;
	}
}
