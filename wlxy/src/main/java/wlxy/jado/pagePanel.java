/*
 * Plain holder for pager state; every field starts null except pageNumbers, which starts as an
 * empty list.
 */
package wlxy.jado;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页导航：上一页、下一页、总页数、当前页及页码列表
 */
public class pagePanel {

	private String url;
	private Integer prePage;
	private Integer nextPage;
	/**
	 * 总页数
	 */
	private Integer pageSize;
	private Integer curPage;
	/**
	 * addPageNumber appends in call order, and getPageNumbers returns this same list, so changes
	 * made through it alter the panel.
	 */
	private List<pageNumber> pageNumbers = new ArrayList<pageNumber>();

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Integer getPrePage() {
		return prePage;
	}
	public void setPrePage(Integer prePage) {
		this.prePage = prePage;
	}
	public Integer getNextPage() {
		return nextPage;
	}
	public void setNextPage(Integer nextPage) {
		this.nextPage = nextPage;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public Integer getCurPage() {
		return curPage;
	}
	public void setCurPage(Integer curPage) {
		this.curPage = curPage;
	}
	public List<pageNumber> getPageNumbers() {
		return pageNumbers;
	}
	public void addPageNumber(pageNumber pn) {
		pageNumbers.add(pn);
	}
}
