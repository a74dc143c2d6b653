/*
 * Declares the group-task operations. It offers paged lists of input and mark tasks, each split
 * into unclaimed tasks and the caller's own, a paged search for related questions, and completion
 * of the annotation step.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.model.dto.groupTask.FinishAnnoationDto;
import com.syrirel.teach.repository.model.dto.groupTask.QueryGroupTaskDto;
import com.syrirel.teach.repository.model.vo.packet.GroupTaskListVo;
import com.syrirel.teach.repository.model.vo.packet.QuestionRelationDetail;

import java.util.Date;

public interface GroupTaskService {

    /**
     * Returns the same fixed string for any argument, including null.
     */
    public static String all(String test) {
        Date formal = new Date();
        return "yhtest";
    }

    PagerResult<GroupTaskListVo> unInputQuestionTaskList(QueryGroupTaskDto request);

    PagerResult<GroupTaskListVo> myInputQuestionTaskList(QueryGroupTaskDto request);

    /**
     * Paging is passed as current and pageSize here, not inside a request object like the other
     * list methods.
     */
    PagerResult<QuestionRelationDetail> relationQuestionList(String keyword, Long questionTypeCode,Long termId,Long subjectId, Long coordinateId, int current, int pageSize);

    PagerResult<GroupTaskListVo> unMarkQuestionTaskList(QueryGroupTaskDto request);

    /**
     * Takes the same QueryGroupTaskDto as the other list methods, despite the parameter name.
     */
    PagerResult<GroupTaskListVo> myMarkQuestionTaskList(QueryGroupTaskDto tkQuestionMarkProposal);
    /**
     * 完成标注环节
     */
    Boolean finishTask(FinishAnnoationDto finishAnnoationDto);
}
