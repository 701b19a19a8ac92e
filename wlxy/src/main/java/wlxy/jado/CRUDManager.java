/*
 * Generic table access for entity beans. Each operation resets the shared bean, using a fresh
 * entity made by reflection from the subclass's type argument or the caller's object for insert
 * and modify. It stamps the bean with the table, key and column prefix in initBeanInfo and wraps
 * it in a new Dbdao. It then adds AND terms, OR lists or sorts to the bean and asks the Dbdao to
 * insert, update, delete, fetch, count or search. Map-based filters are typed by reading the
 * table's column metadata through getColumn, while executeProcedure calls a stored procedure
 * directly through JDBC.
 */
package wlxy.jado;

import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.SortEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.JadoException;
import com.lorvodex.bean.AbsTermBean;
import com.lorvodex.bean.SortBean;
import com.lorvodex.bean.TermBean;
import com.lorvodex.dao.Dbdao;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import wlxy.Pub;
import wlxy.WLXYLog;
import wlxy.core.Database;

/**
 * CRUDManager实现了常用的CRUD方法：增、删、改、查和查询记录数，同时实现了数据库过程的执行。
 * 添加<br>
 * 删除<br>
 * 修改<br>
 * 无条件查询某个表的所有数据<br>
 * 无条件查询某个表的记录数<br>
 * 有条件的查询某个表所符合条件的所有数据内容<br>
 * 有条件的查询某个表的所符合条件的数据的记录数<br>
 * 带分页的查询<br>
 * 执行存储过程<br>
 * 执行有条件的多表关联查询<br>
 * 执行有条件的多表关联查询的记录数<br>
 * 执行有条件的多表关联带分页的查询<br>
 * 可以扩展个复杂的业务来查询，.通过CRUDManager里的方法来进行覆写.<br>
 */
public class CRUDManager<T extends BaseBean> {

	/**
	 * Table name, primary-key column and column prefix are copied onto every bean in initBeanInfo;
	 * with the no-argument constructor all three stay null.
	 */
	private String table; // 表名
	private String primary_key; // 数据库表的主键
	private String prefix;// 表的列的前缀

	/**
	 * Working bean for the current call; every public operation replaces it before adding terms,
	 * so terms and sorts from one call do not carry into the next.
	 */
	protected T bean;

	/**
	 * Rebuilt around bean by each initBeanInfo call, so it works on the bean of the latest
	 * operation.
	 */
	protected Dbdao md;

	/**
	 * Resolved once from the runtime class's generic superclass, then cached by getEntityClass.
	 */
	private Class<T> entityClass;

	public T getBean() {
		return bean;
	}

	public void setBean(T bean) {
		this.bean = bean;
	}

	public CRUDManager() {
	}

	/***
	 * 构造方法，必须给约束条件
	 * 
	 * @param table
	 *            表名
	 * @param primary_key
	 *            对应表的主键
	 * @param prefix
	 *            表的列名前缀
	 **/
	public CRUDManager(String table, String primary_key, String prefix) {
		this.table = table;
		this.primary_key = primary_key;
		this.prefix = prefix;
	}

	/** 增加 */
	public T insert(Connection con, T bean) throws JadoException {
		// The caller's bean becomes the working bean, so its own fields are inserted and the same
		// object is returned carrying the new id.
		this.bean = bean;
		initBeanInfo();
		// The id is cleared before inserting so the key comes from the database; getAutoIncr on
		// the same connection then supplies that value.
		this.bean.setId(null);
		// 插入数据
		md.insert(con);
		// 获得主列的值
		bean.setId(md.getAutoIncr(con));
		return this.bean;
	}

	/** 修改 */
	public T modfiy(Connection con, T obj) throws JadoException {
		// The given object replaces the working bean, so the update is built from its own fields
		// and id.
		this.bean = obj;
		initBeanInfo();
		md.update(con);
		return this.bean;
	}

	/** 按主键删除 */
	public void del(Connection con, Integer id) throws JadoException {
		// Clearing bean makes initBeanInfo create a blank entity, so only the id set below
		// identifies the row.
		this.bean = null;
		initBeanInfo();
		bean.setId(id);
		md.delete(con);
	}

