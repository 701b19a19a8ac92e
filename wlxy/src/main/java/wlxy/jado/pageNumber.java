/*
 * Plain holder pairing one page number with its url; both start null.
 */
package wlxy.jado;

/**
 * 分页导航中的一个页码
 */
public class pageNumber {

	private Integer number;
	private String url;

	public Integer getNumber() {
		return number;
	}
	public void setNumber(Integer number) {
		this.number = number;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
