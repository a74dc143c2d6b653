/*
 * Declares the question-cutting workflow: paged lists of groups waiting to be cut and of the
 * current user's groups, and cutting or finishing on behalf of a user id. It also covers binding
 * an operator, paging through template detail, title history for a dropdown, and saving and
 * reading real question numbers per template.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.request.cutRequest.CutInfoRequest;
import com.syrirel.teach.repository.model.request.cutRequest.QuestionCutRequest;
import com.syrirel.teach.repository.model.request.cutRequest.RealQuestionNumberRequest;
import com.syrirel.teach.repository.model.vo.questionCutVo.GroupCutVo;
import com.syrirel.teach.repository.model.vo.questionCutVo.RealQuestionNumberVo;
import com.syrirel.teach.repository.model.vo.questionCutVo.TemplateCutVo;

import java.util.List;

public interface QuestionCutService {

    PagerResult<GroupCutVo> getStayListPage(QuestionCutRequest request);

    PagerResult<GroupCutVo> myCutList(QuestionCutRequest request);

    /**
     * Returns nothing, whereas cutFinish reports its outcome as a Boolean; both take the same
     * request and user id.
     */
    void cut(CutInfoRequest cutInfoRequest,Long userId);

    /**
     * type and status are boxed Integers, so they can be null.
     */
    Boolean bindingOperator(Long number, Long userId, Integer type, Integer status);

    Boolean cutFinish(CutInfoRequest cutInfoRequest, Long userId);

    PagerResult<TemplateCutVo> getDetail(CutInfoRequest cutInfoRequest);

    Boolean pageTurning(CutInfoRequest cutInfoRequest);
    /**
     * 查询题型下拉列表数据
     *
     * @param type 标题类型
     * @param user 当前用户
     * @return
     */
    List<String> getTitleHistory(Integer type, UcUserResearcherLoginVo user);


    /**
     * Takes the whole login object rather than just an id, unlike cut and cutFinish.
     */
    Integer saveRealQuestionNumber(RealQuestionNumberRequest realQuestionNumberRequest,UcUserResearcherLoginVo user);

    List<RealQuestionNumberVo> queryRealQuestionNumber(Long templateNumber);

    /**
     * Returns the template rows themselves rather than a Boolean, keyed by templateNumber like
     * queryRealQuestionNumber.
     */
    List<TkPackageTemplate> isDoubleSpread(Long templateNumber);
}
