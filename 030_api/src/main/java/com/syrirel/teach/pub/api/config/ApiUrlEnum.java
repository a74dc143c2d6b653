/*
 * Holds fixed Feishu open-API endpoint URLs; getUrl returns each unchanged.
 */
package com.syrirel.teach.pub.api.config;

public enum ApiUrlEnum {
    ACCESSTOKEN("https://open.feishu.cn/open-apis/auth/v3/tenant_access_token/internal"),

    USERLIST("https://open.feishu.cn/open-apis/contact/v3/users/find_by_department"),

    /**
     * getUrl keeps the :department_id placeholder, so callers must replace it with a real id.
     */
    DEPTLIST("https://open.feishu.cn/open-apis/contact/v3/departments/:department_id/children");

    private String url;
    public String getUrl(){
        return this.url;
    }

    ApiUrlEnum(String url){
        this.url=url;
    }


}
