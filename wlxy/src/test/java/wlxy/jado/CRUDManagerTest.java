/*
 * Runs CRUDManager against a pub_region table rebuilt before every test, over one connection that
 * BaseManager opens in setUp and closes in tearDown. Results are compared as comma-joined Region
 * names, so each assertion checks both which rows match and their order. Cases cover insert,
 * update, deletes, parameter filters, sorting and paging, grouped term conditions and stored
 * procedures.
 */
package wlxy.jado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.SortEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.TermBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import wlxy.TestDb;

public class CRUDManagerTest {

	/** 表pub_region的bean */
	public static class Region extends BaseBean {
		/**
		 * With the manager's rgn_ prefix these fields map to rgn_name, rgn_num and rgn_time; the
		 * id comes from BaseBean.
		 */
		private String name;
		private Integer num;
		private Timestamp time;

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public Integer getNum() {
			return num;
		}
		public void setNum(Integer num) {
			this.num = num;
		}
		public Timestamp getTime() {
			return time;
		}
		public void setTime(Timestamp time) {
			this.time = time;
		}
	}

	public static class RegionManager extends CRUDManager<Region> {
		public RegionManager() {
			super("pub_region", "id", "rgn_");
		}
	}

	private BaseManager m = new BaseManager();
	private Connection con;
	private RegionManager rm = new RegionManager();

	/** 重建表pub_region：r1..r5，num为10..50，time为2024-01-01..05 */
	@Before
	public void setUp() throws Exception {
		TestDb.init();
		m.openCon();
		con = m.getCon();
		Statement st = con.createStatement();
		// Recreating the table restarts auto_increment, so the five rows always get ids 1 to 5,
		// which the id-based tests rely on.
		st.execute("drop table if exists pub_region");
		st.execute("create table pub_region(rgn_id int auto_increment primary key, rgn_name varchar(50), rgn_num int, rgn_time datetime)");
		st.execute("insert into pub_region(rgn_name,rgn_num,rgn_time) values('r1',10,'2024-01-01'),('r2',20,'2024-01-02'),"
				+ "('r3',30,'2024-01-03'),('r4',40,'2024-01-04'),('r5',50,'2024-01-05')");
	}

	@After
	public void tearDown() throws Exception {
		m.closeCon();
	}

