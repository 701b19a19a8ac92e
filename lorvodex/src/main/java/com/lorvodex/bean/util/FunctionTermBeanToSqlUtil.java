/*
 * Renders a condition whose left side is a SQL function built from a FunctionTermBean, collecting
 * the function's bind values before the compared value.
 */
package com.lorvodex.bean.util;

import com.lorvodex.JadoException;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.FinalTermBean;
import com.lorvodex.bean.FunctionTermBean;
import com.lorvodex.bean.SqlTermBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function类型的查询条件转换为sql工具类
 * 
 **/
public class FunctionTermBeanToSqlUtil extends TermBeanToSqlUtil implements ITermBeanUtil {
	
	/**
	 * @param ftb FunctionTermBean
	 */
	public FunctionTermBeanToSqlUtil(AbsTermBean ftb){
		setTermbean(ftb);
	}
	
	@Override
	public SqlTermBean getSqlString(String columPrefix)
			throws JadoException {
		FunctionTermBean ftb = (FunctionTermBean)getTermbean();
		String s = "";
		//绑定变量：先函数的参数，再比较值
		List<Object> params = new ArrayList<Object>();
		String function = ftb.getFunction().getSqlString(columPrefix,params);
		String sn=ftb.getValue().getClass().getSimpleName();
		String _value = "";
		// Integer and FunctionField values are written into the SQL text directly. Any other value
		// becomes a ? added after the function's own parameters, matching placeholder order: a
		// function with one bound argument a, compared with "x", gives params [a, "x"].
		if(sn.equals("Integer") || sn.equals("FunctionField")){
			_value = ftb.getValue().toString();
		}
		else{
			_value = "?";
			params.add(ftb.getValue());
		}
		s = function+ftb.getTerm().getSign() +  _value;
		SqlTermBean stb = new SqlTermBean();
		stb.setTerm(s);
		stb.setTb(new FinalTermBean(function,params.toArray(),null,ftb.getTerm()));
		return stb;
	}
}
