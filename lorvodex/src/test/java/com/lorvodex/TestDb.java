/*
 * Opens MariaDB test connections and rebuilds jd_person with three known rows; names turns query
 * results into a comma-separated list for assertions.
 */
package com.lorvodex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

/**
 * 测试数据库：test.sh在127.0.0.1:3399启动的MariaDB
 */
public class TestDb {

	/**
	 * @param options url参数，如"?sessionVariables=sql_mode=ORACLE"(Oracle替身)
	 */
	public static Connection connect(String options) throws SQLException {
		// options is appended to the URL as-is, so a non-empty value must start with ?.
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3399/jado_test" + options, "jado", "jado");
	}

	/**
	 * 重建表jd_person：1 ann 30 2024-01-02 03:04:05，2 bob 25 2024-02-03 04:05:06，3 cid 40 null
	 */
	public static Connection person() throws SQLException {
		Connection con = connect("");
		Statement st = con.createStatement();
		st.execute("drop table if exists jd_person");
		// Recreating the table resets auto increment, so the rows get ids 1 to 3 and the next
		// insert gets 4; binary makes name comparisons case-sensitive.
		st.execute("create table jd_person(p_id int auto_increment primary key, p_name varchar(50) binary, p_age int, p_born datetime)");
		st.execute("insert into jd_person(p_name,p_age,p_born) values('ann',30,'2024-01-02 03:04:05'),"
				+ "('bob',25,'2024-02-03 04:05:06'),('cid',40,null)");
		return con;
	}

	/**
	 * @return 各行的name，逗号分隔
	 */
	public static String names(List<?> rows) {
		String s = "";
		for (Object row : rows)
			s += (s.length() > 0 ? "," : "") + (row instanceof Map ? ((Map<?, ?>) row).get("name") : ((Person) row).getName());
		return s;
	}
}
