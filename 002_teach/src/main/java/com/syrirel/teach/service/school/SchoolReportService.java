/*
 * Declares report queries for the school level and below: class grade distribution, school
 * indicators, per-student indicators, and whole-report and histogram queries. The three student
 * indicator queries share StudentDataInfoReq and StudentDataInfoResp and differ only in scope. Two
 * rank the students, across all subjects or for one chosen subject, and the third matches by
 * student code across in-school and joint exams. The grade distribution and school indicator
 * queries are marked @Deprecated.
 */
package com.syrirel.teach.service.school;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.res.ReportSchoolHistogramResp;
import com.syrirel.teach.feign.model.req.GradeDistributionReq;
import com.syrirel.teach.feign.model.req.ReportSchoolHistogramReq;
import com.syrirel.teach.feign.model.req.ReportSchoolReq;
import com.syrirel.teach.feign.model.req.SchoolDataInfoReq;
import com.syrirel.teach.feign.model.req.StudentDataInfoReq;
import com.syrirel.teach.feign.model.res.GradeDistributionResp;
import com.syrirel.teach.feign.model.res.ReportSchoolResp;
import com.syrirel.teach.feign.model.res.SchoolDataInfoResp;
import com.syrirel.teach.feign.model.res.StudentDataInfoResp;

/**
 * @description: 学校及以下
 */
public interface SchoolReportService {

    /**
     * 查询学校成绩的班级分布-联考校统计和教育局
     * @param req
     * @return
     */
    @Deprecated
    GradeDistributionResp queryGradeDistribution(GradeDistributionReq req) throws BusinessException;

    /**
     * 查询学校指标
     * @param req
     * @return
     * @throws BusinessException
     */
    @Deprecated
    SchoolDataInfoResp querySchoolDataInfo(SchoolDataInfoReq req) throws BusinessException;

    /**
     * 校内考试-班级-班级成绩指标-所有考试科目学生指标学生信息
     * @param req
     * @return
     * @throws BusinessException
     */
    StudentDataInfoResp queryAllSubjectsStudentDataInfoByRank(StudentDataInfoReq req) throws BusinessException;

    /**
     * 校内考试-班级-班级成绩指标-某个指定学科学生指标学生信息
     * @param req
     * @return
     * @throws BusinessException
     */
    StudentDataInfoResp querySingleSubjectStudentDataInfoByRank(StudentDataInfoReq req) throws BusinessException;

    /**
     * 校内考试+联考-班级-班级成绩指标-所有考试科目学生指标学生信息
     * @param req
     * @return
     * @throws BusinessException
     */
    StudentDataInfoResp queryAllSubjectsStudentDataInfoByStudentCode(StudentDataInfoReq req) throws BusinessException;

    /**
     * Unlike the queries above, this one declares no BusinessException.
     */
    ReportSchoolResp queryReport(ReportSchoolReq req);

    /**
     * The response type comes from the client model package while the request comes from the feign
     * model package, so changes to this pair touch both packages.
     */
    ReportSchoolHistogramResp queryReportHistogram(ReportSchoolHistogramReq req);
}
