/*
 * Reads and writes bean properties by building JavaBean accessor names from declared field names,
 * e.g. field "userName" maps to getUserName/setUserName. copy creates a new instance through the
 * public no-argument constructor. It then moves every non-static declared field's value from
 * getter to setter. setVariate and getVariate find a declared field by exact name and call its
 * setter or getter. getDeclaredFields sees only fields of the runtime class itself, so inherited
 * fields are never touched.
 */
package com.lorvodex;

import com.lorvodex.bean.Bean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 使用反射机制对bean进行取值和赋值
 *
 */
public class ReflectUtil {
    //拷贝一个对象，目标对象是与原对象同一类的新实例
    public Object copy(Object object) throws Exception {
        Class<?> classType = object.getClass();
        System.out.println("Class:" + classType.getName());
        // Throws NoSuchMethodException if the class has no public no-argument constructor.
        Object objectCopy = classType.getConstructor().newInstance();
        Field[] fields = classType.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            //field为所属类的一个域 例如 name 变量
            Field field = fields[i];
            //静态变量(如serialVersionUID)不属于对象
            if (Modifier.isStatic(field.getModifiers()))
                continue;
            String fieldName = field.getName();
            String firstLetter = fieldName.substring(0,1).toUpperCase();
            // Only primitive boolean uses the "is" prefix; a Boolean field "active" still needs
            // getActive.
            String getMethodName = (field.getType() == boolean.class ? "is" : "get") + firstLetter + fieldName.substring(1);//返回方法名为getName，boolean为isName
            String setMethodName = "set" + firstLetter + fieldName.substring(1);//设置方法名为setName
            //getName方法 //classType为所属的类 例如 User 类
            Method getMethod = classType.getMethod(getMethodName);//调用类的方法
            Method setMethod = classType.getMethod(setMethodName,field.getType());//field.getType()为域的类型
            //getMethod方法的效果等同于 object.getName()
            Object value = getMethod.invoke(object);//调用对象的方法 传入具体的对象 调用方法的值将为改对象的
            //setMethod的效果等同于object.setName(value);
            if(value==null){
            	System.out.println(fieldName);
            }else{
            	System.out.println(fieldName + ":"+ value + " type:" + value.getClass().getName()+"field.gettype()"+field.getType());
            }
            
            // The getter's result goes to the setter unchanged, so this code performs no deep copy
            // of field values.
            setMethod.invoke(objectCopy,value);
        }
        return objectCopy;
    }

   /**
    * 设置Bean中对应变量的值
    * @param b
    * Bean
    * @param fieldName
    * String
    * @param fieldValue
    * Object
    * @return
    * Bean
    * @throws Exception
    */
    public static Bean setVariate(Bean b, String fieldName,Object fieldValue) throws Exception {
        Class<?> classType = b.getClass();
	    // An empty fieldName makes substring throw StringIndexOutOfBoundsException.
	    String firstLetter = fieldName.substring(0,1).toUpperCase();
	    String setMethodName = "set" + firstLetter + fieldName.substring(1);//设置方法名为setName
	    Field[] fields = classType.getDeclaredFields();
	    for (int i = 0; i < fields.length; i++) {
	    	Field field = fields[i];
	    	// If no declared field matches, no setter runs and b is returned unchanged without any
	    	// error.
	    	if(field.getName().equals(fieldName)){
		        Method setMethod = classType.getMethod(setMethodName,field.getType());//field.getType()为域的类型
		        // fieldValue must fit the field's type; otherwise invoke throws
		        // IllegalArgumentException.
		        setMethod.invoke(b,fieldValue);
		        break;
	    	}
	    }
        return b;
    }

    /**
     * 返回Bean中对应变量的值
     * @param b
     * Bean
     * @param fieldName
     * String
     * @return
     * Object
     * @throws Exception
     */
    public static Object getVariate(Bean b, String fieldName) throws Exception {
    	Object obj=null;
        Class<?> classType = b.getClass();
        System.out.println("Class:" + classType.getName());

        String firstLetter = fieldName.substring(0,1).toUpperCase();
        // The prefix is always "get", even for boolean fields, unlike copy.
        String getMethodName = "get" + firstLetter + fieldName.substring(1);//返回方法名为getName

        Field[] fields = classType.getDeclaredFields();
	    for (int i = 0; i < fields.length; i++) {
	    	Field field = fields[i];
	    	if(field.getName().equals(fieldName)){
		        System.out.println(field.getName() +getMethodName);
		        Method getMethod = classType.getMethod(getMethodName);//调用类的方法
		        obj = getMethod.invoke(b);
        		break;
	    	}
	    }
	    // Null is returned both when no field matches and when the getter returns null.
	    return obj;
    }	
}
