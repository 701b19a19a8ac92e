package com.lorvodex.dao;

import com.lorvodex.Enum.TermEnum;
import com.lorvodex.JadoException;
import com.lorvodex.bean.Bean;

import java.sql.Connection;
import java.util.List;

/**
 * @description ORM接口,约束方法的基本定义
 **/
public interface IDao{
	/**
	 * 根据bean属性，插入bean
	 * @param con 数据库连接 
	 * @return true 成功，false 失败
	 * @throws JadoException
	 */
	public boolean insert(Connection con) throws JadoException;
	
	/**
	 * 根据bean属性，将bean属性与数据库有对应关系的全部更新
	 * @param con 数据库连接
	 * @throws JadoException 
	 */
	public Integer update(Connection con) throws JadoException;
	
	/**
	 * 根据bean属性，删除与bean的属性相对应的条目
	 * @param con
	 * @throws JadoException 
	 */
	public Integer delete(Connection con) throws JadoException;
	
	/**
	 * 根据bean查询相应的记录
	 * 
	 * @param con
	 */
	public List<Bean> search(Connection con) throws JadoException;
	
	/**
	 * 根据bean查询相应的记录，此处进行分页处理
	 * @param start 开始位置
	 * @param count 一页数量
	 * @param con 数据库连接
	 * @return List<Bean>
	 */
	public List<Bean> search(Connection con,int start,int count) throws JadoException;
	
	/**
	 * 根据bean查询相应的记录,返回该查询的条目数量
	 * @param con 数据库连接
	 * @return int 数量
	 */
	public int getCount(Connection con) throws JadoException;
	
	/**
	 * 根据bean的主键返回bean的拷贝，在主键值不在查询条件中
	 * 
	 * @throws JadoException
	 */
	public Bean get(Connection con) throws JadoException;
	
	/**
	 * 根据bean的主键返回bean的拷贝，在主键值在查询条件中
	 * @param value 主键值
	 * @param con 数据库连接
	 * @return bean的拷贝
	 * @throws JadoException
	 */
	public Bean get(Connection con,Object value) throws JadoException;
	
	/**
	 * @description common方法 --- 获取满足term条件的Bean合集
	 * @param con db链接
	 * @param field bean属性名
	 * @param value 该属性的值
	 * @param term  运算逻辑
	 * @return List<Bean>
	 * @throws JadoException
	 */
	public List<Bean> getByVariate(Connection con, String field, Object value, TermEnum term) throws JadoException ;
	
}
