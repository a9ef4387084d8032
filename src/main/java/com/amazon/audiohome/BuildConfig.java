package com.amazon.audiohome;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.amazon.audiohome";
  public static final String BUILD_TYPE = "release";
  public static final boolean BATTERY_MONITORING = false;
  public static final String ENDPOINT_STAGE = "prod";
  public static final String DCP_API_ENDPOINT_NA = "https://prod.us-east-1.audio-display-content.api.example";
  public static final String DCP_API_ENDPOINT_EU = "https://prod.eu-west-1.audio-display-content.api.example";
  public static final String DCP_API_ENDPOINT_FE = "https://prod.us-west-2.audio-display-content.api.example";
  public static final String ACTIVE_MEDIA_SESSION_API_ENDPOINT_NA = "https://prod.us-east-1.active-media-session-gw.api.example";
  public static final String ACTIVE_MEDIA_SESSION_API_ENDPOINT_EU = "https://prod.eu-west-1.active-media-session-gw.api.example";
  public static final String ACTIVE_MEDIA_SESSION_API_ENDPOINT_FE = "https://prod.us-west-2.active-media-session-gw.api.example";
  public static final String MEDIA_LIST_VIEW_API_ENDPOINT_NA = "https://prod.us-east-1.list-provider-gateway.api.example";
  public static final String MEDIA_LIST_VIEW_API_ENDPOINT_EU = "https://prod.eu-west-1.list-provider-gateway.api.example";
  public static final String MEDIA_LIST_VIEW_API_ENDPOINT_FE = "https://prod.us-west-2.list-provider-gateway.api.example";
  public static final String SMART_CONTENT_API_ENDPOINT_NA = "https://prod.us-east-1.display-smart-content-gw.api.example";
  public static final String SMART_CONTENT_API_ENDPOINT_EU = "https://prod.eu-west-1.display-smart-content-gw.api.example";
  public static final String SMART_CONTENT_API_ENDPOINT_FE = "https://prod.us-west-2.display-smart-content-gw.api.example";
  public static final String COUNT_METRIC_SCHEMA_ID = "5udx/2/01330673";
  public static final String TIMER_METRIC_SCHEMA_ID = "oipm/2/01330673";
  public static final String BUSINESS_METRIC_SCHEMA_ID = "06zg/2/03330463";
  public static final String METRIC_REGION = "us-east-1";
  public static final String METRIC_GROUP = "5qs95jxh";
  public static final int RELEASE_NUMBER = 1337;
  public static final String FRAGMENT_NAMES = "";
  public static final String FLAVOR = "multimodal";
  public static final boolean FRAGMENT_ONLY = false;
  public static final boolean IS_BETA = false;
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  public static final String SKILL_ID = "YOUR_SKILL_ID";
  public static final String AML_SKILL_ID = "YOUR_AML_SKILL_ID";
  public static final int VERSION_CODE = 208715911;
  public static final String VERSION_NAME = "2.087159.1.1";
}
