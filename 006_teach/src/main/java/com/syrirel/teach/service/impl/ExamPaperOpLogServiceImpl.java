/*
 * Reads and writes the operation log of exam papers. Listing fetches a paper's log rows that are
 * not flagged deleted, oldest first, and turns each into a view object with its time in epoch
 * milliseconds. Saving builds a new log row, stamped with the current time and the current user
 * from UserInfoService, and inserts it. If no row is inserted, the save logs the failed record and
 * returns a failure code.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.PaperOpLogListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperOpLogBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperOpLogExample;
import com.syrirel.teach.repository.model.biz.ExamPaperOpLogBiz;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.UserInfoService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExamPaperOpLogServiceImpl implements ExamPaperOpLogService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperOpLogServiceImpl.class);


    @Autowired
    private ExamPaperOpLogBizMapper examPaperOpLogBizMapper;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * @param paperId 试卷id
     */
    @Override
    public RestResponse<List<PaperOpLogListVO>> listPaperOpLogs(Long paperId) {
        ExamPaperOpLogExample examPaperOpLogExample = new ExamPaperOpLogExample();
        // Ascending creation time puts the operations in the order they happened.
        examPaperOpLogExample.setOrderByClause("gmt_create asc");
        // Rows whose delete flag is set are left out, which matches the false flag written by
        // savePaperOpLog.
        examPaperOpLogExample.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        List<ExamPaperOpLogBiz> examPaperOpLogBizs = this.examPaperOpLogBizMapper.listExamPaperOpLogBizsByPaperId(examPaperOpLogExample);
        return RestResponse.success(examPaperOpLogBizs.stream().map(examPaperOpLogBiz -> {
            return PaperOpLogListVO.builder()
                    .opName(examPaperOpLogBiz.getOpName())
                    .gmtCreate(examPaperOpLogBiz.getGmtCreate().getTime())
                    .createUser(examPaperOpLogBiz.getCreateName())
                    .userAccount(examPaperOpLogBiz.getUserAccount())
                    .modifyRange(examPaperOpLogBiz.getModifyRange())
                    .build();
        }).collect(Collectors.toList()));
    }

    /**
     * @param paperId     试卷id
     * @param opType      操作类型
     * @param opName      操作名
     */

    @Override
    public RestResponse savePaperOpLog(Long paperId, String opType, String opName, Long userAccount, Long opRecordId, String modifyRange) {
        ExamPaperOpLogBiz examPaperOpLogBiz = new ExamPaperOpLogBiz();
        examPaperOpLogBiz.setPaperId(paperId);
        examPaperOpLogBiz.setOpType(opType);
        examPaperOpLogBiz.setOpName(opName);
        examPaperOpLogBiz.setGmtCreate(new Date());
        // The creator id and name come from the current user, kept separate from the userAccount
        // argument, which is stored as given.
        UserInfoVO userInfo = this.userInfoService.getUserInfo();
        examPaperOpLogBiz.setCreateUser(userInfo.getUserId());
        examPaperOpLogBiz.setCreateName(userInfo.getName());
        examPaperOpLogBiz.setDelFlag(false);
        examPaperOpLogBiz.setUserAccount(userAccount);
        examPaperOpLogBiz.setOpRecordId(opRecordId);
        examPaperOpLogBiz.setModifyRange(modifyRange);
        // A return count of 0 means no row was written. That case is logged with the record as
        // JSON and reported with a dedicated error code.
        int insert = this.examPaperOpLogBizMapper.insert(examPaperOpLogBiz);
        if (insert == 0) {
            log.error("试卷操作表插入失败，请求:{}", JSONObject.toJSONString(examPaperOpLogBiz));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_OPS_LOG_INSERT_FAIL);
        }
        // On success the response carries an empty string as its data.
        return RestResponse.success("");
    }


}