	/** 按主键id列表删除 */
	public void del(Connection con, String ids) throws JadoException {
		// A list that Pub.isEmpty reports empty returns without touching the database.
		if (Pub.isEmpty(ids))
			return;
		this.bean = null;
		initBeanInfo();
		// The whole id string becomes one IN term on id, e.g. "3,5,8".
		bean.addTerm(new TermBean("id", ids, FieldTypeEnum.STRING,
				TermEnum.IN));
		md.delete(con);
	}

	/** 按条件删除，无条件时不删除 */
	public void del(Connection con, Map<String, Object> param)
			throws JadoException, SQLException {
		// Uses the same filter rules as the map-based gets, but the terms drive a delete.
		bean = null;
		initBeanInfo();
		// When Pub.isEmpty reports the map empty, nothing is deleted; a non-empty map whose keys
		// match no column still reaches md.delete with no terms added.
		if (!Pub.isEmpty(param)) {// 如果查询参数不为空就遍历查询参数
			// Column names come back with the prefix stripped and lowercased, so map keys must use
			// that short form, e.g. key "name" for column "U_NAME".
			List<Map<String, String>> column = getColumn(con);
			for (Map<String, String> map : column) {
				String searchColumn = map.get("name"); // 表中字段名称
				String searchType = map.get("type");// 表中字段类型

				// String.valueOf turns a missing value into "null", so the containsKey test below
				// decides whether a column is filtered.
				String searchValue = String.valueOf(param.get(map.get("name"))); // 查询字段对应值

				if (param.containsKey(searchColumn)
						&& !Pub.isEmpty(searchValue)) {
					// The first and last characters drive the LIKE test; a one-character value is
					// both.
					String searchValue_last = (searchValue.charAt(searchValue
							.length() - 1) + "");// 最后一个字符
					String searchValue_first = (searchValue.charAt(0) + "");// 最前一个字符
					int commaNum = searchValue.indexOf(",");// 以逗号为分割
					// Types are compared as the string form of the java.sql.Types code stored by
					// getColumn; columns of any other type than INTEGER, VARCHAR or TIMESTAMP are
					// ignored even when the map names them.
					if (searchType.equals(String.valueOf(Types.INTEGER))) {// 基本类型（int）
						// A comma anywhere means a list, e.g. "1,2,3" becomes an IN term and "7"
						// an EQUAL term.
						if (commaNum > -1) {// 逗号代表多个值
							bean.addTerm(new TermBean(searchColumn, searchValue,
									FieldTypeEnum.INTEGER, TermEnum.IN));
						} else {// 只有一个值
							bean.addTerm(new TermBean(searchColumn, searchValue,
									FieldTypeEnum.INTEGER, TermEnum.EQUAL));
						}
					} else if (searchType.equals(String.valueOf(Types.VARCHAR))) {// 基本类型（String）
						// Only a value wrapped in % on both sides becomes a LIKE, e.g. "%abc%";
						// "abc%" is matched exactly, and a lone "%" counts as wrapped.
						if (searchValue_first.equals("%")
								&& searchValue_last.equals("%")) {// 模糊搜索
							bean.addTerm(new TermBean(searchColumn, searchValue,
									FieldTypeEnum.STRING, TermEnum.LIKE));
						} else {// 准确查询
							bean.addTerm(new TermBean(searchColumn, searchValue,
									FieldTypeEnum.STRING, TermEnum.EQUAL));
						}
					} else if (searchType.equals(String.valueOf(Types.TIMESTAMP))) {
						// A value holding > or < is parsed as a JSON object keyed by operator,
						// e.g. {">":a,"<=":b} adds a GREATER and a LESS_EQUAL term; lookups are
						// exact, so a ">=" key does not also trigger ">".
						if (searchValue.indexOf(">") > -1
								|| searchValue.indexOf("<") > -1) {// 含比较符代表时间区间
							// segmentDate
							Map<String, Object> map_time = JSONObject
									.fromObject(searchValue);
							if (map_time.get(">") != null) {
								bean.addTerm(new TermBean(searchColumn, map_time
										.get(">"), FieldTypeEnum.TIMESTAMP,
										TermEnum.GREATER));
							}
							if (map_time.get("<") != null) {
								bean.addTerm(new TermBean(searchColumn, map_time
										.get("<"), FieldTypeEnum.TIMESTAMP,
										TermEnum.LESS));
							}
							if (map_time.get(">=") != null) {
								bean.addTerm(new TermBean(searchColumn, map_time
										.get(">="), FieldTypeEnum.TIMESTAMP,
										TermEnum.GREATER_EQUAL));
							}
							if (map_time.get("<=") != null) {
								bean.addTerm(new TermBean(searchColumn, map_time
										.get("<="), FieldTypeEnum.TIMESTAMP,
										TermEnum.LESS_EQUAL));
							}
						} else {// 只有一个值
							// singleDate
							bean.addTerm(new TermBean(searchColumn, searchValue,
									FieldTypeEnum.TIMESTAMP, TermEnum.EQUAL));
						}
					}
				}
			}
			// The delete runs only inside the non-empty branch, after all terms are on the bean.
			md.delete(con);
		}
	}

