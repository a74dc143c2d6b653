/*
 * Writes one operation-log row per call for an exam paper: savePaperOpLog fills an
 * ExamPaperOpLogBiz from its arguments plus the user returned by UserInfoService, inserts it
 * through the inherited save, and answers with a success response.
 */
package com.syrirel.teach.service.impl;

import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.ExamPaperOpLogMapper;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperOpLogBiz;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.UserInfoService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 试卷操作记录表 服务实现类
 */
@Service
public class ExamPaperOpLogServiceImpl extends MPJBaseServiceImpl<ExamPaperOpLogMapper, ExamPaperOpLogBiz> implements ExamPaperOpLogService {

    @Autowired
    private UserInfoService userInfoService;
    @Override
    public RestResponse savePaperOpLog(Long paperId, String opType, String opName, Long userAccount, Long opRecordId, String modifyRange) {
        ExamPaperOpLogBiz examPaperOpLogBiz = new ExamPaperOpLogBiz();
        examPaperOpLogBiz.setPaperId(paperId);
        examPaperOpLogBiz.setOpType(opType);
        examPaperOpLogBiz.setOpName(opName);
        examPaperOpLogBiz.setGmtCreate(new Date());
        // The creator comes from UserInfoService and is independent of the userAccount argument; a
        // null user here throws before anything is saved.
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        examPaperOpLogBiz.setCreateUser(userInfo.getUserId());
        examPaperOpLogBiz.setCreateName(userInfo.getName());
        // New log rows start as not deleted.
        examPaperOpLogBiz.setDelFlag(false);
        examPaperOpLogBiz.setUserAccount(userAccount);
        examPaperOpLogBiz.setOpRecordId(opRecordId);
        examPaperOpLogBiz.setModifyRange(modifyRange);
        save(examPaperOpLogBiz);
        // The boolean returned by save is not checked, so success is reported whenever no
        // exception was thrown.
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }
}
