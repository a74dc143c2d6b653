package com.syrirel.teach.service.official;

import com.syrirel.teach.feign.model.req.ExamAnalysisReq;
import com.syrirel.teach.feign.model.req.ExamLineDetailReq;
import com.syrirel.teach.feign.model.req.ExamLineSchoolDetailReq;
import com.syrirel.teach.feign.model.req.ExamStudentDetailReq;
import com.syrirel.teach.feign.model.req.OfficialCommonReq;
import com.syrirel.teach.feign.model.req.ScoreDistributeReq;
import com.syrirel.teach.feign.model.req.VolunteerDistributeReq;
import com.syrirel.teach.feign.model.req.official.StudentOnlineDetailReq;
import com.syrirel.teach.feign.model.req.official.VolunteerDistributeDetailReq;
import com.syrirel.teach.feign.model.req.official.VolunteerDistributeRateReq;
import com.syrirel.teach.feign.model.res.ExamAnalysisResp;
import com.syrirel.teach.feign.model.res.ExamLineDetailResp;
import com.syrirel.teach.feign.model.res.ExamLineSchoolDetailResp;
import com.syrirel.teach.feign.model.res.NormalExamStudentDetailResp;
import com.syrirel.teach.feign.model.res.OfficialCoreResp;
import com.syrirel.teach.feign.model.res.OfficialStatisticsResp;
import com.syrirel.teach.feign.model.res.ParticipateFrequencyResp;
import com.syrirel.teach.feign.model.res.ScoreDistributeResp;
import com.syrirel.teach.feign.model.res.VolunteerFillRateResp;
import com.syrirel.teach.feign.model.res.official.ExamDropDownBoxRes;
import com.syrirel.teach.feign.model.res.official.StudentOnlineDetailRes;
import com.syrirel.teach.feign.model.res.official.VolunteerDistributeDetailRes;
import com.syrirel.teach.feign.model.res.official.VolunteerDistributeResp;

/**
 * @description: 教育局报告
 */
public interface OfficialReportService {

    /**
     * 查询教育局 - 近期排考核心信息
     * @param req
     * @return
     */
    OfficialCoreResp queryOfficialExamCoreInfo(OfficialCommonReq req);

    /**
     * 查询教育局 - 近期考试信息统计
     * @param req
     * @return
     */
    OfficialStatisticsResp queryExamInfoByOfficial(OfficialCommonReq req);

    /**
     * 查询教育局 - 参加考频次数信息
     * @param req
     * @return
     */
    ParticipateFrequencyResp queryFrequencyOfParticipateExamInfo(OfficialCommonReq req);

    /**
     * 查询志愿填报预估
     * @param req
     * @return
     */
    VolunteerFillRateResp queryDistributeInfo(VolunteerDistributeReq req);

    /**
     * 查询教育局 - 成绩分布
     * @param req
     * @return
     */
    ScoreDistributeResp queryScoreHistogramInfoList(ScoreDistributeReq req);

    /**
     * 查询教育局-成绩概览
     * @param req
     * @return
     */
    ExamLineDetailResp queryScoreOnlineDetailInfo(ExamLineDetailReq req);

    /**
     * 教育局-查询单考试-各校成绩指标
     * @param req
     * @return
     */
    ExamLineSchoolDetailResp queryExamDetailBySchool(ExamLineSchoolDetailReq req);

    /**
     * 查询教育局-单次考试学生详情
     * @param req
     * @return
     */
    NormalExamStudentDetailResp queryNormalExamStudentDetail(ExamStudentDetailReq req);

    /**
     * 查询教育局-卷面成绩分析
     * @param req
     * @return
     */
    ExamAnalysisResp queryExamAnalysisInfo(ExamAnalysisReq req);

    /**
     * 教育局-志愿填报-填报概览
     * @param req
     * @return
     */
    VolunteerDistributeResp queryDistributeRateInfo(VolunteerDistributeRateReq req);

    /**
     * 教育局-志愿填报-学校详情
     * @param req
     * @return
     */
    VolunteerDistributeDetailRes queryDistributeSchoolDetail(VolunteerDistributeDetailReq req);

    /**
     * 教育局-考试下拉框接口
     * @param req
     * @return
     */
    ExamDropDownBoxRes queryExamDropDownBox(OfficialCommonReq req);

    /**
     * 教育局-考试联考考生线上详情接口
     * @param req
     * @return
     */
    StudentOnlineDetailRes queryExamStudentDetailBySchool(StudentOnlineDetailReq req);
}
