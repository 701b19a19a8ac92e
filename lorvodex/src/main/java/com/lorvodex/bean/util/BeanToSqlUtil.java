/*
 * Builds the WHERE-clause text for a bean's query conditions. Each condition object renders its
 * own fragment, and the fragments are joined with and/or. Each fragment's bind data is pushed into
 * the passed SqlBean in the order it is rendered. Subclasses must set the public bean field before
 * any call.
 */
package com.lorvodex.bean.util;

import com.lorvodex.JadoException;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.Bean;
import com.lorvodex.bean.SqlBean;
import com.lorvodex.bean.SqlTermBean;

import java.util.List;

/**
 * @description 此类为Bean转化为Sql的工具类，实现将一个Bean转为SQL查询的基础，
 * 将查询条件由AbsTermBean转为SqlTermBean，并返回该SqlTermBean所对应的sql。
 * 子类必须将bean实例化进来
 **/
public abstract class BeanToSqlUtil {
	public Bean bean;
	
	/**
	 * @param sb
	 * @return sql语句中and的部分
	 * @throws JadoException 
	 */
	public String getTerm(SqlBean sb) throws JadoException
	{
		String term = "";
		//产生and的子句
		for(AbsTermBean atb :bean.getTermField())
		{
			String _term = "";
			SqlTermBean stb = atb.getSqlString(bean.getColumPrefix());
			if(stb.getTerm()!=null&&!stb.getTerm().equals(""))
				_term = stb.getTerm();
			if(stb.getTb()!=null)
				sb.addTerm(stb.getTb());
			// Empty fragments are skipped when joining, so conditions rendering a, empty and b
			// give "a and b" with no dangling and.
			if(term.length()>0&&_term.length()>0)
				term += " and "+_term;
			else
				term += _term;
		}
		return term;
	}
	/**
	 * @param sb
	 * @return sql语句中or的部分
	 * @throws JadoException 
	 */
	public String getOrterm(SqlBean sb) throws JadoException
	{
		String orterm = "";
		//产生or的子句
		for(List<AbsTermBean> tbs :bean.getOrtermField())
		{
			String _orterm = "";
			for(AbsTermBean atb:tbs)
			{
				String _term = "";
				SqlTermBean stb = atb.getSqlString(bean.getColumPrefix());
				if(stb.getTerm()!=null&&!stb.getTerm().equals(""))
					_term = stb.getTerm();
				if(stb.getTb()!=null)
					sb.addTerm(stb.getTb());
				if(_orterm.length()>0&&_term.length()>0)
					_orterm += " or "+_term;
				else
					_orterm += _term;
			}
			// Each inner list becomes one parenthesised OR group, and the groups are ANDed
			// together; groups [x,y] and [z] give " (x or y) and (z)".
			if(orterm.length()>0)
				orterm += " and ("+_orterm+")";
			else
				orterm = " ("+_orterm+")";
		}
		return orterm;
	}
	
	/**
	 * @return 将and语句与or语句合并起来的sql子句
	 * @throws JadoException 
	 */
	public String allTerm(SqlBean sb) throws JadoException
	{
		// AND conditions are rendered before OR groups, so bind data reaches the SqlBean in the
		// same order as their placeholders in the returned text.
		String term = getTerm(sb);
		String orterm = getOrterm(sb);
		if(orterm.length()>0){
			if(term.length()>0)
				term += " and "+orterm;
			else
				term = orterm;
		}
		return term;
	}
}
