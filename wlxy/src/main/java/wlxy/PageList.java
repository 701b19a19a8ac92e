/*
 * Holds the paging state for one list page: current page number, page size, total record count and
 * the rows of that page, plus extra parameters for navigation links. The start getters turn page
 * number and size into result-set offsets, and getPageCount rounds the total up to whole pages.
 */
package wlxy;

import java.util.HashMap;
import java.util.List;

import wlxy.exp.WLXYError;

public class PageList {
	private Integer pageCur;
	private Integer pageSize;
	private Integer size;
	/**
	 * Rows of the current page only, set by the caller after querying with getStart or getStart0.
	 */
	private List list;
	/**
	 * 分页导航地址的一些附加参数
	 */
	private HashMap<String, String> parameter = new HashMap<String, String>();
	
	public PageList() {
	} 
	
	public PageList(Integer pageCur, Integer pageSize, Integer recCount) {
		super();
		this.pageCur = pageCur;
		this.pageSize = pageSize;
		this.size = recCount;
	}
	/**
	 * Blank strings keep the defaults of page 1 and 20 rows per page; other strings go through
	 * Pub.getInteger, which can throw WLXYError.
	 */
	public PageList(String s_page, String s_size, Integer recCount) throws WLXYError {
		int currPage = 1,perPage=20;
		if (Pub.notEmpty(s_page)) {
			currPage = Pub.getInteger(s_page);
		}
		if (Pub.notEmpty(s_size)) {
			perPage = Pub.getInteger(s_size);
		}
		this.pageCur = currPage;
		this.pageSize = perPage;
		this.size = recCount;
	}
	
	/**
	 * A null or zero count gives 0 pages; otherwise pageSize must be nonzero. Example: 45 records
	 * at 20 per page gives 45/20 = 2, and remainder 5 adds one, so 3.
	 */
	public Integer getPageCount() {
		if (this.size == null || this.size == 0) {
			return 0;
		}
		Integer pc = this.size/this.pageSize;
		if (this.size % this.pageSize != 0) {
			pc = pc + 1;
		}
		return pc;
	}
	/**
	 * 获得SQL返回记录在结果集中的开始位置，从1开始计数
	 * @return
	 */
	public Integer getStart() {
		// Example: page 3 at 20 per page gives (3-1)*20+1 = 41.
		return (this.pageCur-1)*this.pageSize + 1;
	}
	/**
	 * 获得SQL返回记录在结果集中的开始位置，从0开始计数
	 * @return
	 */
	public Integer getStart0() {
		// Example: page 3 at 20 per page gives 40, one less than getStart.
		return (this.pageCur-1)*this.pageSize;
	}
	public Integer getPageCur() {
		return pageCur;
	}
	public void setPageCur(Integer pageCur) {
		this.pageCur = pageCur;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public Integer getSize() {
		return size;
	}
	public void setSize(Integer size) {
		this.size = size;
	}
	public List getList() {
		return list;
	}
	public void setList(List list) {
		this.list = list;
	}
	
	/**
	 * Adding the same name again replaces the earlier value.
	 */
	public void addParameter(String name ,String value){
		parameter.put(name, value);
	}
	public HashMap<String, String> getParameter() {
		return parameter;
	}
}
