/*
 * Builds MySQL insert, update, select and delete statements for one bean, with every value sent as
 * a ? bind variable. Properties are found by reflection: getProperties collects the non-static
 * fields of each class from the bean's class up to Bean, and getVariate reads each one through its
 * getter. Each column name is the bean's column prefix plus the property name. Each statement
 * method fills a SqlBean with the SQL text and its bind values, written fields first and then
 * condition terms, in the order their ? marks appear.
 */
package com.lorvodex.bean.util;

import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.Enum.FieldTypeEnum;
import com.lorvodex.Enum.TermEnum;
import com.lorvodex.JLog;
import com.lorvodex.JadoException;
import com.lorvodex.bean.Bean;
import com.lorvodex.bean.Field;
import com.lorvodex.bean.FinalTermBean;
import com.lorvodex.bean.SortBean;
import com.lorvodex.bean.SqlBean;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * @description Mysql的bean工具类，将bean转换为Mysql的sql。
 * bean的字段为com.lorvodex.bean.Bean之下各子类声明的属性，列名为列名前缀+属性名
 **/
public class BeanToMysqlSqlUtil extends BeanToSqlUtil implements IBeanUtil {
	
	/**
	 * @param bean 要转换的bean
	 */
	public BeanToMysqlSqlUtil(Bean bean){
		// The bean is held in an inherited field, and each statement below reads table, prefix,
		// key and terms from it when called, so setBean changes the target of later calls.
		this.bean = bean;
	}

	public Bean getBean() {
		return bean;
	}

	public void setBean(Bean bean) {
		this.bean = bean;
	}
	
	/**
	 * @param property 属性名
	 * @return bean中该属性的值(通过get方法取得)
	 * @throws JadoException
	 */
	public Object getVariate(String property) throws JadoException {
		try {
			// Builds the getter name by upper-casing the first letter, e.g. property born calls
			// getBorn(). An empty name, a missing getter or a getter that throws all end in the
			// catch.
			return bean.getClass().getMethod("get"+property.substring(0, 1).toUpperCase()+property.substring(1)).invoke(bean);
		} catch (Exception e) {
			JLog.getLogger().error(ExceptionEnum.BEAN_GET_VARIATE_ERROR.ExceptionMessage()+"["+property+"]",e);
			throw new JadoException(ExceptionEnum.BEAN_GET_VARIATE_ERROR.ExceptionMessage()+"["+property+"]");
		}
	}
	
	/**
	 * @return bean的全部属性及其值，名称为属性名
	 * @throws JadoException
	 */
	private List<Field> getProperties() throws JadoException {
		List<Field> fields = new ArrayList<Field>();
		// Stops before Bean, so Bean's own fields never become columns; subclass fields come
		// before parent fields, and within one class the order is whatever getDeclaredFields
		// returns.
		for(Class<?> c=bean.getClass();c!=Bean.class;c=c.getSuperclass()){
			for(java.lang.reflect.Field f:c.getDeclaredFields()){
				if(!Modifier.isStatic(f.getModifiers()))
					fields.add(new Field(f.getName(),getVariate(f.getName())));
			}
		}
		return fields;
	}
	
	/**
	 * @param property bean的属性
	 * @param value 值
	 * @return 等于该值的条件
	 */
	private FinalTermBean getEqual(String property,Object value){
		// The type comes from the value's runtime class, e.g. an Integer key gives the sign
		// java.lang.Integer; a null value leaves the type null.
		FieldTypeEnum type = value==null?null:FieldTypeEnum.getBySign(value.getClass().getName());
		return new FinalTermBean(bean.getColumPrefix()+property,value,type,TermEnum.EQUAL);
	}

	public SqlBean getInsert() throws JadoException {
		SqlBean sb = new SqlBean();
		String colums = "";
		String values = "";
		for(Field f:getProperties()){
			sb.addField(new Field(bean.getColumPrefix()+f.getName(),f.getValue()));
			colums += (colums.length()>0?",":"")+bean.getColumPrefix()+f.getName();
			values += (values.length()>0?",":"")+"?";
		}
		sb.setSql("insert into "+bean.getTable()+"("+colums+") values("+values+")");
		return sb;
	}

	/**
	 * mysql的lob字段与其他字段一起更新
	 */
	public SqlBean getUpdateLob() throws JadoException {
		return getUpdate();
	}

	public SqlBean getUpdate() throws JadoException {
		SqlBean sb = new SqlBean();
		String set = "";
		Object key = null;
		for(Field f:getProperties()){
			// The key is matched by property name, not column name, and is left out of the set
			// list so it is bound once, as the last parameter.
			if(f.getName().equals(bean.getPrimary_key())){
				key = f.getValue();
				continue;
			}
			sb.addField(new Field(bean.getColumPrefix()+f.getName(),f.getValue()));
			set += (set.length()>0?",":"")+bean.getColumPrefix()+f.getName()+"=?";
		}
		//没有主键值时没有条件，不允许更新
		if(key==null){
			JLog.getLogger().error(ExceptionEnum.BEAN_MYSQL_SQL_UPDATE_NOTERM.ExceptionMessage());
			throw new JadoException(ExceptionEnum.BEAN_MYSQL_SQL_UPDATE_NOTERM.ExceptionMessage());
		}
		// Added after all set fields so its value comes last in the bind order, matching the
		// single ? in the where clause; e.g. with non-key properties name and age: update
		// jd_person set p_name=?,p_age=? where p_id=?.
		sb.addTerm(getEqual(bean.getPrimary_key(),key));
		sb.setSql("update "+bean.getTable()+" set "+set+" where "+bean.getColumPrefix()+bean.getPrimary_key()+"=?");
		return sb;
	}

	public SqlBean getSearch() throws JadoException {
		SqlBean sb = new SqlBean();
		String colums = "";
		for(Field f:getProperties()){
			// Each column is aliased to its property name, e.g. p_name name; field values are not
			// used as conditions here.
			colums += (colums.length()>0?",":"")+bean.getColumPrefix()+f.getName()+" "+f.getName();
		}
		String term = allTerm(sb);
		String sort = "";
		// A null direction leaves the column without a direction keyword.
		for(SortBean s:bean.getSortField()){
			sort += (sort.length()>0?",":"")+bean.getColumPrefix()+s.getField()+(s.getSort()==null?"":" "+s.getSort().getSign());
		}
		sb.setSql("select "+colums+" from "+bean.getTable()+(term.length()>0?" where "+term:"")
				+(sort.length()>0?" order by "+sort:""));
		return sb;
	}

	public SqlBean getDelete() throws JadoException {
		SqlBean sb = new SqlBean();
		String term = "";
		//bean中不为空的属性作为条件
		for(Field f:getProperties()){
			// Null properties are skipped; each non-null one adds an equality term in the same
			// order as its ? in the text.
			if(f.getValue()!=null){
				sb.addTerm(getEqual(f.getName(),f.getValue()));
				term += (term.length()>0?" and ":"")+bean.getColumPrefix()+f.getName()+"=?";
			}
		}
		// allTerm gets the same sb after the property terms are in it, and its condition is
		// appended after theirs; with no non-null property and no terms there is no where clause,
		// so every row of the table matches.
		String _term = allTerm(sb);
		if(_term.length()>0)
			term += (term.length()>0?" and ":"")+_term;
		sb.setSql("delete from "+bean.getTable()+(term.length()>0?" where "+term:""));
		return sb;
	}
}
