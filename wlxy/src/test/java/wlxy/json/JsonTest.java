/*
 * Checks the app's JSON output: JSONMsg's toString parses into success and msg fields and its
 * param map serializes compactly, fastjson with AliJsonUtil.mapping writes a Timestamp as
 * date-time text without fractional seconds, and the Global.SEX and Global.BOOLEAN lists export
 * arrays whose second entries carry the expected text and id.
 */
package wlxy.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;

import wlxy.Global;

public class JsonTest {

	@Test
	public void jsonMsgAsJson() {
		JSONObject o = JSONObject.fromObject(new JSONMsg(true, "ok").toString());
		assertTrue(o.getBoolean("success"));
		assertEquals("ok", o.getString("msg"));
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("id", 5);
		assertEquals("{\"id\":5}", new JSONMsg(false, "x", param).getJsonparam());
	}

	@Test
	public void timestampsAsTextAndGlobalLists() {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("t", Timestamp.valueOf("2024-01-02 03:04:05"));
		assertEquals("{\"t\":\"2024-01-02 03:04:05\"}", JSON.toJSONString(m, AliJsonUtil.mapping));
		assertEquals("女", JSON.parseArray(Global.SEX.getJSONString()).getJSONObject(1).getString("text"));
		assertEquals(1, JSON.parseArray(Global.BOOLEAN.getJSONString()).getJSONObject(1).getIntValue("id"));
	}
}
