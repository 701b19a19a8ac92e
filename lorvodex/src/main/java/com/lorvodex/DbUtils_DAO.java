package com.lorvodex;

import com.lorvodex.bean.Bean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ArrayHandler;
import org.apache.commons.dbutils.handlers.ArrayListHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.apache.commons.dbutils.handlers.KeyedHandler;
import org.apache.commons.dbutils.handlers.MapHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * 封装DBUtil
 *
 */
public class DbUtils_DAO {

	/**
	 * Map处理器 返回单条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回单条记录的SQL
	 * @param obj
	 *            绑定变量
	 * @return 单条记录
	 * @throws JadoException
	 */
	public Map MapHandler_Search(Connection con, String sql, Object[] obj)
			throws JadoException {
		// The SQL text is handed to JSqlLog before execution. The bind values are not passed to
		// it.
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		Map map = null;
		try {
			// MapHandler keeps only the first row, and no row gives null. The row map that dbutils
			// builds ignores the case of column names.
			map = qRunner.query(con, sql, new MapHandler(), obj);
		} catch (SQLException e) {
			// The SQLException and its stack trace are logged here. The JadoException that is
			// thrown carries only a message with the SQL text, not the cause.
			JLog.getLogger().error(
					"MapHandler_Search出错![" + sql + "]", e);
			throw new JadoException("MapHandler_Search出错![" + sql + "]");
		}
		return map;
	}

	/**
	 * Map处理器 返回单条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回单条记录的SQL
	 * @return 单条记录
	 * @throws JadoException
	 */
	public Map MapHandler_Search(Connection con, String sql)
			throws JadoException {
		// An empty array means no bind variables, so the statement must contain no placeholders.
		Object obj[] = {};
		return MapHandler_Search(con, sql, obj);
	}

    /**MapListHandler处理器,不分页查询
     * @param con
     * Connection 数据库连接
     * @param sql
     * String 查询不带分页信息的SQL
     * @return
     * List<Map<String,Object>>
     * @throws JadoException
     */
    public List MapListHandler_Search(Connection con, String sql) throws JadoException {    	
    	// A size of 0 turns paging off, and start is then ignored.
    	return MapListHandler_Search(con, sql, 0, 0);
    }
	
	/**MapListHandler处理器,分页查询
	 * @param con
	 * Connection 数据库连接
	 * @param sql
	 * String 查询不带分页信息的SQL
	 * @param start
	 * int 结果集启始位置 
	 * @param size
	 * int 每页大小
	 * @return
	 * List<Map<String,Object>>
	 * @throws JadoException
	 */
	public List MapListHandler_Search(Connection con, String sql, int start,
			int size) throws JadoException {
		// Paging uses Oracle rownum, where num counts from 1 and between includes both ends. Start
		// 1 with size 10 gives num 1..10. Start 0 with size 10 gives 0..10, which is still ten
		// rows because no row has num 0.
		if (size != 0) {
			Integer end = 0;
			if (start >= 1)
				end = start + size - 1;
			else
				end = start + size;
			// The inner select numbers rows in the order the caller's sql returns them, so stable
			// pages need an order by inside that sql.
			sql = "select rownum num,t.* from (" + sql + ") t";
			sql = "select * from (" + sql + ") " + "where num between  "
					+ start + " and " + end;
		}
		// Passing null selects the Object[] overload. That overload runs with size 0, so the
		// already wrapped SQL is not wrapped again, and null there runs the query without
		// parameters.
		return this.MapListHandler_Search(con, sql, null);
	}
	
