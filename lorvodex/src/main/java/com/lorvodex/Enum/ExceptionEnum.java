/*
 * Defines the error catalogue, where each constant pairs a numeric code with a Chinese message.
 * The codes are grouped by range: 1 for reading a sequence number, 10xx/11xx for Bean-to-SQL
 * building, 20xx for Oracle DAO work, 21xx for MySQL DAO work, 3101 for field types and 4101 for
 * converting functions to SQL. Callers such as DateTermBean use ExceptionMessage() as the text for
 * both the log entry and the JadoException.
 */
package com.lorvodex.Enum;

/**
 * 异常捕获的枚举类型
 */
public enum ExceptionEnum
{
	GET_SEQUENCE_VALUE(1,"读取流水号出错"),
	//bean方面的
	BEAN_NO_TABLE_OR_KEY(1001,"Bean没有指定table[表名]或者primary_key[主键]"),
	BEAN_BEAN_TO_ORACLE_SQL_ERROR(1002,"由Bean生Oralce的sql语句出错"),
	BEAN_ORACLE_SQL_UPDATE_NOTERM(1003,"更新数据时没有条件，不允许更新"),
	BEAN_LOB_SQL_TERM(1004,"在更新lob的字段更新时，暂时只支持primary_key[主键]更新"),
	BEAN_SET_VARIATE_ERROR(1005,"设置Bean的成员变量出错"),
	BEAN_GET_VARIATE_ERROR(1006,"得到Bean的成员变量出错"),
	BEAN_NO_PROPERTY(1007,"Bean没有指定table[表名]或者primary_key[主键]"),
	BEAN_DATE_TERM_FIELD(1008,"日期型的条件不支持like,in,not in,is null,is not null条件"),
	BEAN_BEAN_TO_MYSQL_SQL_ERROR(1102,"由Bean生Mysql的sql语句出错"),
	BEAN_MYSQL_SQL_UPDATE_NOTERM(1103,"更新数据时没有条件，不允许更新"),
	//ORACLE的dao方面
	DAO_ORACLE_DELETE_ERROR(2011,"删除数据出错"),
	DAO_ORACLE_GETCOUNT_ERROR(2010,"得到数据条数出错"),
	DAO_NO_FIELDTYPE(2009,"不支持的数据类型"),
	DAO_ORACLE_GET_ERROR(2008,"根据主键得到某个值的出错"),
	DAO_ORACLE_RS_TO_BEAN_ERROR(2007,"由结果结(ResultSet)转换成Bean出错"),
	DAO_ORACLE_SEARCH_LONG_ERROR(2006,"LONG的数据类型不能查询或者删除!"),
	DAO_ORACLE_UPDATE_ERROR(2005,"更新出错"),
	DAO_ORACLE_SEARCH_ERROR(2004,"查询出错"),
	DAO_ORACLE_BIND_VARIABLE(2003,"绑定变量时出错"),
	DAO_ORACLE_UPDATE_LOB_ERROR(2002,"更新lob数据出错"),
	DAO_ORACLE_INSERT_ERROR(2001,"插入数据出错"),
	//Mysql 的dao方面
	DAO_MYSQL_GETAUTOINRC_ERROR(2112, "得到自增字段数值出错"),
	DAO_MYSQL_GET_ERROR(2108,"根据主键得到某个值的出错"),
	DAO_MYSQL_RS_TO_BEAN_ERROR(2107,"由结果结(ResultSet)转换成Bean出错"),
	DAO_MYSQL_DELETE_ERROR(2111,"删除数据出错"),
	DAO_MYSQL_GETCOUNT_ERROR(2110,"得到数据条数出错"),
	DAO_MYSQL_UPDATE_ERROR(2105,"更新出错"),
	DAO_MYSQL_SEARCH_ERROR(2104,"查询出错"),
	DAO_MYSQL_BIND_VARIABLE(2103,"绑定变量时出错"),
	DAO_MYSQL_INSERT_ERROR(2101,"插入数据出错"),
	//字段方面
	FIELD_TYPE_ERROR(3101,"类型出错"),

	FUNCTION_TO_SQLSTRING(4101,"根据方法类转换成sql语句时出错");
	
	//------------------------------------------------------------------------
	private  int code;
	
	private  String info;
	
	/**
	 * Both values are fixed when the constant is created, and no setters exist.
	 */
	private ExceptionEnum(int code,String info)
	{
		this.code=code;
		
		this.info=info;
	}

	public int getCode() {
		return code;
	}

	public String getInfo() {
		return info;
	}
	
	/**
	 * Builds the code and info into one string with two spaces before INFO. For example,
	 * BEAN_DATE_TERM_FIELD gives "CODE:(1008)  INFO:(日期型的条件不支持...)".
	 */
	public String ExceptionMessage()
	{
		StringBuilder sb=new StringBuilder();
		
		sb.append("CODE:(")
		  .append(code)
		  .append(")")
		  .append("  INFO:(")
		  .append(info)
		  .append(")");
		
		return sb.toString();
	}

}
