package com.telrimex.personalbroker.bean;

/**
 * Plain holder for sign statistics; every field is a String, so counts and coordinates stay text
 * and are parsed, if at all, by the caller.
 */
public class AchievementSign {
	
	/**
	 * Package-private fields with no initialiser: each getter returns null until its setter runs.
	 * sign_month_cout is spelled as it stands and the getter and setter follow that spelling.
	 */
	String sign_range,sign_total_count,x,y,sign_month_cout;


	/**
	 * @return the x
	 */
	public String getX() {
		return x;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(String x) {
		this.x = x;
	}

	/**
	 * @return the y
	 */
	public String getY() {
		return y;
	}

	/**
	 * @param y the y to set
	 */
	public void setY(String y) {
		this.y = y;
	}

	/**
	 * @return the sign_month_cout
	 */
	public String getSign_month_cout() {
		return sign_month_cout;
	}

	/**
	 * @param sign_month_cout the sign_month_cout to set
	 */
	public void setSign_month_cout(String sign_month_cout) {
		this.sign_month_cout = sign_month_cout;
	}

	/**
	 * @return the sign_range
	 */
	public String getSign_range() {
		return sign_range;
	}

	/**
	 * @param sign_range the sign_range to set
	 */
	public void setSign_range(String sign_range) {
		this.sign_range = sign_range;
	}

	/**
	 * @return the sign_total_count
	 */
	public String getSign_total_count() {
		return sign_total_count;
	}

	/**
	 * @param sign_total_count the sign_total_count to set
	 */
	public void setSign_total_count(String sign_total_count) {
		this.sign_total_count = sign_total_count;
	}

	@Override
	public String toString() {
		// Lists x and y first, then the other fields, which differs from the declaration order.
		return "AchievementSign{" +
				"x='" + x + '\'' +
				", y='" + y + '\'' +
				", sign_month_cout='" + sign_month_cout + '\'' +
				", sign_range='" + sign_range + '\'' +
				", sign_total_count='" + sign_total_count + '\'' +
				'}';
	}
}
