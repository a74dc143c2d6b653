/*
 * Holds three counts and a right rate, all typed as String rather than numbers.
 */
package com.syrirel.teach.model.vo.core;

import lombok.Data;

@Data
public class ExamCoreZBVo {
    private String homeworkPublishCount;
    private String questCount;
    /**
     * 批改数
     */
    private String pigaiCount;
    private String rightRate;
}
