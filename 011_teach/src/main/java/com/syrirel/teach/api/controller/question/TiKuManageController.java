/*
 * Serves the question bank management endpoints over HTTP. Each handler delegates to
 * TiKuManageServiceImpl, then turns the returned business objects into response VOs with
 * BeanUtils.copyProperties, which copies properties matched by name. Null or empty lists are
 * replaced with empty ones, so clients get [] rather than null. The write endpoints (put away,
 * update, batch update) read the current researcher from ThreadLocalHolder; when none is bound to
 * the thread, they pass a placeholder operator with user id 0 and the name 系统, so the service
 * always receives an operator. Every handler builds its response first and then returns it through
 * RequestProcessUtil.processWithoutParam, so the service call runs before that wrapper.
 */
package com.syrirel.teach.api.controller.question;

import com.syrirel.dto.TiKuManageRequestTDTO;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.biz.OperateRecordResponseBiz;
import com.syrirel.teach.repository.model.biz.QuestionDetailResponseBiz;
import com.syrirel.teach.repository.model.biz.TiKuManageConditionResponsBiz;
import com.syrirel.teach.repository.model.biz.TiKuManageResponseBiz;
import com.syrirel.teach.repository.model.dto.manage.TiKuManagePutWayRequestDTO;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionListAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.service.TiKuManageServiceImpl;
import com.syrirel.vo.OperateRecordResponseVO;
import com.syrirel.vo.TiKuManageConditionResponseVO;
import com.syrirel.vo.TiKuManageResponseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "题库管理", tags = "题库管理")
@RestController
@RequestMapping
public class TiKuManageController {

    @Resource
    private TiKuManageServiceImpl tiKuManageService;