	/**
	 * MapListHandler处理器,分页查询
	 * 
	 * @param con
	 *            数据库连接
	 * @param sql
	 *            查询SQL,不包括分页信息
	 * @param obj
	 *            绑定变量
	 * @param start
	 *            结果集启始位置
	 * @param size
	 *            每页大小
	 * @return List<Map<String,Object>>
	 * @throws JadoException
	 */
	public List MapListHandler_Search(Connection con, String sql, Object[] obj,
			int start, int size) throws JadoException {
		// This follows the same paging rule as the overload without bind variables. For example,
		// start 11 with size 10 gives num between 11 and 20.
		if (size != 0){
			Integer end = 0;
			if (start >= 1)
				end = start + size - 1;
			else
				end = start + size;
			sql = "select rownum num,t.* from (" + sql + ") t";
			sql = "select * from (" + sql + ") " + "where num between  "
					+ start + " and " + end;
		}
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		List lMap = null;
		try {
			// A null obj runs the query without parameters, and an empty array also binds nothing.
			if (obj == null)
				lMap = qRunner.query(con, sql, new MapListHandler());
			else
				lMap = qRunner.query(con, sql, new MapListHandler(), obj);
		} catch (SQLException e) {
			JLog.getLogger().error(
					"MapListHandler_Search出错![" + sql + "]", e);
			throw new JadoException("MapListHandler_Search出错![" + sql + "]");
		}
		return lMap;
	}

	/**
	 * MapListHandler处理器,不分页查询
	 * 
	 * @param con
	 *            数据库连接
	 * @param sql
	 *            查询SQL,不包括分页信息
	 * @param obj
	 *            绑定变量
	 * @return List<Map<String,Object>>
	 * @throws JadoException
	 */
	public List MapListHandler_Search(Connection con, String sql, Object[] obj)
			throws JadoException {
		// A size of 0 disables paging.
		return MapListHandler_Search(con, sql, obj, 0, 0);
	}

	/**
	 * BeanHandler处理器 返回单条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回单条记录的SQL
	 * @param _class
	 *            记录映射
	 * @param obj
	 *            绑定变量
	 * @return 单条记录
	 * @throws JadoException
	 */
	public Bean BeanHandler_Search(Connection con, String sql, String _class,
			Object[] obj) throws JadoException {
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		Bean from = null;
		try {
			// _class must be the fully qualified name of a Bean subclass that BeanHandler can
			// instantiate. No row returns null, and rows after the first are ignored.
			from = (Bean) qRunner.query(con, sql, new BeanHandler(Class
					.forName(_class)), obj);
		} catch (SQLException e) {
			JLog.getLogger().error(
					"BeanHandler_Search出错![" + sql + "]", e);
			throw new JadoException("BeanHandler_Search出错![" + sql + "]");
		} catch (ClassNotFoundException e) {
			// An unknown class name is reported with that name instead of the SQL.
			JLog.getLogger().error(
					"BeanHandler_Search出错![ClassNotFound:" + _class + "]", e);
			throw new JadoException("BeanHandler_Search出错![ClassNotFound:"
					+ _class + "]");
		}
		return from;
	}

	/**
	 * BeanListHandler处理器 返回多条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回多条记录的SQL
	 * @param _class
	 *            记录映射
	 * @return 多条记录
	 * @throws JadoException
	 */
	public List BeanListHandler_Search(Connection con, String sql, String _class)
			throws JadoException {
		// This runs one unpaged query without parameters.
		return BeanListHandler_Search(con, sql, _class, null, 0, 0);
	}

	/**
	 * BeanListHandler处理器,分页查询
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回多条记录的SQL
	 * @param _class
	 *            记录映射
	 * @param start
	 *            结果集启始位置
	 * @param size
	 *            每页大小
	 * @return List<Bean>
	 * @throws JadoException
	 */
	public List BeanListHandler_Search(Connection con, String sql,
			String _class, int start, int size) throws JadoException {
		return BeanListHandler_Search(con, sql, _class, null, start, size);
	}

	/**
	 * BeanListHandler处理器 返回多条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回多条记录的SQL
	 * @param _class
	 *            记录映射
	 * @param obj
	 *            绑定变量
	 * @return 多条记录
	 * @throws JadoException
	 */
	public List BeanListHandler_Search(Connection con, String sql,
			String _class, Object[] obj) throws JadoException {
		return BeanListHandler_Search(con, sql, _class, obj, 0, 0);
	}

