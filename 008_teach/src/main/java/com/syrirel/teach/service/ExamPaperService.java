/*
 * Declares the paper service over MPJBaseService for ExamPaperBiz, which adds MyBatis-Plus-Join
 * queries to the standard CRUD methods. Most operations wrap their result in RestResponse, while
 * getSubjectName returns a plain String.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AuditListReq;
import com.syrirel.teach.model.request.ExamPaperListReq;
import com.syrirel.teach.model.request.LutiFinishReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperV2Req;
import com.syrirel.teach.model.vo.AuditListVO;
import com.syrirel.teach.model.vo.ExamPaperDetailInfoV2VO;
import com.syrirel.teach.model.vo.ExamPaperListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 卷子-材料-信息 服务类
 * </p>
 *
 */
public interface ExamPaperService extends MPJBaseService<ExamPaperBiz> {

    /**
     * Takes the same ExamPaperListReq type that ExamKemuDrawService.listExamPaperClaim takes.
     */
    RestResponse<List<ExamPaperListVO>> listExamPaperLuru(ExamPaperListReq req);

    /**
     * One method covers both create and update, and its RestResponse has no type argument.
     */
    RestResponse saveOrUpdateExamPaper(SaveOrUpdateExamPaperV2Req vo);

    RestResponse<ExamPaperDetailInfoV2VO> examPaperDetailInfo(Long id);

    RestResponse<List<AuditListVO>> listExamPaperAudit(AuditListReq req);

    /**
     * 查询学段-年级-科目-考试类型
     * @return
     */
    RestResponse<List<SectionGradeSubjectExamTypeVO>> listXueduanGradeSubjectExamTypes();

    /**
     * 录入成功
     * @param req
     * @return
     */
    RestResponse lutiFinish(LutiFinishReq req);

    String getSubjectName(Long subjectCode);


    /**
     * Takes its three codes as Strings, while getSubjectName takes a Long code. The result is an
     * untyped String-to-Object map inside RestResponse.
     */
    RestResponse<Map<String, Object>> getXueduanGradeKemuTypesMap(String xueduanCode, String gradeCode, String kemuCode, List<String> typeCodes);

}
