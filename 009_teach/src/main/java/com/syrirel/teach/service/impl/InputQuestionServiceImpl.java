/*
 * Serves the question-entry screens. getRecordList runs a filtered list query and a separate count
 * query through the question DAO, both with the same request. It turns each row into a view object
 * with a row number and display names for entry mode and audit status, then pairs the rows with
 * paging data. add passes a new question to the same DAO with user id 0.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.enums.AuditStatusEnum;
import com.syrirel.teach.commons.enums.EntryModeEnum;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.ConvertUtils;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.dao.QuestionDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkQuestionContentRelateMapper;
import com.syrirel.teach.repository.model.dto.manage.RecordListDto;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.RecordListRequest;
import com.syrirel.teach.repository.model.vo.manage.RecordListVo;
import com.syrirel.teach.service.InputQuestionService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InputQuestionServiceImpl implements InputQuestionService {

    private static final Logger log = LoggerFactory.getLogger(InputQuestionServiceImpl.class);

    @Autowired
    private QuestionDaoImpl questionDao;
    @Autowired
    private TkQuestionContentRelateMapper tkQuestionContentRelateMapper;

    @Override
    public RestResponse<PagerResult<RecordListVo>> getRecordList(RecordListRequest recordListRequest) {
        log.info("录题列表:recordListRequest=={},", JSON.toJSONString(recordListRequest));
        PagerResult<RecordListVo> pagerResult = new PagerResult<>();
        List<RecordListDto> recordListDtoList = questionDao.getListByParam(recordListRequest);
        List<RecordListVo> recordListVoList = ConvertUtils.convertList(RecordListDto.class, RecordListVo.class,recordListDtoList, null);
        // Holds the running row number in a mutable holder, because the lambda below cannot
        // reassign a local variable; incrementAndGet numbers rows 1, 2, 3 in list order, so every
        // call starts again at 1.
        AtomicInteger no = new AtomicInteger();
        // Each row gets its readable names by looking up its stored entry mode code and audit
        // status code in EntryModeEnum and AuditStatusEnum.
        recordListVoList.stream().forEach(vo ->{
            vo.setNo(no.incrementAndGet());
            //录入方式
            vo.setInputModeName(EntryModeEnum.fromType(vo.getInputModeCode()).getMsg());
            //审核状态
            vo.setAuditName(AuditStatusEnum.fromCode(vo.getAuditStatus()).getMsg());
        });
        //分页相关信息
        Pager pager = new Pager();
        // The total comes from its own count query with the same filter, not from the size of the
        // list above, while page size and current page are copied straight from the request.
        pager.setTotal(questionDao.getCountByParam(recordListRequest));
        pager.setPageSize(recordListRequest.getPageSize());
        pager.setCurrent(recordListRequest.getCurrent());
        pagerResult.setResult(recordListVoList);
        return RestResponse.success(pagerResult,pager);
    }

    @Override
    public RestResponse add(QuestionAddRequest questionAddRequest) {
        log.info("保存试题:recordListRequest=={},", JSON.toJSONString(questionAddRequest));
        Long userId = 0L;
        // The DAO receives the request together with the user id, and the success response carries
        // no data.
        questionDao.add(questionAddRequest,userId);
        return RestResponse.success(null);
    }
}