	/**
	 * BeanListHandler处理器 返回多条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回多条记录的SQL
	 * @param _class
	 *            记录映射
	 * @param obj
	 *            绑定变量
	 * @param start
	 *            结果集启始位置
	 * @param size
	 *            每页大小
	 * @return 多条记录
	 * @throws JadoException
	 */
	public List BeanListHandler_Search(Connection con, String sql,
			String _class, Object[] obj, int start, int size)
			throws JadoException {
		// This uses the same rownum paging as MapListHandler_Search.
		if (size != 0) {
			Integer end = 0;
			if (start >= 1)
				end = start + size - 1;
			else
				end = start + size;
			sql = "select rownum num,t.* from (" + sql + ") t";
			sql = "select * from (" + sql + ") " + "where num between  "
					+ start + " and " + end;
		}
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		List lBean = null;
		try {
			// Every row is mapped to a new instance of _class, and an empty result gives an empty
			// list.
			if (obj == null)
				lBean = (List) qRunner.query(con, sql, new BeanListHandler(Class
						.forName(_class)));
			else
				lBean = (List) qRunner.query(con, sql, obj, new BeanListHandler(
						Class.forName(_class)));
		} catch (SQLException e) {
			JLog.getLogger().error(
					"BeanListHandler_Search出错![" + sql + "]", e);
			throw new JadoException("BeanListHandler_Search出错![" + sql + "]");
		} catch (ClassNotFoundException e) {
			JLog.getLogger().error(
					"BeanListHandler_Search出错![ClassNotFound:" + _class + "]",
					e);
			throw new JadoException("BeanListHandler_Search出错![ClassNotFound:"
					+ _class + "]");
		}
		return lBean;
	}

	/**
	 * ArrayHandler处理器 返回单条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回单条记录的SQL
	 * @param obj
	 *            绑定变量
	 * @return 单条记录
	 * @throws JadoException
	 */
	public Object[] ArrayHandler_Search(Connection con, String sql, Object[] obj)
			throws JadoException {
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		Object[] array = null;
		try {
			// ArrayHandler returns the first row's values in select order. With no row it returns
			// an empty array.
			array = qRunner.query(con, sql, new ArrayHandler(), obj);
		} catch (SQLException e) {
			JLog.getLogger().error(
					"ArrayHandler_Search出错![" + sql + "]", e);
			throw new JadoException("ArrayHandler_Search出错![" + sql + "]");
		}
		return array;
	}

	/**
	 * ArrayListHandler处理器 返回多条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回多条记录的SQL
	 * @return 多行记录
	 * @throws JadoException
	 */
	public List ArrayListHandler_Search(Connection con, String sql)
			throws JadoException {
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		List lArray = null;
		try {
			// Each row becomes one Object[], and no rows gives an empty list. No bind variables
			// are taken here.
			lArray = qRunner.query(con, sql, new ArrayListHandler());
		} catch (SQLException e) {
			JLog.getLogger().error(
					"ArrayListHandler_Search出错![" + sql + "]", e);
			throw new JadoException("ArrayListHandler_Search出错![" + sql + "]");
		}
		return lArray;
	}

	/**
	 * ColumnListHandler处理器 返回多条记录
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回多条记录的SQL
	 * @param Column
	 *            列名
	 * @return 多行记录
	 * @throws JadoException
	 */
	public List ColumnListHandler_Search(Connection con, String sql, String Column)
			throws JadoException {
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		List lName = null;
		try {
			// Column names the column or label whose values are collected, one entry per row in
			// result order.
			lName = (List) qRunner.query(con, sql, new ColumnListHandler(Column));
		} catch (SQLException e) {
			JLog.getLogger().error(
					"ColumnListHandler出错![" + sql + "]", e);
			throw new JadoException("ColumnListHandler出错![" + sql + "]");
		}
		return lName;
	}

	/**
	 * ScalarHandler处理器 返回一个单数值
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            返回一条SQL
	 * @param Column
	 *            列名
	 * @param obj
	 *            绑定变量
	 * @return 一个单数值
	 * @throws JadoException
	 */
	public String ScalarHandler_Search(Connection con, String sql, String Column,
			Object[] obj) throws JadoException {
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		String value = "";
		try {
			// A missing row or an SQL NULL returns null rather than "". Numbers come back in their
			// toString form.
			value = Objects.toString(qRunner.query(con, sql, new ScalarHandler(Column),
					obj), null);
		} catch (SQLException e) {
			JLog.getLogger().error(
					"ScalarHandler出错![" + sql + "]", e);
			throw new JadoException("ScalarHandler出错![" + sql + "]");
		}
		return value;
	}
	
