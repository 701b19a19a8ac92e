/*
 * Checked exception that carries an integer error code beside its message. The code is 0 when only
 * a message is given, and the code-only constructor builds its message from the code.
 */
package wlxy.exp;

import java.io.Serializable;

public class WLXYError extends Exception implements Serializable {

	private int error_code = 0;

	public WLXYError(String reason, int errorCode) {
		this(errorCode, reason);
	}

	public WLXYError(int errorCode, String reason) {
		super(reason);
		this.error_code = errorCode;
	}

	public WLXYError(int errorCode) {
		super("Error code:" + errorCode);
		this.error_code = errorCode;
	}

	public WLXYError(String errormsg) {
		super(errormsg);
		this.error_code = 0;
	}

	public int getErrorCode() {
		return error_code;
	}
}
