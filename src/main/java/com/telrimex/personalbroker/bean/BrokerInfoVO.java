/*
 * Gathers string key names as constants, with no state or methods, and every value is its
 * constant's name in lower case. Seven values match BrokerInfoBean field names exactly, for
 * example TOKEN is token and MERCHANT_ID is merchant_id.
 */
package com.telrimex.personalbroker.bean;

public class BrokerInfoVO {

    public static final String MERCHANT_ID="merchant_id";

    public static final String ORG_CODE="org_code";

    public static final String CATEGORY_ID="category_id";
    
    public static final String APP_VERSION_CODE="app_version_code";
    
    public static final String ENCRYPTION_KEY="encryption_key";
    public static final String AUTHORIZATION="authorization";
    public static final String TOKEN="token";
    public static final String BROKER_NAME="broker_name";
    public static final String USER_TOKEN_ID="user_token_id";
    
    public static final String SDF_ACTIVITY="sdf_activity";
    public static final String SHORT_CUT="short_cut";

    public static final String USER_ACCOUNT = "user_account";
    public static final String BROKER_CERTIFICATION_STATUS = "broker_certification_status";
	
}
