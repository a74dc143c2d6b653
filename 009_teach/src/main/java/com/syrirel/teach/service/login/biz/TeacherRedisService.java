package com.syrirel.teach.service.login.biz;

import com.syrirel.teach.model.teacher.TeacherTokenTypeDTO;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;

/**
 * 教研教师Redis处理逻辑
 */
public interface TeacherRedisService {

    /**
     * 保存登录信息到Redis中
     * @param token token
     * @param userTeacherLoginVo 用户登录信息
     * @param teacherTokenTypeDTO 教研中使用token
     */
    void saveTeacherLoginData2Redis(String token, UcUserResearcherLoginVo userTeacherLoginVo,TeacherTokenTypeDTO teacherTokenTypeDTO);

    /**
     * 删除TOKEN对应的key
     * @param token token
     */
    void deleteTokenKey(String token);

    /**
     * 获取教研教师登录信息
     * @param token token信息
     * @return 教研教师类型登录信息
     */
    TeacherTokenTypeDTO getTokenTypeByToken(String token);

    /**
     * 获取登录用户信息
     * @param userId 用户id
     * @return 用户信息
     */
    UcUserResearcherLoginVo getUserLoginVOByUserId(Long userId);
}
