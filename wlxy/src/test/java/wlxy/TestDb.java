/*
 * Caches the first Database.init result under the class lock, so later calls return it without
 * reloading the resource.
 */
package wlxy;

import wlxy.core.Database;

/**
 * 用测试资源db.xml初始化Database(每个JVM只初始化一次)
 */
public class TestDb {
	private static Integer rc;

	/**
	 * @return Database.init的返回值
	 */
	public static synchronized int init() throws Exception {
		if (rc == null)
			rc = Database.init(TestDb.class.getResourceAsStream("/db.xml"));
		return rc;
	}
}
