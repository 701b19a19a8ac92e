package com.lorvodex.bean.util;

import com.lorvodex.JadoException;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.FunctionTermBean;
import com.lorvodex.bean.SqlTermBean;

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
		String sn=ftb.getValue().getClass().getSimpleName();
		String _value = "";
		if(sn.equals("Integer") || sn.equals("FunctionField")){
			_value = ftb.getValue().toString();
		}
		else{
			_value = "'"+ftb.getValue().toString()+"'";
		}
		try {
			s = ftb.getFunction().getSqlString(columPrefix)+ftb.getTerm().getSign() +  _value;
		} catch (JadoException e) {
			e.printStackTrace();
		}
		SqlTermBean stb = new SqlTermBean();
		stb.setTerm(s);
		return stb;
	}
}
