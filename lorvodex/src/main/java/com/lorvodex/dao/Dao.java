/*
 * Holds the bean utility that subclasses use to obtain SQL, accepting it only after checking that
 * its bean names a table and a primary key.
 */
package com.lorvodex.dao;

import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.JLog;
import com.lorvodex.JadoException;
import com.lorvodex.bean.util.IBeanUtil;

/**
 * @description dao父类，在这里进行beanutil的类指定
 **/
public class Dao {
	
	public IBeanUtil beanutil;
	
	/**
	 * 初始化BeanUtil对象
	 * @param bu IBeanUtil对象
	 * @throws JadoException
	 */
	public void init(IBeanUtil bu) throws JadoException{
		// An empty table or key name is logged and rejected, leaving beanutil unchanged.
		if(bu.getBean().getTable().equals("")||bu.getBean().getPrimary_key().equals("")){
			JLog.getLogger().error(ExceptionEnum.BEAN_NO_TABLE_OR_KEY.ExceptionMessage());
			throw new JadoException(ExceptionEnum.BEAN_NO_TABLE_OR_KEY.ExceptionMessage());
		}
		beanutil = bu;
	}
}