	/** 获取确定数据 */
	// 对应ID
	public T get(Connection con, Integer id) throws JadoException {
		// A blank entity with only the id set is handed to md.get, and the result is cast to T.
		this.bean = null;
		initBeanInfo();
		bean.setId(id);
		return (T) md.get(con);
	}

	/** 获取数据数目 */
	public int getCount(Connection con) throws JadoException {
		this.bean = null;
		initBeanInfo();
		// 获取数据记录数
		return md.getCount(con);
	}

	/** 获取列表显示 */
	public List gets(Connection con) throws JadoException, SQLException {
		// Both page arguments are null, so the search runs without paging or sort.
		return getsByPage(con, null, null);
	}

	public List<Map<String, String>> getColumn(Connection con)
			throws SQLException {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		StringBuffer sb = new StringBuffer();
		// The full select runs only to read its result-set metadata; no row is fetched.
		sb.append("select * from ");
		sb.append(table);
		try (Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery(sb.toString())) {
			ResultSetMetaData data = rs.getMetaData();
			int count = data.getColumnCount();
			for (int i = 1; i <= count; i++) {
				Map<String, String> map = new HashMap<String, String>();
				String colN = data.getColumnName(i);
				Integer columnType = data.getColumnType(i);
				// The name is cut after the first underscore and lowercased, e.g. "U_DEPT_ID"
				// gives "dept_id"; a name without an underscore is kept whole, because indexOf
				// gives -1 and the cut starts at 0.
				String s_name = colN.substring(colN.indexOf("_") + 1)
						.toLowerCase();
				map.put("name", s_name);
				// The type is kept as the decimal string of its java.sql.Types code, which the
				// filter code compares against.
				map.put("type", String.valueOf(columnType));
				list.add(map);
			}

			return list;
		} catch (SQLException e) {
			// The original error is only logged; callers receive a new SQLException naming this
			// class.
			WLXYLog.error_noexception(e);
			throw new SQLException(getClass().getName() + ":查询表的所有列名称出现错误");
		}
	}

	/** 条件查询 */
	public List gets(Connection con, Map<String, Object> param)
			throws JadoException, SQLException {
		// Page 0 and size 0 are non-null, so the paged search runs with offset (0-1)*0 = 0 and
		// size 0.
		return gets(con, param, null, null, 0, 0);
	}

	/** 条件查询(page and size 适合于带分页的) */
	public List gets(Connection con, Map<String, Object> param, Integer page,
			Integer size) throws JadoException, SQLException {
		return gets(con, param, null, null, page, size);
	}

