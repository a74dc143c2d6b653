/*
 * Lets other services manage question labels under /feign/newQuestionBank: add labels from a
 * request body, or delete and query labels by question numbers. Adding first builds an operator
 * record from the caller identity in the request, falling back to a fixed system identity, and
 * passes both to TkNewLabelRelateService. Delete and query pass the number list straight through.
 * Every service call runs inside RequestProcessUtil.processWithoutParam, and its result becomes
 * the body of a success RestResponse.
 */
package com.syrirel.teach.api.feign;

import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;
import com.syrirel.teach.repository.model.request.newQuestionBank.TkNewLabelRelateRequest;
import com.syrirel.teach.service.TkNewLabelRelateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新题库接口
 *
 */
@Api(tags = "新题库接口")
@RestController
@RequestMapping("/feign/newQuestionBank")
public class NewQuestionBankFeignClient {
    @Resource
    private TkNewLabelRelateService tkNewLabelRelateService;


    @ApiOperation("添加标签")
    @PutMapping("/addLabel")
    public RestResponse<Boolean> addLabel(@RequestBody TkNewLabelRelateRequest request){
        // The operator comes from fields in the request body rather than from a login session, and
        // the service receives it alongside the request.
        UcUserResearcherLoginVo vo = new UcUserResearcherLoginVo();
        // When EmptyUtil reports no current user id, the change is credited to user id 0 with the
        // name 新题库系统 (new question bank system). Otherwise the caller-supplied id and name are
        // used as given.
        if(EmptyUtil.isEmpty(request.getCurrentLoginUserId())){
            vo.setUserId(0L);
            vo.setName("新题库系统");
        }else{
            vo.setUserId(request.getCurrentLoginUserId());
            vo.setName(request.getCurrentLoginUserName());
        }
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(tkNewLabelRelateService.addLabel(request, vo));
        });
    }

    @ApiOperation("删除标签")
    @DeleteMapping("/deleteLabel")
    public RestResponse<Boolean> deleteLabel(@RequestParam("questionNumbers") List<Long> questionNumbers){
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(tkNewLabelRelateService.deleteLabel(questionNumbers));
        });
    }

    @ApiOperation("查询标签")
    @PostMapping("/queryLabel")
    public RestResponse<List<TkNewLabelRelateBiz>> queryLabel(@RequestParam("questionNumbers") List<Long> questionNumbers){
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(tkNewLabelRelateService.queryLabel(questionNumbers));
        });
    }


}
