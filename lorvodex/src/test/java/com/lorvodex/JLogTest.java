/*
 * Exercises the logging helpers JLog and JSqlLog and the reflection copier ReflectUtil, attaching
 * a temporary log4j appender where output has to be read back.
 */
package com.lorvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class JLogTest {

	/** 可序列化、带boolean属性的bean */
	public static class Member extends Person {
		private static final long serialVersionUID = 1L;
		/**
		 * A boolean property read through isVip rather than a get method, to check that copy
		 * carries such properties over.
		 */
		private boolean vip;

		public boolean isVip() {
			return vip;
		}
		public void setVip(boolean vip) {
			this.vip = vip;
		}
	}

	@Test
	public void consoleFallbackPrintsEachMessageOnce() {
		// Logs three messages and then expects exactly one appender on the default logger, so each
		// message is printed a single time.
		for (int i = 1; i <= 3; i++)
			JLog.getLogger().info("message " + i);
		// "default"的每个appender都把消息打印一次
		assertEquals(1, Collections.list(Logger.getLogger("default").getAllAppenders()).size());
	}

	@Test
	public void methodNameTraceAndExceptionText() {
		assertEquals("methodNameTraceAndExceptionText", JLog.getMethodName());
		assertTrue(JLog.getMethodTrace().startsWith("com.lorvodex.JLogTest.methodNameTraceAndExceptionText(JLogTest.java:"));
		assertTrue(JLog.getExceptionInfo(new RuntimeException("boom")).startsWith("java.lang.RuntimeException: boom"));
	}

	@Test
	public void sqlIsPrintedOnlyWhenFlagIsSet() {
		StringWriter out = new StringWriter();
		WriterAppender app = new WriterAppender(new SimpleLayout(), out);
		// The finally removes the appender and resets the static flag so other tests see the
		// logger and flag as before.
		Logger.getLogger("partner").addAppender(app);
		try {
			JSqlLog.printSql("select 1");
			JSqlLog.flag = true;
			JSqlLog.printSql("select 2");
		} finally {
			JSqlLog.flag = false;
			Logger.getLogger("partner").removeAppender(app);
		}
		// Only the second call, made while flag is true, writes a line; SimpleLayout prints the
		// level, a dash and the message.
		assertEquals("INFO - select 2" + JLog.LINE_SEP, out.toString());
	}

	@Test
	public void reflectUtilCopiesSetsAndGets() throws Exception {
		Person p = new Person();
		p.setId(1);
		p.setName("ann");
		Person copy = (Person) new ReflectUtil().copy(p);
		assertNotSame(p, copy);
		assertEquals(Integer.valueOf(1), copy.getId());
		// Setting the copy's name leaves the original's name as it was.
		ReflectUtil.setVariate(copy, "name", "bob");
		assertEquals("bob", ReflectUtil.getVariate(copy, "name"));
		assertEquals("ann", p.getName());
		Member m = new Member();
		m.setVip(true);
		assertTrue(((Member) new ReflectUtil().copy(m)).isVip());
	}
}
