/*
 * Declares the main exam paper operations: creating and updating papers, listing them for a user
 * or for library management, shelving them and reading their detail, areas and related papers. It
 * also covers lookups of xueduan, grade, kemu and exam-type combinations used when a paper is set
 * up. Some methods return RestResponse for callers at the web edge, while others return
 * ExamPaperBiz or plain lists for use inside the service layer.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperIdAndNameListReq;
import com.syrirel.teach.model.request.MyExamPapersReq;
import com.syrirel.teach.model.request.OnOffShelvesReq;
import com.syrirel.teach.model.request.PaperLibraryManageReq;
import com.syrirel.teach.model.request.RelatedExamPaperListReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperReq;
import com.syrirel.teach.model.vo.AreaVO;
import com.syrirel.teach.model.vo.AvailableAllSubjectsVO;
import com.syrirel.teach.model.vo.ExamPaperDetailInfoVO;
import com.syrirel.teach.model.vo.MyExamPapersVO;
import com.syrirel.teach.model.vo.PaperIdAndNameVO;
import com.syrirel.teach.model.vo.PaperLibraryManageVO;
import com.syrirel.teach.model.vo.RelatedExamPaperListVO;
import com.syrirel.teach.model.vo.SchoolListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ExamPaperService {

    RestResponse<List<MyExamPapersVO>> myExamPapers(MyExamPapersReq req);

    /**
     * One request type serves both create and update, so the implementation has to tell the two
     * cases apart from the request itself.
     */
    RestResponse saveOrUpdateExamPaper(SaveOrUpdateExamPaperReq req);

    void saveExamPaperSource(List<String> sourceNames, ExamPaperBiz examPaper);


    /**
     * 获取科目年级考试类型试题类型
     * @param xueduanId 学段Id
     * @param gradeCode 年级CODE
     * @param kemuCode 学科CODE
     * @param kaoshiType 考试类型
     * @return
     */
    RestResponse<Map<String,Object>> getXueduanGradeKemuTypes(Long xueduanId,String gradeCode,String kemuCode,String kaoshiType,List<String> questionTypes);

    /**
     * The user-scoped variant, which takes a UserInfoVO next to the xueduan id;
     * listXueduanGradeSubjectExamTypes below takes only the id.
     */
    RestResponse<List<SectionGradeSubjectExamTypeVO>> listUserXueduanGradeSubjectExamTypes(Long xueduanId, UserInfoVO userInfoVO);


    RestResponse<List<SectionGradeSubjectExamTypeVO>> listXueduanGradeSubjectExamTypes(Long xueduangId);

    /**
     * Returns a response-wrapped detail VO. getExamPaperByPaperId below returns the raw
     * ExamPaperBiz for internal callers.
     */
    RestResponse<ExamPaperDetailInfoVO> getExamPaperDetail(Long paperId);

    List<AreaVO> getExamArea(Long paperId);

    RestResponse<List<PaperLibraryManageVO>> paperLibraryManage(PaperLibraryManageReq req);


    RestResponse onOffShelves(OnOffShelvesReq onOffShelvesReq);

    RestResponse<List<AvailableAllSubjectsVO>> listAvailableAllSubjectAndTypes(Long xueduanId);


    ExamPaperBiz getExamPaperByPaperId(Long paperId);

    RestResponse updateExamPaperAutoWarehousingAndShelves(ExamPaperBiz examPaperBiz);

    String getSubjectName(Long subjectCode);

    List<RelatedExamPaperListVO> listExamPaperNamesByPaperIds(List<Long> paperIds);

    RestResponse<List<RelatedExamPaperListVO>> listRelatedExamPaper(RelatedExamPaperListReq relatedExamPaperListReq);

    RestResponse lutiFinish(Long paperId);

    void deletePaper(Long paperId);

    RestResponse recommendQuestionEditDone(Long paperId);

    /**
     * The caller names the columns to load, so fields not listed in columns should not be relied
     * on in the returned ExamPaperBiz.
     */
    ExamPaperBiz dynamicColumnsfindByPaperId(Long paperId, List<String> columns);

    void updateExamPaper(ExamPaperBiz examPaper);

    RestResponse<List<UcStageVo>> listUcStageVo();

    /**
     * Takes a RestResponse of a Long set as an argument, so callers pass on a response they got
     * from another call instead of unwrapping it first.
     */
    RestResponse getQuestionTypes(List<SectionGradeSubjectExamTypeVO> subjectGradeExamTypes, RestResponse<Set<Long>> setRestResponse);

    /**
     * Takes the same list shape it returns, so it can be chained after
     * listUserXueduanGradeSubjectExamTypes or listXueduanGradeSubjectExamTypes.
     */
    RestResponse<List<SectionGradeSubjectExamTypeVO>> getExamTypes(List<SectionGradeSubjectExamTypeVO> subjectGradeExamTypes);

    List<SchoolListVO>  schoolGradeList();

    RestResponse<List<PaperIdAndNameVO>>  listPaperIdAndName(ExamPaperIdAndNameListReq paperIdAndNameListReq);

}
