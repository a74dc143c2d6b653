/*
 * Handles sign-in, school switching, session lookup, logout and researcher counts for the teaching
 * service by delegating to the remote user center and caching the resulting UserInfoVO in Redis.
 * Login keeps only the configured teacher identities, builds one school entry per identity and
 * caches the user under a token-based key for two hours. Switching schools reads the current user
 * from the thread-local "user" slot, which must already be populated for the request, merges
 * teaching stages, subjects and grades into that object and rewrites the same Redis key. Logout
 * deletes that key and clears the thread-local state.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.controller.UCUserFeign;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalUtils;
import com.syrirel.teach.config.CommonProperties;
import com.syrirel.teach.model.request.LoginReq;
import com.syrirel.teach.model.request.TeachInfoReq;
import com.syrirel.teach.model.vo.LogoutVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.TeachInfoVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.UcIdentityLoginApi;
import com.syrirel.teach.provider.business.api.feign.UcResearcherApi;
import com.syrirel.teach.provider.business.api.model.dto.UcResearcherCountDto;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityLoginVO;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityVO;
import com.syrirel.teach.provider.business.api.model.vo.login.RoleVO;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class UserInfoServiceImpl implements UserInfoService {

    private static final Logger log = LoggerFactory.getLogger(UserInfoServiceImpl.class);

    /**
     * Holds session users under the USER_TOKEN key pattern formatted with the token, and is shared
     * by login, switchSchools and logout.
     */
    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private UCUserFeign ucUserFeign;
    @Autowired
    private ExamPaperService examPaperService;
    @Autowired
    private CommonProperties commonProperties;
    @Autowired
    private UcResearcherApi ucResearcherApi;
    @Autowired
    private UcIdentityLoginApi ucIdentityLoginApi;

    /**
     * Fails without caching anything when the call throws, returns null, reports a code other than
     * 1, has no result, or leaves no identity of the configured teacher type.
     */
    @Override
    public RestResponse<UserInfoVO> login(LoginReq loginReq) {
        ResultVo<IdentityLoginVO> loginResultVO;
        try {
            // Any exception from the remote call is logged and reported as BUSINESS_ERROR instead
            // of being propagated.
            loginResultVO = ucUserFeign.login(loginReq);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_ERROR);
        }

        if (loginResultVO == null) {
            log.error("远程用户登录接口未返回，入参：{}", loginReq.getAccount());
            return RestResponse.fail("登录失败，用户中心未返回数据");
        }
        // The user center signals success with code 1, so every other code is passed back to the
        // caller with the remote message.
        if (loginResultVO.getCode() != 1) {
            log.error("远程用户登录接口返回失败，入参：{}，返回：{}", loginReq.getAccount(), JSONObject.toJSONString(loginResultVO));
            return RestResponse.fail(loginResultVO.getMessage());
        }
        if (loginResultVO.getResult() == null) {
            log.error("远程用户登录接口返回为空，入参：{}，返回：{}", loginReq.getAccount(), JSONObject.toJSONString(loginResultVO));
            return RestResponse.fail("登录失败，用户中心未返回用户信息");
        }

        IdentityLoginVO resultDTO = loginResultVO.getResult();
        List<IdentityVO> identities = resultDTO.getIdentities();
        if (CollectionUtils.isEmpty(identities)) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SCHOOLS_EMPTY);
        }

        //默认教研员身份
        identities.removeIf(next -> !next.getIdentityType().equals(commonProperties.getTeacherType()));

        // The removeIf above edits the identity list of the remote result in place and keeps only
        // entries whose type equals commonProperties.getTeacherType(); for example, a user with
        // only student-type identities ends up here and gets the missing-authority error.
        if (CollectionUtils.isEmpty(identities)) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_TEACHING_AND_RESEARCH_AUTHORITY);
        }
        UserInfoVO userInfoVO = UserInfoVO.builder()
                .userId(resultDTO.getUserId())
                .account(loginReq.getAccount())
                .name(resultDTO.getName())
                .token(resultDTO.getToken())
                .build();
        // Each remaining identity becomes one school entry carrying the org id and name plus the
        // identity id and type, which switchSchools later matches against.
        userInfoVO.setUserSchoolList(identities.stream()
                .map(identitiesDTO -> UserInfoVO.UserSchoolDTO.builder()
                        .schoolId(identitiesDTO.getOrgId())
                        .schoolName(identitiesDTO.getOrgName())
                        .identityId(identitiesDTO.getIdentityId())
                        .identityType(identitiesDTO.getIdentityType())
                        .build())
                .collect(Collectors.toList())
        );
        //设置缓存，2小时过期
        redisTemplate.opsForValue().set(String.format(CacheEnum.USER_TOKEN.getKey(), userInfoVO.getToken()), userInfoVO, 2, TimeUnit.HOURS);
        return RestResponse.success(userInfoVO);
    }

    /**
     * Combines the teaching assignments and roles from the user center with the school's stage,
     * grade and subject catalogue, then writes the updated session user back to Redis.
     */
    @Override
    public RestResponse<UserInfoVO> switchSchools(String token, TeachInfoReq teachInfoReq) {
        //从当前登录用户从获取
        UserInfoVO userInfo = this.getUserInfo();
        // The user id always comes from the session user, so any value the caller put in the
        // request is overwritten before the remote calls.
        teachInfoReq.setUserId(userInfo.getUserId());
        //调用远程接口查询用户任教信息
        TeachInfoVO teachInfoVO;
        ResultVo<List<RoleVO>> roleVoListResult;
        try {
            // Both remote calls share one try block, so an exception from either returns
            // BUSINESS_ERROR before any response is checked.
            teachInfoVO = ucUserFeign.teachInfo(token, teachInfoReq.getIdentityId(), teachInfoReq.getIdentityType(), teachInfoReq.getUserId());
            //调用远程接口根据用户id和身份信息查询角色权限列表
            roleVoListResult = ucIdentityLoginApi.getRoles(teachInfoReq.getUserId(), teachInfoReq.getIdentityId(), teachInfoReq.getIdentityType());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_ERROR);
        }

        if (teachInfoVO == null) {
            log.error("用户任教信息接口查询未返回，入参：{}", JSONObject.toJSONString(teachInfoReq));
            return RestResponse.fail("切换学校失败，用户任教信息未返回数据");
        }

        log.info("查询用户任教信息，参数：identityId：{}，identityType：{}，userId：{}，返回：{}",
                teachInfoReq.getIdentityId(),
                teachInfoReq.getIdentityType(),
                teachInfoReq.getUserId(),
                JSONObject.toJSONString(teachInfoVO)
        );
        if (teachInfoVO.getCode() != 1) {
            log.error("用户中心任教信息接口查询失败，入参：{}，返回：{}",
                    JSONObject.toJSONString(teachInfoReq),
                    JSONObject.toJSONString(teachInfoVO)
            );
            return RestResponse.fail(teachInfoVO.getMessage());
        }

        // A successful reply with no teaching rows is treated as a failure, because the merge
        // below needs at least one stage and subject.
        if (CollectionUtils.isEmpty(teachInfoVO.getResult())) {
            log.error("用户中心任教信息接口查询返回为空，入参：{}，返回：{}",
                    JSONObject.toJSONString(teachInfoReq),
                    JSONObject.toJSONString(teachInfoVO)
            );
            return RestResponse.fail("切换学校失败，用户任教信息未返回数据");
        }

        if (roleVoListResult == null) {
            log.error("用户中心角色权限列表接口未返回，入参：{}、{}、{}", teachInfoReq.getUserId(), teachInfoReq.getIdentityId(), teachInfoReq.getIdentityType());
            return RestResponse.fail("切换学校失败，用户中心角色权限列表接口数据未返回");
        }

        if (roleVoListResult.getCode() != 1) {
            log.error("用户中心角色权限列表接口返回失败，入参：{}、{}、{}，返回：{}",
                    teachInfoReq.getUserId(),
                    teachInfoReq.getIdentityId(),
                    teachInfoReq.getIdentityType(),
                    JSONObject.toJSONString(roleVoListResult)
            );
            return RestResponse.fail(roleVoListResult.getMessage());
        }

        // An empty or missing role list clears any roles already on the session user.
        if (CollectionUtils.isNotEmpty(roleVoListResult.getResult())) {
            // Roles are replaced rather than merged, so switching identity drops the roles of the
            // previous one.
            userInfo.setRoles(roleVoListResult.getResult());
        } else {
            userInfo.setRoles(new ArrayList<>());
        }

        List<TeachInfoVO.ResultDTO> result = teachInfoVO.getResult();
        //过滤对应identityId、identityType的用户学校信息
        Optional<UserInfoVO.UserSchoolDTO> userSchoolDTOOptional = userInfo.getUserSchoolList().stream()
                .filter(userSchoolDTO -> userSchoolDTO.getIdentityId().equals(teachInfoReq.getIdentityId())
                        && userSchoolDTO.getIdentityType().equals(teachInfoReq.getIdentityType())
                )
                .findFirst();


        // The map is used only for its side effects on the matched school entry and the session
        // user; when no cached school has the requested identityId and identityType, orElseThrow
        // raises BUSINESS_INFO and nothing is cached.
        userSchoolDTOOptional.map(userSchoolDTO -> {
            log.info("用户选中学校，identityId：{}", userSchoolDTO.getSchoolId());
            //记录切换的学校
            userInfo.setSchoolId(userSchoolDTO.getSchoolId());
            userInfo.setSchoolName(userSchoolDTO.getSchoolName());
            userInfo.setIdentityType(userSchoolDTO.getIdentityType());
            //查询该学校的api
            RestResponse<List<SectionGradeSubjectExamTypeVO>> restResponse = examPaperService.listXueduanGradeSubjectExamTypes(userSchoolDTO.getSchoolId());
            // Local responses use code 0 for success, unlike the user center's 1, and any other
            // code is converted to the matching error code and thrown.
            if (restResponse.getCode() != 0) {
                throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
            }

            if (CollectionUtils.isEmpty(restResponse.getData())) {
                throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_GET_XUEDUAN_GRADE_SUBJECT_EXAMTYPE_NULL);
            }
            //组装学段、学科、考试类型信息
            List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = restResponse.getData();

            //把list数据转换成map，key:学段编码，v：学段年级学科
            Map<String, SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOMap =
                    sectionGradeSubjectExamTypeVOs.stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v, (v1, v2) -> v1));
            log.info("用户当前学校信息：{}，当前result信息：{}",
                    JSONObject.toJSONString(userSchoolDTO),
                    JSONObject.toJSONString(result)
            );
            //根据用户分配学科组装数据
            for (TeachInfoVO.ResultDTO resultDTO : result) {
                //接口有可能相同学段、学科返回多次，根据学段编码过滤数据
                List<UserInfoVO.UserSchoolDTO.TeachInfo> teachInfos = userSchoolDTO.getTeachInfos();
                // The list is created lazily and kept on the session's school entry, so switching
                // to the same identity again merges new rows into what is already there.
                if (teachInfos == null) {
                    teachInfos = new ArrayList<>();
                    userSchoolDTO.setTeachInfos(teachInfos);
                }

                UserInfoVO.UserSchoolDTO.TeachInfo teachInfo = null;
                for (UserInfoVO.UserSchoolDTO.TeachInfo teachInfo1 : teachInfos) {
                    // Stage and subject codes arrive as strings and are parsed with Long.valueOf,
                    // which throws NumberFormatException for a non-numeric value.
                    if (Long.valueOf(resultDTO.getStageCode()).equals(teachInfo1.getXueduanCode())) {
                        teachInfo = teachInfo1;
                        break;
                    }
                }
                // Rows are grouped by stage and subjects are deduplicated: rows (stage "2",
                // subject "3"), (stage "2", subject "5") and (stage "2", subject "3") produce one
                // TeachInfo for stage 2 with subjects 3 and 5.
                if (teachInfo != null) {
                    List<UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO> subjects = teachInfo.getSubjects();
                    boolean exists = false;
                    if (subjects == null) {
                        subjects = new ArrayList<>();
                    }
                    for (UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO subject : subjects) {
                        if (subject.getSubjectCode().equals(Long.valueOf(resultDTO.getSubjectCode()))
                        ) {
                            exists = true;
                            break;
                        }
                    }
                    // A subject code not yet recorded for this stage is appended with its name
                    // from the current row.
                    if (!exists) {
                        UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO subjectsDTO = new UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO();
                        subjectsDTO.setSubjectCode(Long.valueOf(resultDTO.getSubjectCode()));
                        subjectsDTO.setSubjectName(resultDTO.getSubjectName());
                        subjects.add(subjectsDTO);
                    }
                } else {
                    // The first row for a stage creates its TeachInfo with that row's subject as
                    // the only subject.
                    teachInfo = new UserInfoVO.UserSchoolDTO.TeachInfo();
                    teachInfo.setXueduanCode(Long.valueOf(resultDTO.getStageCode()));
                    teachInfo.setXueduanName(resultDTO.getStageName());
                    List<UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO> subjects = new ArrayList<>();
                    UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO subjectsDTO = new UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO();
                    subjectsDTO.setSubjectCode(Long.valueOf(resultDTO.getSubjectCode()));
                    subjectsDTO.setSubjectName(resultDTO.getSubjectName());
                    subjects.add(subjectsDTO);
                    teachInfo.setSubjects(subjects);
                    teachInfos.add(teachInfo);
                }

                //根据学段编码过滤年级
                SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = sectionGradeSubjectExamTypeVOMap.get(resultDTO.getStageCode());

                // Every teaching stage must appear in the school's catalogue; otherwise
                // BUSINESS_SECTION_NOT_EXISTS aborts the switch and the Redis write after the
                // lookup is skipped.
                if (sectionGradeSubjectExamTypeVO == null) {
                    //接口查询返回错误，抛异常
                    throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_SECTION_NOT_EXISTS);
                }
                // Grades are rebuilt from the catalogue for every row and replace the previous
                // list, so a stage always lists all of its catalogue grades and not only the ones
                // taught.
                List<UserInfoVO.UserSchoolDTO.TeachInfo.GradesDTO> grades = new ArrayList<>();
                sectionGradeSubjectExamTypeVO.getGrades().forEach(gradesDTO -> {
                    grades.add(UserInfoVO.UserSchoolDTO.TeachInfo.GradesDTO
                            .builder()
                            .gradeCode(Long.valueOf(gradesDTO.getGradeCode()))
                            .gradeName(gradesDTO.getGradeName()).build());
                });
                teachInfo.setGrades(grades);
            }
            return userSchoolDTO;
        })
                .orElseThrow(() -> BusinessException.of(PaperLibraryErrorCode.BUSINESS_INFO));

        //更新token信息,刷新redis缓存缓存
        redisTemplate.opsForValue().set(String.format(CacheEnum.USER_TOKEN.getKey(), userInfo.getToken()), userInfo, 2, TimeUnit.HOURS);

        // The cache key uses the session user's own token, not the token parameter used for the
        // remote teaching-info call.
        return RestResponse.success(userInfo);
    }

    /**
     * Returns whatever the request setup stored under "user" for this thread, or null when nothing
     * was stored.
     */
    @Override
    public UserInfoVO getUserInfo() {
        return (UserInfoVO) ThreadLocalUtils.getValue("user");
    }

    /**
     * Reads the separate "userV2" slot, which login and switchSchools never write.
     */
    @Override
    public UserInfoV2VO getUserInfoV2() {
        return (UserInfoV2VO) ThreadLocalUtils.getValue("userV2");
    }

    /**
     * Local sign-out always happens: a thrown or failed remote logout is only logged, then the
     * Redis entry and all thread-local values are removed.
     */
    @Override
    public RestResponse logout(String token) {
        // 调接口 删除远程缓存
        LogoutVO logoutVO = null;
        try {
            logoutVO = ucUserFeign.logout(token);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        // A null response covers both a thrown exception and an empty reply, and it is serialized
        // as null in the log.
        if (logoutVO == null || logoutVO.getCode() != 1) {
            log.error("用户中心账户登出接口请求失败，返回：{}", JSONObject.toJSONString(logoutVO));
        }
        // 移除本地token缓存
        redisTemplate.delete(String.format(CacheEnum.USER_TOKEN.getKey(), token));
        //移除ThreadLocal内容
        ThreadLocalUtils.removeAll();
        // Success is reported even when the user center did not confirm the logout.
        return RestResponse.success("");
    }

    @Override
    public String getToken() {
        // Gives null when no session user is bound to the current thread, instead of throwing like
        // code that dereferences getUserInfo directly.
        UserInfoVO userInfoVO = (UserInfoVO) ThreadLocalUtils.getValue("user");
        if (userInfoVO != null) {
            return userInfoVO.getToken();
        }
        return null;
    }

    /**
     * Asks the user center how many researchers belong to the school and wraps the count in a
     * local response.
     */
    @Override
    public RestResponse<Integer> countTeachersBySchoolId(Long schoolId) {
        UcResearcherCountDto ucResearcherCountDto = new UcResearcherCountDto();
        ucResearcherCountDto.setSchoolId(schoolId);
        try {
            ResultVo<Integer> resultVo = ucResearcherApi.countResearchBySchoolId(ucResearcherCountDto);
            log.info("countResearchBySchoolId，地址：{}，参数：{}，返回：{}", "/uc/count/researcher/schoolId", JSONObject.toJSONString(ucResearcherCountDto), JSONObject.toJSONString(resultVo));
            // Code 1 is success; any other code returns the remote message with no count.
            if (resultVo.getCode() != 1) {
                return RestResponse.fail(resultVo.getMessage());
            }
            return RestResponse.success(resultVo.getResult());
        } catch (Exception e) {
            // Every exception, including the NullPointerException from a null remote response, is
            // logged with the endpoint path and request, and its message becomes the failure
            // message.
            log.error("countResearchBySchoolId，地址：{}，参数：{}，错误：{}", "/uc/count/researcher/schoolId", JSONObject.toJSONString(ucResearcherCountDto), e.getMessage());
            log.error(e.getMessage(), e);
            return RestResponse.fail(e.getMessage());
        }
    }
}
