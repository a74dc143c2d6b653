/*
 * All level codes here are Strings, unlike the Long codes of UserInfoV2VO;
 * xueduanGradeKemuTypesMap leaves its values untyped as Object.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.model.vo.PaperTextbooksDTO;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 保存试卷适用教材（卷库 v1 接口的请求体）
 */
@Data
public class SaveExamPaperTextbooksReq {

    private Long paperId;

    private List<PaperTextbooksDTO> paperTextbooks;

    private Map<String, Object> xueduanGradeKemuTypesMap;

    private String xueduanCode;

    private String gradeCode;

    private String kemuCode;

}