	/** 带分页的条件查询 */
	public List gets(Connection con, Map<String, Object> param,
			String sortfield, SortEnum sortorder, Integer page, Integer size)
			throws JadoException, SQLException {
		bean = null;
		initBeanInfo();
		// An empty filter goes to getsByPage with the same sort and page arguments, skipping the
		// metadata query.
		if (Pub.isEmpty(param)) {
			return getsByPage(con, sortfield, sortorder, page, size);
		}

		// Terms are built with the same rules as the map-based del.
		List<Map<String, String>> column = getColumn(con);
		for (Map<String, String> map : column) {
			String searchColumn = map.get("name"); // 表中字段名称
			String searchType = map.get("type");// 表中字段类型

			String searchValue = String.valueOf(param.get(map.get("name"))); // 查询字段对应值

			if (param.containsKey(searchColumn) && !Pub.isEmpty(searchValue)) {
				String searchValue_last = (searchValue.charAt(searchValue
						.length() - 1) + "");// 最后一个字符
				String searchValue_first = (searchValue.charAt(0) + "");// 最前一个字符
				int commaNum = searchValue.indexOf(",");// 以逗号为分割
				if (searchType.equals(String.valueOf(Types.INTEGER))) {// 基本类型（int）
					if (commaNum > -1) {// 逗号代表多个值
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.INTEGER, TermEnum.IN));
					} else {// 只有一个值
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.INTEGER, TermEnum.EQUAL));
					}
				} else if (searchType.equals(String.valueOf(Types.VARCHAR))) {// 基本类型（String）
					if (searchValue_first.equals("%")
							&& searchValue_last.equals("%")) {// 模糊搜索
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.STRING, TermEnum.LIKE));
					} else {// 准确查询
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.STRING, TermEnum.EQUAL));
					}
				} else if (searchType.equals(String.valueOf(Types.TIMESTAMP))) {
					if (searchValue.indexOf(">") > -1
							|| searchValue.indexOf("<") > -1) {// 含比较符代表时间区间
						// segmentDate
						Map<String, Object> map_time = JSONObject
								.fromObject(searchValue);
						if (map_time.get(">") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get(">"), FieldTypeEnum.TIMESTAMP,
									TermEnum.GREATER));
						}
						if (map_time.get("<") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get("<"), FieldTypeEnum.TIMESTAMP,
									TermEnum.LESS));
						}
						if (map_time.get(">=") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get(">="), FieldTypeEnum.TIMESTAMP,
									TermEnum.GREATER_EQUAL));
						}
						if (map_time.get("<=") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get("<="), FieldTypeEnum.TIMESTAMP,
									TermEnum.LESS_EQUAL));
						}
					} else {// 只有一个值
						// singleDate
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.TIMESTAMP, TermEnum.EQUAL));
					}
				}
			}
		}

		// A sort is added only when both field and order are given, unlike getsByPage, which needs
		// only a non-empty field.
		if (sortfield != null && sortorder != null) {
			bean.addSort(new SortBean(sortfield, sortorder));
		}

		// Pages are 1-based, with offset (page-1)*size; e.g. page 3 with size 10 passes offset 20
		// and size 10.
		if (page != null && size != null) {
			return md.search(con, (page - 1) * size, size);
		} else {
			return md.search(con);
		}
	}

	/** 条件查询的记录数 */
	public Integer getsCount(Connection con, Map<String, Object> param)
			throws JadoException, SQLException {
		// Builds terms exactly as gets does, but ends in md.getCount; an empty filter defers to
		// getCount, which re-initialises the bean itself.
		bean = null;
		initBeanInfo();
		if (Pub.isEmpty(param)) {
			return getCount(con);
		}

		List<Map<String, String>> column = getColumn(con);
		for (Map<String, String> map : column) {
			String searchColumn = map.get("name"); // 表中字段名称
			String searchType = map.get("type");// 表中字段类型

			String searchValue = String.valueOf(param.get(map.get("name"))); // 查询字段对应值

			if (param.containsKey(searchColumn) && !Pub.isEmpty(searchValue)) {
				String searchValue_last = (searchValue.charAt(searchValue
						.length() - 1) + "");// 最后一个字符
				String searchValue_first = (searchValue.charAt(0) + "");// 最前一个字符
				int commaNum = searchValue.indexOf(",");// 以逗号为分割
				if (searchType.equals(String.valueOf(Types.INTEGER))) {// 基本类型（int）
					if (commaNum > -1) {// 逗号代表多个值
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.INTEGER, TermEnum.IN));
					} else {// 只有一个值
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.INTEGER, TermEnum.EQUAL));
					}
				} else if (searchType.equals(String.valueOf(Types.VARCHAR))) {// 基本类型（String）
					if (searchValue_first.equals("%")
							&& searchValue_last.equals("%")) {// 模糊搜索
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.STRING, TermEnum.LIKE));
					} else {// 准确查询
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.STRING, TermEnum.EQUAL));
					}
				} else if (searchType.equals(String.valueOf(Types.TIMESTAMP))) {
					if (searchValue.indexOf(">") > -1
							|| searchValue.indexOf("<") > -1) {// 含比较符代表时间区间
						// segmentDate
						Map<String, Object> map_time = JSONObject
								.fromObject(searchValue);
						if (map_time.get(">") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get(">"), FieldTypeEnum.TIMESTAMP,
									TermEnum.GREATER));
						}
						if (map_time.get("<") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get("<"), FieldTypeEnum.TIMESTAMP,
									TermEnum.LESS));
						}
						if (map_time.get(">=") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get(">="), FieldTypeEnum.TIMESTAMP,
									TermEnum.GREATER_EQUAL));
						}
						if (map_time.get("<=") != null) {
							bean.addTerm(new TermBean(searchColumn, map_time
									.get("<="), FieldTypeEnum.TIMESTAMP,
									TermEnum.LESS_EQUAL));
						}
					} else {// 只有一个值
						// singleDate
						bean.addTerm(new TermBean(searchColumn, searchValue,
								FieldTypeEnum.TIMESTAMP, TermEnum.EQUAL));
					}
				}
			}
		}
		return md.getCount(con);
	}

	/** 带分页 */
	public List getsByPage(Connection con, Integer currentPage, Integer size)
			throws JadoException, SQLException {
		return getsByPage(con, null, null, currentPage, size);
	}

	public List getsByPage(Connection con, String sortfield,
			SortEnum sortorder, Integer currentPage, Integer size)
			throws JadoException, SQLException {
		bean = null;
		initBeanInfo();
		// A non-empty field adds a sort even if sortorder is null.
		if (Pub.notEmpty(sortfield)) {
			bean.addSort(new SortBean(sortfield, sortorder));
		}

		// If either argument is null, paging is off; otherwise offset is (currentPage-1)*size.
		if (currentPage != null && size != null) {
			return md.search(con, (currentPage - 1) * size, size);
		} else {
			return md.search(con);
		}
	}

	protected void initBeanInfo() throws JadoException {
		// Only a null bean is replaced by a new reflective entity, which is why callers clear bean
		// first unless they pass their own object.
		if (this.bean == null)
			this.bean = getEntity();
		// Table, key and prefix are set again each time, so a bean passed from outside is bound to
		// this manager's table.
		bean.setTable(table);
		bean.setPrimary_key(primary_key);
		bean.setColumPrefix(prefix);
		// A new Dbdao is made on each call around the current bean; callers add terms to bean
		// after this point and before md runs.
		this.md = new Dbdao(bean);
	}

	// test
	public static void main(String[] args) throws Exception {
		Database.init_test();
		Database.GetDatabase().getConnection();
		Map input = new HashMap();
		input.put(1, "1613");
	}

	/**
	 * 执行存储过程
	 * 
	 * @param con
	 * @param procName
	 *            :过程名
	 * @param inputParameter
	 *            ：输入参数
	 * @param outParameter
	 *            ：输出参数，值为Integer或String以指定类型，执行后写回返回的值
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void executeProcedure(Connection con, String procName,
			Map<Integer, Object> inputParameter,
			Map<Integer, Object> outParameter) throws Exception {
		CallableStatement cs = null;
		try {

			StringBuffer parameter = new StringBuffer();
			// There is one placeholder per entry of both maps, e.g. 2 inputs and 1 output give
			// "{call p(?,?,?)}". Both maps must be non-null, since their sizes are read first.
			int size = inputParameter.size() + outParameter.size();
			for (int i = 0; i < size; i++) {
				parameter.append("?,");
			}
			String param = "";
			// With no parameters the call reads "{call p()}".
			if (size > 0) {
				param = parameter.substring(0, parameter.length() - 1);
			}
			String executeProcedure_sql = "{call " + procName + "(" + param
					+ ")}";
			cs = con.prepareCall(executeProcedure_sql);
			// Map keys are the 1-based JDBC parameter positions; only Integer and String values
			// are bound, and other value types are skipped.
			for (Map.Entry<Integer, Object> entry : inputParameter.entrySet()) { // 将MAP类型转为Set类型
				Object obj = entry.getValue(); // 获取输入参数的值
				if (obj instanceof Integer) { // 判断是否为int类型
					cs.setInt(entry.getKey(), Pub
							.getInteger(obj)); // 将输入参数添加到存储过程当中
				}
				if (obj instanceof String) // 判断是否为string类型
					cs.setString(entry.getKey(), obj
							.toString()); // 将输入参数添加到存储过程当中
			}

			// Holds the position of the last registered output, so it stays 0 when no Integer or
			// String marker was found.
			int i = 0; // 指向输出参数
			// Here the value only marks the SQL type: an Integer registers INTEGER and a String
			// registers VARCHAR, whatever the content.
			for (Map.Entry<Integer, Object> entry : outParameter.entrySet()) { // 将MAP类型转为Set类型
				Object obj = entry.getValue();
				if (obj instanceof Integer) { // 判断是否为int类型
					i = entry.getKey();
					cs.registerOutParameter(i, Types.INTEGER); // 将输出参数添加到存储过程当中
				} else if (obj instanceof String) { // 判断是否为string类型
					i = entry.getKey();
					cs.registerOutParameter(i, Types.VARCHAR); // 将输出参数添加到存储过程当中）
				}
			}
			cs.executeUpdate();
			if (i != 0) { // 判断执行结果中是否含有输出参数，有则写回outParameter并输出到控制台
				// Every entry of outParameter is read back and its marker replaced with the
				// returned object, so the caller's map holds the results afterwards.
				for (Map.Entry<Integer, Object> entry : outParameter.entrySet()) {
					Object result = cs.getObject(entry.getKey());
					System.out.print(" 参数：" + entry.getValue() + " 返回的值："
							+ result); // 输出执行后从数据库中返回的值;
					entry.setValue(result);
				}
			}
		} catch (Exception e) {
			// Failures are printed and rethrown unchanged; the finally block closes the statement
			// in either case.
			System.out.println("存储过程出现异常，异常信息如下：");
			System.out.println(e.getMessage());
			throw e;
		} finally {
			if (cs != null)
				cs.close();
		}
	}

	// 获取类型
	@SuppressWarnings("unchecked")
	private Class<T> getEntityClass() {
		if (this.entityClass == null)
			this.entityClass = getSuperClassGenricType(getClass(), 0);
		return this.entityClass;
	}

	private T getEntity() throws JadoException {
		T t = null;
		try {
			// newInstance needs an accessible no-argument constructor. Any failure, including the
			// cast failure when the type resolves to Object, is logged and turned into a
			// JadoException.
			t = getEntityClass().newInstance();
		} catch (Exception e) {
			WLXYLog.error_noexception(e);
			throw new JadoException("CRUDManager获取泛型出问题！");
		}
		return t;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Class getSuperClassGenricType(final Class clazz,
			final int index) {
		// Reads only the direct superclass of the runtime class: a class declared as extends
		// CRUDManager<User> yields User, while a plain CRUDManager instance or a class two levels
		// down gets Object.class.
		Type genType = clazz.getGenericSuperclass();
		// Each unresolved case returns Object.class rather than throwing. This covers a
		// non-parameterized superclass, an out-of-range index, and a type argument that is not a
		// plain Class.
		if (!(genType instanceof ParameterizedType)) {
			return Object.class;
		}
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		if (index >= params.length || index < 0) {
			return Object.class;
		}
		if (!(params[index] instanceof Class)) {
			return Object.class;
		}
		return (Class) params[index];
	}

	public int getCountByTermBeansAndORTermBeans(Connection con,
			ArrayList<TermBean> condition, ArrayList<AbsTermBean> orCondition)
			throws JadoException {
		bean = null;
		initBeanInfo();
		// Each TermBean is added as an AND term; a null or empty list leaves the count unfiltered.
		if (condition != null && condition.size() > 0) {// 没有条件就查询出所有的结果
			for (TermBean tb : condition) {
				bean.addTerm(tb);
			}
		}
		if (orCondition != null && orCondition.size() > 0) {
			// The OR list is handed to the bean in a single addORTerm call.
			bean.addORTerm(orCondition);
		}
		return md.getCount(con);
	}

	/**
	 * 操作带条件的多表级联查询(分页)
	 * 
	 * @throws JadoException
	 */
	public List getListByTermBeansAndORTermBeans(Connection con,
			ArrayList<TermBean> condition, ArrayList<AbsTermBean> orCondition,
			String sortfield, SortEnum sortorder, Integer page, Integer size)
			throws JadoException {
		bean = null;
		initBeanInfo();

		if (condition != null && condition.size() > 0) {// 没有条件就查询出所有的结果
			for (TermBean tb : condition) {
				bean.addTerm(tb);
			}
		}
		// Unlike gets, a non-blank field alone adds the sort, even if sortorder is null.
		if (sortfield != null && sortfield.trim().length() > 0) {
			bean.addSort(new SortBean(sortfield, sortorder));
		}
		if (orCondition != null && orCondition.size() > 0) {
			bean.addORTerm(orCondition);
		}
		// Uses the same 1-based paging as gets, with offset (page-1)*size.
		if (page != null && size != null) {
			return md.search(con, (page - 1) * size, size);
		} else {
			return md.search(con);
		}

	}

}
