/*
 * Carries a success flag, a message and an optional parameter map serialized to a JSON string.
 * toString renders the whole object as JSON through json-lib.
 */
package wlxy.json;

import java.util.Map;

import net.sf.json.JSONObject;

public class JSONMsg {

	private Boolean success;
	private String msg;
	private String jsonparam;

	public JSONMsg(Boolean success,String msg) {
		this.success=success;
		this.msg = msg;
	}
	public JSONMsg(Boolean success,String msg,Map<String,Object> param) {
		this.success=success;
		this.msg = msg;

		 // The map becomes a JSON text stored as a string, so it is nested as text in toString's
		 // output.
		 jsonparam = JSONObject.fromObject(param).toString();
	}


	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	/**
	 * 提示信息
	 * 
	 * @return msg: 提示信息
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * 提示信息
	 * 
	 * @param msg
	 *            : 提示信息
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getJsonparam() {
		return jsonparam;
	}

	public void setJsonparam(String jsonparam) {
		this.jsonparam = jsonparam;
	}

	@Override
	public String toString() {
		// Built from the getters, so the output has the success, msg and jsonparam keys.
		JSONObject jsonObject = JSONObject.fromObject(this);
		return jsonObject.toString();
	}
}
