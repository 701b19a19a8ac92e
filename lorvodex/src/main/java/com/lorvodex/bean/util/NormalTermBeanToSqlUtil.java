/*
 * Turns one TermBean into a condition with bind variables: the column is the given prefix plus the
 * term's field, the operator is the TermEnum sign, and the value, converted from a string to the
 * term's type when needed, goes into a FinalTermBean beside the text. Null checks give text only;
 * in and not in bind one variable per list item.
 */
package com.lorvodex.bean.util;

import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.JLog;
import com.lorvodex.JadoException;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.FinalTermBean;
import com.lorvodex.bean.SqlTermBean;
import com.lorvodex.bean.TermBean;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * 普通类型的查询条件转换为sql工具类，值以绑定变量传入
 * 
 **/
public class NormalTermBeanToSqlUtil extends TermBeanToSqlUtil implements ITermBeanUtil {
	
	/**
	 * @param tb TermBean
	 */
	public NormalTermBeanToSqlUtil(AbsTermBean tb){
		setTermbean(tb);
	}
	
	@Override
	public SqlTermBean getSqlString(String columPrefix)
			throws JadoException {
		TermBean tb = (TermBean)getTermbean();
		String colum = columPrefix+tb.getField();
		TermEnum term = tb.getTerm();
		SqlTermBean stb = new SqlTermBean();
		//is null,is not null没有比较值
		if(term==TermEnum.NULL||term==TermEnum.NOT_NULL){
			stb.setTerm(colum+" "+term.getSign());
			return stb;
		}
		Object value;
		String s = "?";
		if(term==TermEnum.IN||term==TermEnum.NOT_IN){
			//in,not in的值为逗号分隔的多个值，每个值绑定一个变量
			String[] vs = tb.getValue().toString().split(",");
			Object[] values = new Object[vs.length];
			for(int i=0;i<vs.length;i++){
				values[i] = getValue(tb.getType(),vs[i].trim());
				if(i>0)
					s += ",?";
			}
			s = "("+s+")";
			value = values;
		}else{
			value = getValue(tb.getType(),tb.getValue());
		}
		stb.setTerm(colum+" "+term.getSign()+" "+s);
		stb.setTb(new FinalTermBean(colum,value,tb.getType(),term));
		return stb;
	}
	
	/**
	 * @param type 值的类型
	 * @param value 比较值，为字符串时按类型转换
	 * @return 绑定变量的值
	 * @throws JadoException
	 */
	private Object getValue(FieldTypeEnum type,Object value) throws JadoException{
		// Non-strings and a null type pass through unchanged; types with no case below, such as
		// STRING, return the original untrimmed string.
		if(type==null||!(value instanceof String))
			return value;
		String s = ((String)value).trim();
		try {
			switch(type){
			case LONG: return Long.valueOf(s);
			case INTEGER: return Integer.valueOf(s);
			case DOUBLE: return Double.valueOf(s);
			case FLOAT: return Float.valueOf(s);
			case DATE: return Date.valueOf(s);
			case TIMESTAMP: return Timestamp.valueOf(s);
			case TIME: return Time.valueOf(s);
			default: return value;
			}
		} catch (IllegalArgumentException e) {
			JLog.getLogger().error(ExceptionEnum.FIELD_TYPE_ERROR.ExceptionMessage()+"["+value+"]",e);
			throw new JadoException(ExceptionEnum.FIELD_TYPE_ERROR.ExceptionMessage()+"["+value+"]");
		}
	}
}
