/*
 * A date-column condition: it holds the column, a value string, the value's date format, an
 * operator and a date-function unit. Its constructors reject operators that date conditions don't
 * support, then attach a DateTermBeanToSqlUtil, which getSqlString later uses to build the SQL
 * fragment.
 */
package com.lorvodex.bean;

import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.Enum.TruncFormatEnum;
import com.lorvodex.JLog;
import com.lorvodex.JadoException;
import com.lorvodex.bean.util.DateTermBeanToSqlUtil;

/**
 * 日期型字段的比较条件
 */
public class DateTermBean extends AbsTermBean 
{
	/**
	 * 字段名称
	 */
	private String filed;
	/**
	 * 字段值
	 */
	private String value;
	/**
	 * 值的日期格式
	 */
	private String format;
	/**
	 * 比较条件
	 */
	private TermEnum term;
	/**
	 * 日期函数的单位
	 */
	private TruncFormatEnum tfe=TruncFormatEnum.DD;
	
	/**
	 * @param filed 对应表字段
	 * @param value 比较值
	 * @param format 值的日期格式
	 * @param term 比较方式
	 */
	public DateTermBean(String filed,String value,String format,TermEnum term) throws JadoException
	{
		//like,in,not in,is null,is not null不支持
		if(term==TermEnum.LIKE||term==TermEnum.IN||term==TermEnum.NOT_IN
			||term==TermEnum.NULL||term==TermEnum.NOT_NULL)
		{
			// The check runs before any field is set, so a rejected term leaves no half-built
			// object. The same message is logged and then thrown.
			JLog.getLogger().error(ExceptionEnum.BEAN_DATE_TERM_FIELD.ExceptionMessage());
			
			throw new JadoException(ExceptionEnum.BEAN_DATE_TERM_FIELD.ExceptionMessage());
		}
		
		this.filed=filed;
		
		this.value=value;
		
		this.format=format;
		
		this.term=term;
		
		// Runs last, so the helper is built around a fully populated bean.
		this.setSqlutil(new DateTermBeanToSqlUtil(this));
	}
	
	/**
	 * @param filed 对应表字段
	 * @param value 比较值
	 * @param format 值的日期格式
	 * @param term 比较方式
	 * @param tfe 日期函数的单位
	 */
	public DateTermBean(String filed,String value,String format,TermEnum term,TruncFormatEnum tfe) throws JadoException
	{
		//like,in,not in,is null,is not null不支持
		if(term==TermEnum.LIKE||term==TermEnum.IN||term==TermEnum.NOT_IN
			||term==TermEnum.NULL||term==TermEnum.NOT_NULL)
		{
			// Same rejection as the four-argument constructor; both copies must be kept in step.
			JLog.getLogger().error(ExceptionEnum.BEAN_DATE_TERM_FIELD.ExceptionMessage());
			
			throw new JadoException(ExceptionEnum.BEAN_DATE_TERM_FIELD.ExceptionMessage());
		}
		
		this.filed=filed;
		
		this.value=value;
		
		this.format=format;
		
		this.term=term;
		
		// Overrides the DD default only in this constructor.
		this.tfe=tfe;
		
		this.setSqlutil(new DateTermBeanToSqlUtil(this));
	}

	public String getValue() 
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getFiled() 
	{
		return filed;
	}

	public void setFiled(String filed) 
	{
		this.filed = filed;
	}
	
	public TermEnum getTerm() {
		return term;
	}

	public void setTerm(TermEnum term) {
		this.term = term;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public TruncFormatEnum getTfe() {
		return tfe;
	}

	public void setTfe(TruncFormatEnum tfe) {
		this.tfe = tfe;
	}

	/**
	 * Dereferences term and tfe, so both must be non-null. For example, with column d, format f,
	 * operator EQUAL, value v and the default unit, it returns "filed:[d] Format:[f] Term:[=]
	 * value:[v] TruncFormatEnum:[dd]".
	 */
	public String toString()
	{
		String s="";
		
		s+="filed:["+filed+"]";
		
		s+=" Format:["+this.format+"]";
		
		s+=" Term:["+this.term.getSign()+"]";
		
		s+=" value:["+this.value+"]";
		
		s+=" TruncFormatEnum:["+this.tfe.getSign()+"]";
		
		return s;
	}
}
