/*
 * Renders a date comparison that truncates the prefixed column to a unit and compares it with a
 * string parsed by to_date, with both value and format bound.
 */
package com.lorvodex.bean.util;

import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.JadoException;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.DateTermBean;
import com.lorvodex.bean.FinalTermBean;
import com.lorvodex.bean.SqlTermBean;

/*
 * date类型的查询条件转换为sql工具类
 * 
 */
public class DateTermBeanToSqlUtil extends TermBeanToSqlUtil implements ITermBeanUtil {
	/**
	 * @param ftb DateTermBean
	 */
	public DateTermBeanToSqlUtil(AbsTermBean ftb){
		setTermbean(ftb);
	}
	
	@Override
	public SqlTermBean getSqlString(String columPrefix)
			throws JadoException {
		DateTermBean dtb = (DateTermBean)getTermbean();
		SqlTermBean stb = new SqlTermBean();
		// Two placeholders are emitted, so the bind array holds the value and then its format, in
		// that order, both typed as strings.
		stb.setTerm(" trunc("+columPrefix+dtb.getFiled()+",'"+dtb.getTfe().getSign()+"')"+
				dtb.getTerm().getSign()+"to_date(?,?)");
		//值和日期格式以绑定变量传入
		stb.setTb(new FinalTermBean(columPrefix+dtb.getFiled(),new Object[]{dtb.getValue(),dtb.getFormat()},FieldTypeEnum.STRING,dtb.getTerm()));
		return stb;
	}
}
