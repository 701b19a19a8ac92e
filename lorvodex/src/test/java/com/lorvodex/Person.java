/*
 * Test bean for jd_person: with prefix p_, its four properties map to p_id, p_name, p_age and
 * p_born, and id is the primary key.
 */
package com.lorvodex;

import com.lorvodex.bean.Bean;

import java.sql.Timestamp;

/**
 * 测试用的bean，对应表jd_person，列名前缀p_
 */
public class Person extends Bean {
	private Integer id;
	private String name;
	private Integer age;
	private Timestamp born;

	public Person() {
		setTable("jd_person");
		setPrimary_key("id");
		setColumPrefix("p_");
	}

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public Timestamp getBorn() {
		return born;
	}
	public void setBorn(Timestamp born) {
		this.born = born;
	}
}
