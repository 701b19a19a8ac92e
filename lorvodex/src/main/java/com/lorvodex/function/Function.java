/*
 * Turns a function object into SQL by reflection. The upper-cased simple class name becomes the
 * function name, and each declared field, read through its getter, becomes an argument. Nested
 * functions recurse with the same params list, so bind values accumulate in placeholder order.
 */
package com.lorvodex.function;

import com.lorvodex.Enum.ExceptionEnum;
import com.lorvodex.JLog;
import com.lorvodex.JadoException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * @description 函数基类，所有函数必须要有;继承本基类，且在取sql时本基类将自动识别转换.规定：Function子类的属性必须
 * 有get方法，属性的顺序为传入函数的顺序.属性的类型为其本身的类型，一个属性不允许传入多个参数，确实如此可以使用数组.
 * 传入属性可以为属性FunctionField类型，也可以传入Function类型，无论如何为FunctionField传入的参数之间不添加任何
 * 字符串，Function传入其包含的参数中间都会被","隔开
 **/
public abstract class Function {
	
	/**
	 * @param columPrefix 字段前缀
	 * @param params 绑定变量，参数的值按sql中?的顺序加入
	 * @return 该function的sql
	 * @throws JadoException
	 */
	public String getSqlString(String columPrefix,List<Object> params ) throws JadoException{
		String rs = "";
		Class classType = this.getClass();
		
		//产生函数签名
		rs = classType.getSimpleName().toUpperCase();
		
		//检测函数参数
		Field[] _fields = classType.getDeclaredFields();
		String args = "";
		// Arguments follow getDeclaredFields order; fields with no public getter or with a null
		// value are left out.
		for(int i=0;i<_fields.length;i++){
			Field field = _fields[i];
			String fieldName = field.getName();
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getMethodName = "get" + firstLetter + fieldName.substring(1);
            Method getMethod = null;
            Object value = null;
			try {
				getMethod = classType.getMethod(getMethodName);
			} catch (NoSuchMethodException e1) {
				JLog.getLogger().info("在方法参数属性["+fieldName+"]中没有"+getMethodName+"方法");
			}
			if(getMethod!=null){
				try {
					value = getMethod.invoke(this);
					if(value != null)
					{
						String sn=value.getClass().getSimpleName();
						String _value = "";
						// Integers are inlined, FunctionField text gets the column prefix, and
						// other values become ? placeholders: LPAD with FunctionField "name", 6
						// and "x" under prefix "t." gives LPAD(t.name,6,?) with "x" bound.
						if(sn.equals("Integer")){
							_value = value.toString();
						}else if(sn.equals("FunctionField")){
							_value = columPrefix+value.toString();
						}else if(value instanceof Function){
							_value = ((Function)value).getSqlString(columPrefix,params);
						}else{
							_value = "?";
							params.add(value);
						}
						if(args.length()>0)
							args += ","+_value;
						else
							args = _value;
					}
				} catch (Exception e) {
					// A JadoException from a nested call passes through unchanged; other failures
					// are logged and rethrown as a JadoException.
					if(e instanceof JadoException)
						throw (JadoException)e;
					JLog.getLogger().error(ExceptionEnum.FUNCTION_TO_SQLSTRING.ExceptionMessage(),e);
					throw new JadoException(ExceptionEnum.FUNCTION_TO_SQLSTRING.ExceptionMessage());
				}
			}
		}
		
		rs += "("+args+")";
		return rs ;
	} 
	
}
