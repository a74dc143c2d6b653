package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.RecordListRequest;
import com.syrirel.teach.repository.model.vo.manage.RecordListVo;

/**
 * @description: 试卷录入
 */
public interface InputQuestionService {

    /**
     * 分页信息
     * @param request 分页请求
     * @return PagerResult<RecordListVo>
     */
	RestResponse<PagerResult<RecordListVo>> getRecordList(RecordListRequest request);

    /**
     * 新增题目
     * @param questionAddRequest 试题新增请求
     * @return RestResponse
     */
	RestResponse add(QuestionAddRequest questionAddRequest);
}
