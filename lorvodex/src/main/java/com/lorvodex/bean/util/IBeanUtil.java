package com.lorvodex.bean.util;

import com.lorvodex.JadoException;
import com.lorvodex.bean.Bean;
import com.lorvodex.bean.SqlBean;

/**
 * @description bean相关的工具类接口，实现将bean转换为相应的sql
 **/
public interface IBeanUtil {
	
	/**
	 * @return 插入语句
	 * @throws JadoException
	 */
	public SqlBean getInsert() throws JadoException ;
	
	/**
	 * @return 更新Lob项语句
	 * @throws JadoException
	 */
	public SqlBean getUpdateLob() throws JadoException ;
	
	/**
	 * 取得update语句
	 */
	public SqlBean getUpdate() throws JadoException;
	
	/**
	 * 根据条件进行查询
	 * @return 返回查询SQL(select .... from .... where ....)
	 * @throws JadoException
	 */
	public SqlBean getSearch() throws JadoException ;
	
	/**
	 * 取得删除
	 */
	public SqlBean getDelete() throws JadoException;

	/**
	 * @return 提供通用get/set属性方法，必须要加入此方法
	 */
	public Bean getBean();

	/**
	 * @param bean
	 */
	public void setBean(Bean bean);
}
