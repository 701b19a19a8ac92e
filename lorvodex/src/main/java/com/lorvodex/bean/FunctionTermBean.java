/*
 * A condition whose left side is a Function, not a plain column, compared to a value with a
 * TermEnum operator. The constructor attaches a FunctionTermBeanToSqlUtil, which getSqlString
 * inherited from AbsTermBean then uses.
 */
package com.lorvodex.bean;

import com.lorvodex.Enum.TermEnum;
import com.lorvodex.bean.util.FunctionTermBeanToSqlUtil;
import com.lorvodex.function.Function;

/**
 * 方法条件类
 */
public class FunctionTermBean extends AbsTermBean 
{
	/**
	 * 方法
	 */
	private Function function;
	/**
	 * 字段值
	 */
	private Object value;
	/**
	 * 比较条件
	 */
	private TermEnum term;
	
	/**
	 * @param function 方法
	 * @param value 比较值
	 * @param term 比较方式
	 */
	public FunctionTermBean(Function function,Object value,TermEnum term) 
	{
		this.function=function;
		
		this.value=value;
		
		this.term=term;
		
		// Set after the fields so the helper sees the given function, value and term.
		this.setSqlutil(new FunctionTermBeanToSqlUtil(this));
	}

	public Function getFunction()
	{
		return function;
	}

	public void setFunction(Function function) 
	{
		this.function = function;
	}


	public Object getValue() 
	{
		return value;
	}


	public void setValue(Object value) 
	{
		this.value = value;
	}


	public TermEnum getTerm() 
	{
		return term;
	}


	public void setTerm(TermEnum term)
	{
		this.term = term;
	}
	
	/**
	 * Calls function.toString() directly, so function must be non-null; a null value prints as
	 * "null".
	 */
	public String toString()
	{
		String s="";
		
		s+="function:["+function.toString()+"]";
		
		s+=" Term:["+this.term.getSign()+"]";
		
		s+=" value:["+this.value+"]";
		
		return s;
	}
}
