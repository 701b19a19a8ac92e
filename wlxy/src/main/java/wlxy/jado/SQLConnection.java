/*
 * Wraps one JDBC connection taken from Database and lets callers open it, begin a transaction by
 * turning auto-commit off, then commit or roll back, and close it. Each step is logged through
 * JSqlLog, and SQL failures are rethrown as JadoException. openConnection must run first, since
 * the field stays null until then.
 */
package wlxy.jado;

import com.lorvodex.JLog;
import com.lorvodex.JSqlLog;
import com.lorvodex.JadoException;

import java.sql.Connection;
import java.sql.SQLException;

import wlxy.core.Database;

/**
 * 数据库连接管理类
 * 
 * 
 */
public class SQLConnection {
	// 数据库连接
	private Connection con = null;

	public SQLConnection() {
	}

	/**
	 * 打开客户机连接
	 * 
	 * @throws JadoException
	 */
	public  void openConnection() throws JadoException {
		try {
			con = Database.GetDatabase().getConnection(); // 获取客户机连接

			JSqlLog.printSql("打开数据库连接");
		} catch (Exception e) {
			// Any exception from getting the connection, not only SQLException, ends here; the
			// cause goes only to the log, not into the JadoException.
			JLog.getLogger().error("连接数据库出错", e);
			throw new JadoException("连接数据库出错");
		}
	}

	/**
	 * 开始事务
	 * 
	 * @return
	 * @throws JadoException
	 */
	public boolean beginTransactioin() throws JadoException {
		try {
			// Unlike the other methods, this does not check con for null, so openConnection must
			// have been called first.
			con.setAutoCommit(false); // 设定不自动提交
			JSqlLog.printSql("开始事务");
			return true;
		} catch (SQLException e) {
			JLog.getLogger().error("开始事务时出错", e);
			throw new JadoException("开始事务时出错");
		}
	}

	/**
	 * 回退事务*
	 * 
	 * @throws JadoException
	 */
	public void rollback() throws JadoException {
		try {
			if (con != null) {
				con.rollback(); // 事务回退
				JSqlLog.printSql("回退事务");
			}
		} catch (SQLException e) {
			JLog.getLogger().error("回退事务时出错", e);
			throw new JadoException("回退事务出错");
		}
	}

	/**
	 * 结束事务*
	 * 
	 * @throws JadoException
	 */
	public void endTransactioin() throws JadoException {
		try {
			if (con != null) {
				con.commit(); // 提交事务标志，结束事务
				// Auto-commit is restored after the commit so later statements on this connection
				// commit one by one again.
				con.setAutoCommit(true); // 设置为自动提交
				JSqlLog.printSql("结束事务");
			}
		} catch (SQLException e) {
			JLog.getLogger().error("结束事务时出错", e);
			throw new JadoException("结束事务出错");
		}
	}

	/**
	 * 关闭客户机连接*
	 * 
	 * @throws JadoException
	 */
	public void closeConnection() throws JadoException {
		try {
			if (con != null) {
				con.close(); // 关闭连接
				JSqlLog.printSql("关闭数据库连接");
			}
		} catch (SQLException e) {
			// This failure is not logged; only the JadoException is thrown.
			throw new JadoException("关闭数据源出错");
		}
	}

	public Connection connection() {
		return con;
	}
}
