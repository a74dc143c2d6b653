package com.syrirel.teach.repository.model.vo.homeworkV2Vo;

import com.syrirel.teach.repository.model.vo.homeworkVo.QuestionInfoVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 作业接口 v2 的数据：与 v1 的 QuestionInfoVo 同形
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionV2InfoVo extends QuestionInfoVo {
}
