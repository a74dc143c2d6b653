/*
 * Three Double fields that are null until set; Double is binary floating point, so a value such as
 * 0.1 is not held exactly.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 报告参数配置（分数线） (report_param_config)
 */
@Data
public class ReportParamConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double qingbeiLineScore;
    private Double firstUndergraduateScore;
    private Double secondUndergraduateScore;
}
