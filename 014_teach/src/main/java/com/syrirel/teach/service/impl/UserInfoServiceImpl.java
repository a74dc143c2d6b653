/*
 * Handles teacher login, school switching, current-user lookup and logout through a remote
 * user-center client, and keeps the resulting user profile in Redis under a key built from the
 * login token. login calls the remote login and keeps only identities of the configured teacher
 * type at allowed schools. It then builds a UserInfoVO holding a school list and caches it for two
 * hours. switchSchools takes the profile held for the current thread and fetches teaching
 * assignments for the chosen identity. It merges them, with grade lists from the exam-paper
 * service, into the matching school entry and writes the profile back under the same key. logout
 * ends the remote session and only then deletes that key and clears thread-local values.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.controller.ExamPaperFeign;
import com.syrirel.teach.api.controller.UCUserFeign;
import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalUtils;
import com.syrirel.teach.config.TeacherProperties;
import com.syrirel.teach.enums.CacheEnum;
import com.syrirel.teach.model.request.LoginReq;
import com.syrirel.teach.model.request.TeachInfoReq;
import com.syrirel.teach.model.vo.LogoutVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.TeachInfoVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityLoginVO;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityVO;
import com.syrirel.teach.service.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UserInfoServiceImpl implements UserInfoService {

    private static final Logger log = LoggerFactory.getLogger(UserInfoServiceImpl.class);

    /**
     * Raw template; values stored are whole UserInfoVO objects under keys made by formatting the
     * USER_TOKEN pattern with the token.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private UCUserFeign ucUserFeign;

    @Autowired
    private ExamPaperFeign examPaperFeign;

    /**
     * Supplies the identity type treated as a teacher and the school org IDs a login is allowed to
     * use.
     */
    @Autowired
    private TeacherProperties teacherProperties;

    @Override
    public RestResponse<UserInfoVO> login(LoginReq loginReq) {
        ResultVo<IdentityLoginVO> loginResultVO = null;
        // Any exception from the remote call is logged and reported only as the generic
        // BUSINESS_ERROR, so the caller never sees the cause.
        try {
            loginResultVO = ucUserFeign.login(loginReq);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_ERROR);
        }

        if (loginResultVO == null) {
            log.error("远程用户登录接口未返回，账号：{}", loginReq.getAccount());
            return RestResponse.fail("登录失败，用户中心未返回数据");
        }
        // The user center reports success with code 1, unlike the exam-paper service in
        // switchSchools, which uses 0; its message is passed back unchanged.
        if (loginResultVO.getCode() != 1) {
            log.error("远程用户登录接口返回失败，账号：{}，返回：{}", loginReq.getAccount(), JSONObject.toJSONString(loginResultVO));
            return RestResponse.fail(loginResultVO.getMessage());
        }
        if (loginResultVO.getResult() == null) {
            log.error("远程用户登录接口返回为空，账号：{}，返回：{}", loginReq.getAccount(), JSONObject.toJSONString(loginResultVO));
            return RestResponse.fail("登录失败，用户中心未返回用户信息");
        }
        IdentityLoginVO resultDTO = loginResultVO.getResult();
        List<IdentityVO> identities = resultDTO.getIdentities();
        if (CollectionUtils.isEmpty(identities)) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHOOLS_EMPTY);
        }

        // Filters in place, so the list inside resultDTO shrinks too; the two passes pick the
        // error code, e.g. identities [teacher@A, student@B] with allowed schools {B} survive the
        // type pass as [teacher@A] and then fail with BUSINESS_SCHOOL_NOT_MATCH.
        identities.removeIf(next -> !next.getIdentityType().equals(teacherProperties.getType()));
        if (CollectionUtils.isEmpty(identities)) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_TEACHING_AND_RESEARCH_AUTHORITY);
        }

        identities.removeIf(next -> !teacherProperties.schoolList().contains(next.getOrgId()));
        if (CollectionUtils.isEmpty(identities)) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHOOL_NOT_MATCH);
        }

        // Only identity fields are set here; schoolId and schoolName stay unset until
        // switchSchools selects a school.
        UserInfoVO userInfoVO = UserInfoVO.builder()
                .userId(resultDTO.getUserId())
                .account(loginReq.getAccount())
                .name(resultDTO.getName())
                .token(resultDTO.getToken())
                .build();
        // One entry per remaining identity, so a school where the user holds two teacher
        // identities appears twice, told apart by identityId.
        List<UserInfoVO.UserSchoolDTO> schools = identities.stream().map(identitiesDTO -> {
            return UserInfoVO.UserSchoolDTO.builder()
                    .schoolId(identitiesDTO.getOrgId())
                    .schoolName(identitiesDTO.getOrgName())
                    .identityId(identitiesDTO.getIdentityId())
                    .identityType(identitiesDTO.getIdentityType())
                    .build();
        }).collect(Collectors.toList());
        userInfoVO.setUserSchoolList(schools);
        // Overwritten by switchSchools and deleted by logout; without a later write the entry
        // expires two hours after login.
        redisTemplate.opsForValue().set(String.format(CacheEnum.USER_TOKEN.getKey(), userInfoVO.getToken()), userInfoVO, 2, TimeUnit.HOURS);
        return RestResponse.success(userInfoVO);
    }

    @Override
    public RestResponse<UserInfoVO> switchSchools(String token, TeachInfoReq teachInfoReq) {
        // The profile comes from the thread-local value, not from the token argument; the token is
        // only forwarded, and the request's userId is replaced with the current user's.
        UserInfoVO userInfo = getUserInfo();
        teachInfoReq.setUserId(userInfo.getUserId());
        TeachInfoVO teachInfoVO = null;
        try {
            teachInfoVO = ucUserFeign.teachInfo(token, teachInfoReq.getIdentityId(), teachInfoReq.getIdentityType(), teachInfoReq.getUserId());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_ERROR);
        }
        if (teachInfoVO == null) {
            log.error("用户任教信息接口查询未返回，入参：{}", JSONObject.toJSONString(teachInfoReq));
            return RestResponse.fail("切换学校失败，用户任教信息未返回数据");
        }
        log.info("查询用户任教信息，参数：identityId：{}，identityType：{}，userId：{}，返回：{}", teachInfoReq.getIdentityId(),
                teachInfoReq.getIdentityType(), teachInfoReq.getUserId(), JSONObject.toJSONString(teachInfoVO));
        if (teachInfoVO.getCode() != 1) {
            log.error("用户任教信息接口查询失败，入参：{}，返回：{}", JSONObject.toJSONString(teachInfoReq), JSONObject.toJSONString(teachInfoVO));
            return RestResponse.fail(teachInfoVO.getMessage());
        }
        // Fails before any school is selected, so the cached profile is left as it was.
        if (CollectionUtils.isEmpty(teachInfoVO.getResult())) {
            log.error("用户任教信息接口查询返回为空，入参：{}，返回：{}", JSONObject.toJSONString(teachInfoReq), JSONObject.toJSONString(teachInfoVO));
            return RestResponse.fail("切换学校失败，用户任教信息未返回数据");
        }
        List<TeachInfoVO.ResultDTO> result = teachInfoVO.getResult();
        log.info("用户的学校列表：{}", JSONObject.toJSONString(userInfo.getUserSchoolList()));
        // The chosen school must match both identityId and identityType from the request; if none
        // does, orElseThrow raises BUSINESS_INFO.
        Optional<UserInfoVO.UserSchoolDTO> userSchoolDTOOptional = userInfo.getUserSchoolList().stream().filter(userSchoolDTO -> userSchoolDTO.getIdentityId().equals(teachInfoReq.getIdentityId()) &&
                userSchoolDTO.getIdentityType().equals(teachInfoReq.getIdentityType())).findFirst();
        // map is used for its side effects on userInfo and the matched entry; its result only
        // decides whether orElseThrow fires.
        userSchoolDTOOptional.map(userSchoolDTO -> {
            log.info("用户选中学校，identityId：{}", userSchoolDTO.getSchoolId());
            userInfo.setSchoolId(userSchoolDTO.getSchoolId());
            userInfo.setSchoolName(userSchoolDTO.getSchoolName());
            //查询学段年级学科考试类型
            RestResponse<List<SectionGradeSubjectExamTypeVO>> restResponse = examPaperFeign.listXueduanGradeSubjectExamTypes(userSchoolDTO.getSchoolId());
            // A failure here is thrown as a BusinessException rather than returned as a fail
            // response, so it leaves switchSchools without touching the cache.
            if (restResponse.getCode() != 0) {
                throw BusinessException.of(XunkaoSchemeErrorCode.getErrorCode(restResponse.getCode()));
            }
            if (CollectionUtils.isEmpty(restResponse.getData())) {
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_GET_XUEDUAN_GRADE_SUBJECT_EXAMTYPE_NULL);
            }
            List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = restResponse.getData();
            // Indexes stage data by xueduan code; if two entries share a code, the first one wins.
            Map<String, SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOMap = sectionGradeSubjectExamTypeVOs.stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v, (v1, v2) -> v1));
            log.info("用户当前学校信息：{}，当前result信息：{}", JSONObject.toJSONString(userSchoolDTO), JSONObject.toJSONString(result));
            // Folds assignment rows into one TeachInfo per stage with subjects deduplicated by
            // code, e.g. rows (stage 2, subject 5), (2, 7), (2, 5) give one stage-2 entry with
            // subjects 5 and 7; entries already in the profile are extended, not rebuilt.
            for (TeachInfoVO.ResultDTO resultDTO : result) {
                List<UserInfoVO.UserSchoolDTO.TeachInfo> teachInfos1 = userSchoolDTO.getTeachInfos();
                if (teachInfos1 == null) {
                    teachInfos1 = new ArrayList<>();
                    userSchoolDTO.setTeachInfos(teachInfos1);
                }
                UserInfoVO.UserSchoolDTO.TeachInfo teachInfo = null;
                for (UserInfoVO.UserSchoolDTO.TeachInfo teachInfo1 : teachInfos1) {
                    //学段
                    if (Long.valueOf(resultDTO.getStageCode()).equals(teachInfo1.getXueduanCode())) {
                        teachInfo = teachInfo1;
                        break;
                    }
                }
                if (teachInfo != null) {
                    List<UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO> subjects = teachInfo.getSubjects();
                    boolean exists = false;
                    if (subjects == null) {
                        subjects = new ArrayList<>();
                    }
                    for (UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO subject : subjects) {
                        if (subject.getSubjectCode().equals(Long.valueOf(resultDTO.getSubjectCode()))) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO subjectsDTO = new UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO();
                        subjectsDTO.setSubjectCode(Long.valueOf(resultDTO.getSubjectCode()));
                        subjectsDTO.setSubjectName(resultDTO.getSubjectName());
                        subjects.add(subjectsDTO);
                    }
                } else {
                    teachInfo = new UserInfoVO.UserSchoolDTO.TeachInfo();
                    teachInfo.setXueduanCode(Long.valueOf(resultDTO.getStageCode()));
                    teachInfo.setXueduanName(resultDTO.getStageName());
                    List<UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO> subjects = new ArrayList<>();
                    UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO subjectsDTO = new UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO();
                    subjectsDTO.setSubjectCode(Long.valueOf(resultDTO.getSubjectCode()));
                    subjectsDTO.setSubjectName(resultDTO.getSubjectName());
                    subjects.add(subjectsDTO);
                    teachInfo.setSubjects(subjects);
                    teachInfos1.add(teachInfo);
                }
                // The lookup uses the raw string stage code, matching the map keys; a stage the
                // exam-paper service does not list aborts the whole switch.
                SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = sectionGradeSubjectExamTypeVOMap.get(resultDTO.getStageCode());
                if (sectionGradeSubjectExamTypeVO == null) {
                    throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SECTION_NOT_EXISTS);
                }
                // Grades are rebuilt for every row, so a stage's TeachInfo ends with the grade
                // list of its stage entry however many rows it has.
                List<UserInfoVO.UserSchoolDTO.TeachInfo.GradesDTO> grades = new ArrayList<>();
                sectionGradeSubjectExamTypeVO.getGrades().forEach(gradesDTO -> {
                    grades.add(UserInfoVO.UserSchoolDTO.TeachInfo.GradesDTO.builder().gradeCode(Long.valueOf(gradesDTO.getGradeCode())).gradeName(gradesDTO.getGradeName()).build());
                });
                teachInfo.setGrades(grades);
            }
            return userSchoolDTO;
        }).orElseThrow(() -> BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_INFO));

        //2个小时失效
        redisTemplate.opsForValue().set(String.format(CacheEnum.USER_TOKEN.getKey(), userInfo.getToken()), userInfo, 2, TimeUnit.HOURS);
        // Returns the same object that was just cached, now carrying schoolId, schoolName and the
        // merged teaching data.
        return RestResponse.success(userInfo);
    }

    @Override
    public UserInfoVO getUserInfo() {
        // Reads no cache; it depends on earlier code on the same thread having stored the profile
        // under the key "user".
        return (UserInfoVO) ThreadLocalUtils.getValue("user");
    }

    @Override
    public RestResponse logout(String token) {
        // Unlike login, exceptions from the remote logout are not caught and propagate to the
        // caller.
        LogoutVO logoutVO = ucUserFeign.logout(token);
        if (logoutVO == null) {
            log.error("远程用户登出接口未返回，token：{}", token);
            return RestResponse.fail("登出失败，用户中心未返回数据");
        }
        if (logoutVO.getCode() != 1) {
            return RestResponse.fail(logoutVO.getMessage());
        }
        // The cache entry is removed only after the remote logout succeeds; on failure the cached
        // profile stays until it expires.
        redisTemplate.delete(String.format(CacheEnum.USER_TOKEN.getKey(), token));
        // Cleared after the cache delete, so later getUserInfo calls on this thread no longer
        // return the logged-out profile.
        ThreadLocalUtils.removeAll();
        return RestResponse.success("");
    }
}
