/*
 * Covers two paging helpers: PageList, which derives page count and row offsets from page, size
 * and total, and jado's pageList, whose pagePanel gives the list URL, neighbouring pages and a
 * window of numbered page links.
 */
package wlxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import wlxy.exp.ErrorHelper;
import wlxy.exp.WLXYError;
import wlxy.jado.pageList;
import wlxy.jado.pagePanel;

public class PageListTest {

	@Test
	public void pageCountAndStarts() {
		// Page 3, size 10, 95 rows: 95/10 rounds up to 10 pages, and the starts are (3-1)*10+1 =
		// 21 (1-based) and 20 (0-based).
		PageList pl = new PageList(3, 10, 95);
		assertEquals(Integer.valueOf(10), pl.getPageCount());
		assertEquals(Integer.valueOf(21), pl.getStart());
		assertEquals(Integer.valueOf(20), pl.getStart0());
		assertEquals(Integer.valueOf(0), new PageList(1, 10, 0).getPageCount());
	}

	@Test
	public void pageListFromRequestStrings() throws WLXYError {
		// An empty size string falls back to 20, while a non-numeric one is rejected as an input
		// error.
		PageList pl = new PageList("2", "", 5);
		assertEquals(Integer.valueOf(2), pl.getPageCur());
		assertEquals(Integer.valueOf(20), pl.getPageSize());
		try {
			new PageList("1", "ten", 5);
			fail();
		} catch (WLXYError e) {
			assertEquals(ErrorHelper.INPUT_ERROR, e.getErrorCode());
		}
	}

	@Test
	public void pagePanelNavigation() {
		pageList pl = new pageList();
		pl.setSize(95);
		pl.setPageSize(10);
		pl.setPageCur(7);
		pl.setUrlsuffix("s");
		pagePanel pp = pl.getPagePanel("/list");
		assertEquals("/list/s", pp.getUrl());
		assertEquals(Integer.valueOf(6), pp.getPrePage());
		assertEquals(Integer.valueOf(8), pp.getNextPage());
		assertEquals(Integer.valueOf(10), pp.getPageSize());
		assertEquals(Integer.valueOf(7), pp.getCurPage());
		// Page 7 of 10 yields a window of nine links starting at page 2.
		assertEquals(9, pp.getPageNumbers().size());
		assertEquals("/list/s/2", pp.getPageNumbers().get(0).getUrl());
		pl.setPageCur(10);
		pl.setUrlsuffix(null);
		pp = pl.getPagePanel("/list");
		// On the last page the next page stays at 10 and the window starts at 5; on page 1 the
		// previous page stays at 1.
		assertEquals(Integer.valueOf(10), pp.getNextPage());
		assertEquals("/list/5", pp.getPageNumbers().get(0).getUrl());
		pl.setPageCur(1);
		assertEquals(Integer.valueOf(1), pl.getPagePanel("/list").getPrePage());
	}
}