	/**
	 * KeyedHandler处理器,需要迭代遍历
	 * @param con
	 * @param sql 
	 * @param Column
	 * @return
	 * @throws JadoException
	 */
	public Map<String,Map> KeyedHandler_Search(Connection con, String sql, String Column)
		throws JadoException {
		JSqlLog.printSql(sql);
		QueryRunner qRunner = new QueryRunner();
		Map map = null;
		try {
			// Keys are each row's value in Column, and each value is that row's column map. A
			// repeated key replaces the earlier row, and iteration order is not row order.
			map = (Map)qRunner.query(con, sql, new KeyedHandler(Column));
		} catch (SQLException e) {
			JLog.getLogger().error(
					"KeyedHandler_Search出错![" + sql + "]", e);
			throw new JadoException("KeyedHandler_Search出错![" + sql + "]");
		}
		return map;
	}

	/**
	 * 插入，修改和删除SQL
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            SQL
	 * @param obj
	 *            绑定变量
	 * @return 影响的行数
	 */
	public Integer Execute_Sql(Connection con, String sql, Object[] obj)
			throws JadoException {
		JSqlLog.printSql(sql);
		try {
			QueryRunner qr = new QueryRunner();
			// Returns the number of affected rows. Any Exception, not only SQLException, becomes a
			// JadoException.
			return qr.update(con, sql, obj);
		} catch (Exception e) {
			JLog.getLogger().error("Execute_Sql出错![" + sql + "]", e);
			throw new JadoException("Execute_Sql出错![" + sql + "]");
		}
	}
	
	/**
	 * 插入，修改和删除SQL
	 * 
	 * @param con
	 *            数据库连接符
	 * @param sql
	 *            SQL
	 * @return 影响的行数
	 */
	public Integer Execute_Sql(Connection con, String sql) throws JadoException {
		Object obj[] = {};
		return Execute_Sql(con, sql, obj);
	}

	/**
	 * 数据库分页查询
	 * 
	 * @param con
	 *            Connection<br>
	 *            数据库连接
	 * @param sql
	 *            String<br>
	 *            查询数据的SQL
	 * @param start
	 *            int<br>
	 *            查询开始指针
	 * @param end
	 *            int<br>
	 *            查询结束指针
	 * @return List<Map<String,Object>>
	 * @throws JadoException
	 */
	public List search(Connection con, String sql, int start, int end)
			throws JadoException {
		// Here start and end are row numbers and both are inclusive, so start 11 with end 20
		// returns rows 11 to 20. An end of 0 returns every row, with the num column still added.
		String _sql = "select rownum num,r1.* from (" + sql + ") r1";
		if (end != 0) {
			_sql = "select * from (" + _sql + ") where num between " + start
					+ " and " + end;
		}
		return MapListHandler_Search(con, _sql);
	}

	/**
	 * 获取sql语句的数据条数
	 * 
	 * @param sql
	 *            String<br>
	 *            查询sql，获取查询语句的数据条数
	 * @return int<br>
	 *         sql语句的数据条数
	 * @throws JadoException
	 */
	public Integer getSize(Connection con, String sql, Object obj[])
			throws JadoException {
		// sql must be a scalar subquery that yields one value, such as a count. It is selected
		// from Oracle's dual and labelled i.
		String _sql = "select (" + sql + ") i from dual";
		// Only the caller's sql is logged here. MapHandler_Search logs the wrapped form again.
		JSqlLog.printSql(sql);
		Map map = null;
		if (obj == null)
			map = MapHandler_Search(con, _sql);
		else
			map = MapHandler_Search(con, _sql, obj);
		if ((map != null) && (map.get("i") != null)) {
			String s = map.get("i").toString();
			return Integer.parseInt(s);
		} else {
			return 0;
		}
	}

	/**
	 * 获取sql语句的数据条数
	 * 
	 * @param sql
	 *            String<br>
	 *            查询sql，获取查询语句的数据条数
	 * @return int<br>
	 *         sql语句的数据条数
	 * @throws JadoException
	 */
	public Integer getSize(Connection con, String sql) throws JadoException {
		return getSize(con, sql, null);
	}

}
