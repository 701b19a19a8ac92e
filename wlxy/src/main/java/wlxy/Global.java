/*
 * Shared constants and small enums that map named choices to the integer codes stored elsewhere:
 * login user type, sex, yes/no and dictionary ids. SEX and BOOLEAN also return a fixed JSON array
 * of id/text pairs for selection lists.
 */
package wlxy;

public class Global {
	//系统超级用户的ID
	public static final int USER_ID_SYS_ADMIN = 1;
	public static final int DEPT_ID_SYS_ADMIN = 1;
	/**
	 * Same value as DEPT_ID_SYS_ADMIN, so both constants name department 1.
	 */
	public static final int DEPT_ID_PUB = 1;
	/**
	 * 系统管理员部门名称
	 */
	public static final String DEPT_NAME_SYS_ADMIN = "样例机构";
	public final static Integer ROLE_CONTENT_ALL = -1;
	
	/**
	 * 登录用户的类型
	 *
	 */
	public enum LOGINUSERTYPE{
		SYSTEMUSER(1),
		CUSTOMER(2);
		
		private final int value;
		public int getValue() {
			return value;
		}
		private LOGINUSERTYPE(int val) {
			this.value=val;
		}
	}
	
	//性别
	public enum SEX{
		MALE(1),//男
		FEMALE(2);//女
		
		private final int value;
		public int getValue() {
			return value;
		}
		private SEX(int val) {
			this.value=val;
		}
		
		/**
		 * The ids in this string repeat the getValue codes by hand, so a change to a code must
		 * also be made here.
		 */
		public static String getJSONString(){
			return "[{\"id\":1,\"text\":\"男\"},{\"id\":2,\"text\":\"女\"}]";
		}
	}
	
	/**
	 * YES is 1 and NO is 2, not 1 and 0, so stored flags must be compared with getValue rather
	 * than treated as zero or nonzero.
	 */
	public enum BOOLEAN{
		NO(2),//否
		YES(1);//是
		
		private final int value;
		public int getValue() {
			return value;
		}
		private BOOLEAN(int val) {
			this.value=val;
		}
		public static String getJSONString(){
			return "[{\"id\":2,\"text\":\"否\"},{\"id\":1,\"text\":\"是\"}]";
		}
	}

	/**
	 * The codes are not consecutive (1, 21, 26), so use getValue, never ordinal().
	 */
	public enum DICTIONARYID{
		/**
		 * 商品数量单位
		 */
		COUNTUNIT(1),
		/**
		 * 商品配送区域
		 */
		BUYERZONE(21),
		/**
		 * 商品配送费用标准
		 */
		DELIVERYFEESTD(26);
		private final int value;
		public int getValue() {
			return value;
		}
		private DICTIONARYID(int val) {
			this.value=val;
		}
	}
	
}
