/*
 * Checks each query and update helper of DbUtils_DAO against a freshly rebuilt three-row jd_person
 * table, and checks the row-number paging overloads on a connection whose sql_mode is ORACLE. Each
 * test gets a new connection with the table recreated and closes it afterwards.
 */
package com.lorvodex;

import static com.lorvodex.TestDb.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DbUtils_DAOTest {
	private Connection con;
	private DbUtils_DAO db = new DbUtils_DAO();
	/**
	 * Bind array selecting the row with id 2.
	 */
	private Object[] bob = { 2 };
	private String person = Person.class.getName();

	@Before
	public void setUp() throws Exception {
		con = TestDb.person();
	}

	@After
	public void tearDown() throws Exception {
		con.close();
	}

	@Test
	public void handlers() throws Exception {
		assertEquals("bob", db.MapHandler_Search(con, "select p_name from jd_person where p_id=?", bob).get("p_name"));
		assertEquals(3, db.MapListHandler_Search(con, "select * from jd_person").size());
		assertEquals(1, db.MapListHandler_Search(con, "select * from jd_person where p_age>?", new Object[] { 35 }).size());
		// The aliases id and name give result columns the names of Person properties.
		assertEquals("bob", ((Person) db.BeanHandler_Search(con, "select p_id id,p_name name from jd_person where p_id=?", person, bob)).getName());
		assertEquals("ann,bob,cid", names(db.BeanListHandler_Search(con, "select p_name name from jd_person order by p_id", person)));
		assertEquals("bob", names(db.BeanListHandler_Search(con, "select p_name name from jd_person where p_id=?", person, bob)));
		assertEquals("bob", db.ArrayHandler_Search(con, "select p_id,p_name from jd_person where p_id=?", bob)[1]);
		assertEquals(3, db.ArrayListHandler_Search(con, "select * from jd_person").size());
		assertEquals(Arrays.asList("ann", "bob", "cid"), db.ColumnListHandler_Search(con, "select p_name from jd_person order by p_id", "p_name"));
		assertEquals("bob", db.ScalarHandler_Search(con, "select p_name from jd_person where p_id=?", "p_name", bob));
		// With ids 1 to 3, p_id>=2 counts two rows, and the expected value is the string "2".
		assertEquals("2", db.ScalarHandler_Search(con, "select count(*) c from jd_person where p_id>=?", "c", bob));
		assertEquals(25, db.KeyedHandler_Search(con, "select p_name,p_age from jd_person", "p_name").get("bob").get("p_age"));
		// This update sets the age that the getSize check for 26 below relies on; without it that
		// count would be 0.
		assertEquals(Integer.valueOf(1), db.Execute_Sql(con, "update jd_person set p_age=? where p_id=?", new Object[] { 26, 2 }));
		assertEquals(Integer.valueOf(3), db.getSize(con, "select count(*) from jd_person"));
		assertEquals(Integer.valueOf(1), db.getSize(con, "select count(*) from jd_person where p_age=?", new Object[] { 26 }));
		try {
			db.Execute_Sql(con, "update no_table set x=1");
			fail();
		} catch (JadoException e) {
			// The message carries the failing SQL in brackets.
			assertEquals("Execute_Sql出错![update no_table set x=1]", e.getMessage());
		}
	}

	@Test
	public void rownumPagesOnTheOracleStandIn() throws Exception {
		String sql = "select p_id id,p_name name from jd_person order by p_id";
		try (Connection ora = TestDb.connect("?sessionVariables=sql_mode=ORACLE")) {
			// The expected rows read the paging arguments as a first row counted from 1 and a row
			// count: 2,2 gives rows 2 and 3, 0,2 gives rows 1 and 2, and 3,5 stops at the last
			// row.
			assertEquals("bob,cid", names(db.MapListHandler_Search(ora, sql, 2, 2)));
			assertEquals("ann,bob", names(db.MapListHandler_Search(ora, sql, 0, 2)));
			assertEquals("cid", names(db.MapListHandler_Search(ora, "select p_name name from jd_person where p_age>?", new Object[] { 20 }, 3, 5)));
			assertEquals("cid", names(db.BeanListHandler_Search(ora, sql, person, 3, 1)));
			assertEquals("ann", names(db.BeanListHandler_Search(ora, "select p_name name from jd_person where p_age>?", person, new Object[] { 20 }, 1, 1)));
			assertEquals("bob,cid", names(db.search(ora, sql, 2, 3)));
		}
	}
}
