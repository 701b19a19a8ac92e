/*
 * Checks BaseManager's connection and transaction control against the test database: rollback
 * discards work since beginTransactioin, endTransactioin commits so a separate connection sees
 * later work, and closeCon closes the underlying connection. An anonymous Manager built on the
 * same connection controls that connection's transaction, and after forceOpenCon and forceCloseCon
 * the manager can still open a fresh connection.
 */
package wlxy.jado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

import wlxy.TestDb;
import wlxy.core.Database;

public class ManagerTest {

	@Test
	public void transactionCommitAndRollback() throws Exception {
		TestDb.init();
		BaseManager m = new BaseManager();
		m.openCon();
		Connection con = m.getCon();
		Statement st = con.createStatement();
		st.execute("drop table if exists tx_test");
		st.execute("create table tx_test(v int)");
		m.beginTransactioin();
		st.execute("insert into tx_test values(1)");
		m.rollback();
		st.execute("insert into tx_test values(2)");
		m.endTransactioin();
		try (Connection other = Database.GetDatabase().getConnection()) {
			ResultSet rs = other.createStatement().executeQuery("select group_concat(v) from tx_test");
			rs.next();
			// Only 2 remains: the rollback discarded 1, and ending the transaction committed 2.
			assertEquals("2", rs.getString(1));
		}
		m.closeCon();
		assertTrue(con.isClosed());
	}

	@Test
	public void sharedConnectionAndReopenAfterForceClose() throws Exception {
		TestDb.init();
		BaseManager m = new BaseManager();
		m.openCon();
		Statement st = m.getCon().createStatement();
		st.execute("drop table if exists tx_shared");
		st.execute("create table tx_shared(v int)");
		Manager shared = new Manager(m.getConnecton()) {};
		shared.beginTransactioin();
		st.execute("insert into tx_shared values(1)");
		shared.rollback();
		ResultSet rs = st.executeQuery("select count(*) from tx_shared");
		rs.next();
		assertEquals(0, rs.getInt(1));
		m.forceOpenCon();
		m.forceCloseCon();
		m.openCon();
		assertFalse(m.getCon().isClosed());
		m.closeCon();
	}
}
