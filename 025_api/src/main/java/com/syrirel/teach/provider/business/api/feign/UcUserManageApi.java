/*
 * Feign client for user administration in share-usercenter-provider. It covers grade, class and
 * teacher lookups by school; per-role queries and details for teachers, students, parents and
 * operation staff; enabling, disabling, locking and unlocking accounts; password resets and
 * changes; and role, name and student-level lookups. Most methods POST, sending either a JSON body
 * DTO or query parameters, while four lookups use GET. Every reply is wrapped in ResultVo, and the
 * four per-role condition queries return a PageVo inside it. The account-state and reset calls
 * take userIds as one String, whereas the name and teacher-role lookups take List<Long>.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcListTeacherBusinessRoleQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcOperationQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcPatriarchQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcStudentQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcTeacherQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcUserPasswordDto;
import com.syrirel.teach.provider.business.api.model.vo.UcListClassInfoVo;
import com.syrirel.teach.provider.business.api.model.vo.UcListTeacherBusinessRoleVo;
import com.syrirel.teach.provider.business.api.model.vo.UcOperationVo;
import com.syrirel.teach.provider.business.api.model.vo.UcPatriarchVo;
import com.syrirel.teach.provider.business.api.model.vo.UcStudentVo;
import com.syrirel.teach.provider.business.api.model.vo.UcTeacherTeachInfoVo;
import com.syrirel.teach.provider.business.api.model.vo.UcTeacherVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserNameVo;
import com.syrirel.teach.provider.business.api.model.vo.user.student.UcListStudentLevelVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId separates this bean from the other clients for the same service, and the path is
 * prefixed to every mapping below.
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucUserManageApi", path = "/uc/userMange")
public interface UcUserManageApi {
    /**
     * Although this is a POST, both values go as query parameters named dataCode and gradeCode.
     * The server sees only these annotation names, so renaming the Java parameters changes nothing
     * on the wire, but changing the strings changes what the server receives.
     */
    @PostMapping(value = "/getTeacherBySchoolIdAndGradeId")
    ResultVo<List<UcTeacherTeachInfoVo>> getTeacherBySchoolIdAndGradeId(@RequestParam("dataCode") Long dataCode,
            @RequestParam("gradeCode") Long gradeCode);

    /**
     * gradeId comes before dataId and both are Long, so swapping the arguments still compiles but
     * sends each value under the other's name. The reply maps a Long key to a String value.
     */
    @PostMapping(value = "/getClassesByGradeAndSchool")
    ResultVo<Map<Long, String>> getClassesByGradeAndSchool(@RequestParam("gradeId") Long gradeId,
            @RequestParam("dataId") Long dataId);

    /**
     * Like getClassesByGradeAndSchool, this returns a Long-to-String map rather than VO objects,
     * so callers get only a key and one String per entry.
     */
    @PostMapping(value = "/getGradesBySchoolId")
    ResultVo<Map<Long, String>> getGradesBySchoolId(@RequestParam("schoolId") Long schoolId);

    /**
     * 条件查询老师信息
     */
    @PostMapping(value = "/listTeacherInfoByCondition")
    ResultVo<PageVo<UcTeacherVo>> listTeacherInfoByCondition(@RequestBody UcTeacherQueryDto dto);

    /**
     * 老师用户id,获取老师信息
     */
    @PostMapping(value = "/getTeacherInfoByUserId")
    ResultVo<UcTeacherVo> getTeacherInfoByUserId(@RequestParam("userId") Long userId);

    /**
     * 详情查询老师信息
     */
    @PostMapping(value = "/teacherDetailInfoByUserId")
    ResultVo<UcTeacherVo> teacherDetailInfoByUserId(@RequestParam("userId") Long userId);

    /**
     * 条件查询学生信息
     */
    @PostMapping(value = "/listStudentInfoByCondition")
    ResultVo<PageVo<UcStudentVo>> listStudentInfoByCondition(@RequestBody UcStudentQueryDto dto);

    /**
     * 用户id获取学生信息
     */
    @PostMapping(value = "/getStudentInfoByUserId")
    ResultVo<UcStudentVo> getStudentInfoByUserId(@RequestParam("userId") Long userId,
                                                 @RequestParam("ascription") String ascription);
    /**
     * 详情查询学生信息
     */
    @PostMapping(value = "/studentDetailInfoByUserId")
    ResultVo<UcStudentVo> studentDetailInfoByUserId(@RequestParam("userId") Long userId);

    /**
     * 条件查询家长信息
     */
    @PostMapping(value = "/listPatriarchByCondition")
    ResultVo<PageVo<UcPatriarchVo>> listPatriarchByCondition(@RequestBody UcPatriarchQueryDto dto);

    /**
     * 用户id获取家长信息
     */
    @PostMapping(value = "/getPatriarchByUserId")
    ResultVo<UcPatriarchVo> getPatriarchByUserId(@RequestParam("userId") Long userId,
                                                 @RequestParam("ascription") String ascription);

    /**
     * 详情查询家长信息
     */
    @PostMapping(value = "/patriarchDetailByUserId")
    ResultVo<UcPatriarchVo> patriarchDetailByUserId(@RequestParam("userId") Long userId);

    /**
     * 条件查询运营人员信息
     */
    @PostMapping(value = "/listOperationByCondition")
    ResultVo<PageVo<UcOperationVo>> listOperationByCondition(@RequestBody UcOperationQueryDto dto);

    /**
     * 用户id获取运营人员信息
     */
    @PostMapping(value = "/getOperationByUserId")
    ResultVo<UcOperationVo> getOperationByUserId(@RequestParam("userId") Long userId);

    /**
     * 详情查询运营人员信息
     */
    @PostMapping(value = "/operationDetailByUserId")
    ResultVo<UcOperationVo> operationDetailByUserId(@RequestParam("userId") Long userId);

    /**
     * 启用账号
     */
    @PostMapping(value = "/enableUserAccount")
    ResultVo<Boolean> enableUserAccount(@RequestParam("userIds") String userIds);

    /**
     * 禁用账号
     */
    @PostMapping(value = "/disabledUserAccount")
    ResultVo<Boolean> disabledUserAccount(@RequestParam("userIds") String userIds);

    /**
     * 锁定账号
     */
    @PostMapping(value = "/lockUserAccount")
    ResultVo<Boolean> lockUserAccount(@RequestParam("userIds") String userIds, @RequestParam("minutes") Integer minutes);

    /**
     * 解锁账号
     */
    @PostMapping(value = "/unLockUserAccount")
    ResultVo<Boolean> unLockUserAccount(@RequestParam("userIds") String userIds);

    /* *
     * 通过手机号重置密码
     */
    @PostMapping(value = "/resetPasswordByTelPhone")
    ResultVo<Boolean> resetPasswordByTelPhone(@RequestParam("telPhone") String telPhone,
                                              @RequestParam("code") String code,
                                              @RequestParam("password") String password,
                                              @RequestParam("checkPassWord") String checkPassWord);

    /**
     * 重置密码发送短信验证码
     */
    @PostMapping(value = "/getResetPasswordCode")
    ResultVo<Boolean> getResetPasswordCode(@RequestParam("telPhone") String telPhone);

    /**
     * 重置用户密码
     */
    @PostMapping(value = "/resetUserPwd")
    ResultVo<Boolean> resetUserPwd(@RequestParam("userType") String userType, @RequestParam("userIds") String userIds);

    /* *
     * 修改用户密码
     */
    @PostMapping(value = "/changeUserPassword")
    ResultVo<Boolean> changeUserPassword(@RequestBody UcUserPasswordDto ucUserPasswordDto);

    /* *
     * 通过账号修改用户密码
     */
    @PostMapping(value = "/changeUserPasswordByAccount")
    ResultVo<Boolean> changeUserPasswordByAccount(@RequestBody UcUserPasswordDto ucUserPasswordDto);

    /* *
     * 通过手机号修改修改密码
     */
    @PostMapping(value = "/changePasswordByTelPhone")
    ResultVo<Boolean> changePasswordByTelPhone(@RequestParam("telPhone") String telPhone,
                                               @RequestParam("code") String code,
                                               @RequestParam("password") String password,
                                               @RequestParam("checkPassWord") String checkPassWord);

    /**
     * 修改密码发送短信验证码
     */
    @PostMapping(value = "/getChangePasswordCode")
    ResultVo<Boolean> getChangePasswordCode(@RequestParam("telPhone") String telPhone);

    /**
     * 多角色列表查询
     */
    @PostMapping(value = "/listTeacherBusinessRoleByCondition")
    @Deprecated
    ResultVo<List<UcListTeacherBusinessRoleVo>> listTeacherBusinessRoleByCondition(@RequestBody UcListTeacherBusinessRoleQueryDto dto);

    /**
     * userId fills the {userId} placeholder in the path, while platformCode goes as a query
     * parameter. For example, userId 42 and platformCode P produce GET
     * /uc/userMange/user/role/42?platformCode=P.
     */
    @GetMapping(value = "/user/role/{userId}")
    ResultVo<List<UcListTeacherBusinessRoleVo>> getUserBusinessRoleByUserId(@PathVariable(value = "userId") Long userId,
                                                                            @RequestParam(value = "platformCode") String platformCode);

    /**
     * Each teacher id becomes a value of the teacherIds query parameter, so a long list lengthens
     * the URL. platformCode travels alongside, as in the single-user lookup.
     */
    @GetMapping(value = "/user/teacher/role")
    ResultVo<List<UcListTeacherBusinessRoleVo>> getUserBusinessRoleByTeacherIds(@RequestParam(value = "teacherIds") List<Long> teacherIds,
                                                                                @RequestParam(value = "platformCode") String platformCode);

    /**
     * 获取班级信息
     */
    @PostMapping(value = "/listClassInfoByCondition")
    ResultVo<UcListClassInfoVo> listClassInfoByCondition(@RequestBody UcListTeacherBusinessRoleQueryDto dto);

    /**
     * Although this is a POST, the ids go as userIds query parameters rather than a JSON body.
     */
    @PostMapping(value = "/list/userName/userId")
    ResultVo<List<UcUserNameVo>> listUserNameByUserId(@RequestParam("userIds") List<Long> userIds);

    /**
     * param is a single String query value, and the reply is a list of user ids.
     */
    @GetMapping(value = "/list/userId/param")
    ResultVo<List<Long>> listUserIdByParam(@RequestParam("param") String param);

    /**
     * Both schoolId and gradeId go as query parameters. The reply is a list of
     * UcListStudentLevelVo, the only VO here taken from the user.student package.
     */
    @GetMapping(value = "/list/student/level")
    ResultVo<List<UcListStudentLevelVo>> listStudentLevel(@RequestParam("schoolId") Long schoolId, @RequestParam("gradeId") Long gradeId);
}
