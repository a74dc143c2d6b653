package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperAuditPassReq;
import com.syrirel.teach.model.request.ExamPaperAuditRefuseReq;
import com.syrirel.teach.model.vo.ExamPaperAuditRejectedVO;
import com.syrirel.teach.model.vo.ExamPaperSubjectAuditDTO;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditBiz;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 卷子审核 服务类
 * </p>
 *
 */
public interface ExamPaperAuditService extends MPJBaseService<ExamPaperAuditBiz> {

    /**
     * 根据试卷id查看审核驳回详情
     * @param paperId
     * @return
     */
    RestResponse<ExamPaperAuditRejectedVO> examPaperAuditRejectedByPaperId(Long paperId, Integer type);

    /**
     * 审核通过
     * @param req
     * @return
     */
    RestResponse auditPass(ExamPaperAuditPassReq req);

    /**
     * 审核拒绝或下架
     * @param req
     * @return
     */
    RestResponse auditRefuseOrOffShelf(ExamPaperAuditRefuseReq req);

    /**
     * 查询卷子审核map
     * @return
     * @param paperIds
     */
    Map<Long, Map<Long, ExamPaperSubjectAuditDTO>> examPaperAuditMap(List<Long> paperIds);
}
