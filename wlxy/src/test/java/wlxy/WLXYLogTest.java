/*
 * Captures what WLXYLog sends to the log4j logger named wlxy by attaching a StringWriter appender,
 * then checks that info logs without throwing while each error overload throws WLXYError and the
 * coded one is logged.
 */
package wlxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import wlxy.exp.ErrorHelper;
import wlxy.exp.WLXYError;

public class WLXYLogTest {

	@Test
	public void logsThroughWlxyLoggerAndRaisesWLXYError() {
		StringWriter out = new StringWriter();
		WriterAppender app = new WriterAppender(new SimpleLayout(), out);
		Logger.getLogger("wlxy").addAppender(app);
		try {
			WLXYLog.info("hello");
			try {
				WLXYLog.error("no user", ErrorHelper.SYS_NOUSER);
				fail();
			} catch (WLXYError e) {
				assertEquals(ErrorHelper.SYS_NOUSER, e.getErrorCode());
				assertEquals("no user", e.getMessage());
			}
			try {
				WLXYLog.error(new IllegalStateException("boom"));
				fail();
			} catch (WLXYError e) {
				// A wrapped exception gets code 0 and a message beginning with that exception's
				// toString.
				assertEquals(0, e.getErrorCode());
				assertTrue(e.getMessage().startsWith("java.lang.IllegalStateException: boom"));
			}
		} finally {
			// Detaching in finally keeps later logging out of this writer even when an assertion
			// fails.
			Logger.getLogger("wlxy").removeAppender(app);
		}
		assertTrue(out.toString().startsWith("INFO - hello"));
		// The logged error entry is the thrown WLXYError's class name followed by its message.
		assertTrue(out.toString().contains("ERROR - wlxy.exp.WLXYError: no user"));
	}
}
