/*
 * Declares operations on a scheme's exam schedule entries: listing, adding, updating, attaching an
 * exam paper and checking downloads. It also declares lookups for paper ids by scheme, exam counts
 * per scheme and reference counts per paper.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AddSchemeExamsReq;
import com.syrirel.teach.model.request.AssociateExamPaperReq;
import com.syrirel.teach.model.request.SchemeExamListReq;
import com.syrirel.teach.model.request.UpdateSchemeExamsReq;
import com.syrirel.teach.model.vo.CheckDownloadVO;
import com.syrirel.teach.model.vo.SchemeExamListVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @ClassName: ISchemeExamService
 */
public interface ISchemeExamService {
    RestResponse<List<SchemeExamListVO>> listSchemeExam(SchemeExamListReq schemeExamListReq);

    /**
     * addExams, updateExams and associateExamPaper return a raw RestResponse, so the interface
     * does not fix their payload type.
     */
    RestResponse addExams(AddSchemeExamsReq addSchemeExamsReq);

    RestResponse updateExams(UpdateSchemeExamsReq updateSchemeExamsReq);

    RestResponse associateExamPaper(Long examId, AssociateExamPaperReq associateExamPaperReq);

    RestResponse<CheckDownloadVO> checkDownload(Long examPaperId);
    /**
     * 体系id获取试卷id
     * @param schemeId
     */
    List<Long> listExamPaperIds(List<Long> schemeId);
    /**
     * 方案id列表获取,方案节奏数量
     *
     * @param schemeIds
     */
    Map<Long, Integer> countBySchemeIds(Set<Long> schemeIds);

    /**
     * Maps a single exam id back to the id of the scheme that owns it.
     */
    Long getSchemeId(Long examId);

    /**
     * 试卷id对应此试卷被引用的考试节奏数量
     * @param examPaperIds
     */
    Map<Long, Integer> listExamPaperReferenced(List<Long> examPaperIds);
}
