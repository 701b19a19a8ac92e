/*
 * Bean subclass adding an Integer id property, read through getId like any subclass field.
 */
package wlxy.jado;

import com.lorvodex.bean.Bean;

/**
 * CRUDManager管理的Bean的父类，id为表的自增主键
 */
public class BaseBean extends Bean {

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
