/*
 * Runs a bean's insert, update, delete and searches on a caller-supplied JDBC connection:
 * BeanToMysqlSqlUtil builds each statement, getParams flattens its bind values, and DbUtils_DAO
 * executes it. Searches append MySQL limit paging, counting wraps the search as a subquery, and
 * key or field lookups add a temporary term to the bean's own term list. DbUtils_DAO failures are
 * logged with their cause and rethrown as a JadoException carrying only the operation's message.
 */
package com.lorvodex.dao;

import com.lorvodex.DbUtils_DAO;
import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.JLog;
import com.lorvodex.JadoException;
import com.lorvodex.bean.Bean;
import com.lorvodex.bean.Field;
import com.lorvodex.bean.FinalTermBean;
import com.lorvodex.bean.SqlBean;
import com.lorvodex.bean.TermBean;
import com.lorvodex.bean.util.BeanToMysqlSqlUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description Mysql的dao，由BeanToMysqlSqlUtil生成sql，通过DbUtils_DAO执行
 **/
public class Dbdao extends Dao implements IDao {
	
	/**
	 * The connection is not stored here; every call receives it.
	 */
	private DbUtils_DAO dbutil = new DbUtils_DAO();
	
	/**
	 * @param bean 要操作的bean，必须指定table[表名]和primary_key[主键]
	 * @throws JadoException
	 */
	public Dbdao(Bean bean) throws JadoException {
		// init rejects a bean whose table or primary key is empty, as DbdaoTest expects.
		init(new BeanToMysqlSqlUtil(bean));
	}
	
	/**
	 * @param sb SqlBean
	 * @return 按sql中的顺序绑定的变量：先字段值，再条件值(in的多个值依次展开)
	 */
	private Object[] getParams(SqlBean sb) {
		// Order must match the ? marks: written values first, then condition values; e.g. an
		// update of name and age with key 2 gives [name, age, 2], and an in term holding [25, 40]
		// adds two entries.
		List<Object> params = new ArrayList<Object>();
		for(Field f:sb.getFields())
			params.add(f.getValue());
		for(FinalTermBean tb:sb.getTerms()){
			if(tb.getValue() instanceof Object[])
				params.addAll(Arrays.asList((Object[])tb.getValue()));
			else
				params.add(tb.getValue());
		}
		return params.toArray();
	}
	
	/**
	 * 记录日志并生成异常
	 */
	private JadoException error(ExceptionEnum ee, Exception e) {
		// The returned exception keeps only the enum message; the underlying error appears only in
		// the log.
		JLog.getLogger().error(ee.ExceptionMessage(), e);
		return new JadoException(ee.ExceptionMessage());
	}

	/**
	 * 执行插入、更新或删除的sql
	 * @param ee 出错时的异常信息
	 * @return 影响的行数
	 */
	private Integer execute(Connection con, SqlBean sb, ExceptionEnum ee) throws JadoException {
		try {
			return dbutil.Execute_Sql(con, sb.getSql(), getParams(sb));
		} catch (JadoException e) {
			throw error(ee, e);
		}
	}

	public boolean insert(Connection con) throws JadoException {
		// True when at least one row was written.
		return execute(con, beanutil.getInsert(), ExceptionEnum.DAO_MYSQL_INSERT_ERROR) > 0;
	}

	public Integer update(Connection con) throws JadoException {
		return execute(con, beanutil.getUpdate(), ExceptionEnum.DAO_MYSQL_UPDATE_ERROR);
	}

	public Integer delete(Connection con) throws JadoException {
		return execute(con, beanutil.getDelete(), ExceptionEnum.DAO_MYSQL_DELETE_ERROR);
	}

	public List<Bean> search(Connection con) throws JadoException {
		return search(con, 0, 0);
	}

	/**
	 * @param start 第一条记录的位置，从0开始
	 * @param count 记录条数，为0时不分页
	 */
	public List<Bean> search(Connection con, int start, int count) throws JadoException {
		SqlBean sb = beanutil.getSearch();
		String sql = sb.getSql();
		// count 0 means no paging; otherwise MySQL limit offset,count, e.g. start 1, count 1
		// returns only the second row.
		if(count!=0)
			sql += " limit "+start+","+count;
		try {
			return dbutil.BeanListHandler_Search(con, sql, beanutil.getBean().getClass().getName(), getParams(sb));
		} catch (JadoException e) {
			throw error(ExceptionEnum.DAO_MYSQL_SEARCH_ERROR, e);
		}
	}

	public int getCount(Connection con) throws JadoException {
		SqlBean sb = beanutil.getSearch();
		try {
			// The search, order by included, becomes a derived table named t, so the count uses
			// the same conditions and parameters.
			return dbutil.getSize(con, "select count(*) from ("+sb.getSql()+") t", getParams(sb));
		} catch (JadoException e) {
			throw error(ExceptionEnum.DAO_MYSQL_GETCOUNT_ERROR, e);
		}
	}

	public Bean get(Connection con) throws JadoException {
		// Reads the key through its getter; with a null key the equality matches no row and null
		// is returned.
		return get(con, ((BeanToMysqlSqlUtil)beanutil).getVariate(beanutil.getBean().getPrimary_key()));
	}

	public Bean get(Connection con, Object value) throws JadoException {
		try {
			List<Bean> list = getByVariate(con, beanutil.getBean().getPrimary_key(), value, TermEnum.EQUAL);
			return list.size()>0?list.get(0):null;
		} catch (JadoException e) {
			// Failures from getByVariate arrive already wrapped as search errors and are wrapped
			// again under the get message.
			throw error(ExceptionEnum.DAO_MYSQL_GET_ERROR, e);
		}
	}

	public List<Bean> getByVariate(Connection con, String field, Object value, TermEnum term) throws JadoException {
		FieldTypeEnum type = value==null?null:FieldTypeEnum.getBySign(value.getClass().getName());
		TermBean tb = new TermBean(field, value, type, term);
		// The term goes onto the bean itself, so search puts it in the same where clause as
		// existing terms; finally removes it even when the search fails.
		beanutil.getBean().addTerm(tb);
		try {
			return search(con);
		} finally {
			//查询后去掉该条件，bean的条件不变
			beanutil.getBean().getTermField().remove(tb);
		}
	}

	/**
	 * @param con 数据库连接
	 * @return 该连接最后一次插入时产生的自增字段的值
	 * @throws JadoException
	 */
	public Integer getAutoIncr(Connection con) throws JadoException {
		try {
			// last_insert_id is per connection, so this must use the connection that ran the
			// insert.
			return dbutil.getSize(con, "select last_insert_id()");
		} catch (JadoException e) {
			throw error(ExceptionEnum.DAO_MYSQL_GETAUTOINRC_ERROR, e);
		}
	}
}
