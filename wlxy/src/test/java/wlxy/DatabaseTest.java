/*
 * Checks how data sources declared in the test db.xml resolve by name once TestDb.init reports 0:
 * two names share one Database instance, a third gets its own, an unknown name yields null, the
 * default source hands out a working connection, and the pooled source refuses to connect.
 */
package wlxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

import wlxy.core.Database;

public class DatabaseTest {

	@Test
	public void dataSourcesOfDbXml() throws Exception {
		assertEquals(0, TestDb.init());
		assertSame(Database.GetDatabase("wlxy"), Database.GetDatabase("main"));
		assertNotSame(Database.GetDatabase("wlxy"), Database.GetDatabase("other"));
		assertNotNull(Database.GetDatabase("other"));
		assertNull(Database.GetDatabase("none"));
		try (Connection con = Database.GetDatabase().getConnection()) {
			// isValid takes its timeout in seconds.
			assertTrue(con.isValid(2));
		}
		try {
			Database.GetDatabase("pooled").getConnection();
			fail();
		} catch (SQLException e) {
			assertEquals("暂时不支持Mysql数据链接池!", e.getMessage());
		}
	}
}
