/*
 * Runs Dbdao against a rebuilt jd_person table in each test: insert, update, delete, key and field
 * lookups, every comparison operator, and/or groups with sorting and paging, function and date
 * terms, and beans missing a table or key. The search helper builds a Person with no property set,
 * so only the added terms filter rows, sorted by id ascending.
 */
package com.lorvodex.dao;

import static com.lorvodex.TestDb.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.SortEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.Enum.TruncFormatEnum;
import com.lorvodex.JadoException;
import com.lorvodex.Person;
import com.lorvodex.TestDb;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.Bean;
import com.lorvodex.bean.DateTermBean;
import com.lorvodex.bean.FunctionTermBean;
import com.lorvodex.bean.SortBean;
import com.lorvodex.bean.TermBean;
import com.lorvodex.function.Function;
import com.lorvodex.function.FunctionField;
import com.lorvodex.function.LENGTH;
import com.lorvodex.function.LOWER;
import com.lorvodex.function.LPAD;
import com.lorvodex.function.REPLACE;
import com.lorvodex.function.RPAD;
import com.lorvodex.function.UPPER;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DbdaoTest {
	private Connection con;

	/** 取参数时出错的函数 */
	public static class BROKEN extends Function {
		/**
		 * Its getter always throws, so reading the function's parameter fails while the SQL is
		 * built.
		 */
		private Object str;

		public Object getStr() {
			throw new IllegalStateException("broken");
		}
	}

	@Before
	public void setUp() throws Exception {
		con = TestDb.person();
	}

	@After
	public void tearDown() throws Exception {
		con.close();
	}

	/** 按条件查询，按id排序 */
	private List<Bean> search(AbsTermBean... terms) throws JadoException {
		Person p = new Person();
		for (AbsTermBean t : terms)
			p.addTerm(t);
		p.addSort(new SortBean("id", SortEnum.SX));
		return new Dbdao(p).search(con);
	}

	private Person get(int id) throws JadoException {
		return (Person) new Dbdao(new Person()).get(con, id);
	}

	@Test
	public void insertReadsTheNewKey() throws Exception {
		Person p = new Person();
		p.setName("dan");
		p.setAge(20);
		Dbdao dao = new Dbdao(p);
		assertTrue(dao.insert(con));
		// The table was rebuilt with three rows, so the new id is 4, read on the same connection
		// that inserted.
		assertEquals(Integer.valueOf(4), dao.getAutoIncr(con));
		assertEquals("dan", get(4).getName());
	}

	@Test
	public void updateWritesTheRowOfTheKey() throws Exception {
		// Loading the full row first keeps the other columns, since update writes every non-key
		// property, nulls included.
		Person p = get(2);
		p.setAge(26);
		assertEquals(Integer.valueOf(1), new Dbdao(p).update(con));
		assertEquals(Integer.valueOf(26), get(2).getAge());
		assertEquals(Integer.valueOf(30), get(1).getAge());
	}

	@Test
	public void updateWithoutKeyIsRefused() throws Exception {
		Person p = new Person();
		p.setName("x");
		try {
			new Dbdao(p).update(con);
			fail();
		} catch (JadoException e) {
			assertEquals(ExceptionEnum.BEAN_MYSQL_SQL_UPDATE_NOTERM.ExceptionMessage(), e.getMessage());
		}
		assertEquals("ann,bob,cid", names(search()));
	}

	@Test
	public void deleteRemovesTheRowsTheBeanNames() throws Exception {
		Person p = new Person();
		p.setName("bob");
		assertEquals(Integer.valueOf(1), new Dbdao(p).delete(con));
		p = new Person();
		p.setName("ann");
		// The non-null name and this term are joined with and; the row with that name has age 30,
		// so nothing is deleted.
		p.addTerm(new TermBean("age", "35", FieldTypeEnum.INTEGER, TermEnum.GREATER));
		assertEquals(Integer.valueOf(0), new Dbdao(p).delete(con));
		assertEquals("ann,cid", names(search()));
	}

	@Test
	public void everyTermEnum() throws Exception {
		// Ages are 30, 25 and 40 for ids 1 to 3, e.g. LESS than 30 leaves only id 2; the space in
		// "25, 40" checks that list items are trimmed.
		Object[][] cases = { { TermEnum.LESS, "30", "bob" }, { TermEnum.LESS_EQUAL, "30", "ann,bob" },
				{ TermEnum.NOT_EQUAL, "30", "bob,cid" }, { TermEnum.EQUAL, "30", "ann" },
				{ TermEnum.GREATER, "30", "cid" }, { TermEnum.GREATER_EQUAL, "30", "ann,cid" },
				{ TermEnum.IN, "25, 40", "bob,cid" }, { TermEnum.NOT_IN, "25,40", "ann" } };
		for (Object[] c : cases)
			assertEquals(c[0].toString(), c[2], names(search(new TermBean("age", c[1], FieldTypeEnum.INTEGER, (TermEnum) c[0]))));
		assertEquals("bob", names(search(new TermBean("name", "%o%", FieldTypeEnum.STRING, TermEnum.LIKE))));
		assertEquals("cid", names(search(new TermBean("born", null, FieldTypeEnum.TIMESTAMP, TermEnum.NULL))));
		assertEquals("ann,bob", names(search(new TermBean("born", null, FieldTypeEnum.TIMESTAMP, TermEnum.NOT_NULL))));
		assertEquals("bob", names(search(new TermBean("born", "2024-02-03 04:05:06", FieldTypeEnum.TIMESTAMP, TermEnum.EQUAL))));
		try {
			search(new TermBean("age", "old", FieldTypeEnum.INTEGER, TermEnum.EQUAL));
			fail();
		} catch (JadoException e) {
			assertTrue(e.getMessage().startsWith(ExceptionEnum.FIELD_TYPE_ERROR.ExceptionMessage()));
		}
	}

	@Test
	public void andWithOrGroupsSortsAndPages() throws Exception {
		Person p = new Person();
		p.addTerm(new TermBean("age", "20", FieldTypeEnum.INTEGER, TermEnum.GREATER));
		// The or group is combined with the age term by and, leaving ages 30 and 40; age
		// descending puts 40 first, and start 1, count 1 returns the second row.
		p.addORTerm(Arrays.<AbsTermBean> asList(new TermBean("name", "ann", FieldTypeEnum.STRING, TermEnum.EQUAL),
				new TermBean("name", "cid", FieldTypeEnum.STRING, TermEnum.EQUAL)));
		p.addSort(new SortBean("age", SortEnum.JX));
		p.addSort(new SortBean("name", SortEnum.SX));
		Dbdao dao = new Dbdao(p);
		assertEquals("cid,ann", names(dao.search(con)));
		assertEquals("ann", names(dao.search(con, 1, 1)));
		assertEquals(2, dao.getCount(con));
	}

	@Test
	public void getByKeyAndByVariate() throws Exception {
		Person p = new Person();
		p.setId(2);
		Dbdao dao = new Dbdao(p);
		// get without a value uses the bean's id 2; the later calls pass their own keys, and 9
		// matches no row.
		assertEquals("bob", ((Person) dao.get(con)).getName());
		assertEquals(Timestamp.valueOf("2024-01-02 03:04:05"), ((Person) dao.get(con, 1)).getBorn());
		assertNull(dao.get(con, 9));
		// Ages above 25 are 30 and 40; the temporary term is removed afterwards, leaving the
		// bean's term list empty again.
		assertEquals("ann,cid", names(dao.getByVariate(con, "age", 25, TermEnum.GREATER)));
		assertEquals(FieldTypeEnum.INTEGER, FieldTypeEnum.getBySign(new StringBuilder("java.lang.").append("Integer").toString()));
	}

	@Test
	public void functionTerms() throws Exception {
		FunctionField name = new FunctionField("name");
		assertEquals("ann,bob,cid", names(search(new FunctionTermBean(new LENGTH(name), 3, TermEnum.EQUAL))));
		assertEquals("bob", names(search(new FunctionTermBean(new UPPER(name), "BOB", TermEnum.EQUAL))));
		// Here the function wraps a literal, and the column, written with its full name p_name, is
		// the compared value.
		assertEquals("ann", names(search(new FunctionTermBean(new LOWER("ANN"), new FunctionField("p_name"), TermEnum.EQUAL))));
		assertEquals("cid", names(search(new FunctionTermBean(new LPAD(name, 5, "x"), "xxcid", TermEnum.EQUAL))));
		assertEquals("bob", names(search(new FunctionTermBean(new RPAD(name, 4, "-"), "bob-", TermEnum.EQUAL))));
		assertEquals("ann", names(search(new FunctionTermBean(new REPLACE(name, "n", "m"), "amm", TermEnum.EQUAL))));
		assertEquals("bob", names(search(new FunctionTermBean(new REPLACE(name, "b", "'"), "'o'", TermEnum.EQUAL))));
		assertEquals("ann", names(search(new FunctionTermBean(new LENGTH(new REPLACE(name, "n", "")), 1, TermEnum.EQUAL))));
		try {
			// The first term is valid, so the failure comes from the broken function; getSearch
			// runs outside the try in search, so the message is the function error, not the search
			// error.
			search(new TermBean("age", "20", FieldTypeEnum.INTEGER, TermEnum.GREATER), new FunctionTermBean(new BROKEN(), "x", TermEnum.EQUAL));
			fail();
		} catch (JadoException e) {
			assertEquals(ExceptionEnum.FUNCTION_TO_SQLSTRING.ExceptionMessage(), e.getMessage());
		}
	}

	@Test
	public void dateTermsOnTheOracleStandIn() throws Exception {
		try (Connection ora = TestDb.connect("?sessionVariables=sql_mode=ORACLE")) {
			Person p = new Person();
			// Run on a connection with sql_mode ORACLE; the expected rows show the second term
			// matching at month level.
			p.addTerm(new DateTermBean("born", "2024-01-02", "yyyy-mm-dd", TermEnum.EQUAL));
			assertEquals("ann", names(new Dbdao(p).search(ora)));
			p = new Person();
			p.addTerm(new DateTermBean("born", "2024-02", "yyyy-mm", TermEnum.EQUAL, TruncFormatEnum.MM));
			assertEquals("bob", names(new Dbdao(p).search(ora)));
		}
		for (TermEnum t : new TermEnum[] { TermEnum.LIKE, TermEnum.IN, TermEnum.NOT_IN, TermEnum.NULL, TermEnum.NOT_NULL }) {
			try {
				new DateTermBean("born", "2024-01-02", "yyyy-mm-dd", t);
				fail(t.toString());
			} catch (JadoException e) {
				assertEquals(ExceptionEnum.BEAN_DATE_TERM_FIELD.ExceptionMessage(), e.getMessage());
			}
		}
	}

	@Test
	public void beanWithoutTableOrKeyIsRefused() throws Exception {
		Person noTable = new Person();
		// An empty table name and an empty primary key each make the Dbdao constructor throw.
		noTable.setTable("");
		Person noKey = new Person();
		noKey.setPrimary_key("");
		for (Person p : new Person[] { noTable, noKey }) {
			try {
				new Dbdao(p);
				fail();
			} catch (JadoException e) {
				assertEquals(ExceptionEnum.BEAN_NO_TABLE_OR_KEY.ExceptionMessage(), e.getMessage());
			}
		}
	}
}
