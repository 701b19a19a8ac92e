/*
 * Holds one page of a paged query: the current page number, the page size (20 by default), the
 * total row count, the rows and extra parameters. From these it derives the page count and the row
 * offset, and builds a pagePanel with previous and next links and a window of page links around
 * the current page.
 */
package wlxy.jado;

import java.util.HashMap;
import java.util.List;

import wlxy.Pub;

public class pageList {
	
	private Integer pageCur=0;
	private Integer pageSize=20;
	private Integer size=0;
	private List list;	
	private HashMap<String, String> parameter=new HashMap<String, String>();	
	private String urlsuffix;
	
	public String getUrlsuffix() {
		return urlsuffix;
	}
	public void setUrlsuffix(String urlsuffix) {
		this.urlsuffix = urlsuffix;
	}
	public Integer getPageCount(){
		if(size!=null&&size!=0){
			// Rounds up: size 45 and pageSize 20 give 2, and the remainder 5 makes it 3.
			Integer pc=(size/pageSize);
			if((size % pageSize)!=0){
				pc=pc+1;
			}
			return pc;
		}
		return 0;
	}	
	public Integer getStart(){
		// Treats pages as starting at 1: pageCur 3 with pageSize 20 gives offset 40.
		return (pageCur-1)*pageSize;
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
	public void addParameter(String name,String value){
		parameter.put(name, value);
	}
	public HashMap<String, String> getParameter() {
		return parameter;
	}
	public pagePanel getPagePanel(String url){		
		if(Pub.notEmpty(urlsuffix)){
			url+="/"+urlsuffix;
		}
		pagePanel ppn=new pagePanel();
		ppn.setUrl(url);		
		if(pageCur>1){
			ppn.setPrePage(pageCur-1);
		}else{
			ppn.setPrePage(1);
		}
		Integer pagecount=getPageCount();
		// The panel's page size field receives the page count, not the rows per page.
		ppn.setPageSize(pagecount);
		if(pageCur>=pagecount){
			ppn.setNextPage(pagecount);
		}else{
			ppn.setNextPage(pageCur+1);
		}
		Integer start=0;
		// The window spans up to five pages on each side. With pageCur 8 and 10 pages, start is 3
		// and end is 10; with pageCur 2 and 20 pages, start is 1 and end is 7.
		if(pageCur-5>0){
			start=pageCur-5;
		}else{
			start=1;
		}		
		Integer end=0;
		if(pagecount>pageCur+5){
			end=pageCur+5;
		}else{
			end=pagecount;
		}
		for(int i=start;i<=end;i++){
			pageNumber pn=new pageNumber();
			pn.setNumber(i);
			// Each link appends the page number as a final path segment after the suffix-extended
			// url.
			pn.setUrl(url+"/"+String.valueOf(i));
			ppn.addPageNumber(pn);
			if(i==pageCur){
				ppn.setCurPage(i);
			}		
		}		
		return ppn;
	}
}
