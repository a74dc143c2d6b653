/*
 * Declares a Spring Cloud OpenFeign client for school-user lookups in the
 * share-usercenter-provider service. Spring generates the implementation, and each method issues
 * one GET under /uc/school/user and decodes the JSON reply into a ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.req.StudentsQueryReq;
import com.syrirel.teach.provider.business.api.model.req.TeachersQueryReq;
import com.syrirel.teach.provider.business.api.model.vo.user.student.StudentWithClassesVO;
import com.syrirel.teach.provider.business.api.model.vo.user.student.StudentWithDetailedClassesVO;
import com.syrirel.teach.provider.business.api.model.vo.user.student.SubjectSelectionVO;
import com.syrirel.teach.provider.business.api.model.vo.user.teacher.TeachingTeacherVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId keeps this bean distinct from the other clients shown here, which name the same
 * service.
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucSchoolUserApi", path = "/uc/school/user")
public interface UcSchoolUserApi {
    
    @GetMapping("/student/subject/selections")
    ResultVo<List<SubjectSelectionVO>> getAllSubjectSelections();

    @GetMapping("/students")
    ResultVo<List<StudentWithClassesVO>> getStudents(@SpringQueryMap StudentsQueryReq req);

    @GetMapping("/student")
    ResultVo<StudentWithDetailedClassesVO> getStudent(@RequestParam("account") String account);

    /**
     * Each account in the list is sent as a value of the accounts query parameter.
     */
    @GetMapping("/students/with/detailed/classes")
    ResultVo<List<StudentWithDetailedClassesVO>> getStudentWithDetailedClasses(@RequestParam("accounts") List<String> accounts);

    @GetMapping("/teachers")
    ResultVo<List<TeachingTeacherVO>> getTeachers(@SpringQueryMap TeachersQueryReq req);
}