    @ApiOperation("题库管理列表")
    @PostMapping(value = "/question/list")
    public RestResponse<PagerResult<TiKuManageResponseVO>> questionList(@RequestBody TiKuManageRequestTDTO dto) {
        // The page's result list may be null, and the branch below handles that case.
        PagerResult<TiKuManageResponseBiz> bizPagerResult = tiKuManageService.questionList(dto);
        // A fresh page is built for the response. The pager is copied only when the service
        // returned a result list, so a null list gives an empty result with no pager set here.
        PagerResult result = new PagerResult();
        List<TiKuManageResponseVO> vos = new ArrayList<>();
        if (bizPagerResult.getResult() != null) {
            for (TiKuManageResponseBiz biz : bizPagerResult.getResult()) {
                TiKuManageResponseVO vo = new TiKuManageResponseVO();
                // copyProperties fills every property that the VO and the biz share by name and
                // compatible type. The setter below then overrides only the option list.
                BeanUtils.copyProperties(biz,vo);
                // An empty or null option list becomes the shared immutable EMPTY_LIST. A
                // non-empty list is passed on as the biz's own list object rather than a copy.
                vo.setOptionList(CollectionUtils.isEmpty(biz.getOptionList()) ? Collections.EMPTY_LIST : biz.getOptionList());

                vos.add(vo);
            }
            result.setPager(bizPagerResult.getPager());
        }
        result.setResult(vos);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(result);
        });
    }

    @ApiOperation("题库管理列表条件筛选枚举")
    @GetMapping(value = "/question/list/condition")
    public RestResponse<TiKuManageConditionResponseVO> questionListCondition() {
        // The VO is created before the service call and filled only from the properties present on
        // the returned condition biz.
        TiKuManageConditionResponseVO vo = new TiKuManageConditionResponseVO();
        TiKuManageConditionResponsBiz biz = tiKuManageService.questionListCondition();
        BeanUtils.copyProperties(biz,vo);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(vo);
        });
    }

    @ApiOperation("批量上架/下架")
    @PostMapping(value = "/question/putAway")
    public RestResponse<Boolean> questionPutWay(@RequestBody TiKuManagePutWayRequestDTO dto) {
        // 未登陆情况
        UcUserResearcherLoginVo ucUserResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        // Without a bound login, a placeholder operator (id 0, name 系统) is supplied, so the
        // put-away still runs and records that operator.
        if (ucUserResearcherLoginVo == null) {
            ucUserResearcherLoginVo = new UcUserResearcherLoginVo();
            ucUserResearcherLoginVo.setUserId(0L);
            ucUserResearcherLoginVo.setName("系统");
        }
        tiKuManageService.questionPutWay(dto,ucUserResearcherLoginVo);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(true);
        });
    }

    @ApiOperation("题库管理-下架弹窗")
    @GetMapping(value = "/question/off/poput")
    public RestResponse<Integer> questionOffPoput( @RequestParam("questionNumber")Long questionNumber) {
        // questionNumber is required by @RequestParam. The count comes straight from the service
        // and is returned unchanged.
        Integer count = tiKuManageService.getOffPoputCount(questionNumber);

        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(count);
        });
    }

    @ApiOperation("题库管理-查看题目详情")
    @GetMapping(value = "/question/questionDetail")
    public RestResponse<QuestionDetailResponseVO> questionDetail(@RequestParam("questionNumber")Long questionNumber) {
        QuestionDetailResponseVO vo = new QuestionDetailResponseVO();
        QuestionDetailResponseBiz biz = tiKuManageService.questionDetail(questionNumber);
        // When the service finds nothing (null), the empty VO is returned with all its fields at
        // their defaults rather than an error.
        if (biz != null) {
            BeanUtils.copyProperties(biz,vo);
            // Each list is normalized in the same way: null or empty gives an empty list,
            // otherwise the biz's list is reused as is.
            vo.setContentList(CollectionUtils.isEmpty(biz.getContentList()) ? Collections.emptyList() : biz.getContentList());
            vo.setOptionList(CollectionUtils.isEmpty(biz.getOptionList()) ? Collections.emptyList() : biz.getOptionList());
            vo.setChapterList(CollectionUtils.isEmpty(biz.getChapterList()) ? Collections.emptyList() : biz.getChapterList());
            vo.setYearList(CollectionUtils.isEmpty(biz.getYearList()) ? Collections.emptyList() : biz.getYearList());
            vo.setSourceList(CollectionUtils.isEmpty(biz.getSourceList()) ? Collections.emptyList() : biz.getSourceList());
            vo.setKnowledgeList(CollectionUtils.isEmpty(biz.getKnowledgeList()) ? Collections.EMPTY_LIST : biz.getKnowledgeList());
            vo.setSubjetQualityList(CollectionUtils.isEmpty(biz.getSubjetQualityList()) ? Collections.EMPTY_LIST : biz.getSubjetQualityList());
            // Only the direct children are converted here, and each child gets a new VO built from
            // its own biz.
            if(!CollectionUtils.isEmpty(biz.getChildrenList())){
                List<QuestionDetailResponseVO> voList = new ArrayList<>();
                for(QuestionDetailResponseBiz responseBiz : biz.getChildrenList()){
                    QuestionDetailResponseVO childVo = new QuestionDetailResponseVO();
                    BeanUtils.copyProperties(responseBiz,childVo);
                    // Children normalize only their content, option, chapter, year and source
                    // lists. Any other list on a child keeps whatever copyProperties put there,
                    // which may be null.
                    childVo.setContentList(CollectionUtils.isEmpty(responseBiz.getContentList()) ? Collections.emptyList() : responseBiz.getContentList());
                    childVo.setOptionList(CollectionUtils.isEmpty(responseBiz.getOptionList()) ? Collections.emptyList() : responseBiz.getOptionList());
                    childVo.setChapterList(CollectionUtils.isEmpty(responseBiz.getChapterList()) ? Collections.emptyList() : responseBiz.getChapterList());
                    childVo.setYearList(CollectionUtils.isEmpty(responseBiz.getYearList()) ? Collections.emptyList() : responseBiz.getYearList());
                    childVo.setSourceList(CollectionUtils.isEmpty(responseBiz.getSourceList()) ? Collections.emptyList() : responseBiz.getSourceList());
                    voList.add(childVo);
                }
                // This runs only when the biz has at least one child. Otherwise this setter is
                // skipped and the VO keeps what copyProperties left in childrenList.
                vo.setChildrenList(voList);
            }
        }
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(vo);
        });
    }

    @ApiOperation("编辑试题")
    @PostMapping(value = "/question/update")
    public RestResponse<Boolean> questionUpdate(@RequestBody QuestionAddRequest dto) {
        // 未登陆情况
        UcUserResearcherLoginVo ucUserResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        // The same placeholder-operator fallback as the put-away endpoint, so anonymous edits are
        // recorded under user id 0.
        if (ucUserResearcherLoginVo == null) {
            ucUserResearcherLoginVo = new UcUserResearcherLoginVo();
            ucUserResearcherLoginVo.setUserId(0L);
            ucUserResearcherLoginVo.setName("系统");
        }
        tiKuManageService.questionUpdate(dto,ucUserResearcherLoginVo);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(true);
        });
    }

    @ApiOperation("题库管理-查看操作记录")
    @GetMapping(value = "/question/query/operate/record")
    public RestResponse<List<OperateRecordResponseVO>> getOperateRecord(@RequestParam("questionNumber")Long questionNumber) {
        List<OperateRecordResponseVO> vos = new ArrayList<>();
        // The records are copied one to one in the order the service returns them. A null or empty
        // result gives an empty JSON array.
        List<OperateRecordResponseBiz> bizs = tiKuManageService.getOperateRecordList(questionNumber);
        if(!CollectionUtils.isEmpty(bizs)){
            for(OperateRecordResponseBiz biz : bizs){
                OperateRecordResponseVO vo = new OperateRecordResponseVO();
                BeanUtils.copyProperties(biz,vo);
                vos.add(vo);
            }
        }
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(vos);
        });
    }

    @ApiOperation("批量编辑试题，卷库使用")
    @PostMapping(value = "/question/update/list")
    public RestResponse<Boolean> questionUpdate(@RequestBody QuestionListAddRequest questionList) {
        // 未登陆情况
        UcUserResearcherLoginVo ucUserResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        if (ucUserResearcherLoginVo == null) {
            ucUserResearcherLoginVo = new UcUserResearcherLoginVo();
            ucUserResearcherLoginVo.setUserId(0L);
            ucUserResearcherLoginVo.setName("系统");
        }
        // The whole batch is passed to the service in one call with the resolved operator, whether
        // that is the real user or the placeholder.
        tiKuManageService.questionUpdateList(questionList,ucUserResearcherLoginVo);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(true);
        });
    }
}
