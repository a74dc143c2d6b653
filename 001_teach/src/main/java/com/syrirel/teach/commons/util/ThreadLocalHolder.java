/*
 * Holds the logged-in researcher for the current thread in one static ThreadLocal shared by the
 * getter, the setter and the clear method. A pooled thread keeps the value until
 * clearAllThreadLocal removes it, so a reused thread would otherwise still see the previous
 * request's user.
 */
package com.syrirel.teach.commons.util;

import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;

public class ThreadLocalHolder {

    //教研员鉴权信息
    private static ThreadLocal<UcUserResearcherLoginVo> userResearcherLoginVoThreadLocal = new ThreadLocal<>();


    public static UcUserResearcherLoginVo getUserResearcherLoginVo() {
        return userResearcherLoginVoThreadLocal.get();
    }

    public static void setUserTeacherLoginVo(UcUserResearcherLoginVo userResearcherLoginVo) {
        userResearcherLoginVoThreadLocal.set(userResearcherLoginVo);
    }


    //清理所有threadlocal信息
    public static void clearAllThreadLocal() {
        userResearcherLoginVoThreadLocal.remove();
    }


}
