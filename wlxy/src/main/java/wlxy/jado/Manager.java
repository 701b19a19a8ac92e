/*
 * Tracks whether one SQLConnection is open and in a transaction, so repeated open and close calls
 * act only once. A manager built around an existing connection starts open, never closes it in
 * closeCon, and takes its transaction state from the auto-commit setting. forceOpenCon makes
 * closeCon a no-op until forceCloseCon, which closes the connection whenever it is open.
 */
package wlxy.jado;

import com.lorvodex.JadoException;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class Manager {

	private SQLConnection con = new SQLConnection();

	private boolean isopen = false;

	private boolean closeflag = true;// 连接关闭标志

	private boolean forceflag = false;// 强制连接打开

	private boolean transactioinflag = false;// 事务打开标志

	protected Manager(SQLConnection con) throws JadoException {
		this.closeflag = false;
		this.isopen = true;
		try {
			// Auto-commit off is taken to mean a transaction is already running, so
			// beginTransactioin will not start another.
			this.transactioinflag = !con.connection().getAutoCommit();
		} catch (SQLException e) {
			throw new JadoException(e.getMessage());
		}
		this.con = con;
	}

	protected Manager() {

	}

	public synchronized void forceOpenCon() throws JadoException {
		this.openCon();
		this.forceflag = true;
	}

	public synchronized void forceCloseCon() throws JadoException {
		if (this.isopen) {
			con.closeConnection();
			this.isopen = false;
		}
		this.forceflag = false;
	}

	public synchronized void openCon() throws JadoException {
		if (!this.isopen) {
			con.openConnection();
			this.isopen = true;
		}
	}

	public synchronized void closeCon() throws JadoException {
		if (this.forceflag)
			return;
		if (this.isopen && closeflag) {
			con.closeConnection();
			this.isopen = false;
		}
	}

	protected void beginTransactioin() throws JadoException {
		// The flag becomes whatever con.beginTransactioin returns; while it is set, repeat calls
		// start nothing.
		if (transactioinflag == false)
			transactioinflag = con.beginTransactioin();
	}

	protected void endTransactioin() throws JadoException {
		if (transactioinflag) {
			con.endTransactioin();
			transactioinflag = false;
		}
	}

	protected void rollback() throws JadoException {
		// Rollback leaves the flag set, so endTransactioin is still needed to clear it.
		if (this.transactioinflag)
			con.rollback();
	}

	public SQLConnection getConnecton() {
		return con;
	}

	protected Connection getCon() {
		return con.connection();
	}

}