	private static Map<String, Object> param(String key, Object value) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put(key, value);
		return param;
	}

	private static String names(List<?> regions) {
		String s = "";
		for (Object r : regions)
			s += (s.length() > 0 ? "," : "") + ((Region) r).getName();
		return s;
	}

	@Test
	public void insertGivesTheBeanItsNewId() throws Exception {
		Region r = new Region();
		r.setName("r6");
		r.setTime(Timestamp.valueOf("2024-01-06 12:00:00"));
		// Id 6 because the fresh table already used 1 to 5; num is left null.
		assertEquals(Integer.valueOf(6), rm.insert(con, r).getId());
		assertEquals(Timestamp.valueOf("2024-01-06 12:00:00"), rm.get(con, 6).getTime());
	}

	@Test
	public void modfiyGetAndCount() throws Exception {
		Region r = rm.get(con, 2);
		r.setName("two");
		rm.modfiy(con, r);
		assertEquals("r1,two,r3,r4,r5", names(rm.gets(con)));
		assertEquals(5, rm.getCount(con));
		// Column entry 3 (zero-based) is time, named without the rgn_ prefix, with type 93,
		// java.sql.Types.TIMESTAMP; the TreeMap fixes key order for the string compare.
		assertEquals("{name=time, type=93}", new java.util.TreeMap<String, String>(rm.getColumn(con).get(3)).toString());
	}

	@Test
	public void delByIdIdListAndParameters() throws Exception {
		rm.del(con, 1);
		rm.del(con, "2,3");
		// An empty parameter map removes nothing, since r4 and r5 are still there afterwards.
		rm.del(con, new HashMap<String, Object>());
		assertEquals("r4,r5", names(rm.gets(con)));
		rm.del(con, param("name", "r4"));
		assertEquals("r5", names(rm.gets(con)));
	}

	@Test
	public void getsByParameters() throws Exception {
		assertEquals("r2", names(rm.gets(con, param("num", 20))));
		// A comma list in a string matches any listed value, and % marks a pattern, as %4% matches
		// only r4.
		assertEquals("r1,r3", names(rm.gets(con, param("num", "10,30"))));
		assertEquals("r2", names(rm.gets(con, param("name", "r2"))));
		assertEquals("r4", names(rm.gets(con, param("name", "%4%"))));
		assertEquals("r3", names(rm.gets(con, param("time", "2024-01-03 00:00:00"))));
		// A JSON object of operator to bound gives a range, here at or after the second day and
		// before the fourth, so r2 and r3.
		String range = "{\">=\":\"2024-01-02 00:00:00\",\"<\":\"2024-01-04 00:00:00\"}";
		assertEquals("r2,r3", names(rm.gets(con, param("time", range))));
		assertEquals("r3,r4", names(rm.gets(con, param("time", "{\">\":\"2024-01-02 00:00:00\",\"<=\":\"2024-01-04 00:00:00\"}"))));
		assertEquals(Integer.valueOf(2), rm.getsCount(con, param("time", range)));
		assertEquals(5, rm.getCount(con));
	}

	@Test
	public void sortAndPageNumbers() throws Exception {
		// Every row matches %r%; sorted by num descending (JX) they run r5 to r1, and page 2 of
		// size 3 holds r2 and r1.
		assertEquals("r2,r1", names(rm.gets(con, param("name", "%r%"), "num", SortEnum.JX, 2, 3)));
		// Default order is by id, so page 2 of size 3 is r4,r5; ascending (SX) by num, page 3 of
		// size 2 holds only r5.
		assertEquals("r4,r5", names(rm.getsByPage(con, 2, 3)));
		assertEquals("r5", names(rm.getsByPage(con, "num", SortEnum.SX, 3, 2)));
	}

	@Test
	public void termBeansAndOrTermBeans() throws Exception {
		ArrayList<TermBean> and = new ArrayList<TermBean>();
		and.add(new TermBean("num", "20", FieldTypeEnum.INTEGER, TermEnum.GREATER));
		ArrayList<AbsTermBean> or = new ArrayList<AbsTermBean>();
		or.add(new TermBean("name", "r3", FieldTypeEnum.STRING, TermEnum.EQUAL));
		or.add(new TermBean("name", "r5", FieldTypeEnum.STRING, TermEnum.EQUAL));
		// num > 20 leaves r3, r4, r5; the OR group keeps r3 or r5; descending gives r5,r3, and
		// page 2 of size 1 gives r3.
		assertEquals("r5,r3", names(rm.getListByTermBeansAndORTermBeans(con, and, or, "num", SortEnum.JX, null, null)));
		assertEquals("r3", names(rm.getListByTermBeansAndORTermBeans(con, and, or, "num", SortEnum.JX, 2, 1)));
		assertEquals(2, rm.getCountByTermBeansAndORTermBeans(con, and, or));
	}

	@Test
	public void executeProcedure() throws Exception {
		Statement st = con.createStatement();
		st.execute("drop procedure if exists add_region");
		st.execute("create procedure add_region(in n varchar(50), in k int) insert into pub_region(rgn_name,rgn_num) values(n,k)");
		Map<Integer, Object> in = new HashMap<Integer, Object>();
		in.put(1, "r6");
		in.put(2, 60);
		// In and out maps are keyed by 1-based parameter position; after the call the out map's
		// values are replaced by the procedure's results.
		rm.executeProcedure(con, "add_region", in, new HashMap<Integer, Object>());
		assertEquals("r6", names(rm.gets(con, param("num", 60))));
		st.execute("drop procedure if exists region_info");
		st.execute("create procedure region_info(in k int, out n varchar(50), out c int) begin "
				+ "select rgn_name into n from pub_region where rgn_num=k; select count(*) into c from pub_region; end");
		in = new HashMap<Integer, Object>();
		in.put(1, 20);
		Map<Integer, Object> out = new HashMap<Integer, Object>();
		out.put(2, "");
		out.put(3, 0);
		rm.executeProcedure(con, "region_info", in, out);
		assertEquals("r2", out.get(2));
		// Six rows: the five from setUp plus r6 added by add_region.
		assertEquals(6, out.get(3));
		try {
			rm.executeProcedure(con, "no_such_procedure", in, new HashMap<Integer, Object>());
			fail();
		} catch (SQLException e) {
		}
	}
}
